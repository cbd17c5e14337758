/*
 * Serializable snapshot of device settings. It holds mostly string values, nested objects for cue
 * lights, ring and vibration, and device details, and a power task of type TimingSwitchOnOffInfo.
 * Field names are the keys Gson reads, except classX, which is mapped from the JSON key class.
 * Getters and setters pass values through unchanged, and an absent value stays null, or 0 for the
 * int fields.
 */
package com.melnelia.kinshipmachine.dto;

import com.google.gson.annotations.SerializedName;
import com.melnelia.kinshipmachine.ui.mine.model.TimingSwitchOnOffInfo;

import java.io.Serializable;

/**
 * Java serialization also writes the nested objects, so every non-null field's type must be
 * Serializable. The three nested beans are; a non-null powerTask needs TimingSwitchOnOffInfo to be
 * Serializable as well.
 */
public class MachineSettingDto implements Serializable{

    /**
     * Settings are kept as plain strings: nothing here parses or checks them, and whatever text is
     * set is returned as is.
     */
    private String anyKey;
    private String recordBroadcast;
    /**
     * The nested objects are null when the source lacks them, so callers should check before
     * reading their fields.
     */
    private CueLightBean cueLight;
    private String timeFormat;
    private RingAndVibBean ringAndVib;
    private String fixedPhone;
    private String language;
    private String theme;
    private DeviceInfoBean deviceInfo;
    private String notDisturb;
    private String brightnessCtl;
    private String refusStrangers;
    /**
     * The getter returns this same object, so changes made through the returned reference show up
     * in this DTO.
     */
    private TimingSwitchOnOffInfo powerTask;


    public TimingSwitchOnOffInfo getPowerTask() {
        return powerTask;
    }

    public void setPowerTask(TimingSwitchOnOffInfo powerTask) {
        this.powerTask = powerTask;
    }

    public String getAnyKey() {
        return anyKey;
    }

    public void setAnyKey(String anyKey) {
        this.anyKey = anyKey;
    }

    public String getRecordBroadcast() {
        return recordBroadcast;
    }

    public void setRecordBroadcast(String recordBroadcast) {
        this.recordBroadcast = recordBroadcast;
    }

    public CueLightBean getCueLight() {
        return cueLight;
    }

    public void setCueLight(CueLightBean cueLight) {
        this.cueLight = cueLight;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public RingAndVibBean getRingAndVib() {
        return ringAndVib;
    }

    public void setRingAndVib(RingAndVibBean ringAndVib) {
        this.ringAndVib = ringAndVib;
    }

    public String getFixedPhone() {
        return fixedPhone;
    }

    public void setFixedPhone(String fixedPhone) {
        this.fixedPhone = fixedPhone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(String notDisturb) {
        this.notDisturb = notDisturb;
    }

    public String getBrightnessCtl() {
        return brightnessCtl;
    }

    public void setBrightnessCtl(String brightnessCtl) {
        this.brightnessCtl = brightnessCtl;
    }

    public String getRefusStrangers() {
        return refusStrangers;
    }

    public void setRefusStrangers(String refusStrangers) {
        this.refusStrangers = refusStrangers;
    }

    /**
     * Three string values nested under cueLight, named for voice messages, timed reminders and
     * missed calls.
     */
    public static class CueLightBean implements Serializable{

        private String voiceMsg;
        private String timedRemind;
        private String missedCalls;

        public String getVoiceMsg() {
            return voiceMsg;
        }

        public void setVoiceMsg(String voiceMsg) {
            this.voiceMsg = voiceMsg;
        }

        public String getTimedRemind() {
            return timedRemind;
        }

        public void setTimedRemind(String timedRemind) {
            this.timedRemind = timedRemind;
        }

        public String getMissedCalls() {
            return missedCalls;
        }

        public void setMissedCalls(String missedCalls) {
            this.missedCalls = missedCalls;
        }
    }

    /**
     * Five string values nested under ringAndVib, each returned exactly as stored.
     */
    public static class RingAndVibBean implements Serializable{

        private String noticeSound;
        private String ringtone;
        private String voiceMsgNotice;
        private String vibration;
        private String keyPressSound;

        public String getNoticeSound() {
            return noticeSound;
        }

        public void setNoticeSound(String noticeSound) {
            this.noticeSound = noticeSound;
        }

        public String getRingtone() {
            return ringtone;
        }

        public void setRingtone(String ringtone) {
            this.ringtone = ringtone;
        }

        public String getVoiceMsgNotice() {
            return voiceMsgNotice;
        }

        public void setVoiceMsgNotice(String voiceMsgNotice) {
            this.voiceMsgNotice = voiceMsgNotice;
        }

        public String getVibration() {
            return vibration;
        }

        public void setVibration(String vibration) {
            this.vibration = vibration;
        }

        public String getKeyPressSound() {
            return keyPressSound;
        }

        public void setKeyPressSound(String keyPressSound) {
            this.keyPressSound = keyPressSound;
        }
    }

    /**
     * Device details. deviceId and sex are ints that read 0 when missing; the other fields are
     * strings that read null.
     */
    public static class DeviceInfoBean implements Serializable{

        private String avatar;
        private String birthday;
        /**
         * JSON key class is mapped to classX because class is a Java keyword.
         */
        @SerializedName("class")
        private String classX;
        private int deviceId;
        private String elderName;
        private String location;
        private String phone;
        private int sex;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public String getElderName() {
            return elderName;
        }

        public void setElderName(String elderName) {
            this.elderName = elderName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
