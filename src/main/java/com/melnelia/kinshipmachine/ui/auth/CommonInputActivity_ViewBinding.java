/*
 * Wires CommonInputActivity's three view fields and routes clicks on the bind button and the back
 * view to its onViewClicked. The constructor keeps both clicked views so unbind can remove their
 * listeners after clearing the fields. unbind may run only once.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class CommonInputActivity_ViewBinding implements Unbinder {

    private CommonInputActivity target;

    private View btnBindView;

    private View tvBackView;

    public CommonInputActivity_ViewBinding(CommonInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonInputActivity_ViewBinding(final CommonInputActivity target, View source) {
        this.target = target;

        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // Looked up as a plain View first, so the same instance can be cast into mBtnBind and also
        // receive the listener.
        View btnBind = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
        target.mBtnBind = Utils.castView(btnBind, R.id.btn_bind, "field 'mBtnBind'", BGButton.class);

        btnBindView = btnBind;

        // The debouncing listener ignores a click that follows another before the main thread
        // moves on, so a quick double tap reaches onViewClicked once.
        btnBind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);

        // tv_back has no field and is kept only so unbind can detach its listener.
        View tvBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = tvBack;

        tvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CommonInputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mBtnBind = null;
        target.mTvContent = null;

        // The listeners capture target, so they are removed here and the views stop pointing at
        // the activity after unbind.
        btnBindView.setOnClickListener(null);
        btnBindView = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;

    }
}
