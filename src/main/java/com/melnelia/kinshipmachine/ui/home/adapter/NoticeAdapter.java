/*
 * Lists notices by title and reports which row's title was tapped to an onItemClick listener.
 * newView stores a ViewHolder as the row tag, and holderView reads it back to set the title text
 * and click handler.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.NoticeDto;

import java.util.List;

public class NoticeAdapter extends MBaseAdapter<NoticeDto> {
    private onItemClick itemClick;

    public NoticeAdapter(Context context, List<NoticeDto> list) {
        super(context, list, R.layout.item_notice_layout);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, NoticeDto noticeDto, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tvTitle.setText(noticeDto.getTitle());
        // The handler is replaced on every bind and captures that bind's position, so a recycled
        // row reports its current index. Taps do nothing when no listener is set, and only the
        // title text responds, not the whole row.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onClick(position);
                }
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.rl_avatar)
        RelativeLayout rlAvatar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClick {
        void onClick(int position);
    }

    public void setItemClick(onItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
