/*
 * Supplies a wheel's item strings by index, their count and their maximum display length.
 */
package com.melnelia.kinshipmachine.widget.wheelpicker;

public interface WheelAdapter {

	public String getItem(int index);

	public int getItemsCount();

	public int getMaximumLength();
}
