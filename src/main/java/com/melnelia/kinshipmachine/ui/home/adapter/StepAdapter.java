/*
 * List adapter for a step-count ranking that draws one StepListDto.RankListBean per row. The rank
 * comes from the row's position, not from the data, so the list must already be in rank order.
 * newView stores a view holder as the row view's tag, and holderView reads it back to set the rank
 * badge, avatar, name and step text.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.StepListDto;

import java.util.List;

/**
 * 计步排行榜Adapter
 */

public class StepAdapter extends MBaseAdapter<StepListDto.RankListBean> {

    public StepAdapter(Context context, List<StepListDto.RankListBean> list) {
        super(context, list, R.layout.item_step);
    }

    @Override
    protected void newView(View convertView, int position) {
        StepViewHolder viewHolder = new StepViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, StepListDto.RankListBean data, int position) {
        StepViewHolder holder = (StepViewHolder) convertView.getTag();
        // The first three positions show a badge image with the digit 1, 2 or 3 over it and hide
        // the plain rank text. Each branch sets the visibility of all three rank views because
        // rows are reused. INVISIBLE keeps the hidden views' space, so the row layout does not
        // shift.
        if (position == 0) {
            holder.mTvRank.setVisibility(View.INVISIBLE);
            holder.mIvRankTop.setVisibility(View.VISIBLE);
            holder.mTvRankTop.setVisibility(View.VISIBLE);
            holder.mIvRankTop.setImageResource(R.mipmap.b_icon_10);
            holder.mTvRankTop.setText("1");
        } else if (position == 1) {
            holder.mTvRank.setVisibility(View.INVISIBLE);
            holder.mIvRankTop.setVisibility(View.VISIBLE);
            holder.mTvRankTop.setVisibility(View.VISIBLE);
            holder.mIvRankTop.setImageResource(R.mipmap.b_icon_11);
            holder.mTvRankTop.setText("2");
        } else if (position == 2) {
            holder.mTvRank.setVisibility(View.INVISIBLE);
            holder.mIvRankTop.setVisibility(View.VISIBLE);
            holder.mTvRankTop.setVisibility(View.VISIBLE);
            holder.mIvRankTop.setImageResource(R.mipmap.b_icon_12);
            holder.mTvRankTop.setText("3");
        } else {
            holder.mIvRankTop.setVisibility(View.INVISIBLE);
            holder.mTvRankTop.setVisibility(View.INVISIBLE);
            holder.mTvRank.setVisibility(View.VISIBLE);
            // Rank is position plus one, e.g. position 3 shows "4". The sum is worked out first
            // and the empty string then turns it into text, so setText does not take an int as a
            // resource id.
            holder.mTvRank.setText(position + 1 + "");
            holder.mTvRank.setBackgroundResource(R.mipmap.b_icon_14);
        }

        GlideUtil.load(data.getAvatar(), holder.mIvAvatar);
        holder.mTvName.setText(data.getName());
        // The step count is followed directly by the text of R.string.step.
        holder.mTvStepNumber.setText(data.getSteps() + context.getString(R.string.step));
        GlideUtil.load(data.getAvatar(), holder.mIvAvatar);
    }

    class StepViewHolder {

        @BindView(R.id.iv_rank_top)
        ImageView mIvRankTop;
        @BindView(R.id.tv_rank_top)
        TextView mTvRankTop;
        @BindView(R.id.tv_rank)
        TextView mTvRank;
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_step_number)
        TextView mTvStepNumber;

        public StepViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
