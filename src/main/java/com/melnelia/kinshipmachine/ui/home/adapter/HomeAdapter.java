/*
 * Shows a friend list where each row has an avatar, a display name, the last message time and an
 * unread badge, and passes a tapped friend to a registered listener. The base adapter inflates
 * item_home, newView stores a HomeViewHolder as the row tag, and holderView fills that holder from
 * one FriendListBean on every bind.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.FriendListDto;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeAdapter extends MBaseAdapter<FriendListDto.FriendListBean> {

    /**
     * Receives row taps. It is set through setOnSelectedListener and read only when a row is
     * clicked.
     */
    private onFriendSelect mSelect;

    public HomeAdapter(Context context, List<FriendListDto.FriendListBean> data) {
        super(context, data, R.layout.item_home);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new HomeViewHolder(view));
    }

    @Override
    protected void holderView(View view, FriendListDto.FriendListBean obj, int position) {
        HomeViewHolder holder = (HomeViewHolder) view.getTag();
        // The badge is built once per holder, so each bind only updates the count for this item.
        holder.mBadge.setBadgeNumber(obj.getMsgNum());
        GlideUtil.loadCirclePicture(obj.getAvatar(),R.drawable.default_header,R.drawable.default_header,holder.mIvAvatar);
        // A non-empty remark replaces the user name as the shown name. For example, remark "Mum"
        // shows Mum, and an empty remark shows the user name.
        if(obj.getRemark().isEmpty()){
            holder.mTvName.setText(obj.getUserName());
        }else{
            holder.mTvName.setText(obj.getRemark());
        }
        holder.mTvTime.setText(obj.getLastMsgTime());
        // The lambda captures this bind's item and replaces any earlier listener, so a recycled
        // row reports the friend it now shows. Type 1 sends the user topic as pushTo and any other
        // type sends the device topic; the name follows the same remark rule as the label.
        holder.layout.setOnClickListener(v -> {
            if(obj.getType()==1){
                if(!obj.getRemark().isEmpty()){
                    mSelect.onSelected(obj.getDestUid(),obj.getRemark(),obj.getPhone(),obj.getUserTopic(),obj.getAvatar(),obj.getType(),obj.getDestToken());
                }else {
                    mSelect.onSelected(obj.getDestUid(),obj.getUserName(),obj.getPhone(),obj.getUserTopic(),obj.getAvatar(),obj.getType(),obj.getDestToken());
                }
            }else{
                if(!obj.getRemark().isEmpty()){
                    mSelect.onSelected(obj.getDestUid(),obj.getRemark(),obj.getPhone(),obj.getDeviceTopic(),obj.getAvatar(),obj.getType(),obj.getDestToken());
                }else {
                    mSelect.onSelected(obj.getDestUid(),obj.getUserName(),obj.getPhone(),obj.getDeviceTopic(),obj.getAvatar(),obj.getType(),obj.getDestToken());
                }
            }
        });
    }

    class HomeViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_red_point)
        TextView mTvRedPoint;
        @BindView(R.id.ll_layout)
        LinearLayout layout;
        Badge mBadge;


        /**
         * As an inner class, the holder uses the adapter's context to build the badge on the
         * red-point view, styled with the main colour background, white text and right-centre
         * gravity.
         */
        public HomeViewHolder(View view) {
            ButterKnife.bind(this, view);
            //构造角标相当于一个类似于targetView父布局的 "浮动布局层"
            mBadge = new QBadgeView(context).bindTarget(mTvRedPoint);
            mBadge.setShowShadow(false);//不显示红色阴影
            mBadge.setBadgeBackgroundColor(context.getResources().getColor(R.color.mainColor));
            mBadge.setBadgeTextColor(context.getResources().getColor(R.color.white));
            mBadge.setBadgeTextSize(context.getResources().getDimensionPixelSize(R.dimen.px24dp), false);
            mBadge.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END); // 右 中间
        }
    }

    public interface onFriendSelect {
        void onSelected(long uid,String nickname,String phone,String pushTo,String avatar,int friendType,String destToken);
    }

    public void setOnSelectedListener(onFriendSelect selectedListener){
        this.mSelect = selectedListener;
    }
}
