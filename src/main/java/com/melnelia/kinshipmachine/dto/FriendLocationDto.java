package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A track of the device; it travels to RemarkHistoryActivity under the "Dto" extra.
 */
public class FriendLocationDto implements Serializable {

    private List<LocationListBean> locationList;

    public List<LocationListBean> getLocationList() {
        return locationList;
    }

    /**
     * One point of the track; residenceTime is a time of day in text form.
     */
    public static class LocationListBean implements Serializable {

        private double locLat;
        private double locLng;
        private String address;
        private String residenceTime;

        public double getLocLat() {
            return locLat;
        }

        public double getLocLng() {
            return locLng;
        }

        public String getAddress() {
            return address;
        }

        public String getResidenceTime() {
            return residenceTime;
        }
    }
}
