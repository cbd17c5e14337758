/*
 * Pairs a classification code with an array of localized names; the generated getter hands back
 * that same array, so changes to it show through.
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
public class Classification implements Serializable {
    
    private static final long serialVersionUID = -7126132872160991423L;
    
    protected String code;
    
    protected ClassificationName[] names;
}
