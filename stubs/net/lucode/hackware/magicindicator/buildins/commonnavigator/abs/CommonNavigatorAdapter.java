package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies the titles and the indicator
 * of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** A title view; it must be a View implementing IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator view (a View implementing IPagerIndicator), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
