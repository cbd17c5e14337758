/*
 * Exercises the wheel picker parts directly: NumericWheelAdapter formatting and bounds, WheelView
 * current-item handling with and without cyclic mode, and MyDatePicker setters and getters.
 */
package com.melnelia.kinshipmachine.widget.wheelpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {

    @Test
    public void numericAdapterItems() {
        // The range 1 to 12 is inclusive, so there are 12 items; "%02d" pads to two digits, and
        // index 12 is past the end and gives null.
        NumericWheelAdapter months = new NumericWheelAdapter(1, 12, "%02d");
        assertEquals(12, months.getItemsCount());
        assertEquals("01", months.getItem(0));
        assertEquals("12", months.getItem(11));
        assertNull(months.getItem(12));
        assertEquals("1900", new NumericWheelAdapter(1900, 9999).getItem(0));
    }

    @Test
    public void currentItemWrapsOnlyOnACyclicWheel() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setAdapter(new NumericWheelAdapter(0, 59));
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));

        // On a non-cyclic wheel 60 is outside 0 to 59, so the item stays 30 and no change is
        // reported.
        wheel.setCurrentItem(30);
        wheel.setCurrentItem(60);
        assertEquals(30, wheel.getCurrentItem());

        // With cyclic on, 60 wraps to 0 and -1 wraps to 59, so the listener records 0>30, 30>0 and
        // 0>59 in that order.
        wheel.setCyclic(true);
        wheel.setCurrentItem(60);
        wheel.setCurrentItem(-1);
        assertEquals(59, wheel.getCurrentItem());
        assertEquals(List.of("0>30", "30>0", "0>59"), changes);
    }

    @Test
    public void datePickerReturnsTheSetDate() {
        MyDatePicker picker = new MyDatePicker(RuntimeEnvironment.getApplication());
        // The day is set both before and after year and month; the getters must return the last
        // values set.
        picker.setDay(15);
        picker.setYear(2024);
        picker.setMonth(2);
        picker.setDay(29);
        assertEquals(2024, picker.getYear());
        assertEquals(2, picker.getMonth());
        assertEquals(29, picker.getDay());
    }
}
