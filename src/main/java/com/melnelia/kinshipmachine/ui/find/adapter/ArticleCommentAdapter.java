/*
 * Binds ArticleComment items into rows through BaseQuickAdapter, which calls convert for each row
 * it shows and reuses rows between items.
 */
package com.melnelia.kinshipmachine.ui.find.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.find.model.ArticleComment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * An article's comments: avatar, name, text, time, the replies under it ("name: text") and a
 * reply button (a child click).
 */
public class ArticleCommentAdapter extends BaseQuickAdapter<ArticleComment, BaseViewHolder> {

    public ArticleCommentAdapter(int layoutResId, List<ArticleComment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleComment item) {
        GlideUtil.loadCirclePicture(item.avatar, R.drawable.default_header, R.drawable.default_header, helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.uname)
                .setText(R.id.tv_content, item.text)
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.createTime)))
                .addOnClickListener(R.id.tv_reply);
        LinearLayout llReply = helper.getView(R.id.ll_reply);
        // A reused row still holds the replies of its previous comment, so they are removed before
        // this comment's replies are added. A null replyList leaves the block empty.
        llReply.removeAllViews();
        if (item.replyList != null) {
            for (ArticleComment.ArticleCommentReply reply : item.replyList) {
                // Each reply gets a new TextView built from mContext, with default styling.
                TextView tvReply = new TextView(mContext);
                tvReply.setText(reply.uname + ": " + reply.text);
                llReply.addView(tvReply);
            }
        }
    }
}
