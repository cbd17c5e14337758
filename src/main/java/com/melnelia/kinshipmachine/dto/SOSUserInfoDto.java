/*
 * Holds the same fields as SOSListDto: an explanation string, a profile id, a flag and a list of
 * contact beans. Its nested bean is a separate type from SOSListDto's, so a list from one class
 * can't be assigned to the other even though the fields match.
 */
package com.melnelia.kinshipmachine.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SOSUserInfoDto {

    private String sosExplain;
    private long profileId;
    /**
     * Gson binds this by its field name, isExitProfile, not by the isIsExitProfile getter name.
     */
    private boolean isExitProfile;
    /**
     * Null unless set or present in the JSON, so callers must check it before looping.
     */
    private List<SosContactListBean> sosContactList;

    public String getSosExplain() {
        return sosExplain;
    }

    public void setSosExplain(String sosExplain) {
        this.sosExplain = sosExplain;
    }

    public long getProfileId() {
        return profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }

    public boolean isIsExitProfile() {
        return isExitProfile;
    }

    public void setIsExitProfile(boolean isExitProfile) {
        this.isExitProfile = isExitProfile;
    }

    public List<SosContactListBean> getSosContactList() {
        return sosContactList;
    }

    public void setSosContactList(List<SosContactListBean> sosContactList) {
        this.sosContactList = sosContactList;
    }

    /**
     * Has the same four fields as the bean in SOSListDto, declared in another order. Gson matches
     * fields by name, so the order doesn't change the JSON mapping.
     */
    public static class SosContactListBean {

        private String phone;
        /**
         * The JSON key class can't be a Java field name, so classX takes it through this
         * annotation.
         */
        @SerializedName("class")
        private String classX;
        private long sosId;
        private long fid;

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public long getFid() {
            return fid;
        }

        public void setFid(long fid) {
            this.fid = fid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getSosId() {
            return sosId;
        }

        public void setSosId(long sosId) {
            this.sosId = sosId;
        }
    }
}
