/*
 * Shows a centered, full-width dialog that summarizes a fence's settings and asks for a tag before
 * confirming. The caller fills the fields through the setters and then shows the dialog. onCreate
 * copies those values into the labels once. The done button hands the edited tag, plus the stored
 * time, repeat and rules strings, to the OnConfirmListener. Radius and address are only displayed
 * and are never passed back.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;

public class FenceConfirmDialog extends Dialog {

    private final String TAG = "FenceTimeDialog";

    EditText tagInput;
    TextView cancelBtn;
    TextView doneBtn;
    TextView startTimeLa;
    TextView endTimeLa;
    TextView enableWeekLa;
    TextView alertRulesLa;
    TextView radiusLa;
    TextView addrLa;

    private String startTime;
    private String endTime;
    private String repeat;
    private String rules;
    private String radius;

    private String tag = "";
    private String addr = "";
    private String name = "";

    /**
     * Neither a back press nor an outside touch closes the dialog, so closing is left to the
     * cancel button or to code that calls dismiss. The layout is set here, which lets onCreate
     * find its views by id.
     */
    public FenceConfirmDialog(@NonNull Context context) {
        super(context, R.style.basedialog_style);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_fence_confirm);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }



    /**
     * Runs once, when the dialog is first shown, so call the setters before show(). Values set
     * later never reach the labels, although startTime, endTime, repeat and rules are read again
     * when done is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        startTimeLa = findViewById(R.id.startTimeLa);
        endTimeLa = findViewById(R.id.endTimeLa);
        enableWeekLa = findViewById(R.id.enableWeekLa);
        alertRulesLa = findViewById(R.id.alertRulesLa);
        doneBtn = findViewById(R.id.doneBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        tagInput = findViewById(R.id.tagInput);
        radiusLa = findViewById(R.id.radiusLa);
        addrLa = findViewById(R.id.addrLa);
        // The tag field starts out holding name, which defaults to an empty string.
        tagInput.setText(name);
        startTimeLa.setText(startTime);
        endTimeLa.setText(endTime);
        enableWeekLa.setText(repeat);
        alertRulesLa.setText(rules);
        radiusLa.setText(radius);
        addrLa.setText(addr);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A blank tag shows the hint and keeps the dialog open; a tag made only of spaces is not
        // empty to TextUtils.isEmpty and passes. This handler does not dismiss after a confirm, so
        // closing is up to the listener.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tagInput.getText().toString())) {
                    BaseActivity.showMessage(getContext().getString(R.string.fence_tag_hine));
                } else {
                    if (onConfirmListener != null) {
                        onConfirmListener.didConfirm(tagInput.getText().toString(), startTime, endTime, repeat, rules);
                    }
                }
            }
        });
    }

    /**
     * Optional; while it is null, tapping done with a tag has no visible effect.
     */
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener{
        void didConfirm(String tag, String startTime, String endTime, String repeat, String rules);
    }
}
