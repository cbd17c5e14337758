/*
 * Holds one address as separate text parts plus a combined free-form line, all nullable strings
 * that are read through generated getters and kept serializable.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The generated all-args constructor takes all fifteen strings in field declaration order, so
 * reordering or adding fields changes what each positional argument means.
 */
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
public class Address implements Serializable {

    private static final long serialVersionUID = -6866011976134451350L;

    protected String streetNumber;

    protected String street;

    protected String streetName;

    protected String municipalitySubdivision;

    protected String municipality;

    protected String countrySecondarySubdivision;

    protected String countryTertiarySubdivision;

    protected String countrySubdivision;

    protected String postalCode;

    protected String countryCode;

    protected String country;

    protected String countryCodeISO3;

    protected String freeformAddress;

    protected String countrySubdivisionName;

    protected String speedLimit;
}
