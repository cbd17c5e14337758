/*
 * Checks one GCJ-02 to BD-09 conversion against known coordinates, accepting an error of 0.001
 * degrees in each of latitude and longitude.
 */
package com.melnelia.kinshipmachine.ui.mine.weather;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GPSConverterUtilsTest {

    /** Tiananmen: GCJ-02 39.90923, 116.397428 is BD-09 39.915, 116.404 (to about 100 m). */
    @Test
    public void gcj02ToBd09() {
        GPS gps = GPSConverterUtils.gcj02_To_Bd09(39.90923, 116.397428);
        assertEquals(39.915, gps.getLat(), 1e-3);
        assertEquals(116.404, gps.getLon(), 1e-3);
    }
}
