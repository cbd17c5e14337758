/*
 * Stand-in for the AMap search SDK's GeocodeResult (the AMap SDK is not served). Only reverse
 * geocoding is asked for, so no forward result is ever made.
 */
package com.amap.api.services.geocoder;

public abstract class GeocodeResult {
}
