/*
 * Holds a rating summary: the number of ratings, the rating value and the bounds of its scale,
 * each a Guava Optional that starts absent. A field becomes present only through its private
 * setter, and the getters return the Optional unchanged, so absent stays distinguishable from
 * zero.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import java.io.Serializable;

public class Rating implements Serializable {

    private static final long serialVersionUID = -3705336773748772366L;

    @Override
    public String toString() {
        return "Rating(" +
                "totalRatings=" + getTotalRatings() +
                ", value=" + getValue() +
                ", minValue=" + getMinValue() +
                ", maxValue=" + getMaxValue() +
                ")";
    }

    /** Total number of ratings received to date across all services */
    private com.google.common.base.Optional<Integer> totalRatings = com.google.common.base.Optional.absent();

    /** The rating value */
    private com.google.common.base.Optional<Double> value = com.google.common.base.Optional.absent();

    /** The minimum possible value for the rating */
    private com.google.common.base.Optional<Double> minValue = com.google.common.base.Optional.absent();

    /** The maximum possible value for the rating */
    private com.google.common.base.Optional<Double> maxValue = com.google.common.base.Optional.absent();

    public com.google.common.base.Optional<Integer> getTotalRatings() {
        return totalRatings;
    }

    public com.google.common.base.Optional<Double> getValue() {
        return value;
    }

    public com.google.common.base.Optional<Double> getMinValue() {
        return minValue;
    }

    public com.google.common.base.Optional<Double> getMaxValue() {
        return maxValue;
    }

    /**
     * The int is boxed to Integer before fromNullable, so totalRatings always becomes present
     * here; setTotalRatings(0) stores Optional.of(0), which is present, unlike the initial absent
     * state.
     */
    private void setTotalRatings(int val) {
        this.totalRatings = com.google.common.base.Optional.fromNullable(val);
    }

    /**
     * The double setters behave the same way: setValue(3.5), setMinValue(1.0) and setMaxValue(5.0)
     * make all three fields present with those numbers.
     */
    private void setValue(double val) {
        this.value = com.google.common.base.Optional.fromNullable(val);
    }

    private void setMinValue(double val) {
        this.minValue = com.google.common.base.Optional.fromNullable(val);
    }

    private void setMaxValue(double val) {
        this.maxValue = com.google.common.base.Optional.fromNullable(val);
    }
}
