/*
 * Describes one menu entry: an int image value, a title, a realPos int, a black flag and a badge
 * count.
 */
package com.melnelia.kinshipmachine.dto;

public class MenuDto {
    private int img;
    private String title;
    private int showRed;//角标数字
    private int realPos;
    private boolean isBlack;

    /**
     * The constructor leaves showRed at 0, so no badge count exists until setShowRed is called.
     */
    public MenuDto(int img, int realPos, String title, boolean isBlack) {
        this.img = img;
        this.realPos = realPos;
        this.title = title;
        this.isBlack = isBlack;
    }

    public int getRealPos() {
        return realPos;
    }

    public void setRealPos(int realPos) {
        this.realPos = realPos;
    }

    public int getShowRed() {
        return showRed;
    }

    public void setShowRed(int showRed) {
        this.showRed = showRed;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessors for field isBlack are named isBlack and setBlack.
     */
    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }
}
