/*
 * Shows a full-width sheet pinned to the bottom of the screen with three map choices and a cancel
 * view, and reports the choice to an OnItemClickListener as an index. The layout and window size
 * are set in the constructor. The four TextViews are looked up and given this dialog as their
 * click listener in onCreate, which runs on first show. Every click dismisses the dialog before
 * any index is delivered.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;

public class NavigateDialog extends Dialog implements View.OnClickListener {

    TextView cancelTx;
    TextView gaodeMap;
    TextView baiduMap;
    TextView googleMap;

    private OnItemClickListener onItemClickListener;


    public NavigateDialog(Context context) {
        super(context, R.style.Dialog);
        // Touching outside the sheet does not close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_navigate);
        Window window = this.getWindow();
        //设置 dialog底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width fills the screen and height fits the content.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelTx = findViewById(R.id.cancelTx);
        gaodeMap = findViewById(R.id.gaodeMap);
        baiduMap = findViewById(R.id.baiduMap);
        googleMap = findViewById(R.id.googleMap);
        cancelTx.setOnClickListener(this);
        gaodeMap.setOnClickListener(this);
        baiduMap.setOnClickListener(this);
        googleMap.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs while the dialog is already closing; cancelTx
        // falls to the default branch and so only dismisses.
        dismiss();
        switch (v.getId()) {
            case R.id.gaodeMap:
                if (onItemClickListener != null) {
                    // Indexes are gaodeMap 0, baiduMap 1 and googleMap 2; with no listener set, a
                    // click only dismisses.
                    onItemClickListener.itemClick(0);
                }
                break;
            case R.id.baiduMap:
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(1);
                }
                break;
            case R.id.googleMap:
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(2);
                }
                break;
            default: {
                break;
            }

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }

}
