/*
 * Binds RingVibrateActivity's views to its annotated fields and sends taps on the four checkboxes
 * and the back view to its onViewClicked. tv_content and ring_lv are only looked up and get no
 * click handler. Each clickable view is kept in its own view field so that unbind can remove its
 * listener. unbind clears the activity's fields first and the listeners second, and a second call
 * throws.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;

public class RingVibrateActivity_ViewBinding implements Unbinder {
    private RingVibrateActivity target;
    /**
     * These five fields hold the clickable views from construction until unbind, which detaches
     * each listener through them.
     */
    private View view7f0900b6;
    private View view7f0900ae;
    private View view7f0900a8;
    private View view7f0900b9;
    private View view7f09030d;

    public RingVibrateActivity_ViewBinding(RingVibrateActivity target) {
        // The decor view is the window's root, so every id is searched across the whole content
        // view, and the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RingVibrateActivity_ViewBinding(final RingVibrateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if cb_vibrate is missing, naming the field
        // and the method in the message.
        view = Utils.findRequiredView(source, R.id.cb_vibrate, "field 'mCbVibrate' and method 'onViewClicked'");
        // castView throws if the found view is not a CheckBox, so the layout and the field type
        // must agree.
        target.mCbVibrate = Utils.castView(view, R.id.cb_vibrate, "field 'mCbVibrate'", CheckBox.class);
        view7f0900b6 = view;
        // Taps are debounced: a click that arrives before the shared flag is reset on the main
        // thread is dropped, so a rapid double tap sends only one setting.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_send_voice, "field 'mCbSendVoice' and method 'onViewClicked'");
        target.mCbSendVoice = Utils.castView(view, R.id.cb_send_voice, "field 'mCbSendVoice'", CheckBox.class);
        view7f0900ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_key_voice, "field 'mCbKeyVoice' and method 'onViewClicked'");
        target.mCbKeyVoice = Utils.castView(view, R.id.cb_key_voice, "field 'mCbKeyVoice'", CheckBox.class);
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_voice_msg_noti, "field 'mCbVoiceMsgNoti' and method 'onViewClicked'");
        target.mCbVoiceMsgNoti = Utils.castView(view, R.id.cb_voice_msg_noti, "field 'mCbVoiceMsgNoti'", CheckBox.class);
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_content has no click handler, so it needs no view field for later cleanup.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // tv_back shares onViewClicked with the checkboxes, and the switch there tells them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ring_lv must be an NListView in the layout. Its item choices reach the activity through
        // the adapter's listener rather than a click binding.
        target.ringLv = Utils.findRequiredViewAsType(source, R.id.ring_lv, "field 'ringLv'", NListView.class);
    }

    public void unbind() {
        RingVibrateActivity target = this.target;
        // Guards against a second call, which would otherwise find the view fields already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCbVibrate = null;
        target.mCbSendVoice = null;
        target.mCbKeyVoice = null;
        target.mCbVoiceMsgNoti = null;
        target.mTvContent = null;
        target.tvBack = null;
        target.ringLv = null;

        // Removing each listener drops the anonymous class's reference to the activity, after
        // which the field itself is cleared.
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
    }
}
