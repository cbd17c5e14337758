package com.obsatro.online.sdk.search.data.common.additionaldata;

/**
 * Additional data source of a result, by its id.
 */
public class ChargingAvailabilityDataSource extends DataSource {

    public ChargingAvailabilityDataSource() {
    }

    public ChargingAvailabilityDataSource(String id) {
        super(id);
    }
}
