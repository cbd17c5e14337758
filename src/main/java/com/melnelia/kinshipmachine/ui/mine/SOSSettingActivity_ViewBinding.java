/*
 * Links SOSSettingActivity's annotated fields and its click handler to the views in its layout.
 * The constructor finds each required view by id and casts it into the activity's field. It gives
 * btn_info, btn_add and tv_back a DebouncingOnClickListener that forwards to onViewClicked, and
 * keeps those three views in fields so unbind can detach the listeners. unbind clears the fields
 * and listeners, and it can succeed only once.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.NoRollSwipeMenuListView;

public class SOSSettingActivity_ViewBinding implements Unbinder {
    private SOSSettingActivity target;

    private View view7f090083;
    private View view7f09006e;
    private View view7f09030d;

    public SOSSettingActivity_ViewBinding(SOSSettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SOSSettingActivity_ViewBinding(final SOSSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_info, "field 'mBtnInfo' and method 'onViewClicked'");
        target.mBtnInfo = Utils.castView(view, R.id.btn_info, "field 'mBtnInfo'", BGButton.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NoRollSwipeMenuListView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", BGButton.class);
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // tv_back has no field in the activity, only the click handler, so the view is kept here
        // just so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SOSSettingActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnInfo = null;
        target.mListView = null;
        target.mBtnAdd = null;
        target.mTvContent = null;

        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
    }
}
