/*
 * Holds counts of connectors in each availability state (available, occupied, reserved, unknown
 * and out of service) as plain ints. The counts are set only through the five-argument constructor
 * and are exposed only by getters. The no-argument constructor leaves every count at 0. toString
 * prints all five counts in declaration order.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;

public class NativeAvailability extends ServiceBaseResponse implements Serializable {

    private static final long serialVersionUID = -3349064186939069539L;

    @Override
    public String toString() {
        return "NativeAvailability(available=" + this.getAvailable() + ", occupied=" + this.getOccupied() + ", reserved=" + this.getReserved() + ", unknown=" + this.getUnknown() + ", outOfService=" + this.getOutOfService() + ")";
    }
    /**
     * Each count is stored as given; nothing checks that the counts are non-negative or that they
     * add up to the connector total.
     */
    private int available;
    private int occupied;
    private int reserved;
    private int unknown;
    private int outOfService;

    public int getAvailable() {
        return this.available;
    }

    public int getOccupied() {
        return this.occupied;
    }

    public int getReserved() {
        return this.reserved;
    }

    public int getUnknown() {
        return this.unknown;
    }

    public int getOutOfService() {
        return this.outOfService;
    }

    public NativeAvailability() {
    }

    /**
     * The five parameters share one type, so a swapped pair still compiles. The order is
     * available, occupied, reserved, unknown, outOfService; for example, (2, 1, 0, 0, 1) means two
     * available, one occupied and one out of service.
     */
    public NativeAvailability(final int available, final int occupied, final int reserved, final int unknown, final int outOfService) {
        this.available = available;
        this.occupied = occupied;
        this.reserved = reserved;
        this.unknown = unknown;
        this.outOfService = outOfService;
    }

}
