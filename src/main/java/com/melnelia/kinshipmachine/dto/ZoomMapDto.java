/*
 * Read-only location reply that gives the device position as two doubles, plus an accuracy radius,
 * an address and a location-type string.
 */
package com.melnelia.kinshipmachine.dto;

/**
 * The device's current location; rank is its radius in metres.
 */
public class ZoomMapDto {

    private double loc_lat;
    private double loc_lng;
    /**
     * An int here, while MachineManageDto keeps its rank as a float.
     */
    private int rank;
    private String address;
    private String locationType;

    public double getLoc_lat() {
        return loc_lat;
    }

    public double getLoc_lng() {
        return loc_lng;
    }

    public int getRank() {
        return rank;
    }

    public String getAddress() {
        return address;
    }

    public String getLocationType() {
        return locationType;
    }
}
