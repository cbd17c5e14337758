/*
 * Serializable, package-private base that holds a string id for a data source; subclasses in this
 * package set the protected id field directly.
 */
package com.obsatro.online.sdk.search.data.common.additionaldata;

import java.io.Serializable;

class DataSource implements Serializable {

    private static final long serialVersionUID = -5144331712865773518L;

    protected String id;

    public DataSource() {

    }

    public DataSource(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
