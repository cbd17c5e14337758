/*
 * Holds a start and end DateTime; package-private setters build each one from a parsed date string
 * with the hour and minute replaced, in either the default zone or a named zone.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
public class TimeRange implements Serializable {
	private static final long serialVersionUID = 2567246561948005948L;

	protected DateTime startDate;
	protected DateTime endDate;

	/**
	 * Seconds and milliseconds come from the parsed string: a value at 00:00:30 with hour 9 and
	 * minute 15 becomes 09:15:30. Hours outside 0 to 23 or minutes outside 0 to 59 throw.
	 */
	void setStartDate(String startDateString, int hourOfDay, int minuteOfHour) {
		this.startDate = new DateTime(startDateString).withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour);
	}

	void setStartDate(String startDateString, int hourOfDay, int minuteOfHour, String zoneIde) {
		// forID throws IllegalArgumentException for an unknown id, before startDate is touched.
		DateTimeZone timeZone = DateTimeZone.forID(zoneIde);
		this.startDate = new DateTime(startDateString, timeZone).withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour);
	}

	void setEndDate(String startDateString, int hourOfDay, int minuteOfHour) {
		this.endDate = new DateTime(startDateString).withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour);
	}

	void setEndDate(String startDateString, int hourOfDay, int minuteOfHour, String zoneIde) {
		DateTimeZone timeZone = DateTimeZone.forID(zoneIde);
		this.endDate = new DateTime(startDateString, timeZone).withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour);
	}

}
