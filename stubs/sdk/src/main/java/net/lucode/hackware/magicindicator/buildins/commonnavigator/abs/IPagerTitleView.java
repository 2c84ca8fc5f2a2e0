// Stand-in for MagicIndicator's IPagerTitleView: a tab title (a View) told how selected it is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent: 0 = still fully this page, 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent: 0 = not yet entered, 1 = fully this page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
