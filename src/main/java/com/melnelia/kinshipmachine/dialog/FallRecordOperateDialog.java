package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;

/**
 * 列表项操作dialog
 */

public class FallRecordOperateDialog extends Dialog implements View.OnClickListener{
    /**
     * Lets the user pick one of four actions for a list item from a full-width sheet at the bottom
     * of the screen. The constructor sets the layout and window placement. onCreate, which runs on
     * the first show, finds the four text views and routes all of them to one click handler. That
     * handler closes the dialog and passes the tapped view on, so the caller tells the actions
     * apart by view id.
     */
    private TextView mTvToTop;
    private TextView mTvCopy;
    private TextView mTvDelete;
    private TextView mTvCancel;
    private OnItemClickListener mOnItemClickListener;

    public FallRecordOperateDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_fall_record_operate);
        // The window is placed at the bottom and stretched to full width before the first show.
        // Height follows the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views already exist at this point because the content was set in the constructor,
        // before onCreate.
        mTvToTop = findViewById(R.id.tv_to_top);
        mTvCopy = findViewById(R.id.tv_copy);
        mTvDelete = findViewById(R.id.tv_delete);
        mTvCancel = findViewById(R.id.tv_cancel);

        mTvToTop.setOnClickListener(this);
        mTvCopy.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every tap is ignored, cancel included, and the dialog stays open.
        if (mOnItemClickListener != null){
            // The dialog is dismissed before the callback runs, so the caller can open another
            // dialog from onItemClick without this one still showing.
            dismiss();
            mOnItemClickListener.onItemClick(v);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view);
    }
}
