package com.melnelia.kinshipmachine.dto;

/**
 * A user of the device; isDel 0 is the manager, 1 authorised, 2 not authorised.
 */
public class ManagerListDto {

    private String avatar;
    private String userName;
    private int isDel;
    private long destUid;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getIsDel() {
        return isDel;
    }

    public long getDestUid() {
        return destUid;
    }
}
