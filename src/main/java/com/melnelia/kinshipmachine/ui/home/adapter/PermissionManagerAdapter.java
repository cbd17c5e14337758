/*
 * Lists users with avatar and name, and shows either an action button or a state label for each
 * one, chosen from its isDel value. The base adapter inflates item_permission_manager, newView
 * stores a PermissionManagerViewHolder in the row tag, and holderView fills it. Button taps pass
 * the user's destUid to onAuth when a listener is set, while row taps are routed by the text of
 * the visible state label.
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
import com.melnelia.kinshipmachine.dto.ManagerListDto;

import java.util.List;

public class PermissionManagerAdapter extends MBaseAdapter<ManagerListDto> {
    public OnViewClickListener mOnViewClickListener;


    public PermissionManagerAdapter(Context context, List<ManagerListDto> data) {
        super(context, data, R.layout.item_permission_manager);

    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new PermissionManagerViewHolder(view));
    }


    @Override
    protected void holderView(View view, ManagerListDto itemObject, int position) {
        PermissionManagerViewHolder holder = (PermissionManagerViewHolder) view.getTag();
        GlideUtil.load(itemObject.getAvatar(),holder.mIvAvatar);
        holder.mTvName.setText(itemObject.getUserName());
        // isDel 0 shows the manager label in dark text and 1 shows the has_auth label in grey. 2
        // or any other value shows the button and hides the label. Each branch sets the visibility
        // of both views because rows are reused.
        if (itemObject.getIsDel() == 0) {
            holder.mBtnAgree.setVisibility(View.GONE);
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setTextColor(context.getResources().getColor(R.color.Color_323234));
            holder.mTvState.setText(context.getResources().getString(R.string.manager));
        } else {
            if (itemObject.getIsDel() == 1) {
                holder.mBtnAgree.setVisibility(View.GONE);
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setTextColor(context.getResources().getColor(R.color.text_999999));
                holder.mTvState.setText(context.getResources().getString(R.string.has_auth));
            } else if (itemObject.getIsDel() == 2) {
                holder.mBtnAgree.setVisibility(View.VISIBLE);
                holder.mTvState.setVisibility(View.GONE);
                // This text is set on a hidden label. The container listener below is attached
                // only while the label is visible, so this text is never matched there.
                holder.mTvState.setText(context.getResources().getString(R.string.cancel_permission));
            } else {
                holder.mBtnAgree.setVisibility(View.VISIBLE);
                holder.mTvState.setVisibility(View.GONE);

            }
        }
        holder.mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onAuth(itemObject.getDestUid());
                }
            }
        });

        // The visibility set above decides the row tap. A visible label gets a listener; otherwise
        // the listener is cleared so a reused row does not keep one from its earlier item.
        if (holder.mTvState.getVisibility() == View.VISIBLE) {
            holder.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnViewClickListener == null) return;
                    // The label text is compared with the string resources: manager calls
                    // onManager, has_auth calls onHasAuth with destUid, and other text does
                    // nothing. For example, isDel 1 sets the has_auth label, so a tap calls
                    // onHasAuth.
                    if (holder.mTvState.getText().equals(context.getResources().getString(R.string.manager))) {
                        mOnViewClickListener.onManager();
                    } else if (holder.mTvState.getText().equals(context.getResources().getString(R.string.has_auth))) {
                        mOnViewClickListener.onHasAuth(itemObject.getDestUid());
                    }
                }
            });
        } else {
            holder.mLlContainer.setOnClickListener(null);
        }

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

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onManager();

        void onAuth(long uid);

        void onHasAuth(long uid);
    }

}
