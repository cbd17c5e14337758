/*
 * Stand-in for the AMap search SDK's RegeocodeAddress (the AMap SDK is not served): the address
 * found for a point.
 */
package com.amap.api.services.geocoder;

public final class RegeocodeAddress {

    private final String city;

    RegeocodeAddress(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
