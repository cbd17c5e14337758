/*
 * Maps a wheel index to the number min + index, so the adapter holds no list.
 */
package com.melnelia.kinshipmachine.widget.wheelpicker;

/**
 * The numbers min..max, each written with the format (e.g. "%02d"), or plain without one.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int min;
    private final int max;
    private final String format;

    public NumericWheelAdapter(int min, int max) {
        this(min, max, null);
    }

    public NumericWheelAdapter(int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // With min 5 and max 12 there are 8 items, and index 3 gives 8.
        int value = min + index;
        return format == null ? Integer.toString(value) : String.format(format, value);
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public int getMaximumLength() {
        // The widest number is at one end of the range: 9..10 gives 2. This needs at least one
        // item, since getItem returns null for index 0 on an empty range.
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
