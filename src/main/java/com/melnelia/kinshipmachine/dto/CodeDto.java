package com.melnelia.kinshipmachine.dto;

/**
 * The user's QR code content: the phone number.
 */
public class CodeDto {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
