package com.obsatro.online.sdk.search.data.alongroute;

/**
 * Sort order of along-route results; sent to the native engine by ordinal. The constants are not known in this tree.
 */
public enum SortBy {
}
