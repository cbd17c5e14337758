/*
 * Shows ArticleDto items as item_problem rows. newView stores a ViewHolder as the row's tag, and
 * holderView reads it back to put the item's title in the single text view.
 */
package com.melnelia.kinshipmachine.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.ArticleDto;

import java.util.List;

/**
 * Common questions, one title per row.
 */
public class ProblemAdapter extends MBaseAdapter<ArticleDto.ArticleListBean> {

    public ProblemAdapter(Context context, List<ArticleDto.ArticleListBean> data) {
        super(context, data, R.layout.item_problem);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, ArticleDto.ArticleListBean item, int position) {
        ((ViewHolder) convertView.getTag()).tvTitle.setText(item.getTitle());
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
