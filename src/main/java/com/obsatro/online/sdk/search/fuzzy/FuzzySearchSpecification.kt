/*
 * Bundles a search term with optional descriptors for engine settings, location, time and vehicle,
 * assembled through a chained builder. The term is fixed when the builder is created. Each setter
 * stores one descriptor, replaces any earlier one and returns the same builder. build creates the
 * specification from whatever was set and leaves null every descriptor that was never given.
 */
package com.obsatro.online.sdk.search.fuzzy

import com.obsatro.online.sdk.search.time.TimeDescriptor
import com.obsatro.online.sdk.search.vehicle.CombustionVehicleDescriptor
import com.obsatro.online.sdk.search.vehicle.ElectricVehicleDescriptor

data class FuzzySearchSpecification(
    val term: String,
    val fuzzySearchEngineDescriptor: FuzzySearchEngineDescriptor?,
    val fuzzyLocationDescriptor: FuzzyLocationDescriptor?,
    val timeDescriptor: TimeDescriptor?,
    val electricVehicleDescriptor: ElectricVehicleDescriptor?,
    val combustionVehicleDescriptor: CombustionVehicleDescriptor?
) {

    /**
     * Taking the term in the constructor means no specification can be built without one, though
     * nothing checks that it is non-empty.
     */
    class Builder(private val term: String) {
        private var fuzzySearchEngineDescriptor: FuzzySearchEngineDescriptor? = null
        private var timeDescriptor: TimeDescriptor? = null
        private var fuzzyLocationDescriptor: FuzzyLocationDescriptor? = null
        private var electricVehicleDescriptor: ElectricVehicleDescriptor? = null
        private var combustionVehicleDescriptor: CombustionVehicleDescriptor? = null

        fun searchEngineDescriptor(fuzzySearchEngineDescriptor: FuzzySearchEngineDescriptor) = this.apply {
            // Inside apply the receiver is the builder, so this. selects the property over the
            // parameter with the same name; without it the line would try to assign to the
            // read-only parameter and fail to compile.
            this.fuzzySearchEngineDescriptor = fuzzySearchEngineDescriptor
        }

        fun locationDescriptor(fuzzyLocationDescriptor: FuzzyLocationDescriptor) = this.apply {
            this.fuzzyLocationDescriptor = fuzzyLocationDescriptor
        }

        fun timeDescriptor(timeDescriptor: TimeDescriptor) = this.apply {
            this.timeDescriptor = timeDescriptor
        }

        fun evDescriptor(electricVehicleDescriptor: ElectricVehicleDescriptor) = this.apply {
            this.electricVehicleDescriptor = electricVehicleDescriptor
        }

        fun combustionDescriptor(combustionVehicleDescriptor: CombustionVehicleDescriptor) = this.apply {
            this.combustionVehicleDescriptor = combustionVehicleDescriptor
        }

        fun build() = FuzzySearchSpecification(
            term,
            fuzzySearchEngineDescriptor,
            fuzzyLocationDescriptor,
            timeDescriptor,
            electricVehicleDescriptor,
            combustionVehicleDescriptor
        )
    }
}
