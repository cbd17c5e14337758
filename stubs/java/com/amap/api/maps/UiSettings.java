/*
 * Stand-in for the AMap SDK's UiSettings (the AMap SDK is not served). The stand-in map draws no
 * zoom buttons, so the setting is only kept.
 */
package com.amap.api.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
