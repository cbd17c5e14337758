/*
 * A getter-only holder for the profile as the server returns it. No field is parsed or checked
 * here.
 */
package com.melnelia.kinshipmachine.dto;

/**
 * The SOS profile of the device's owner; every value is text, as the form sends it.
 */
public class IndentityInfoDto {

    private String relname;
    /**
     * age, stature and weight are strings, so a value such as 70 arrives as "70" and must be
     * parsed before any arithmetic. Nothing here checks that they hold digits.
     */
    private String age;
    private String stature;
    private String weight;
    private String blood;
    private String health;
    private String allergy;
    private String contact;
    private String address;
    private String medical;
    private String idcard;

    public String getRelname() {
        return relname;
    }

    public String getAge() {
        return age;
    }

    public String getStature() {
        return stature;
    }

    public String getWeight() {
        return weight;
    }

    public String getBlood() {
        return blood;
    }

    public String getHealth() {
        return health;
    }

    public String getAllergy() {
        return allergy;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public String getMedical() {
        return medical;
    }

    public String getIdcard() {
        return idcard;
    }
}
