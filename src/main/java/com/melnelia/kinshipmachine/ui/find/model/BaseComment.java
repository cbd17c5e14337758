/*
 * Read-only contract for showing a comment: author name, text, time and image address.
 */
package com.melnelia.kinshipmachine.ui.find.model;

public interface BaseComment {

    String getName();
    String getComment();
    String getTime();
    String getImgUrl();
}
