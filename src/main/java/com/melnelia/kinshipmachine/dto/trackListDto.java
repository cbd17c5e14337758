package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The fences of the device, as the track screens list them.
 */
public class trackListDto {

    private List<FenceListBean> fenceList;

    public List<FenceListBean> getFenceList() {
        return fenceList;
    }

    /**
     * It travels to RemarkMapActivity under the "Dto" extra; its id updates it there.
     */
    public static class FenceListBean implements Serializable {

        private int id;
        private String fencename;
        private double locLat;
        private double locLng;
        private int radius;

        public int getId() {
            return id;
        }

        public String getFencename() {
            return fencename;
        }

        public double getLocLat() {
            return locLat;
        }

        public double getLocLng() {
            return locLng;
        }

        public int getRadius() {
            return radius;
        }
    }
}
