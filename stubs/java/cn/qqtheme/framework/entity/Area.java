/*
 * Stand-in for AndroidPicker's Area entity (cn.qqtheme.framework.entity), which no registry serves:
 * a region's id and name.
 */
package cn.qqtheme.framework.entity;

public class Area {

    private String areaId;
    private String areaName;

    public Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
