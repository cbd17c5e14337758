/*
 * Holds the fuel types a combustion vehicle supports; its builder starts with an empty fuel set,
 * so build gives an empty set unless fuelSet was called.
 */
package com.obsatro.online.sdk.search.vehicle

/**
 * Describes combustion vehicle by the supported fuel types.
 */
data class CombustionVehicleDescriptor internal constructor(
        val fuelSet: Set<FuelType>
) {
    class Builder {
        private var fuelSet: Set<FuelType> = emptySet()

        fun fuelSet(fuelSet: Set<FuelType>): Builder {
            // toSet copies the argument, so later changes to the caller's set do not reach the
            // builder.
            this.fuelSet = fuelSet.toSet()
            return this
        }

        fun build(): CombustionVehicleDescriptor {
            return CombustionVehicleDescriptor(fuelSet)
        }
    }
}
