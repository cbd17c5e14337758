package com.melnelia.kinshipmachine.widget.wheelpicker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {

    @Test
    public void datePickerReturnsTheSetDate() {
        MyDatePicker picker = new MyDatePicker(RuntimeEnvironment.getApplication());
        picker.setDay(15);
        picker.setYear(2024);
        picker.setMonth(2);
        picker.setDay(29);
        assertEquals(2024, picker.getYear());
        assertEquals(2, picker.getMonth());
        assertEquals(29, picker.getDay());
    }
}
