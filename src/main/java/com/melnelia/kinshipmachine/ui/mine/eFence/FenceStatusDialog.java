/*
 * Presents a full-width action sheet anchored to the bottom of the screen. Its rows forward a
 * status change, a record request and a delete request to the OnItemClickListener, and a cancel
 * row closes it. The caller sets status and isOut and then shows the dialog; onCreate reads them
 * once to choose the toggle label and whether to show the red dot. The first three rows only
 * notify the listener and leave the dialog open.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnelia.kinshipmachine.R;

public class FenceStatusDialog extends Dialog {

    ConstraintLayout statusView, recordView, delView, cancelView;
    TextView  statusLa;
    View redView;
    /**
     * Both are read only in onCreate, which runs on the first show, so set them before showing.
     * status 1 shows the fence_status_make_off text, and any other value shows
     * fence_status_make_on. isOut 1 shows the red dot, and anything else hides it.
     */
    public int status = 0, isOut = 0;
    /**
     * Back presses and outside taps cannot close it; the cancel row does.
     */
    public FenceStatusDialog(@NonNull Context context) {
        super(context, R.style.basedialog_style);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_fence_status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        statusLa = findViewById(R.id.statusLa);
        statusView = findViewById(R.id.statusView);
        recordView = findViewById(R.id.recordView);
        delView = findViewById(R.id.delView);
        cancelView = findViewById(R.id.cancelView);
        redView = findViewById(R.id.redView);
        statusLa.setText(status == 1? R.string.fence_status_make_off : R.string.fence_status_make_on);
        redView.setVisibility(isOut == 1? View.VISIBLE : View.GONE);

        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the status, record and delete rows do nothing.
                if (onItemClickListener != null){
                    onItemClickListener.makeStatusChange();
                }
            }
        });
        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.gotoRecord();
                }
            }
        });
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.makeDel();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void makeStatusChange();
        void gotoRecord();
        void makeDel();
    }
}
