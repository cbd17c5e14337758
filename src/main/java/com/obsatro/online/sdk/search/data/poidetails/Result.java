package com.obsatro.online.sdk.search.data.poidetails;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {

    private static final long serialVersionUID = 5398095715231667513L;

    @Override
    public String toString() {
        return "Result(" +
                "rating=" + getRating() +
                ", priceRange=" + getPriceRange() +
                ", socialMedia=" + getSocialMedia() +
                ", photos=" + getPhotos() +
                ", reviews=" + getReviews() +
                ")";
    }

    /**
     * Contains a user's rating of the point of interest.
     * 
     * @see Rating
     */
    private com.google.common.base.Optional<Rating> rating = com.google.common.base.Optional.absent();

    /**
     * The price range of the POI.
     */
    private com.google.common.base.Optional<PriceRange> priceRange = com.google.common.base.Optional.absent();

    /**
     * Never null: it defaults to absent, and the setter maps null to absent.
     */
    public com.google.common.base.Optional<Rating> getRating() {
        return rating;
    }

    public com.google.common.base.Optional<PriceRange> getPriceRange() {
        return priceRange;
    }

    /**
     * Unlike rating and priceRange, the three lists have no Optional wrapper or setter here. They
     * can be null and are returned without copying.
     */
    public List<Media> getSocialMedia() {
        return socialMedia;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    /** Social media accounts data. */
    private List<Media> socialMedia;
    /**
     * Photo objects to retrieve photos for this POI.
     * 
     * @see Photo
     */
    private List<Photo> photos;
    /**
     * A list of user generated reviews associated with the POI if available.
     * 
     * @see Review
     */
    private List<Review> reviews;

    /**
     * A null rating becomes absent rather than a null Optional.
     */
    private void setRating(Rating val) {
        this.rating = com.google.common.base.Optional.fromNullable(val);
    }

    private void setPriceRange(PriceRange val) {
        this.priceRange = com.google.common.base.Optional.fromNullable(val);
    }
}
