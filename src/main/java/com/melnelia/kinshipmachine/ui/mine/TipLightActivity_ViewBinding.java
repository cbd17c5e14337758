/*
 * Connects TipLightActivity to its layout. The constructor looks up three check boxes, the content
 * text view and the back text view by id, and stores the views the activity holds in its fields.
 * Clicks on the check boxes and on the back view all go to the single onViewClicked method, which
 * receives the clicked view. unbind reverses this and may run only once. The binding keeps the
 * clickable views in its own fields so that unbind can remove their listeners.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Describe:提醒灯
 */
public class TipLightActivity_ViewBinding implements Unbinder {
    private TipLightActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners. The back view has no field in
     * the activity, so viewTvBack is its only reference here.
     */
    private View viewCbMissedCalls;
    private View viewCbVoiceMsg;
    private View viewCbTipAtTime;
    private View viewTvBack;

    public TipLightActivity_ViewBinding(TipLightActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TipLightActivity_ViewBinding(final TipLightActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting this description if the id is missing from
        // the layout. The view it finds serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.cb_missed_calls, "field 'mCbMissedCalls' and method 'onViewClicked'");
        target.mCbMissedCalls = Utils.castView(view, R.id.cb_missed_calls, "field 'mCbMissedCalls'", CheckBox.class);
        viewCbMissedCalls = view;
        // Each debouncing listener filters rapid repeat clicks and passes the view itself on, so
        // onViewClicked must tell the four sources apart by view or id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_voice_msg, "field 'mCbVoiceMsg' and method 'onViewClicked'");
        target.mCbVoiceMsg = Utils.castView(view, R.id.cb_voice_msg, "field 'mCbVoiceMsg'", CheckBox.class);
        viewCbVoiceMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_tip_at_time, "field 'mCbTipAtTime' and method 'onViewClicked'");
        target.mCbTipAtTime = Utils.castView(view, R.id.cb_tip_at_time, "field 'mCbTipAtTime'", CheckBox.class);
        viewCbTipAtTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only; taps on the content text are not forwarded.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TipLightActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbMissedCalls = null;
        target.mCbVoiceMsg = null;
        target.mCbTipAtTime = null;
        target.mTvContent = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity as target.
        viewCbMissedCalls.setOnClickListener(null);
        viewCbMissedCalls = null;
        viewCbVoiceMsg.setOnClickListener(null);
        viewCbVoiceMsg = null;
        viewCbTipAtTime.setOnClickListener(null);
        viewCbTipAtTime = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
