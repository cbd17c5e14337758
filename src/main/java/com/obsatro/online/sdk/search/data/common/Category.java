/*
 * Wraps a single numeric category id; built empty, its id is 0, since a primitive long cannot be
 * null.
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
public class Category implements Serializable {
    
    private static final long serialVersionUID = -6795017334937525476L;
    
    protected long id;
}
