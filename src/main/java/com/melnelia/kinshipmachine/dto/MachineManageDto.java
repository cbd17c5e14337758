/*
 * Read-only snapshot of one bound device, with a getter for each of its ten fields and no setters.
 * The position is split into separate latitude and longitude doubles, plus a text address and an
 * update time.
 */
package com.melnelia.kinshipmachine.dto;

/**
 * The bound device on the Mine tab: battery, last location and whether the user manages it.
 */
public class MachineManageDto {

    private boolean isBindingDevice;
    private int power;
    private String address;
    private double loc_lat;
    private double loc_lng;
    /**
     * Declared as a float here, while ZoomMapDto declares its rank as an int, so code that moves
     * values between the two must convert.
     */
    private float rank;
    private String locationType;
    private String avatar;
    private String updateTime;
    private boolean manager;

    /**
     * The getter keeps a doubled "is" because the field itself already starts with "is".
     */
    public boolean isIsBindingDevice() {
        return isBindingDevice;
    }

    public int getPower() {
        return power;
    }

    public String getAddress() {
        return address;
    }

    public double getLoc_lat() {
        return loc_lat;
    }

    public double getLoc_lng() {
        return loc_lng;
    }

    public float getRank() {
        return rank;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isManager() {
        return manager;
    }
}
