/*
 * Holds one map code as its MapCodeType plus full, territory and code strings; the all-args
 * constructor takes them in that order: type, fullMapcode, territory, code.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
public class MapCode implements Serializable {
    
    private static final long serialVersionUID = 1537414545463041374L;
    
    protected MapCodeType type;
    
    protected String fullMapcode;
    
    protected String territory;
    
    protected String code;
}
