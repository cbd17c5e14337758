/*
 * Describes a stretch between two positions, with a left-side and a right-side range kept as text
 * and exposed read-only through generated getters.
 */
package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
public class AddressRanges implements Serializable {
    
    private static final long serialVersionUID = 7941612159972194746L;
    
    protected String rangeLeft;

    protected String rangeRight;
    
    /**
     * Either position stays null when the object is built with the no-args constructor.
     */
    protected LatLng from;
    
    protected LatLng to;
}
