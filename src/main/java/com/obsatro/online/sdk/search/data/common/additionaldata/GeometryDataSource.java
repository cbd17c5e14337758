package com.obsatro.online.sdk.search.data.common.additionaldata;

/**
 * Additional data source of a result, by its id.
 */
public class GeometryDataSource extends DataSource {

    public GeometryDataSource() {
    }

    public GeometryDataSource(String id) {
        super(id);
    }
}
