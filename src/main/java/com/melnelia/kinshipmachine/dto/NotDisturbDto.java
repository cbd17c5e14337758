/*
 * Holds a list of do-not-disturb entries. Each entry has an int enable value, a long id, a time
 * string and a class value from the JSON key class.
 */
package com.melnelia.kinshipmachine.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotDisturbDto {
    /**
     * Starts null until set or filled; callers iterating it should check for null first.
     */
    private List<NdisturbListBean> ndisturbList;

    public List<NdisturbListBean> getNdisturbList() {
        return ndisturbList;
    }

    public void setNdisturbList(List<NdisturbListBean> ndisturbList) {
        this.ndisturbList = ndisturbList;
    }

    public static class NdisturbListBean {

        /**
         * Java cannot name a field class, so Gson maps the JSON key class to classX.
         */
        @SerializedName("class")
        private String classX;
        /**
         * The enable state is an int, not a boolean, and this class does not limit its values.
         */
        private int enable;
        /**
         * A long id, so values beyond the int range fit.
         */
        private long ndisturbId;
        private String ndisturbTime;

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public long getNdisturbId() {
            return ndisturbId;
        }

        public void setNdisturbId(long ndisturbId) {
            this.ndisturbId = ndisturbId;
        }

        public String getNdisturbTime() {
            return ndisturbTime;
        }

        public void setNdisturbTime(String ndisturbTime) {
            this.ndisturbTime = ndisturbTime;
        }
    }
}
