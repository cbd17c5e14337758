/*
 * Holds an int scope and returns it as decimal text, e.g. 500 → "500".
 */
package com.melnelia.kinshipmachine.dto;

public class LoctScopeDto {
   public int loctScope;

    public String getLoctScope() {
        return loctScope+"";
    }
}
