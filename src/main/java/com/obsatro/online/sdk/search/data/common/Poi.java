/*
 * Describes a point of interest with contact data, category and brand arrays, and an optional
 * opening hours and time zone. The two Optional fields start absent and change only through the
 * all-args constructor or the package-private setters.
 */
package com.obsatro.online.sdk.search.data.common;

import com.google.common.base.Optional;

import java.io.Serializable;

import org.joda.time.DateTimeZone;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
public class Poi implements Serializable {
    
    private static final long serialVersionUID = -1587850686125601452L;
    
    protected String name;
    
    protected String phone;
    
    protected String url;
    
    protected String[] categories;
    
    protected Category[] categorySet;
    
    protected Classification[] classifications;
    
    protected String[] brands;

    // A null value is kept as Optional.absent().
	protected Optional<OpeningHours> openingHours = Optional.absent();

    // Set from a time zone id; a null id leaves the value unchanged.
	protected Optional<DateTimeZone> timeZone = Optional.absent();

	/**
	 * Wrapping with fromNullable keeps the field non-null even when hours is null.
	 */
	void setOpeningHours(OpeningHours hours) {
		openingHours = Optional.fromNullable(hours);
	}

	void setTimeZone(String zoneId) {
		if (zoneId != null) {
			// forID throws IllegalArgumentException for an id Joda-Time does not recognize, so the
			// previous value stays in place.
			timeZone = Optional.of(DateTimeZone.forID(zoneId));
		}
	}
}
