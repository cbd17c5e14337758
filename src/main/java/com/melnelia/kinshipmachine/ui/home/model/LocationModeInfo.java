/*
 * Plain data holder linking a device id to three integer settings.
 */
package com.melnelia.kinshipmachine.ui.home.model;

/*
 *
 * 定位模式
 */
public class LocationModeInfo {

    public String deviceId;
    public int type;
    public int dormancy;
    public int value;
}
