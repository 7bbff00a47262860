package com.cyralin.aiyouma.view.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Card carousel effect: the centred page is full size; pages beside it shrink towards
 * {@link #MIN_SCALE} and fade towards {@link #MIN_ALPHA} the further they are from the centre
 * (fully reached one page away).
 */
public class ScalePagerTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
