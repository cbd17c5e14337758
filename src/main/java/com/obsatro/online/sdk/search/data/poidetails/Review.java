/*
 * Holds one review's text and date as strings wrapped in Guava Optionals that start absent, so the
 * getters never return null.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import java.io.Serializable;

public class Review implements Serializable {

    private static final long serialVersionUID = -970802218740303874L;

    @Override
    public String toString() {
        return "Review(" +
                "text=" + getText() +
                ", date=" + getDate() +
                ")";
    }

    /** The text of the review. */
    private com.google.common.base.Optional<String> text = com.google.common.base.Optional.absent();
    /** The date and time of the review. */
    private com.google.common.base.Optional<String> date = com.google.common.base.Optional.absent();

    public com.google.common.base.Optional<String> getText() {
        return text;
    }

    public com.google.common.base.Optional<String> getDate() {
        return date;
    }

    /**
     * fromNullable maps a null argument to absent instead of throwing, so a review without text
     * keeps getText() absent; the date is kept as the raw string and is not parsed.
     */
    private void setText(java.lang.String val) {
        this.text = com.google.common.base.Optional.fromNullable(val);
    }

    private void setDate(java.lang.String val) {
        this.date = com.google.common.base.Optional.fromNullable(val);
    }
}
