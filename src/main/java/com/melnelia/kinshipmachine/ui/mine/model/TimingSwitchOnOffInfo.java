/*
 * Serializable value holder for a power-on time, a shutdown time and an integer status, all filled
 * in by the one constructor.
 */
package com.melnelia.kinshipmachine.ui.mine.model;

import java.io.Serializable;

public class TimingSwitchOnOffInfo implements Serializable {
    public String powerTime;
    public String shutdownTime;
    public int status;

    public TimingSwitchOnOffInfo(String powerTime, String shutdownTime, int status) {
        this.powerTime = powerTime;
        this.shutdownTime = shutdownTime;
        this.status = status;
    }
}
