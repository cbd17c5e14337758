/*
 * Stand-in for MagicIndicator's IPagerTitleView, which no registry serves: a tab title, told how
 * far it is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** fraction: 1 when its page is shown, 0 when another is, in between while the pager scrolls. */
    void onSelectedFraction(float fraction);
}
