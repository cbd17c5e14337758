package com.obsatro.online.sdk.search.data.common;

/**
 * Time zone formats asked for; sent by ordinal.
 */
public enum TimeZoneType {
    IANA
}
