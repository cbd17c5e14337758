package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;

/**
 * A country and its dial prefix, e.g. "+86"; returned under the "country" extra.
 */
public class CountryDto implements Serializable {

    private String name;
    private String code;

    public CountryDto(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
