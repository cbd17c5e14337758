/*
 * Lists devices as rows from the item_switch_machine layout, each with an avatar, a name and a
 * marker showing whether the row is the chosen one. newView attaches a holder to a new row as its
 * tag, and holderView reads it back on each bind. Which row is chosen comes only from the public
 * currentPos field, which holderView compares with each position.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.DeviceListDto;

import java.util.List;

public class SwitchMachineAdapter extends MBaseAdapter<DeviceListDto> {
    /**
     * -1 means no row is chosen, since positions start at 0; a change shows only on rows bound
     * after it is set.
     */
    public int currentPos = -1;

    public SwitchMachineAdapter(Context context, List<DeviceListDto> list) {
        super(context, list, R.layout.item_switch_machine);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new SwitchMachineViewHolder(view));
    }

    @Override
    protected void holderView(View view, DeviceListDto itemObject, int position) {
        SwitchMachineViewHolder viewHolder = (SwitchMachineViewHolder) view.getTag();
        // The avatar URL goes to GlideUtil together with the default_header drawable, passed
        // twice.
        GlideUtil.loadCirclePicture(itemObject.getAvatar(), R.drawable.default_header, R.drawable.default_header, viewHolder.mIvAvatar);
        viewHolder.mTvName.setText(itemObject.getName());
        // Both branches set an image, so a reused row never keeps the marker of the position it
        // showed before. Example: with currentPos 2, row 2 shows d_ic_43 and every other row shows
        // the ring shape.
        if (currentPos == position) {
            viewHolder.mCbChoose.setImageResource(R.mipmap.d_ic_43);
        } else {
            viewHolder.mCbChoose.setImageResource(R.drawable.shape_ring);
        }
    }

    class SwitchMachineViewHolder {
        @BindView(R.id.ll_switch_machine)
        LinearLayout mLinearLayout;
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.cb_choose)
        ImageView mCbChoose;

        public SwitchMachineViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
