/*
 * Binds DetailInfoActivity to its layout. Nine display views are looked up and cast straight into
 * the activity's fields. Six more are found once, cast into fields and given click listeners that
 * forward to target.onViewClicked, and the phone text view is bound last. The activity and the six
 * clickable views are kept so unbind can null all sixteen activity fields and detach each
 * listener; a binding can be unbound only once.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class DetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to spot a second call.
     */
    private DetailInfoActivity target;

    private View tvBackView;
    private View rlRemarkView;
    private View cbTopChatView;
    private View cbAntiMsgView;
    private View btnSendMsgView;
    private View btnDeleteView;

    public DetailInfoActivity_ViewBinding(DetailInfoActivity target) {
        // Searches from the window's decor view, so the content view must already be in place or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public DetailInfoActivity_ViewBinding(DetailInfoActivity target, View source) {
        this.target = target;

        // A lookup throws if the id is absent or the view has another class, and the quoted
        // description names the field in that error.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        View view;
        // For a view that is both a field and a click target, one lookup serves both: castView
        // checks the class for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener drops rapid repeat clicks and hands the view to onViewClicked,
        // which tells the six targets apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'onViewClicked'");
        target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
        rlRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A checkbox toggles before its click listener runs, so onViewClicked reads the new
        // checked state.
        view = Utils.findRequiredView(source, R.id.cb_top_chat, "field 'cbTopChat' and method 'onViewClicked'");
        target.cbTopChat = Utils.castView(view, R.id.cb_top_chat, "field 'cbTopChat'", CheckBox.class);
        cbTopChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_anti_msg, "field 'cbAntiMsg' and method 'onViewClicked'");
        target.cbAntiMsg = Utils.castView(view, R.id.cb_anti_msg, "field 'cbAntiMsg'", CheckBox.class);
        cbAntiMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onViewClicked'");
        target.btnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'", BGButton.class);
        btnSendMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", BGButton.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvPhone is not clickable, so it gets only a typed lookup and no stored view reference.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailInfoActivity target = this.target;
        // Clearing target first means a repeated unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mIvSex = null;
        target.mTvName = null;
        target.mTvPhoneNumber = null;
        target.mTvLocation = null;
        target.mTvBirthday = null;
        target.mTvRemark = null;
        target.tvBack = null;
        target.rlRemark = null;
        target.cbTopChat = null;
        target.cbAntiMsg = null;
        target.btnSendMsg = null;
        target.btnDelete = null;
        target.tvPhone = null;

        // Each listener is detached before its reference is dropped, since the listeners capture
        // the activity and would keep it reachable from the views.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        rlRemarkView.setOnClickListener(null);
        rlRemarkView = null;
        cbTopChatView.setOnClickListener(null);
        cbTopChatView = null;
        cbAntiMsgView.setOnClickListener(null);
        cbAntiMsgView = null;
        btnSendMsgView.setOnClickListener(null);
        btnSendMsgView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
