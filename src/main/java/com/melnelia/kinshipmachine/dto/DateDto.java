package com.melnelia.kinshipmachine.dto;

/**
 * The state of one day of CalendarAdapter.
 */
public class DateDto {

    private boolean enabled;
    private boolean checked;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }
}
