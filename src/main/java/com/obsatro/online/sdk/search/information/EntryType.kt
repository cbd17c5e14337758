package com.obsatro.online.sdk.search.information

/**
 * Enum type of address entry points.
 */
enum class EntryType {
	/**
	 * UNDEFINED stays first; reordering entries changes their ordinal values and comparisons.
	 */
	UNDEFINED,
	MAIN,
	MINOR
}
