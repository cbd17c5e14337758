/*
 * Serializable holder of a position and an optional radius, reached through
 * ContextDescriptor.getGeoBias().
 */
package com.obsatro.online.sdk.search.data.autocomplete.response;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

/**
 * Represents autocomplete search GeoBias data transfer object
 */
public class GeoBias implements Serializable {

    private static final long serialVersionUID = -605348051508233661L;
    protected LatLng position;

    /**
     * Boxed so that "no radius" can be null rather than 0; toString then prints "null".
     */
    protected Integer radius;

    @Override
    public String toString() {
        return "GeoBias(position="
                + this.getPosition()
                + ", radius="
                + this.getRadius()
                + ")";
    }

    public LatLng getPosition() {
        return this.position;
    }

    public Integer getRadius() {
        return this.radius;
    }

    public GeoBias() {
    }

    public GeoBias(LatLng position, Integer radius) {
        this.position = position;
        this.radius = radius;
    }
}
