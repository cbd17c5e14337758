/*
 * Holds one name together with the locale it belongs to, as two nullable strings set by the
 * constructor and read through getters.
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
public class ClassificationName implements Serializable {
    
    private static final long serialVersionUID = 988789450823697084L;
    
    protected String locale;
    
    protected String name;
}
