/*
 * Lists friends with their avatar, name and a single action button whose text size depends on the
 * app language stored in Hawk. Each bind loads the avatar through GlideUtil, sets the name, sizes
 * the button and rebinds its click. The click forwards the row's friend to either onHasAuth or
 * onAuth of the registered OnViewClickListener, depending on its isDel value. Holders are created
 * once per row in newView and kept in the view tag for holderView.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.util.TypedValue;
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
import com.melnelia.kinshipmachine.dto.FriendListDto;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class PermissionManagerNewAdapter extends MBaseAdapter<FriendListDto.FriendListBean> {
    private Context mContext;
    public OnViewClickListener mOnViewClickListener;

    public PermissionManagerNewAdapter(Context context, List<FriendListDto.FriendListBean> listData) {
        super(context, listData, R.layout.item_permission_manager_new);
        mContext = context;
    }

    @Override
    protected void newView(View convertView, int position) {
        PermissionManagerViewHolder holder = new PermissionManagerViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, FriendListDto.FriendListBean itemObject, int position) {
        // The holder comes from the tag set in newView; every view is reset here because rows are
        // reused for other friends.
        PermissionManagerViewHolder holder = (PermissionManagerViewHolder) convertView.getTag();

        // 加载头像
        GlideUtil.load(itemObject.getAvatar(), holder.mIvAvatar);

        // 设置名称
        holder.mTvName.setText(itemObject.getUserName());


        // Reads the language saved under "lan"; with nothing saved it falls back to "ENGLISH",
        // which lands in the last branch.
        String currentResult  = Hawk.get("lan", "ENGLISH");

        if(currentResult.equals("GERMAN")){
            // getDimensionPixelOffset already yields pixels, so the unit is PX to avoid scaling
            // the size a second time.
            holder.mBtnAgree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.px18dp));
        }else if(currentResult.equals("简体中文")){
            holder.mBtnAgree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.px32dp));
        }else {
            holder.mBtnAgree.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.px28dp));
        }

        // 设置按钮点击事件
        holder.mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener == null) {
                    return;
                }

                // Example: isDel 1 calls onHasAuth; 0 or any other value calls onAuth.
                if (itemObject.getIsDel() == 1) {
                    mOnViewClickListener.onHasAuth(itemObject);
                } else {
                    mOnViewClickListener.onAuth(itemObject);
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }


    class PermissionManagerViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.btn_agree)
        BGButton mBtnAgree;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.ll_container)
        LinearLayout mLlContainer;

        public PermissionManagerViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the row button; onAuth and onHasAuth receive the whole friend bean of the
     * tapped row.
     */
    public interface OnViewClickListener {
        void onManager();

        void onAuth(FriendListDto.FriendListBean name);

        void onHasAuth(FriendListDto.FriendListBean name);
    }
}
