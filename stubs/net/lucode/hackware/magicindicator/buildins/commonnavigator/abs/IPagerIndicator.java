package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator: a view drawn over the title row that follows
 * the selected title.
 */
public interface IPagerIndicator {
    /** The bounds of every title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageSelected(int position);
}
