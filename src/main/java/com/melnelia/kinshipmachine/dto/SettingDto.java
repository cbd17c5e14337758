/*
 * Holds three settings as ints, not booleans; the setters store any value without a range check.
 */
package com.melnelia.kinshipmachine.dto;

public class SettingDto {

    /**
     * Each field is 0 until it is set.
     */
    private int isSound;
    private int isVibration;
    private int isNotification;

    public int getIsSound() {
        return isSound;
    }

    public void setIsSound(int isSound) {
        this.isSound = isSound;
    }

    public int getIsVibration() {
        return isVibration;
    }

    public void setIsVibration(int isVibration) {
        this.isVibration = isVibration;
    }

    public int getIsNotification() {
        return isNotification;
    }

    public void setIsNotification(int isNotification) {
        this.isNotification = isNotification;
    }
}
