/*
 * Describes one connector type at a charging station: a type string, a total count and a
 * NativeAvailability breakdown. toString includes the availability's own toString, so printing a
 * response shows every count.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;

public class NativeConnector extends ServiceBaseResponse implements Serializable {

    private static final long serialVersionUID = -6368963724524533902L;

    @Override
    public String toString() {
        return "NativeConnector(type=" + this.getType() + ", total=" + this.getTotal() + ", availability=" + this.getAvailability() + ")";
    }

    private String type;
    private int total;
    private NativeAvailability availability;

    public NativeConnector() {
    }

    /**
     * Stores the availability reference as given; if it is null, getAvailability returns null and
     * toString prints availability=null.
     */
    public NativeConnector(final String type, final int total, final NativeAvailability availability) {
        this.type = type;
        this.total = total;
        this.availability = availability;
    }

    public String getType() {
        return this.type;
    }

    public int getTotal() {
        return this.total;
    }

    public NativeAvailability getAvailability() {
        return this.availability;
    }

}
