/*
 * Stand-in for MagicIndicator's IPagerIndicator, which no registry serves: the mark under the
 * titles, told where the pager is between two titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
