/*
 * POI details data source that adds a source name to the inherited id. The two-argument
 * constructor assigns the protected id field directly instead of calling super(id).
 */
package com.obsatro.online.sdk.search.data.common.additionaldata;

public class PoiDetailsDataSource extends DataSource {

    private String sourceName;

    public PoiDetailsDataSource() {

    }

    public PoiDetailsDataSource(String id, String sourceName) {
        this.id = id;
        this.sourceName = sourceName;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }
}
