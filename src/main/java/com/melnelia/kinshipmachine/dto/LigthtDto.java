package com.melnelia.kinshipmachine.dto;

/**
 * One choice of ActionSheet's brightness list; check marks the chosen one.
 */
public class LigthtDto {

    private String name;
    private boolean check;

    public LigthtDto(String name) {
        this.name = name;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
