package com.obsatro.online.sdk.search.data.alongroute;

/**
 * Spreading of along-route results; sent to the native engine by ordinal. The constants are not known in this tree.
 */
public enum SpreadingMode {
}
