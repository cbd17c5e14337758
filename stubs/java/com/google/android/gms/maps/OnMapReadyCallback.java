/*
 * Stand-in for Google Maps' OnMapReadyCallback (Google Play services maps are not served).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
