/*
 * Asks for a fence radius in a centered, full-width dialog that back presses and outside taps
 * cannot close. The done button runs doneAction, which accepts a whole number of at least 2000 and
 * passes it to OnValueListener before closing. Any other input shows the same hint and leaves the
 * dialog open.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;

public class FenceRadiusDialog extends Dialog {

    TextView cancelBtn;
    TextView doneBtn;
    EditText radiusInput;

    public FenceRadiusDialog(@NonNull Context context) {
        super(context, R.style.basedialog_style);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_fence_radius);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);


        doneBtn = findViewById(R.id.doneBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        radiusInput = findViewById(R.id.radiusInput);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneAction();
            }
        });
    }

    /**
     * Integer.parseInt throws for an empty field, non-digits or a value beyond int range, and the
     * catch shows the same hint as a too-small value. For example, "1999" and "abc" both show the
     * hint, while "2000" is accepted and passed on as 2000.
     */
    void doneAction(){
        try{
            int radius = Integer.parseInt(radiusInput.getText().toString());
            if (radius < 2000){
                BaseActivity.showMessage(getContext().getString(R.string.fence_radius_input_hint));
            } else {
                if (onValueListener != null){
                    onValueListener.didGotValue(radius);
                }
               // The dialog closes even when no listener is set. An exception thrown by
               // didGotValue lands in the catch instead, so the hint appears and the dialog stays
               // open.
               dismiss();
            }
        }catch (Exception e){
            BaseActivity.showMessage(getContext().getString(R.string.fence_radius_input_hint));
        }
    }

    OnValueListener onValueListener;

    public void setOnValueListener(OnValueListener onValueListener) {
        this.onValueListener = onValueListener;
    }

    public interface OnValueListener{
        void didGotValue(int radius);
    }
}
