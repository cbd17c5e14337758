/*
 * Binds article items to item_find rows through MBaseAdapter's newView and holderView hooks. The
 * ViewHolder made in newView is stored as the row's tag. holderView reads it back and fills the
 * picture, title and summary without new view lookups.
 */
package com.melnelia.kinshipmachine.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.ArticleDto;

import java.util.List;

/**
 * Articles: picture, title and summary.
 */
public class FindAdapter extends MBaseAdapter<ArticleDto.ArticleListBean> {

    public FindAdapter(Context context, List<ArticleDto.ArticleListBean> data) {
        super(context, data, R.layout.item_find);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, ArticleDto.ArticleListBean item, int position) {
        // Relies on newView having tagged this view with a ViewHolder; any other tag makes the
        // cast fail.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.load(item.getImage(), holder.ivImage);
        holder.tvTitle.setText(item.getTitle());
        holder.tvSummary.setText(item.getSummary());
    }

    class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_summary)
        TextView tvSummary;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
