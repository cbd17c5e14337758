package com.melnelia.kinshipmachine.dto;

/**
 * The URL of an uploaded recording.
 */
public class MediaUploadDto {

    private String mediaUrl;

    public String getMediaUrl() {
        return mediaUrl;
    }
}
