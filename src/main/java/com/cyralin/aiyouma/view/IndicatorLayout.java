/*
 * setupWithViewPager hooks page and adapter listeners onto the pager. watchAdapter keeps mObserver
 * registered on the current adapter only. Every adapter swap or data change calls rebuild, which
 * recreates one child dot per page and then calls select with the pager's current item. select
 * stays in step through onPageSelected. The dots are the layout's only children, and select casts
 * each child to ImageView, so views added from outside would break it.
 */
package com.cyralin.aiyouma.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyralin.youga.aiyouma.R;

/**
 * A row of page dots for a ViewPager: one dot per page, the current page's dot highlighted. It
 * follows page changes and changes of the pager's adapter (page count).
 */
public class IndicatorLayout extends LinearLayout {

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    /**
     * Last position passed to select; it is not limited to the dot range.
     */
    private int mSelected;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            // The observer moves to the new adapter first, so rebuild reads the new page count.
            watchAdapter(newAdapter);
            rebuild();
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Centring applies only when built in code; from XML the layout's own attributes decide
        // gravity.
        if (attrs == null) {
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * Shows one dot per page of the pager and follows it from now on. Calling it again (with the
     * same or another pager) drops the previous one.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Detaching from the old pager stops it from still moving the dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        // A null pager unregisters the observer and clears the dots, but mSelected keeps its old
        // value.
        if (viewPager == null) {
            watchAdapter(null);
            removeAllViews();
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        watchAdapter(viewPager.getAdapter());
        rebuild();
    }

    private void watchAdapter(PagerAdapter adapter) {
        // The same adapter returns here, so the observer is never registered on it twice.
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
    }

    private void rebuild() {
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // Dots are 6 dp square, with a half-dot margin on each side: at density 3 that is 18 px
        // dots and 18 px between them.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dot.setLayoutParams(lp);
            dot.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(dot);
        }
        // The new dots have no image yet, so the current page must be highlighted again.
        select(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView dot = (ImageView) getChildAt(i);
            // With an out-of-range position, for example 0 when there are no dots, every dot stays
            // plain.
            dot.setImageResource(i == position ? R.drawable.ic_page_indicator_focused : R.drawable.ic_page_indicator);
            dot.setSelected(i == position);
        }
    }

    /**
     * Number of dots shown.
     */
    public int getDotCount() {
        return getChildCount();
    }

    /**
     * Index of the highlighted dot.
     */
    public int getSelectedIndex() {
        return mSelected;
    }
}
