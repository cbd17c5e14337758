/*
 * Identifies a point-of-interest photo by a UUID parsed from the native id.
 */
package com.obsatro.online.sdk.search.poi.details

import java.util.UUID

data class Photo(val id: UUID)
