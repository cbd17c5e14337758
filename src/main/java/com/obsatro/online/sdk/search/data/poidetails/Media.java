/*
 * Holds a social media account's name and URL as Guava Optionals that start absent, so the getters
 * never return null.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import java.io.Serializable;

public class Media implements Serializable {

    private static final long serialVersionUID = -2125738642394514305L;

    @Override
    public String toString() {
        return "Media(" +
                "name=" + getName() +
                ", url=" + getUrl() +
                ")";
    }

    /** Yelp, Foursquare, Twitter. */
    private com.google.common.base.Optional<String> name = com.google.common.base.Optional.absent();

    /** HTTP uri location of the social media account. */
    private com.google.common.base.Optional<String> url = com.google.common.base.Optional.absent();

    public com.google.common.base.Optional<String> getName() {
        return name;
    }

    public com.google.common.base.Optional<String> getUrl() {
        return url;
    }

    /**
     * fromNullable turns a null argument into absent rather than throwing, which keeps the
     * getters' non-null guarantee; setName(null) leaves name absent, while setName("x") makes it
     * present.
     */
    private void setName(java.lang.String val) {
        this.name = com.google.common.base.Optional.fromNullable(val);
    }

    private void setUrl(java.lang.String val) {
        this.url = com.google.common.base.Optional.fromNullable(val);
    }
}
