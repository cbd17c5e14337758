/*
 * Shows two weighted cyclic wheels for hours 0 to 23 and minutes 0 to 59 and reports the selection
 * through an optional listener. The wheels hold the state: getters return the current item index,
 * which serves as the hour or minute because both ranges start at 0. On the first measure pass
 * both wheels move to the device's current local time. setScrollView lets the wheels keep vertical
 * drags from an enclosing NestedScrollView.
 */
package com.melnelia.kinshipmachine.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.text.SimpleDateFormat;

public class TimePicker extends LinearLayout {

    /**
     * Two-digit 24-hour format in the default time zone, which onMeasure splits to read the clock.
     */
    private SimpleDateFormat mFormat;
    /**
     * Set on the first measure pass so the clock time is applied once and later passes keep the
     * user's choice.
     */
    private boolean mClockTimeApplied;
    private WheelView hours; //时
    private WheelView minutes; //分
    private NestedScrollView scrollView;

    /**
     * Call after construction, once the wheels exist. Every touch except ACTION_UP asks the scroll
     * view not to intercept, so a vertical drag turns the wheel instead of scrolling the page;
     * lifting the finger hands control back. Returning false leaves the event to the wheel's own
     * handling.
     */
    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
        hours.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        minutes.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
    }

    public TimePicker(Context context) {
        super(context);
        init(context);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mFormat = new SimpleDateFormat("HH:mm");
        hours = new WheelView(context);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.weight = 1f;
        hours.setLayoutParams(params1);

        minutes = new WheelView(context);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.weight = 1f;
        minutes.setLayoutParams(params2);

        //设置数据
        hours.setAdapter(new TimeWheelAdapter(0, 23, "%02d"));
        hours.setCyclic(true);

        minutes.setAdapter(new TimeWheelAdapter(0, 59, "%02d"));
        minutes.setCyclic(true);
        //添加选择监听
        hours.addChangingListener(mOnHourChangedListener);
        minutes.addChangingListener(mOnMinuteChangedListener);

        addView(hours);
        addView(minutes);
    }

    private OnWheelChangedListener mOnHourChangedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Only with a listener set, newValue is re-applied as the current item and both
            // wheels' values are reported.
            if (onChangeListener != null) {
                setHours(newValue);
                onChangeListener.onChange(getHours(), getMinutes());
            }
        }
    };
    private OnWheelChangedListener mOnMinuteChangedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (onChangeListener != null) {
                setMinutes(newValue);
                onChangeListener.onChange(getHours(), getMinutes());
            }
        }
    };


    public interface OnChangeListener {
        void onChange(int hours, int minutes);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private OnChangeListener onChangeListener;

    public int getHours() {
        return hours.getCurrentItem();
    }

    /**
     * The value is used as the item index, which matches the hour because the wheel starts at 0.
     */
    public void setHours(int hours) {
        this.hours.setCurrentItem(hours);
    }

    public int getMinutes() {
        return minutes.getCurrentItem();
    }

    public void setMinutes(int minutes) {
        this.minutes.setCurrentItem(minutes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first measure pass sets both wheels to the current clock time.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mClockTimeApplied) {
            return;
        }
        mClockTimeApplied = true;
        long currentTimeMillis = System.currentTimeMillis();
        // E.g. "09:05" splits into "09" and "05", parsed to 9 and 5, which are also the wheel
        // indices.
        String hour = mFormat.format(currentTimeMillis).split(":")[0];
        String minute = mFormat.format(currentTimeMillis).split(":")[1];
        setHours(Integer.parseInt(hour));
        setMinutes(Integer.parseInt(minute));
    }
}
