/*
 * Holds one hit of an along-route search as read-only data. The fields are protected and have no
 * setters, so they can be filled only by code in this package or by a subclass. Most getters
 * return the stored value itself. Map codes are the exception: they come back as a fresh
 * ImmutableList, which is empty when absent. The class is Serializable with a fixed
 * serialVersionUID.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.EntryPoint;
import com.obsatro.online.sdk.search.data.common.MapCode;
import com.obsatro.online.sdk.search.data.common.Poi;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

public class AlongRouteSearchResult implements Serializable {

    /**
     * Fixed explicitly, so Java serialization does not compute an id from the class shape. Streams
     * stay readable across builds until the fields change incompatibly.
     */
    private static final long serialVersionUID = -3486939432627955606L;

    @Override
    public String toString() {
        // Arrays.deepToString prints each entry point rather than the array's identity, and prints
        // "null" when the array is absent.
        return "AlongRouteSearchResult(" +
                "type=" + getType() +
                ", id=" + getId() +
                ", score=" + getScore() +
                ", distance=" + getDistance() +
                ", info=" + getInfo() +
                ", poi=" + getPoi() +
                ", address=" + getAddress() +
                ", position=" + getPosition() +
                ", viewport=" + getViewport() +
                ", entryPoints=" + Arrays.deepToString(getEntryPoints()) +
                ", detourTime=" + getDetourTime() +
                ", detourOffset=" + getDetourOffset() +
                ", additionalDataSources=" + getAdditionalDataSources() +
                ", mapCodes=" + getMapCodes() +
                ")";
    }

    protected String type;
    protected String id;
    protected double score;
    protected double distance;
    protected String info;
    protected Poi poi;
    protected Address address;
    protected LatLng position;
    protected BoundingBox viewport;
    protected EntryPoint[] entryPoints;

    /**
     * A primitive, so an unset detour time reads as 0. detourOffset is an Integer and can be null.
     */
    protected int detourTime;
    protected Integer detourOffset;
    protected AdditionalDataSources additionalDataSources;
    protected MapCode[] mapCodes;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public double getScore() {
        return score;
    }

    public double getDistance() {
        return distance;
    }

    public String getInfo() {
        return info;
    }

    public Poi getPoi() {
        return poi;
    }

    public Address getAddress() {
        return address;
    }

    public LatLng getPosition() {
        return position;
    }

    public BoundingBox getViewport() {
        return viewport;
    }

    public EntryPoint[] getEntryPoints() {
        // Returns the array itself, so writes by the caller change this result.
        return entryPoints;
    }

    public int getDetourTime() {
        return detourTime;
    }

    public Integer getDetourOffset() {
        return detourOffset;
    }

    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }

    public ImmutableList<MapCode> getMapCodes() {
        // A null array gives an empty list. An array of two codes gives a new two-element copy on
        // every call. Guava's copyOf throws NullPointerException if any element is null.
        return mapCodes == null ? ImmutableList.<MapCode>of() : ImmutableList.copyOf(mapCodes);
    }
}
