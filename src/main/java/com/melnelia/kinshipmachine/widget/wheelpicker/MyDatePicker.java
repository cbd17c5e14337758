/*
 * Lays out three weighted wheels side by side for year, month and day, and keeps one Calendar as
 * the selected date. Each wheel's change listener writes its index into the calendar, keeps the
 * day within the month's length, reports the date to an optional listener, and gives the day wheel
 * a new adapter sized to the month. Getters read the calendar and setters only move wheels. Every
 * measure pass moves the wheels back to the calendar's date, so the picker first shows today.
 */
package com.melnelia.kinshipmachine.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

public class MyDatePicker extends LinearLayout {

    private OnChangeListener onChangeListener;
    private WheelView years; //年
    private WheelView months; //月
    private WheelView days; //日

    public MyDatePicker(Context context) {
        super(context);
        init(context);
    }

    public MyDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        years = new WheelView(context);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.weight = 1f;
        years.setLayoutParams(params1);
        months = new WheelView(context);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.weight = 1f;
        months.setLayoutParams(params2);
        days = new WheelView(context);
        LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.weight = 1f;
        days.setLayoutParams(params3);
        //设置数据
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(1900, 9999);
        // Year wheel index 0 is 1900; setYear and the year listener convert with that offset.
        years.setAdapter(numericWheelAdapter1);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12, "%02d");
        months.setAdapter(numericWheelAdapter2);
        months.setCyclic(true);
        // The calendar is already set to today by its field initializer, which runs before the
        // constructor body calls init, so the first day wheel matches the current month.
        int i = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//天数
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, i, "%02d");
        days.setAdapter(numericWheelAdapter3);
        days.setCyclic(true);
        //添加选择监听
        years.addChangingListener(onYearsChangedListener);
        months.addChangingListener(onMonthsChangedListener);
        days.addChangingListener(onDaysChangedListener);

        addView(years);
        addView(months);
        addView(days);
    }


    /**
     * Holds the selected date; it starts at the current date and time in the default time zone and
     * locale.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Like the other two listeners, this field is initialized before the constructor body, so init
     * registers a non-null listener.
     */
    private OnWheelChangedListener onYearsChangedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Moving to day 1 before changing the year stops a lenient Calendar from rolling into
            // the next month; e.g. 29 Feb 2024 with year 2023 saves 29, sets 1 Feb 2023, then
            // min(29, 28) gives 28 Feb 2023.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, newValue + 1900);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (onChangeListener != null) {
                onChangeListener.onChange(getYear(), getMonth(), getDay());
            }
            // Re-aligns the month and day wheels with the clamped date before the day wheel gets
            // an adapter sized for the new month.
            setMonth(getMonth());
            setDay(getDay());
            days.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
        }
    };
    private OnWheelChangedListener onMonthsChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // The wheel index equals Calendar's zero-based month; e.g. 31 Jan 2023 moved to index
            // 1 becomes 1 Feb, then min(31, 28) gives 28 Feb.
            calendar.set(Calendar.MONTH, newValue + 1 - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (onChangeListener != null) {
                onChangeListener.onChange(getYear(), getMonth(), getDay());
            }
            setMonth(getMonth());
            setDay(getDay());
            days.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
        }
    };
    private OnWheelChangedListener onDaysChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Index 0 is day 1.
            calendar.set(Calendar.DAY_OF_MONTH, newValue + 1);
            if (onChangeListener != null) {
                onChangeListener.onChange(getYear(), getMonth(), getDay());
            }
            days.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
        }
    };

    public interface OnChangeListener {
        void onChange(int year, int month, int day);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setYear(int year) {
        years.setCurrentItem(year - 1900);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public void setMonth(int month) {
        months.setCurrentItem(month - 1);
    }

    public int getMonth() {
        // Calendar months are zero-based, so 1 is added to give 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public void setDay(int day) {
        days.setCurrentItem(day - 1);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure pass and pushes the calendar's date onto the wheels as indices.
        setYear(getYear());
        setMonth(getMonth());
        setDay(getDay());
    }


}
