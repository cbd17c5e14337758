package com.melnelia.kinshipmachine.dto;

/**
 * Wraps one checked flag, which stays false until setChecked is called.
 */
public class SwitchMachineDto {

    private boolean isChecked;

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
