/*
 * Binds TimedRemindingActivity's add button, swipe list, back view, tip layout and container to
 * its fields, and routes clicks on the add button and back view to onViewClicked. Both clicks go
 * through ButterKnife DebouncingOnClickListener, which ignores closely spaced repeat clicks. Those
 * two views are held here as well, so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.widget.BGButton;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.R;

/**
 * desc   : 定时提醒
 */
public class TimedRemindingActivity_ViewBinding implements Unbinder {
    private TimedRemindingActivity target;

    private View view2131296366;
    private View view2131297037;

    public TimedRemindingActivity_ViewBinding(TimedRemindingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimedRemindingActivity_ViewBinding(final TimedRemindingActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and serves both the field and the click method; castView
        // throws if it is not a BGButton.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", BGButton.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are bound by type in one step and are not kept by the
        // binding.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SwipeMenuListView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131297037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TimedRemindingActivity target = this.target;
        // target doubles as the bound flag, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnAdd = null;
        target.mListView = null;
        target.tvBack = null;
        target.tipLayout = null;
        target.llContainer = null;

        // Only the two views that got listeners need clearing here; the others were never given
        // one.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131297037.setOnClickListener(null);
        view2131297037 = null;
    }
}
