/*
 * Holds one fence as EFenceAddActivity.loadDetail reads it back to fill its form. It has getters
 * only, so the code here reads the object but never changes it. Coordinates are degrees, and the
 * radius is the metres drawn as the circle.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

/**
 * One geo-fence in detail (FenceApi.fenceDetail): what addFence saved. noticeType 1 app, 2 SMS,
 * 3 both; periods the weekdays, Mon=1..Sun=7, comma separated.
 */
public class FenceDto {

    private String fencename;
    private String startTime;
    private String endTime;
    private String locDesc;
    private double locLat;
    private double locLng;
    private int radius;
    private int noticeType;
    private String periods;

    public String getFencename() {
        return fencename;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocDesc() {
        return locDesc;
    }

    public double getLocLat() {
        return locLat;
    }

    public double getLocLng() {
        return locLng;
    }

    public int getRadius() {
        return radius;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getPeriods() {
        return periods;
    }
}
