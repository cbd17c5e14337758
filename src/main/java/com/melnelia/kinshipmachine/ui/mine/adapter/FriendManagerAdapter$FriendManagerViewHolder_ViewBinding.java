/*
 * Fills a FriendManagerViewHolder's avatar, name and llLayout fields from one item_friend_manager
 * row and clears them in unbind. Any lookup throws an exception when its id is missing or the view
 * has another type. unbind throws IllegalStateException on a second call, since the first call
 * sets target to null.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.melnelia.kinshipmachine.R;

public class FriendManagerAdapter$FriendManagerViewHolder_ViewBinding implements Unbinder {
    private FriendManagerAdapter.FriendManagerViewHolder target;

    public FriendManagerAdapter$FriendManagerViewHolder_ViewBinding(FriendManagerAdapter.FriendManagerViewHolder target, View source) {
        this.target = target;

        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendManagerAdapter.FriendManagerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.llLayout = null;
    }
}
