package com.obsatro.online.sdk.search.data.geometry;

import java.io.Serializable;

/**
 * A geometry to search within; the native engine reads it. Nothing in this tree gives its shape.
 */
public class Geometry implements Serializable {
}
