/*
 * Carries badge state: two boolean flags and four int counts, with plain getters and setters.
 */
package com.melnelia.kinshipmachine.dto;

public class RedPointDto {

    /**
     * All fields start false or 0, so an object that was never filled shows no flags and zero
     * counts.
     */
    private boolean manageRed;
    /**
     * Counts are plain ints with no lower bound enforced here; any value set is returned
     * unchanged.
     */
    private int applyCount;
    private int deviceApplyCount;
    private int contactCount;
    private int messageCount;
    private boolean interphoneRed;

    public boolean isInterphoneRed() {
        return interphoneRed;
    }

    public void setInterphoneRed(boolean interphoneRed) {
        this.interphoneRed = interphoneRed;
    }

    public boolean isManageRed() {
        return manageRed;
    }

    public void setManageRed(boolean manageRed) {
        this.manageRed = manageRed;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getDeviceApplyCount() {
        return deviceApplyCount;
    }

    public void setDeviceApplyCount(int deviceApplyCount) {
        this.deviceApplyCount = deviceApplyCount;
    }

    public int getContactCount() {
        return contactCount;
    }

    public void setContactCount(int contactCount) {
        this.contactCount = contactCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
