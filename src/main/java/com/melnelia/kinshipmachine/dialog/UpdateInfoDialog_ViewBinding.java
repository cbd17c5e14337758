/*
 * Binds an UpdateInfoDialog to its layout for ButterKnife. The constructor looks up four views by
 * id, stores each in the matching dialog field and sends every click to the dialog's single
 * onViewClicked, so that method must tell the buttons apart by view id. The four private View
 * fields hold the same views, so unbind can still remove the listeners after the dialog's own
 * fields are nulled.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class UpdateInfoDialog_ViewBinding implements Unbinder {
    private UpdateInfoDialog target;

    private View btnTopView;
    private View btnMiddleView;
    private View tvCancelView;
    private View btnEndView;

    /**
     * Searches from the window's decor view, so the dialog's content view must already be set and
     * must contain every id below.
     */
    public UpdateInfoDialog_ViewBinding(UpdateInfoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateInfoDialog_ViewBinding(final UpdateInfoDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and castView throws if the view has another
        // type; the quoted text only names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_top, "field 'mBtnTop' and method 'onViewClicked'");
        target.mBtnTop = Utils.castView(view, R.id.btn_top, "field 'mBtnTop'", BGButton.class);
        btnTopView = view;
        // The debouncing listener ignores further clicks on any debounced view until a posted
        // re-enable runs, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_middle, "field 'mBtnMiddle' and method 'onViewClicked'");
        target.mBtnMiddle = Utils.castView(view, R.id.btn_middle, "field 'mBtnMiddle'", BGButton.class);
        btnMiddleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
        target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", BGButton.class);
        btnEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateInfoDialog target = this.target;
        // The target is read into a local and the field nulled first, so a second unbind throws
        // instead of working on cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnTop = null;
        target.mBtnMiddle = null;
        target.mTvCancel = null;
        target.btnEnd = null;

        // Removing each listener drops the anonymous class's captured reference to the dialog.
        btnTopView.setOnClickListener(null);
        btnTopView = null;
        btnMiddleView.setOnClickListener(null);
        btnMiddleView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        btnEndView.setOnClickListener(null);
        btnEndView = null;
    }
}
