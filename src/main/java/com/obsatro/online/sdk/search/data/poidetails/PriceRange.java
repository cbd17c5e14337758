/*
 * Describes a POI's price range as a value, a label and minimum and maximum bounds, each a Guava
 * Optional that starts absent. Getters return the Optional itself, so callers check isPresent
 * before reading, and a field stays absent until its private setter runs.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import java.io.Serializable;

public class PriceRange implements Serializable {

    private static final long serialVersionUID = -970802218740303874L;

    @Override
    public String toString() {
        return "PriceRange(" +
                "value=" + getValue() +
                ", label=" + getLabel() +
                ", minValue=" + getMinValue() +
                ", maxValue=" + getMaxValue() +
                ")";
    }

    /** Price range value. */
    private com.google.common.base.Optional<Double> value = com.google.common.base.Optional.absent();

    /**
     * The description of the price range.
     */
    private com.google.common.base.Optional<String> label = com.google.common.base.Optional.absent();

    /** The minimum possible value for the price range. */
    private com.google.common.base.Optional<Double> minValue = com.google.common.base.Optional.absent();

    /** The maximum possible value for the price range. */
    private com.google.common.base.Optional<Double> maxValue = com.google.common.base.Optional.absent();

    public com.google.common.base.Optional<Double> getValue() {
        return value;
    }

    public com.google.common.base.Optional<String> getLabel() {
        return label;
    }

    public com.google.common.base.Optional<Double> getMinValue() {
        return minValue;
    }

    public com.google.common.base.Optional<Double> getMaxValue() {
        return maxValue;
    }

    /**
     * The double argument is boxed before fromNullable, so it can never be null and the result is
     * always present; setValue(2.0) stores Optional.of(2.0), and getValue().get() then returns
     * 2.0.
     */
    private void setValue(double val) {
        this.value = com.google.common.base.Optional.fromNullable(val);
    }

    /**
     * Only the String setter can receive null, and fromNullable maps that to absent.
     */
    private void setLabel(java.lang.String val) {
        this.label = com.google.common.base.Optional.fromNullable(val);
    }

    private void setMinValue(double val) {
        this.minValue = com.google.common.base.Optional.fromNullable(val);
    }

    private void setMaxValue(double val) {
        this.maxValue = com.google.common.base.Optional.fromNullable(val);
    }
}
