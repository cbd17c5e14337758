package com.melnelia.kinshipmachine.dto;

/**
 * One entry of the dial-prefix list that TelPrxUtil reads: a country's name and its prefix, e.g.
 * "+86".
 */
public class CountryTelDto {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
