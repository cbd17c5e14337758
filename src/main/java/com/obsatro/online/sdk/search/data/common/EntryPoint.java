/*
 * Couples an entry point type label with its LatLng position; both are set only through the
 * constructors, since the class has getters but no setters.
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
public class EntryPoint implements Serializable {
    
    private static final long serialVersionUID = -2984895827476251452L;
    
    protected String type;
    
    protected LatLng position;
}
