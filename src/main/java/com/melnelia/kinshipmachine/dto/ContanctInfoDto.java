package com.melnelia.kinshipmachine.dto;

/**
 * A name and number offered by ContactDialog.
 */
public class ContanctInfoDto {

    private String name;
    private String mobileNumber;

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
