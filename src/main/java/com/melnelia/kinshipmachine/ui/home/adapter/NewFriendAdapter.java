/*
 * Lists incoming friend requests with each requester's avatar, name and request note, plus either
 * an agree button or a state label, and forwards taps to an OnViewClickListener. The base adapter
 * inflates item_new_friend, newView stores a NewFriendViewHolder in the row tag, and holderView
 * fills it and replaces the handlers on each bind. Every callback is skipped while no listener is
 * set.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.RequestlistDto;

import java.util.List;

public class NewFriendAdapter extends MBaseAdapter<RequestlistDto.AppplyListBean> {
    /**
     * This field is public, so it can be set directly or through setOnViewClickListener, and it
     * may be null.
     */
    public OnViewClickListener mOnViewClickListener;


    public NewFriendAdapter(Context context, List<RequestlistDto.AppplyListBean> data) {
        super(context, data, R.layout.item_new_friend);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new NewFriendViewHolder(view));
    }


    @Override
    protected void holderView(View view, RequestlistDto.AppplyListBean itemObject, int position) {
        NewFriendViewHolder holder = (NewFriendViewHolder) view.getTag();
        GlideUtil.load(itemObject.getAvatar(),holder.mIvAvatar);
        holder.mTvName.setText(itemObject.getUserName());
        holder.mTvReqDes.setText(itemObject.getApplyRemark());
        // A timed-out request shows the timeout label whatever its status, because the status
        // switch is reached only when isTimeout is not 1.
        if (itemObject.getIsTimeout() == 1) {
            holder.mBtnAgree.setVisibility(View.GONE);
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setTextColor(context.getResources().getColor(R.color.Color_323234));
            holder.mTvState.setText(context.getResources().getString(R.string.apply_time_out));
        } else {
            // Status 2 shows wait_for_verify in dark text and status 3 shows has_agreed in grey,
            // both with the button hidden. Status 1 shows the agree button instead. Each case sets
            // both views because a recycled row may still show the other state.
            switch (itemObject.getStatus()) {//2待验证 3已同意
                case 2:
                    holder.mBtnAgree.setVisibility(View.GONE);
                    holder.mTvState.setVisibility(View.VISIBLE);
                    holder.mTvState.setTextColor(context.getResources().getColor(R.color.Color_323234));
                    holder.mTvState.setText(context.getResources().getString(R.string.wait_for_verify));
                    break;
                case 3:
                    holder.mBtnAgree.setVisibility(View.GONE);
                    holder.mTvState.setVisibility(View.VISIBLE);
                    holder.mTvState.setTextColor(context.getResources().getColor(R.color.text_999999));
                    holder.mTvState.setText(context.getResources().getString(R.string.has_agreed));
                    break;
                case 1:
                    holder.mBtnAgree.setVisibility(View.VISIBLE);
                    holder.mTvState.setVisibility(View.GONE);
                    break;
            }
        }
        // Each handler captures this bind's item, so a recycled row reports the request it
        // currently shows.
        holder.mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onAgreed(itemObject);
                }
            }
        });

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener == null) return;
                // The container tap is routed by status alone: 2 calls onWaitVerify, 3 calls
                // onHasAgreed, and any other status does nothing. A timed-out request with status
                // 2 still calls onWaitVerify.
                if (itemObject.getStatus() == 2){
                    mOnViewClickListener.onWaitVerify(itemObject);
                }else if (itemObject.getStatus() == 3){
                    mOnViewClickListener.onHasAgreed(itemObject);
                }
            }
        });
        holder.mLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so no click follows it. With no listener
                // set, false lets the press continue as normal.
                if (mOnViewClickListener == null) return false;
                mOnViewClickListener.onLongPress(itemObject,position);
                return true;
            }
        });
    }


    class NewFriendViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_req_des)
        TextView mTvReqDes;
        @BindView(R.id.btn_agree)
        BGButton mBtnAgree;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.ll_container)
        LinearLayout mLinearLayout;

        /**
         * ButterKnife fills the annotated fields from the row, so a missing id fails here, when
         * the row is first created.
         */
        public NewFriendViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onLongPress(RequestlistDto.AppplyListBean requester,int position);
        void onAgreed(RequestlistDto.AppplyListBean requester);

        void onWaitVerify(RequestlistDto.AppplyListBean requester);

        void onHasAgreed(RequestlistDto.AppplyListBean requester);
    }

}
