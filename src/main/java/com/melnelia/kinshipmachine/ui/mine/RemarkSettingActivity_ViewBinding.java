/*
 * Looks up RemarkSettingActivity's views, assigns them to its annotated fields and routes taps on
 * the back and add views to its onViewClicked. The fields view7f09030d and view7f09006e keep the
 * two clickable views so that unbind can detach their listeners later.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class RemarkSettingActivity_ViewBinding implements Unbinder {
    private RemarkSettingActivity target;
    private View view7f09030d;
    private View view7f09006e;

    public RemarkSettingActivity_ViewBinding(RemarkSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RemarkSettingActivity_ViewBinding(final RemarkSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and names both the field
        // and the method in its message.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f09030d = view;
        // DebouncingOnClickListener drops a click that arrives before its shared flag is reset on
        // the main thread, so a rapid double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    public void unbind() {
        RemarkSettingActivity target = this.target;
        // A second unbind fails fast instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvBack = null;
        target.btnAdd = null;
        target.tvContent = null;
        target.listView = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // click classes.
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
    }
}
