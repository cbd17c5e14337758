/*
 * Stores a mode with an array of time ranges; the hand-written getter replaces the generated one,
 * so the ranges leave as an immutable list.
 */
package com.obsatro.online.sdk.search.data.common;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
public class OpeningHours implements Serializable {

	private static final long serialVersionUID = -1288880787690137803L;

	protected OpeningHoursMode mode;

	protected TimeRange[] timeRanges;

	/**
	 * Returns the time ranges, or an empty list when none are present.
	 */
	public ImmutableList<TimeRange> getTimeRanges() {
		if (timeRanges == null) {
			return ImmutableList.of();
		} else {
			// copyOf builds a new list on each call, so callers cannot change the stored array,
			// and a null element makes it throw NullPointerException.
			return ImmutableList.copyOf(timeRanges);
		}
	}
}
