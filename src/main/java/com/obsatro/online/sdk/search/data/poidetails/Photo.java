package com.obsatro.online.sdk.search.data.poidetails;

import java.io.Serializable;

public class Photo implements Serializable {

    private static final long serialVersionUID = 1724747116923362299L;

    @Override
    public String toString() {
        return "Photo(" +
                "id=" + getId() +
                ")";
    }

    /**
     * The unique identifier for the photo. When you make a request to the Photo service, you will
     * use this id.
     */
    private com.google.common.base.Optional<String> id = com.google.common.base.Optional.absent();

    /**
     * Never null: it starts absent.
     */
    public com.google.common.base.Optional<String> getId() {
        return id;
    }

    /**
     * fromNullable turns a null id into absent rather than storing null.
     */
    private void setId(java.lang.String val) {
        this.id = com.google.common.base.Optional.fromNullable(val);
    }
}
