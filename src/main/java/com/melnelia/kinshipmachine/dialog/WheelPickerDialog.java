/*
 * Shows a bottom-anchored, full-width date picker. Each wheel change rebuilds both date strings,
 * and the confirm button hands them to the callback and then closes. The callback is skipped if
 * the wheels were never moved, because the date fields start null and only the change listener
 * fills them.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.library.utils.DateUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.wheelpicker.MyDatePicker;

/**
 * 自定义年月日Dialog
 */
public class WheelPickerDialog extends Dialog {
    private MyDatePicker datepicker;
    private BGButton comfir;
    private String mShowDate;
    private String mUploadDate;
    private Callback callback;

    public interface Callback {
        void onReturnDate(String uItem, String dItem);
    }

    public WheelPickerDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_wheel_picker);
        comfir = this.findViewById(R.id.bg_Refush);
        datepicker = this.findViewById(R.id.datepicker_layout);
        datepicker.setOnChangeListener(new MyDatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day) {
                // The input joins year, month and day with hyphens and no zero padding, so month 3
                // is passed as 3; both fields get the same result.
                mShowDate = DateUtil.parseToString(year + "-" + month + "-" + day, "yyyy-MM-dd");
                mUploadDate = DateUtil.parseToString(year + "-" + month + "-" + day, "yyyy-MM-dd");
            }
        });
        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowDate != null && callback != null) {
                    callback.onReturnDate(mShowDate, mUploadDate);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window settings are applied in onStart, after the content is set, each time the dialog
        // is shown.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is the default display's full pixel width; height keeps the value already in the
        // window attributes.
        window.setLayout(metrics.widthPixels, window.getAttributes().height);
        // A transparent window background leaves only the layout's own drawing visible around the
        // picker.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
