package com.melnelia.kinshipmachine.dto;

import java.util.List;

/**
 * The timed reminders of the bound device.
 */
public class AlarmDto {

    private List<AlarmListBean> alarmList;

    public List<AlarmListBean> getAlarmList() {
        return alarmList;
    }

    /**
     * One reminder: enable is 1 on and 2 off; remark is its text, raw the URL of its recording.
     */
    public static class AlarmListBean {

        private String alarmId;
        private String alarmStr;
        private long duration;
        private int enable;
        private String raw;
        private String remark;

        public String getAlarmId() {
            return alarmId;
        }

        public String getAlarmStr() {
            return alarmStr;
        }

        public long getDuration() {
            return duration;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getRaw() {
            return raw;
        }

        public String getRemark() {
            return remark;
        }
    }
}
