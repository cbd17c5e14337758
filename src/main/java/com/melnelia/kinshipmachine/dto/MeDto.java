/*
 * Two nested beans hold a profile and a step count, and MeDto only joins them. All three types are
 * Serializable, so the whole tree can be written into an extra in one piece.
 */
package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;

/**
 * The user's profile and today's steps; it travels to PersonInfoActivity under "MeDto".
 */
public class MeDto implements Serializable {

    /**
     * Both fields have no setters or defaults, so each getter returns null when the reply did not
     * carry that part.
     */
    private UserInfoBean userInfo;
    private StepsBean steps;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public StepsBean getSteps() {
        return steps;
    }

    /**
     * Must stay Serializable, because writing MeDto serializes this field too, and a
     * non-serializable member type throws NotSerializableException.
     */
    public static class UserInfoBean implements Serializable {

        private String avatar;
        private String userName;
        private int sex;
        private String phone;
        private String birthday;
        private String location;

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

        public String getBirthday() {
            return birthday;
        }

        public String getLocation() {
            return location;
        }
    }

    /**
     * Needs Serializable for the same reason as UserInfoBean, since MeDto holds one of these.
     */
    public static class StepsBean implements Serializable {

        private int steps;

        public int getSteps() {
            return steps;
        }
    }
}
