/*
 * Each setter writes one view and returns this, so a single call chain builds the dialog before
 * show(). The buttons have no default handler. A button never given a listener does nothing on
 * tap, and the dialog closes only through a listener's own dismiss, a back press or a touch
 * outside.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;

/**
 * A title, a message and two buttons whose clicks go to the given listeners (which close it
 * themselves). The setters chain.
 */
public class TipDialog extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final TextView mTvLeft;
    private final TextView mTvRight;

    public TipDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_tip);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mTvLeft = findViewById(R.id.tv_left);
        mTvRight = findViewById(R.id.tv_right);
    }

    public TipDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public TipDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public TipDialog setLeftButton(String text, View.OnClickListener listener) {
        mTvLeft.setText(text);
        // A later call replaces the earlier listener. Passing null removes the handler.
        mTvLeft.setOnClickListener(listener);
        return this;
    }

    public TipDialog setRightButton(String text, View.OnClickListener listener) {
        mTvRight.setText(text);
        mTvRight.setOnClickListener(listener);
        return this;
    }

    public TipDialog setRightButtonTextColor(int color) {
        // color is a resolved color int, not a resource id.
        mTvRight.setTextColor(color);
        return this;
    }
}
