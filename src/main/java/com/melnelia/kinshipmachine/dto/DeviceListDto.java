package com.melnelia.kinshipmachine.dto;

/**
 * A device bound to the user; isCurent is 1 for the one in use.
 */
public class DeviceListDto {

    private String avatar;
    private String name;
    private long deviceId;
    private int isCurent;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getIsCurent() {
        return isCurent;
    }
}
