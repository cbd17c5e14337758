/*
 * Popup that shows a tappable text and a not-remind option, and reports each tap to an
 * OnClickListener. The setters return this, so a caller can chain setContent and the listener
 * before show.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnelia.kinshipmachine.R;

public class RecommendArticleDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private OnClickListener mOnClickListener;

    public RecommendArticleDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_recommend_article);
        // Binding must follow setContentView, because the views are looked up in the window.
        ButterKnife.bind(this);
    }

    public RecommendArticleDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public RecommendArticleDialog setOnNotRemindClickListener(OnClickListener l) {
        mOnClickListener = l;
        return this;
    }

    @OnClick({R.id.tv_content, R.id.tv_no_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                // Tapping the content keeps the dialog open; the not-remind tap notifies the
                // listener and then dismisses, and with no listener it only dismisses.
                if (mOnClickListener != null) mOnClickListener.onContentClick();
                break;
            case R.id.tv_no_remind:
                if (mOnClickListener != null) mOnClickListener.onNotRemindClick();
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onNotRemindClick();

        void onContentClick();
    }
}
