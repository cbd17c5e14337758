package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;

/**
 * A system notice; it travels under the "dto" extra.
 */
public class NoticeDto implements Serializable {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
