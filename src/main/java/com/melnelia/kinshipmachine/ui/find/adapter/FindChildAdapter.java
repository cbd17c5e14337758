/*
 * Binds community article items to item_find_child rows. newView stores a ViewHolder as the row's
 * tag, and holderView reads it back to fill the texts and counts. The like and share views get
 * fresh click listeners on every bind. The adapter's single listener is read at tap time and
 * receives the row position. The comment count has no click handler here.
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
 * Community articles: picture, title, summary and the like, share and comment counts. Taps on the
 * like and share counts go to the listener with the row's position.
 */
public class FindChildAdapter extends MBaseAdapter<ArticleDto.ArticleListBean> {
    /**
     * May stay null, in which case taps are ignored. It is set through setOnLikeClickListener,
     * which also covers share taps.
     */
    private OnChildClickListener mListener;

    public FindChildAdapter(Context context, List<ArticleDto.ArticleListBean> data) {
        super(context, data, R.layout.item_find_child);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, ArticleDto.ArticleListBean item, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.load(item.getImage(), holder.ivImage);
        holder.tvTitle.setText(item.getTitle());
        holder.tvSummary.setText(item.getSummary());
        holder.tvLike.setText(item.getThumbsUpNum());
        // The liked and not-liked icons, as on the article screen.
        holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(item.isThumbsUp() ? R.mipmap.d_ic_58 : R.mipmap.d_ic_59, 0, 0, 0);
        holder.tvShare.setText(context.getString(R.string.l2_share) + " " + item.getShareNum());
        // commentNum arrives as a string and must be a plain integer, because Integer.parseInt
        // throws on anything else. For example, "7" fills the format string with the int 7.
        holder.tvComment.setText(String.format(context.getString(R.string.number_of_comments), Integer.parseInt(item.getCommentNum())));
        // Listeners are replaced on each bind, so a recycled row reports the position of the item
        // it now shows, not its old one.
        holder.tvLike.setOnClickListener(v -> {
            if (mListener != null) mListener.onLikeClick(position);
        });
        holder.tvShare.setOnClickListener(v -> {
            if (mListener != null) mListener.onShareClick(position);
        });
    }

    public void setOnLikeClickListener(OnChildClickListener listener) {
        mListener = listener;
    }

    public interface OnChildClickListener {
        void onLikeClick(int position);

        void onShareClick(int position);
    }

    class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
