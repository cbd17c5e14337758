/*
 * Stand-in for the AMap search SDK's RegeocodeResult (the AMap SDK is not served): the answer to a
 * RegeocodeQuery; the address is null when nothing was found.
 */
package com.amap.api.services.geocoder;

public final class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
