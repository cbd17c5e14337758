/*
 * Enumerates three kinds of map code; enum constants serialize by name.
 */
package com.obsatro.online.sdk.search.location

enum class MapCodeType {
    LOCAL,
    INTERNATIONAL,
    ALTERNATIVE
}
