/*
 * Wraps a device's fences in one list, each FenceListBean being a row with its id, name, schedule,
 * on/off flag and outside flag. setStatus is the only setter, so status is the one value the code
 * can change after the list is read.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import java.util.List;

/**
 * The geo-fences of the device.
 */
public class FenceListDto {

    private List<FenceListBean> fenceList;

    public List<FenceListBean> getFenceList() {
        return fenceList;
    }

    /**
     * One fence: status 1 on; isOut 1 when the device is outside; periods the days it
     * guards.
     */
    public static class FenceListBean {

        private int id;
        private int status;
        private int isOut;
        private String fencename;
        private String startTime;
        private String endTime;
        private String periods;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsOut() {
            return isOut;
        }

        public String getFencename() {
            return fencename;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPeriods() {
            return periods;
        }
    }
}
