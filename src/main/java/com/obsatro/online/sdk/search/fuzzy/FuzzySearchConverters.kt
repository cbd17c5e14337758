/*
 * Translates fuzzy search requests from the public API models into the internal query model, and
 * translates the internal response back into public API models. On the way out,
 * FuzzySearchSpecification.toNativeModel flattens its descriptors into one FuzzySearchQuery, maps
 * enums to internal constants or wire strings, and joins collections with setToStringFormatter. On
 * the way back, FuzzySearchResponse.toApiModel converts the summary and each result, and each
 * result in turn converts its address, POI, entry points, address ranges, data sources and map
 * codes. Many nullable strings and lists become "" or an empty list, so callers of the public
 * models get fewer nulls. The functions hold no state, so they can be called in any order.
 */
package com.obsatro.online.sdk.search.fuzzy

import androidx.annotation.VisibleForTesting
import com.obsatro.online.sdk.common.location.LatLng
import com.obsatro.online.sdk.common.location.LatLngAcc
import com.obsatro.online.sdk.search.data.common.Address
import com.obsatro.online.sdk.search.data.common.AddressRanges
import com.obsatro.online.sdk.search.data.common.Category
import com.obsatro.online.sdk.search.data.common.Classification
import com.obsatro.online.sdk.search.data.common.ClassificationName
import com.obsatro.online.sdk.search.data.common.EntryPoint
import com.obsatro.online.sdk.search.data.common.MapCode
import com.obsatro.online.sdk.search.data.common.OpeningHours
import com.obsatro.online.sdk.search.data.common.Poi
import com.obsatro.online.sdk.search.data.common.Summary
import com.obsatro.online.sdk.search.data.common.TimeRange
import com.obsatro.online.sdk.search.data.common.additionaldata.AdditionalDataSources
import com.obsatro.online.sdk.search.data.common.additionaldata.GeometryDataSource
import com.obsatro.online.sdk.search.data.common.additionaldata.PoiDetailsDataSource
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResult
import com.obsatro.online.sdk.search.information.ChargingAvailabilityDataSource
import com.obsatro.online.sdk.search.information.EntryType
import com.obsatro.online.sdk.search.location.MapCodeType
import com.obsatro.online.sdk.search.time.OpeningHoursMode
import com.obsatro.online.sdk.search.time.TimeZoneType
import com.obsatro.online.sdk.search.vehicle.FuelType

/**
 * The arguments are positional, so their order must match the FuzzySearchQuery constructor, and
 * swapping two values of the same type, such as limit and offset or minFuzzyLevel and
 * maxFuzzyLevel, would still compile. A missing descriptor makes every field taken from it null.
 * The position bias fills at most one slot: radius 0.0 gives LatLng and leaves LatLngAcc null,
 * radius 500.0 gives LatLngAcc(position, 500f) and leaves LatLng null, and a negative radius fills
 * neither. Fuel types become strings before they are joined, so [PETROL, LPG] is sent as
 * "Petrol,LPG". Categories go as a list rather than a joined string, and map codes are collected
 * into a set, which drops duplicates.
 */
internal fun FuzzySearchSpecification.toNativeModel(): FuzzySearchQuery {
  return FuzzySearchQuery(
      term,
      fuzzySearchEngineDescriptor?.limit,
      fuzzySearchEngineDescriptor?.offset,
      // A zero radius gives a plain position bias, a positive one an accurate bias.
      fuzzyLocationDescriptor?.positionBias?.takeIf { it.radius == 0.0 }
          ?.let { bias -> LatLng(bias.position.latitude, bias.position.longitude) },
      fuzzyLocationDescriptor?.positionBias?.takeIf { it.radius > 0 }
          ?.let { bias -> LatLngAcc(bias.position, bias.radius.toFloat()) },
      setToStringFormatter(fuzzyLocationDescriptor?.countryCodes),
      fuzzySearchEngineDescriptor?.extendedPostalCodes,
      fuzzySearchEngineDescriptor?.idx,
      fuzzyLocationDescriptor?.boundingBox,
      fuzzySearchEngineDescriptor?.typeAhead,
      fuzzySearchEngineDescriptor?.categorySearchEnabled,
      setToStringFormatter(fuzzySearchEngineDescriptor?.brandSet),
      fuzzySearchEngineDescriptor?.language,
      setToStringFormatter(electricVehicleDescriptor?.connectorTypes),
      fuzzySearchEngineDescriptor?.minFuzzyLevel,
      fuzzySearchEngineDescriptor?.maxFuzzyLevel,
      fuzzySearchEngineDescriptor?.geopoliticalView,
      fuzzySearchEngineDescriptor?.categorySet?.toList(),
      fuzzyLocationDescriptor?.mapCodes?.map { it.toNativeModel() }?.toSet(),
      timeDescriptor?.openingHours?.toNativeModel(),
      timeDescriptor?.timeZone?.toNativeModel(),
      setToStringFormatter(combustionVehicleDescriptor?.fuelSet?.map { it.toNativeModel() })
                           )
}

/**
 * Results keep the server's order, and an empty result list gives an empty list of details.
 */
@VisibleForTesting
internal fun FuzzySearchResponse.toApiModel(): FuzzyOutcome =
    FuzzyOutcome(
        summary.toApiModel(),
        results.map { it.toApiModel() }
                )

/**
 * Maps each fuel type to the string the query expects; because the when is exhaustive, a new
 * FuelType constant will not compile until it gets a branch here.
 */
internal fun FuelType.toNativeModel() = when (this) {
  FuelType.PETROL                         -> "Petrol"
  FuelType.LPG                            -> "LPG"
  FuelType.DIESEL                         -> "Diesel"
  FuelType.BIODIESEL                      -> "Biodiesel"
  FuelType.DIESEL_FOR_COMMERCIAL_VEHICLES -> "DieselForCommercialVehicles"
  FuelType.E85                            -> "E85"
  FuelType.LNG                            -> "LNG"
  FuelType.CNG                            -> "CNG"
  FuelType.HYDROGEN                       -> "Hydrogen"
  FuelType.ADBLUE                         -> "AdBlue"
}

/**
 * Copies the fields positionally with no conversion or defaults, so their order must match the API
 * Summary constructor.
 */
internal fun Summary.toApiModel() = com.obsatro.online.sdk.search.information.Summary(
    query, queryType, queryTime, numResults, offset, totalResults, fuzzyLevel, geoBias
                                          )

/**
 * Missing info and entityType become "" and missing entry points become an empty list, but
 * address, poi, addressRanges and additionalDataSources stay null when absent, so callers must
 * still null-check those.
 */
@VisibleForTesting
internal fun FuzzySearchResult.toApiModel(): FuzzySearchDetails =
    FuzzySearchDetails(
        type = type,
        id = id,
        score = score,
        address = address?.toApiModel(),
        position = position,
        viewport = viewport,
        distance = distance,
        info = info ?: "",
        entityType = entityType ?: "",
        poi = poi?.toApiModel(),
        boundingBox = boundingBox,
        entryPoints = entryPoints?.map { it.toApiModel() } ?: emptyList(),
        addressRanges = addressRanges?.toApiModel(),
        additionalDataSources = additionalDataSources?.toApiModel(),
        mapCodes = mapCodes.map { it.toApiModel() }
                      )

/**
 * A null phone or url becomes "", null category, classification and brand collections become empty
 * lists, and brands are copied into a new list. Opening hours are unwrapped and converted, but the
 * time zone is unwrapped and passed through without conversion.
 */
@VisibleForTesting
internal fun Poi.toApiModel(): com.obsatro.online.sdk.search.information.Poi = com.obsatro.online.sdk.search.information.Poi(
    name = name,
    phone = phone ?: "",
    url = url ?: "",
    categorySet = categorySet?.map { it.toApiModel() } ?: emptyList(),
    classifications = classifications?.map { it.toApiModel() } ?: emptyList(),
    brands = brands?.toList() ?: emptyList(),
    openingHours = openingHours.orNull()?.toApiModel(),
    timeZone = timeZone.orNull(),
                                                      )

/**
 * Each null string part becomes "", and the type goes through the enum mapping defined just below.
 */
@VisibleForTesting
internal fun MapCode.toApiModel(): com.obsatro.online.sdk.search.location.MapCode = com.obsatro.online.sdk.search.location.MapCode(
    type = type.toApiModel(),
    fullMapCode = fullMapcode ?: "",
    territory = territory ?: "",
    code = code ?: ""

                                                           )

/**
 * A one-to-one mapping by constant name, the reverse of MapCodeType.toNativeModel further down, so
 * the two must change together.
 */
internal fun com.obsatro.online.sdk.search.data.common.MapCodeType.toApiModel() = when (this) {
  com.obsatro.online.sdk.search.data.common.MapCodeType.LOCAL         -> MapCodeType.LOCAL
  com.obsatro.online.sdk.search.data.common.MapCodeType.INTERNATIONAL -> MapCodeType.INTERNATIONAL
  com.obsatro.online.sdk.search.data.common.MapCodeType.ALTERNATIVE   -> MapCodeType.ALTERNATIVE
}

/**
 * The geometry and charging sources are converted only when present and are null otherwise, while
 * POI detail sources keep their order.
 */
internal fun AdditionalDataSources.toApiModel(): com.obsatro.online.sdk.search.information.AdditionalDataSources =
    com.obsatro.online.sdk.search.information.AdditionalDataSources(
        geometryDataSource = geometryDataSource.orNull()?.toApiModel(),
        chargingAvailabilityDataSource = chargingAvailabilityDataSource.orNull()?.toApiModel(),
        poiDetailsDataSources = poiDetailsDataSources.map { it.toApiModel() })

@VisibleForTesting
internal fun GeometryDataSource.toApiModel(): com.obsatro.online.sdk.search.information.GeometryDataSource =
    com.obsatro.online.sdk.search.information.GeometryDataSource(id = id)

@VisibleForTesting
internal fun com.obsatro.online.sdk.search.data.common.additionaldata.ChargingAvailabilityDataSource.toApiModel(): ChargingAvailabilityDataSource =
    ChargingAvailabilityDataSource(id = id)

@VisibleForTesting
internal fun PoiDetailsDataSource.toApiModel(): com.obsatro.online.sdk.search.information.PoiDetailsDataSource =
    com.obsatro.online.sdk.search.information.PoiDetailsDataSource(id, sourceName)

/**
 * Missing range strings become "", and a missing from or to point becomes a LatLng() with whatever
 * coordinates its no-argument constructor gives, so an absent endpoint looks like a real
 * coordinate.
 */
@VisibleForTesting
internal fun AddressRanges.toApiModel(): com.obsatro.online.sdk.search.location.AddressRanges =
    com.obsatro.online.sdk.search.location.AddressRanges(
        rangeLeft = rangeLeft ?: "",
        rangeRight = rangeRight ?: "",
        streetSegmentStart = from ?: LatLng(),
        streetSegmentEnd = to ?: LatLng()
                                                       )

/**
 * The raw type string is turned into an EntryType by entryPointTypeToApiModel, and the position is
 * passed through.
 */
@VisibleForTesting
internal fun EntryPoint.toApiModel(): com.obsatro.online.sdk.search.information.EntryPoint =
    com.obsatro.online.sdk.search.information.EntryPoint(entryPointTypeToApiModel(type), position)

/**
 * Matching is exact and case-sensitive: "main" gives MAIN, while "Main", null or any unknown value
 * gives UNDEFINED instead of failing.
 */
internal fun entryPointTypeToApiModel(entryType: String?): EntryType =
    when (entryType) {
      "main" -> EntryType.MAIN
      "minor" -> EntryType.MINOR
      else -> EntryType.UNDEFINED
    }

@VisibleForTesting
internal fun Category.toApiModel(): com.obsatro.online.sdk.search.information.Category =
    com.obsatro.online.sdk.search.information.Category(id = id)

/**
 * The mode is mapped to the public enum, and the time ranges are converted one by one in their
 * original order.
 */
@VisibleForTesting
internal fun OpeningHours.toApiModel(): com.obsatro.online.sdk.search.time.OpeningHours =
    com.obsatro.online.sdk.search.time.OpeningHours(mode = mode.toApiModel(),
        timeRanges = timeRanges.map { it.toApiModel() })

/**
 * Only one mode exists, so every value maps to NEXT_SEVEN_DAYS, and a new internal mode will not
 * compile until a branch is added.
 */
internal fun com.obsatro.online.sdk.search.data.common.OpeningHoursMode.toApiModel() = when (this) {
  com.obsatro.online.sdk.search.data.common.OpeningHoursMode.NEXT_SEVEN_DAYS -> OpeningHoursMode.NEXT_SEVEN_DAYS
}

/**
 * Both ends are converted separately with toDate, and nothing checks that the start comes before
 * the end.
 */
@VisibleForTesting
internal fun TimeRange.toApiModel(): com.obsatro.online.sdk.search.time.TimeRange =
    com.obsatro.online.sdk.search.time.TimeRange(startDate.toDate(), endDate.toDate())

/**
 * A null names list becomes an empty list, while the code is passed through unchanged.
 */
@VisibleForTesting
internal fun Classification.toApiModel(): com.obsatro.online.sdk.search.information.Classification =
    com.obsatro.online.sdk.search.information.Classification(code,
        names?.map { it.toApiModel() } ?: emptyList())

@VisibleForTesting
internal fun ClassificationName.toApiModel(): com.obsatro.online.sdk.search.information.ClassificationName =
    com.obsatro.online.sdk.search.information.ClassificationName(name, locale)

/**
 * Every null field becomes "", so callers cannot tell a missing field from an empty one. The
 * source field freeformAddress feeds the target freeFormAddress.
 */
@VisibleForTesting
internal fun Address.toApiModel(): com.obsatro.online.sdk.search.location.Address =
    com.obsatro.online.sdk.search.location.Address(streetNumber = streetNumber ?: "",
        street = street ?: "",
        streetName = streetName ?: "",
        municipalitySubdivision = municipalitySubdivision ?: "",
        municipality = municipality ?: "",
        countrySecondarySubdivision = countrySecondarySubdivision ?: "",
        countryTertiarySubdivision = countryTertiarySubdivision ?: "",
        countrySubdivision = countrySubdivision ?: "",
        postalCode = postalCode ?: "",
        countryCode = countryCode ?: "",
        country = country ?: "",
        countryCodeISO3 = countryCodeISO3 ?: "",
        freeFormAddress = freeformAddress ?: "",
        countrySubdivisionName = countrySubdivisionName ?: "",
        speedLimit = speedLimit ?: "")

/**
 * The outgoing counterpart of the map code mapping above, used when map codes from the request are
 * added to the query.
 */
internal fun MapCodeType.toNativeModel() = when (this) {
  MapCodeType.LOCAL         -> com.obsatro.online.sdk.search.data.common.MapCodeType.LOCAL
  MapCodeType.INTERNATIONAL -> com.obsatro.online.sdk.search.data.common.MapCodeType.INTERNATIONAL
  MapCodeType.ALTERNATIVE   -> com.obsatro.online.sdk.search.data.common.MapCodeType.ALTERNATIVE
}

/**
 * Used to fill the opening hours argument of the query, and exhaustive over the single mode.
 */
internal fun OpeningHoursMode.toNativeModel() = when (this) {
  OpeningHoursMode.NEXT_SEVEN_DAYS -> com.obsatro.online.sdk.search.data.common.OpeningHoursMode.NEXT_SEVEN_DAYS
}

/**
 * IANA is the only time zone type, so this always gives the internal IANA constant.
 */
internal fun TimeZoneType.toNativeModel() = when (this) {
  TimeZoneType.IANA -> com.obsatro.online.sdk.search.data.common.TimeZoneType.IANA
}

// Comma-separated values, or null for a missing or empty collection.
internal fun setToStringFormatter(inputSet: Collection<String>?) =
    if (inputSet.isNullOrEmpty()) null else inputSet.joinToString(",")
