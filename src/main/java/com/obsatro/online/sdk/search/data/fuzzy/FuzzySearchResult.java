/*
 * Holds one fuzzy search hit as a serializable value object. The full constructor or the empty one
 * sets the fields, and every getter but one hands back its field unchanged. getMapCodes is the
 * exception: it wraps the stored array in a fresh immutable list and returns an empty list when
 * the array is null. toString renders all fields, formatting entry points with Arrays.deepToString
 * and map codes through getMapCodes.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.common.Address;
import com.obsatro.online.sdk.search.data.common.AddressRanges;
import com.obsatro.online.sdk.search.data.common.EntryPoint;
import com.obsatro.online.sdk.search.data.common.MapCode;
import com.obsatro.online.sdk.search.data.common.Poi;
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources;

import java.io.Serializable;
import java.util.Arrays;

public class FuzzySearchResult implements Serializable {
    /**
     * Java serialization checks this value, so changing it makes bytes written by earlier builds
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7320260707317880374L;
    /**
     * The fields are protected, so subclasses and classes in this package can set them directly
     * without the constructor.
     */
    protected String type;
    protected String id;
    protected double score;
    protected Address address;
    protected LatLng position;
    protected BoundingBox viewport;
    protected double distance;
    protected String info;
    protected String entityType;
    protected Poi poi;
    protected BoundingBox boundingBox;
    /**
     * The array reference is stored and returned as is, so a caller that changes an element also
     * changes this result.
     */
    protected EntryPoint[] entryPoints;
    protected AddressRanges addressRanges;
    protected AdditionalDataSources additionalDataSources;
    protected MapCode[] mapCodes;

    @Override
    public String toString() {
        // A null mapCodes prints as "[]" because it goes through getMapCodes. A null entryPoints
        // prints as "null" because Arrays.deepToString handles null that way.
        return "FuzzySearchResult(type=" + this.getType() + ", id=" + this.getId() + ", score=" + this.getScore() + ", address=" + this.getAddress() + ", position=" + this.getPosition() + ", viewport=" + this.getViewport() + ", distance=" + this.getDistance() + ", info=" + this.getInfo() + ", entityType=" + this.getEntityType() + ", poi=" + this.getPoi() + ", boundingBox=" + this.getBoundingBox() + ", entryPoints=" + Arrays.deepToString(this.getEntryPoints()) + ", addressRanges=" + this.getAddressRanges() + ", additionalDataSources=" + this.getAdditionalDataSources() + ", mapCodes=" + this.getMapCodes() + ")";
    }

    public String getType() {
        return this.type;
    }

    public String getId() {
        return this.id;
    }

    public double getScore() {
        return this.score;
    }

    public Address getAddress() {
        return this.address;
    }

    public LatLng getPosition() {
        return this.position;
    }

    public BoundingBox getViewport() {
        return this.viewport;
    }

    public double getDistance() {
        return this.distance;
    }

    public String getInfo() {
        return this.info;
    }

    public String getEntityType() {
        return this.entityType;
    }

    public Poi getPoi() {
        return this.poi;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public EntryPoint[] getEntryPoints() {
        return this.entryPoints;
    }

    public AddressRanges getAddressRanges() {
        return this.addressRanges;
    }

    public AdditionalDataSources getAdditionalDataSources() {
        return this.additionalDataSources;
    }

    /**
     * Leaves every reference field null and both doubles at 0.0.
     */
    public FuzzySearchResult() {
    }

    /**
     * Every argument is stored as given, with no null checks or copies, including both arrays.
     */
    public FuzzySearchResult(String type, String id, double score, Address address, LatLng position, BoundingBox viewport, double distance, String info, String entityType, Poi poi, BoundingBox boundingBox, EntryPoint[] entryPoints, AddressRanges addressRanges, AdditionalDataSources additionalDataSources, MapCode[] mapCodes) {
        this.type = type;
        this.id = id;
        this.score = score;
        this.address = address;
        this.position = position;
        this.viewport = viewport;
        this.distance = distance;
        this.info = info;
        this.entityType = entityType;
        this.poi = poi;
        this.boundingBox = boundingBox;
        this.entryPoints = entryPoints;
        this.addressRanges = addressRanges;
        this.additionalDataSources = additionalDataSources;
        this.mapCodes = mapCodes;
    }

    /**
     * Builds a new list on every call, so later edits to the array do not reach a list already
     * returned. For example, a two-element array yields a two-element list. ImmutableList.copyOf
     * throws NullPointerException if any element of the array is null.
     */
    public ImmutableList<MapCode> getMapCodes() {
        if (mapCodes == null) {
            return ImmutableList.of();
        } else {
            return ImmutableList.copyOf(mapCodes);
        }
    }
}
