/*
 * Carries the friend screen's data as parsed: the user's own topic, avatar and phone, the manager
 * flag, the pending count and one bean per friend. Every field has only a getter except each
 * bean's two message fields, which are merged in later through their setters.
 */
package com.melnelia.kinshipmachine.dto;

import java.util.List;

/**
 * The user's topic and friends, with the count of pending applications.
 */
public class FriendListDto {

    private String appTopic;
    private String appUserAvatar;
    private String appUserPhone;
    /**
     * Not initialized here, so it stays null unless the parser fills it.
     */
    private List<FriendListBean> friendList;
    private int applyCount;
    private boolean manager;

    public String getAppTopic() {
        return appTopic;
    }

    public String getAppUserAvatar() {
        return appUserAvatar;
    }

    public String getAppUserPhone() {
        return appUserPhone;
    }

    public List<FriendListBean> getFriendList() {
        return friendList;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public boolean isManager() {
        return manager;
    }

    /**
     * One friend (type 1, a user) or device. msgNum and lastMsgTime come from the stored
     * conversation, not the server.
     */
    public static class FriendListBean {

        private String destToken;
        private long destUid;
        private String userTopic;
        private String deviceTopic;
        /**
         * type and userType are separate ints, and the class does not link one to the other.
         */
        private int type;
        private int userType;
        private String avatar;
        private String userName;
        private String remark;
        private String phone;
        private String location;
        private int sex;
        /**
         * msgNum starts at 0 and lastMsgTime at null until the setters run. A bean that was never
         * merged therefore shows no unread messages and no time.
         */
        private int msgNum;
        private String lastMsgTime;
        private int notifation;
        private int top;
        private int status;
        private int isDel;

        public String getDestToken() {
            return destToken;
        }

        public long getDestUid() {
            return destUid;
        }

        public String getUserTopic() {
            return userTopic;
        }

        public String getDeviceTopic() {
            return deviceTopic;
        }

        public int getType() {
            return type;
        }

        public int getUserType() {
            return userType;
        }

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

        public String getLocation() {
            return location;
        }

        public int getSex() {
            return sex;
        }

        public int getMsgNum() {
            return msgNum;
        }

        /**
         * Overwrites rather than adds, so pass the full unread total.
         */
        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        public String getLastMsgTime() {
            return lastMsgTime;
        }

        public void setLastMsgTime(String lastMsgTime) {
            this.lastMsgTime = lastMsgTime;
        }

        public int getNotifation() {
            return notifation;
        }

        public int getTop() {
            return top;
        }

        public int getStatus() {
            return status;
        }

        public int getIsDel() {
            return isDel;
        }
    }
}
