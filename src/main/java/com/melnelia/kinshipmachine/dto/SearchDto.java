/*
 * Result of one search by number, with getters only. Because the class is Serializable, the found
 * entry can be handed to another screen as an extra.
 */
package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;

/**
 * A user or device found by number; destUid is -1 when none was found.
 */
public class SearchDto implements Serializable {

    /**
     * The -1 "not found" marker is set by the reply. A bean with no value supplied holds 0, not
     * -1, so only the reply's value signals a miss.
     */
    private long destUid;
    private int type;
    private String avatar;
    private String userName;
    private int sex;
    private String phone;
    private String location;
    private String remark;

    public long getDestUid() {
        return destUid;
    }

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getRemark() {
        return remark;
    }
}
