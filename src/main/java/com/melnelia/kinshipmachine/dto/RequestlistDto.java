/*
 * Read-only page of applications. The outer class is not Serializable, but each AppplyListBean is,
 * so a single application can be placed in an extra while the whole page cannot.
 */
package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A page of friend applications.
 */
public class RequestlistDto {

    /**
     * Has no default, so a page that was never filled yields null here, not an empty list.
     */
    private List<AppplyListBean> appplyList;

    public List<AppplyListBean> getAppplyList() {
        return appplyList;
    }

    /**
     * One application; status 1 pending, 2 waiting for verification, 3 agreed; isTimeout 1 when
     * expired.
     */
    public static class AppplyListBean implements Serializable {

        /**
         * A long, so ids beyond the int range fit; destUid is a long for the same reason.
         */
        private long applyId;
        private String applyRemark;
        private String avatar;
        private String userName;
        private long destUid;
        private int sex;
        private String phone;
        private String location;
        /**
         * Read together with status: per the class comment, an entry may carry a pending status
         * and still have isTimeout 1, so both need checking before offering an action.
         */
        private int isTimeout;
        private int type;
        /**
         * Holds one of the codes listed in the class comment. With no value supplied it stays 0,
         * which matches none of them.
         */
        private int status;

        public long getApplyId() {
            return applyId;
        }

        public String getApplyRemark() {
            return applyRemark;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public long getDestUid() {
            return destUid;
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

        public int getIsTimeout() {
            return isTimeout;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }
    }
}
