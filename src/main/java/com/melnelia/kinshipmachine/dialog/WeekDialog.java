/*
 * Lets the user tick weekdays and reports them as an int array. Each checkbox click writes or
 * clears one slot of mArray, and the done button passes that array to the listener before closing.
 * Slots 1 to 6 are Monday to Saturday and slot 7 is Sunday, each holding its own index when ticked
 * and 0 otherwise; slot 0 is never written. Cancel only closes, and ticks already made stay in the
 * array.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnelia.kinshipmachine.R;

public class WeekDialog extends Dialog {
    @BindView(R.id.cb_sunday)
    CheckBox mCbSunday;
    @BindView(R.id.cb_monday)
    CheckBox mCbMonday;
    @BindView(R.id.cb_tuesday)
    CheckBox mCbTuesday;
    @BindView(R.id.cb_wednesday)
    CheckBox mCbWednesday;
    @BindView(R.id.thursday)
    CheckBox mCbThursday;
    @BindView(R.id.cb_friday)
    CheckBox mCbFriday;
    @BindView(R.id.cb_saturday)
    CheckBox mCbSaturday;

    public interface OnWeekChooseListener {
        void onWeekChoose(int[] days);
    }

    /**
     * Length 8 makes indices 1 to 7 valid; ticking Wednesday and Sunday gives {0,0,0,3,0,0,0,7}.
     */
    private int[] mArray = {0, 0, 0, 0, 0, 0, 0, 0};
    TextView cancelBtn;
    TextView doneBtn;

    public OnWeekChooseListener mOnWeekChooseListener;

    public WeekDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_week);
        ButterKnife.bind(this);
        cancelBtn = this.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        doneBtn = this.findViewById(R.id.doneBtn);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mArray.length > 0 && mOnWeekChooseListener != null) {
                    // The listener gets the live array rather than a copy, so later writes by this
                    // dialog show up in it.
                    mOnWeekChooseListener.onWeekChoose(mArray);
                }
                dismiss();
            }
        });
    }


    @OnClick({R.id.cb_sunday, R.id.cb_monday, R.id.cb_tuesday, R.id.cb_wednesday, R.id.thursday, R.id.cb_friday, R.id.cb_saturday})
    public void onViewClicked(View view) {
        // A CheckBox toggles its checked state before its click listener runs, so setValue reads
        // the new state.
        switch (view.getId()) {
            case R.id.cb_sunday:
                setValue(mCbSunday, 7);
                break;
            case R.id.cb_monday:
                setValue(mCbMonday, 1);
                break;
            case R.id.cb_tuesday:
                setValue(mCbTuesday, 2);
                break;
            case R.id.cb_wednesday:
                setValue(mCbWednesday, 3);
                break;
            case R.id.thursday:
                setValue(mCbThursday, 4);
                break;
            case R.id.cb_friday:
                setValue(mCbFriday, 5);
                break;
            case R.id.cb_saturday:
                setValue(mCbSaturday, 6);
                break;
        }
    }


    private void setValue(CheckBox cb, int mValue) {
        if (cb.isChecked()) {
            // Index and stored value are the same number, so an array given to setArray needs at
            // least 8 slots or the Sunday write throws.
            mArray[mValue] = mValue;
        } else {
            mArray[mValue] = 0;
        }
    }

    /**
     * Stores the caller's array itself, so later clicks write into it; the checkboxes are not
     * ticked to match its contents.
     */
    public void setArray(int[] array) {
        mArray = array;
    }

    public void setOnWeekChooseListener(OnWeekChooseListener onWeekChooseListener) {
        mOnWeekChooseListener = onWeekChooseListener;
    }
}
