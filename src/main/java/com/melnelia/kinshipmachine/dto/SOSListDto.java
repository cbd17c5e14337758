/*
 * Carries an explanation string, a profile id, a flag and a list of contact entries, each holding
 * a phone, two long ids and a class string. It has only getters and setters, with no checks, and
 * the setter keeps the caller's list reference as is, so later changes to that list show through
 * the getter.
 */
package com.melnelia.kinshipmachine.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SOSListDto {

    private String sosExplain;
    private long profileId;
    /**
     * Gson maps by field name, so this binds to the JSON key isExitProfile even though the getter
     * is named isIsExitProfile.
     */
    private boolean isExitProfile;
    /**
     * Stays null when never set or absent from the JSON, so check it before iterating.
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

    public static class SosContactListBean {

        /**
         * The long fields fall back to 0 when their keys are missing.
         */
        private long fid;
        private String phone;
        /**
         * class is a Java keyword, so the field is named classX and this annotation binds it to
         * the JSON key class.
         */
        @SerializedName("class")
        private String classX;
        private long sosId;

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
