package com.obsatro.online.sdk.search.vehicle

/**
 * Describes electric vehicle by the supported connector types.
 */
data class ElectricVehicleDescriptor internal constructor(
        val connectorTypes: Set<String>
)
