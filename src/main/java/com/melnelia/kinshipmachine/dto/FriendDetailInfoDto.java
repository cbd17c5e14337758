/*
 * A read-only holder for a parsed profile. Every field is private with only a getter, so nothing
 * here changes after parsing.
 */
package com.melnelia.kinshipmachine.dto;

/**
 * A friend's or device's profile. top and notifation are 1 when on.
 */
public class FriendDetailInfoDto {

    private String avatar;
    private String userName;
    private String remark;
    private String phone;
    private int sex;
    /**
     * Both topics are held side by side, and the class does not say which one a given record uses.
     */
    private long destUid;
    private String location;
    private String birthday;
    /**
     * These are ints, not booleans, so test them with == 1. Nothing here limits them to 0 and 1.
     */
    private int top;
    private int notifation;
    private String userTopic;
    private String deviceTopic;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public long getDestUid() {
        return destUid;
    }

    public String getLocation() {
        return location;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getTop() {
        return top;
    }

    public int getNotifation() {
        return notifation;
    }

    public String getUserTopic() {
        return userTopic;
    }

    public String getDeviceTopic() {
        return deviceTopic;
    }
}
