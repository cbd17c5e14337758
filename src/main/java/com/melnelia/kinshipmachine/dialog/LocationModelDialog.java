/*
 * Creates one RadioButton per MINUTES entry inside rg_minutes. Each button carries its minutes as
 * a tag, which setSelected uses to find it, and has its own listener that reports that value.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melnelia.kinshipmachine.R;

/**
 * Location intervals of the custom mode, in minutes. A tap on one closes the dialog and hands its
 * minutes to the listener; setSelected marks the interval in force without reporting it.
 */
public class LocationModelDialog extends Dialog {
    private static final int[] MINUTES = {1, 5, 10, 30, 60};
    private final RadioGroup mRgMinutes;
    private OnSelectListener mOnSelectListener;

    public LocationModelDialog(Activity activity) {
        super(activity, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_location_model);
        mRgMinutes = findViewById(R.id.rg_minutes);
        for (int minute : MINUTES) {
            RadioButton button = new RadioButton(activity);
            // RadioGroup.check works by view id, and buttons made in code have none, so each one
            // gets a unique generated id.
            button.setId(View.generateViewId());
            // The tag is a boxed Integer, and findViewWithTag compares with equals, so
            // setSelected(5) finds the 5-minute button.
            button.setTag(minute);
            button.setText(minute + " min");
            // The lambda captures this iteration's minute, so each button reports its own value.
            button.setOnClickListener(v -> {
                dismiss();
                if (mOnSelectListener != null) mOnSelectListener.onSelect(minute);
            });
            mRgMinutes.addView(button);
        }
    }

    public void setSelected(int minute) {
        // A minute not in MINUTES, such as 15, finds no button and leaves the current check
        // unchanged.
        View button = mRgMinutes.findViewWithTag(minute);
        if (button != null) {
            mRgMinutes.check(button.getId());
        }
    }

    public void clearCheck() {
        mRgMinutes.clearCheck();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int timeInMinute);
    }
}
