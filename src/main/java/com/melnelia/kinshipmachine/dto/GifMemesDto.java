/*
 * Serializable holder for a single int value, gifPath, with getter and setter.
 */
package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;

public class GifMemesDto implements Serializable {
    private int gifPath;

    public int getGifPath() {
        return gifPath;
    }

    public void setGifPath(int gifPath) {
        this.gifPath = gifPath;
    }
}
