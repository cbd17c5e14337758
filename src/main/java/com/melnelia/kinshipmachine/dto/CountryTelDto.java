package com.melnelia.kinshipmachine.dto;

/**
 * One entry of the dial-prefix list that TelPrxUtil reads.
 */
public class CountryTelDto {
}
