/*
 * Result of a charging-availability request: the availability identifier plus a list of connectors
 * with their counts. It takes part in batch searches through the visitor pattern, where accept
 * hands this object to the visitor. The error constructor sets only the inherited error status and
 * leaves both data fields null.
 */
package com.obsatro.online.sdk.search.data.ev_charging_stations_availability;

import com.obsatro.online.sdk.common.service.ResponseStatus;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.response.NativeConnector;

import java.io.Serializable;
import java.util.List;

public class EvChargingStationsAvailabilityResponse extends ServiceBaseResponse
    implements Serializable, BatchableSearchResponse {

    private static final long serialVersionUID = 2902995064543675183L;

    private String chargingAvailability;

    private List<NativeConnector> connectors;

    @Override
    public String toString() {
        return "EvChargingStationsAvailabilityResponse(chargingAvailability=" + this.getChargingAvailability() + ", connectors=" + this.getConnectors() + ")";
    }

    public EvChargingStationsAvailabilityResponse() {

    }

    /**
     * For failed requests; chargingAvailability and connectors stay null, so read the status
     * before using them.
     */
    public EvChargingStationsAvailabilityResponse(ResponseStatus error) {
        this.error = error;
    }

    public EvChargingStationsAvailabilityResponse(final String chargingAvailability, final
    List<NativeConnector> connectors) {
        this.chargingAvailability = chargingAvailability;
        this.connectors = connectors;
    }

    @Override
    public void accept(final BatchableSearchResponseVisitor visitor) {
        // Overload resolution picks the visitor's visit method for this exact type at compile
        // time, based on the static type of this.
        visitor.visit(this);
    }

    public String getChargingAvailability() {
        return this.chargingAvailability;
    }

    /**
     * Returns the stored list itself, or null when the object was made with the error or
     * no-argument constructor.
     */
    public List<NativeConnector> getConnectors() {
        return this.connectors;
    }

}
