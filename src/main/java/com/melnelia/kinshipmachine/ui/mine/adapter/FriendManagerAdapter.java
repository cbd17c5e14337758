/*
 * Lists friends as item_friend_manager rows that show an avatar and a user name. A tap packs the
 * friend's details into a Bundle for the listener set through setListener. The friend's topic is
 * not in the Bundle; it is written to Hawk storage under friendTopic, so code handling the click
 * must read it from Hawk. newView makes each holder once per row, and holderView reads it back
 * from the row's tag.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.FriendListDto;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class FriendManagerAdapter extends MBaseAdapter<FriendListDto.FriendListBean> {
    /**
     * Precondition: set through setListener before the first tap, as each row click calls it
     * directly.
     */
    private onClick onClick;

    public FriendManagerAdapter(Context context, List<FriendListDto.FriendListBean> list) {
        super(context, list, R.layout.item_friend_manager);
    }

    @Override
    protected void newView(View view, int position) {
        FriendManagerViewHolder holder = new FriendManagerViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, final FriendListDto.FriendListBean itemObject, int position) {
        FriendManagerViewHolder holder = (FriendManagerViewHolder) view.getTag();
        // The avatar value goes to GlideUtil.load together with the target image view.
        GlideUtil.load(itemObject.getAvatar(), holder.mIvAvatar);
        holder.mTvName.setText(itemObject.getUserName());

        // A new listener replaces the old one on each bind, so the Bundle always describes the
        // item currently shown in the row.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Eleven values are copied under fixed keys. The receiver must read them with the
                // same keys and types, for example destUid as a long and sex as an int.
                Bundle bundle=new Bundle();
                bundle.putLong("destUid",itemObject.getDestUid());
                bundle.putString("phone",itemObject.getPhone());
                bundle.putString("userName",itemObject.getUserName());
                bundle.putInt("sex",itemObject.getSex());
                bundle.putString("location",itemObject.getLocation());
                bundle.putString("avatar",itemObject.getAvatar());
                bundle.putString("remark",itemObject.getRemark());
                bundle.putInt("notifation",itemObject.getNotifation());
                bundle.putInt("top",itemObject.getTop());
                bundle.putInt("status",itemObject.getStatus());
                bundle.putInt("type",itemObject.getType());

                // Written before onItemClick runs, so the handler already finds the new topic.
                // Each tap overwrites the topic of the previously tapped friend.
                Hawk.put("friendTopic",itemObject.getUserTopic());

                onClick.onItemClick(bundle);
            }
        });


    }

    public void setListener(onClick listener) {
        this.onClick = listener;
    }

    public interface onClick {
        void onItemClick(Bundle bundle);
    }

    class FriendManagerViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public FriendManagerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
