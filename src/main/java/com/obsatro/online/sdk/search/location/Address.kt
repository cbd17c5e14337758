/*
 * Holds fifteen non-null String address parts in one Serializable data class with generated
 * equality and copy.
 */
package com.obsatro.online.sdk.search.location

import java.io.Serializable

/**
 * speedLimit is also a String, so callers must parse it before any arithmetic.
 */
data class Address(
    val streetNumber: String,
    val street: String,
    val streetName: String,
    val municipalitySubdivision: String,
    val municipality: String,
    val countrySecondarySubdivision: String,
    val countryTertiarySubdivision: String,
    val countrySubdivision: String,
    val postalCode: String,
    val countryCode: String,
    val country: String,
    val countryCodeISO3: String,
    val freeFormAddress: String,
    val countrySubdivisionName: String,
    val speedLimit: String
) : Serializable
