package com.obsatro.online.sdk.search.data.poicategories;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response for all Point of Interest categories
 */
public class PoiCategoriesResponse extends ServiceBaseResponse implements Serializable {

    /**
     * Changing this value stops previously serialized responses from being read back.
     */
    private static final long serialVersionUID = -210214577344135591L;

    @Override
    public String toString() {
        return "PoiCategoriesResponse(" +
                "poiCategories=" + getPoiCategories() +
                ")";
    }

    /**
     * Leaves poiCategories null until something assigns it.
     */
    public PoiCategoriesResponse() {}

    /**
     * Keeps the caller's list itself, so later changes to it show through getPoiCategories().
     */
    public PoiCategoriesResponse(List<PoiCategory> poiCategories) {
        this.poiCategories = poiCategories;
    }

    /**
     * List of PoiCategory
     * 
     * @see PoiCategory
     */
    protected List<PoiCategory> poiCategories;

    /**
     * Returns list of PoiCategories
     * 
     * @return list of POI categories
     * @see PoiCategory
     */
    public List<PoiCategory> getPoiCategories() {
        return poiCategories;
    }
}
