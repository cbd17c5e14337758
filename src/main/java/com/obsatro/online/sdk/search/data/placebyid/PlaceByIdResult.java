package com.obsatro.online.sdk.search.data.placebyid;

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

/**
 * 
 * Place result for Place by ID request
 */
public class PlaceByIdResult implements Serializable {

    /**
     * Changing this value stops previously serialized results from being read back.
     */
    private static final long serialVersionUID = 5221349810785418644L;

    @Override
    public String toString() {
        // Arrays.deepToString is used because an array's own toString prints only its identity.
        // mapCodes goes through getMapCodes(), so a missing array prints as [] rather than null.
        return "PlaceByIdResult(" +
                "type=" + getType() +
                ", id=" + getId() +
                ", score=" + getScore() +
                ", address=" + getAddress() +
                ", position=" + getPosition() +
                ", viewport=" + getViewport() +
                ", distance=" + getDistance() +
                ", info=" + getInfo() +
                ", entityType=" + getEntityType() +
                ", poi=" + getPoi() +
                ", entryPoints=" + Arrays.deepToString(getEntryPoints()) +
                ", addressRanges=" + getAddressRanges() +
                ", additionalDataSources=" + getAdditionalDataSources() +
                ", mapCodes=" + getMapCodes() +
                ")";
    }

    /**
     * Type of result
     * (One of Geography , PointAddress , PointOfInterest , CrossStreetAddress , Street , Waypoint)
     */
    protected String type;

    /** Reference ID, globally unique */
    protected String id;

    /** Match score from the search engine */
    protected double score;

    /** Address of the result. */
    protected Address address;

    /** Position of the result. */
    protected LatLng position;

    /** Bounding box (in TomTom Cartesian Coordinates) */
    protected BoundingBox viewport;

    /** Distance in meters to the result from the geobias, if such was specified. */
    protected double distance;

    /**
     * Information about the result
     */
    protected String info;

    protected String entityType;

    protected Poi poi;

    /**
     * This array is handed out as-is by getEntryPoints(), so changes made by a caller show up in
     * this result.
     */
    protected EntryPoint[] entryPoints;

    protected AddressRanges addressRanges;

    protected AdditionalDataSources additionalDataSources;

    protected MapCode[] mapCodes;

    /**
     * Returns type of result
     * (One of Geography , PointAddress , PointOfInterest , CrossStreetAddress , Street , Waypoint)
     * 
     * @return Type of result (Geography , PointAddress , PointOfInterest , CrossStreetAddress ,
     *         Street , Waypoint)
     */
    public String getType() {
        return type;
    }

    /**
     * Returns reference ID, globally unique
     * 
     * @return Reference ID
     */
    public String getId() {
        return id;
    }

    /**
     * Match score from the search engine
     * 
     * @return Match score
     */
    public double getScore() {
        // Score is a primitive, so it reads 0.0 when no score was filled in, just like a real
        // score of zero.
        return score;
    }

    /**
     * Returns Address of the result
     * 
     * @return Address of the result
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Returns Position of the result
     * 
     * @return Position of the result
     */
    public LatLng getPosition() {
        return position;
    }

    /**
     * @return Bounding box (in TomTom Cartesian Coordinates)
     */
    public BoundingBox getViewport() {
        return viewport;
    }

    /**
     * Returns distance in meters to the result from the geobias, if such was specified.
     * 
     * @return Distance in meters to result or 0 if geobias was not specified
     */
    public double getDistance() {
        return distance;
    }

    /**
     * Returns information about result
     * 
     * @return Information about result
     */
    public String getInfo() {
        return info;
    }

    public String getEntityType() {
        return entityType;
    }

    public Poi getPoi() {
        return poi;
    }

    /**
     * Returns the stored array itself, not a copy, and may return null.
     */
    public EntryPoint[] getEntryPoints() {
        return entryPoints;
    }

    public AddressRanges getAddressRanges() {
        return addressRanges;
    }

    public AdditionalDataSources getAdditionalDataSources() {
        return additionalDataSources;
    }

    /**
     * Convenience accessor.
     *
     * @return An immutable list containing MapCodes. Not null.
     */
    public ImmutableList<MapCode> getMapCodes() {
        // Never returns null: a missing array gives an empty list. Otherwise each call makes a
        // fresh immutable copy, so later changes to the array don't reach lists already handed
        // out. A null element makes copyOf throw NullPointerException.
        if (null == mapCodes) {
            return ImmutableList.of();
        } else {
            return ImmutableList.copyOf(mapCodes);
        }
    }

}
