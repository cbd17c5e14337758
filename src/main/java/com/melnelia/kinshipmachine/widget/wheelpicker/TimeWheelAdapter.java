package com.melnelia.kinshipmachine.widget.wheelpicker;

/**
 * Hours or minutes from min to max, written with the format, e.g. "%02d".
 */
public class TimeWheelAdapter extends NumericWheelAdapter {

    public TimeWheelAdapter(int min, int max, String format) {
        super(min, max, format);
    }
}
