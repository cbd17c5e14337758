/*
 * Connects FriendManagerActivity to its layout. It looks up the list, red-point and title views
 * into the activity's fields and routes clicks on tv_back and ll_new_friend to onViewClicked;
 * unbind undoes both.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;

public class FriendManagerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind sees null and throws.
     */
    private FriendManagerActivity target;

    /**
     * Kept so that unbind can detach the click listeners from these two views.
     */
    private View view2131296698;
    private View view2131297037;

    public FriendManagerActivity_ViewBinding(FriendManagerActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public FriendManagerActivity_ViewBinding(final FriendManagerActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent or the view has another type, so layout
        // changes surface at bind time.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NListView.class);
        target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'mTvRedPoint'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297037 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_friend, "method 'onViewClicked'");
        view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FriendManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mTvRedPoint = null;
        target.mTvContent = null;

        // Removing the listeners stops the views from holding references to the released activity.
        view2131297037.setOnClickListener(null);
        view2131297037 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
    }
}
