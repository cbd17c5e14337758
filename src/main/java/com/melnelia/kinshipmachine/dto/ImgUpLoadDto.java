package com.melnelia.kinshipmachine.dto;

/**
 * The URL of an uploaded image.
 */
public class ImgUpLoadDto {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
