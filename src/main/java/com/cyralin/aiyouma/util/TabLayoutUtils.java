package com.cyralin.aiyouma.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * Narrows the TabLayout indicator by giving each tab view side margins.
 */
public class TabLayoutUtils {

    /**
     * Gives every tab view leftDip / rightDip margins, so the indicator under it is that much
     * shorter. Call after the tabs exist (for example from tabs.post).
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout strip = findTabStrip(tabs);
        if (strip == null) {
            return;
        }
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /** The tab strip: the private field "slidingTabIndicator" of support design 28. */
    private static LinearLayout findTabStrip(TabLayout tabs) {
        try {
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            return (LinearLayout) field.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Falls back to the first child, which is the strip in this version.
            if (tabs.getChildCount() > 0 && tabs.getChildAt(0) instanceof LinearLayout) {
                return (LinearLayout) tabs.getChildAt(0);
            }
            return null;
        }
    }
}
