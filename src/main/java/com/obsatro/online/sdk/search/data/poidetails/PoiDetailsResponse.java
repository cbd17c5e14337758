/*
 * Holds the response to a POI details request: the requested id and its Result, both as Guava
 * Optionals that start absent, so getId and getResult never return null. toString reads through
 * the getters, so it prints the Optional wrappers rather than the bare values.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;

public class PoiDetailsResponse extends ServiceBaseResponse implements Serializable {

    private static final long serialVersionUID = -303021403010776378L;

    @Override
    public String toString() {
        return "PoiDetailsResponse(" +
                "id=" + getId() +
                ", result=" + getResult() +
                ")";
    }

    /** Requested POI id. */
    private com.google.common.base.Optional<String> id = com.google.common.base.Optional.absent();

    /** Details of the requested POI. */
    private com.google.common.base.Optional<Result> result = com.google.common.base.Optional.absent();

    public com.google.common.base.Optional<String> getId() {
        return id;
    }

    public com.google.common.base.Optional<Result> getResult() {
        return result;
    }

    /**
     * fromNullable stores absent for a null argument instead of throwing; setResult(null) likewise
     * leaves result absent.
     */
    private void setId(java.lang.String val) {
        this.id = com.google.common.base.Optional.fromNullable(val);
    }

    private void setResult(Result val) {
        this.result = com.google.common.base.Optional.fromNullable(val);
    }
}
