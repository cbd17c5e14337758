package com.obsatro.online.sdk.search.data.poidetails;

/**
 * Options of a POI details query (none besides the id).
 */
public interface IPoiDetailsQuery {
}
