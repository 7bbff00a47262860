/*
 * Makes a ViewPager loop by giving super a LoopAdapter that repeats the real adapter's n pages
 * LOOPS times, and by starting in the middle copy so both directions have about 200 copies to go.
 * toRealPosition (wrapper to real, by modulo) and toLoopPosition (real to the nearest wrapper
 * copy) translate positions for getCurrentItem, setCurrentItem and the wrapped page-change
 * listeners. The mJumping flag silences onPageSelected during internal jumps to the middle copy,
 * made after setAdapter and when a data change leaves the pager in the first or last copy. With
 * fewer than two pages, positions pass through unchanged.
 */
package com.cyralin.aiyouma.view.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that loops: after the last page comes the first again, and before the first the
 * last, in both swipe directions. The adapter given to {@link #setAdapter} is shown through a
 * wrapper that repeats its pages many times, starting in the middle; outside, everything speaks
 * in the adapter's own positions: {@link #getCurrentItem()}, {@link #setCurrentItem} (which
 * turns the short way round) and the page-change listeners. The adapter must build a new view
 * for each instantiateItem call. With fewer than two pages nothing loops.
 */
public class LoopViewPager extends ViewPager {

    /**
     * How many times the pages are repeated.
     */
    static final int LOOPS = 400;

    /**
     * The adapter given to setAdapter; every public position refers to its pages.
     */
    private PagerAdapter mRealAdapter;
    /**
     * Wrapper given to super; its observer is registered on mRealAdapter.
     */
    private LoopAdapter mLoopAdapter;
    /**
     * Maps each original listener to its wrapper, so removal can find the wrapper that super holds
     * and a duplicate add can be ignored.
     */
    private final Map<OnPageChangeListener, OnPageChangeListener> mWrappedListeners = new HashMap<>();
    private OnPageChangeListener mWrappedSingleListener;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int realCount() {
        return mRealAdapter == null ? 0 : mRealAdapter.getCount();
    }

    /**
     * A single page cannot loop, so the wrapper shows it once.
     */
    private boolean looping() {
        return realCount() > 1;
    }

    /**
     * The adapter position shown at a wrapper position.
     */
    int toRealPosition(int position) {
        int n = realCount();
        if (n <= 1) {
            return position;
        }
        // Modulo made non-negative; e.g. n 5, position 1003 → 3.
        return ((position % n) + n) % n;
    }

    /**
     * The wrapper position for an adapter position, nearest the current page.
     */
    int toLoopPosition(int realPosition) {
        int n = realCount();
        if (!looping() || realPosition < 0 || realPosition >= n) {
            return realPosition;
        }
        int current = super.getCurrentItem();
        // The same real page within the copy that holds current; e.g. n 5, current 1003, real 0:
        // best 1000.
        int best = current - toRealPosition(current) + realPosition;
        // One copy either way is taken if it is closer: 1005 is 2 away against 3, so 1005 wins and
        // the pager turns forward past the last page.
        if (Math.abs(best + n - current) < Math.abs(best - current)) {
            best += n;
        } else if (Math.abs(best - n - current) < Math.abs(best - current)) {
            best -= n;
        }
        // Kept within the wrapper's range of n * LOOPS positions.
        return Math.max(0, Math.min(n * LOOPS - 1, best));
    }

    private int middle(int realPosition) {
        int n = realCount();
        // Start of the middle copy plus the page; e.g. n 5 gives 1000 + realPosition.
        return n * (LOOPS / 2) + realPosition;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (mRealAdapter != null && mLoopAdapter != null) {
            // The old adapter stops notifying the wrapper that is being replaced.
            mRealAdapter.unregisterDataSetObserver(mLoopAdapter.mObserver);
        }
        mRealAdapter = adapter;
        mLoopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mLoopAdapter.mObserver);
        }
        super.setAdapter(mLoopAdapter);
        if (looping()) {
            // The jump to the middle copy is not a page the user selected: listeners don't hear it.
            mJumping = true;
            // No animation, so no pages are scrolled through on the way.
            super.setCurrentItem(middle(0), false);
            mJumping = false;
        }
    }

    /**
     * True only during the internal jumps; the wrapped listeners read it.
     */
    private boolean mJumping;

    /**
     * The adapter given to setAdapter (not the looping wrapper).
     */
    @Override
    public PagerAdapter getAdapter() {
        return mRealAdapter;
    }

    @Override
    public int getCurrentItem() {
        return toRealPosition(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        // Turns to the copy of item that is nearest the current page.
        super.setCurrentItem(toLoopPosition(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toLoopPosition(item), smoothScroll);
    }

    private OnPageChangeListener wrap(final OnPageChangeListener listener) {
        return new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll progress is always forwarded, translated to real positions, even during
                // jumps.
                listener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (!mJumping) {
                    listener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Each listener is wrapped once; adding it again does nothing.
        if (listener == null || mWrappedListeners.containsKey(listener)) {
            return;
        }
        OnPageChangeListener wrapped = wrap(listener);
        mWrappedListeners.put(listener, wrapped);
        super.addOnPageChangeListener(wrapped);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener wrapped = mWrappedListeners.remove(listener);
        if (wrapped != null) {
            super.removeOnPageChangeListener(wrapped);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        mWrappedListeners.clear();
        super.clearOnPageChangeListeners();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Wrapped like the others, but not stored in mWrappedListeners.
        mWrappedSingleListener = listener == null ? null : wrap(listener);
        super.setOnPageChangeListener(mWrappedSingleListener);
    }

    /**
     * Repeats the real adapter's pages LOOPS times.
     */
    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter mReal;
        final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // The wrapper count follows the new real count before the position is checked.
                notifyDataSetChanged();
                int current = LoopViewPager.super.getCurrentItem();
                int n = realCount();
                // In the first or last copy a swipe could run out of pages, so the pager jumps to
                // the same real page in the middle copy; e.g. n 5: current below 5, or 1995 and
                // above.
                if (n > 1 && (current < n || current >= n * (LOOPS - 1))) {
                    mJumping = true;
                    LoopViewPager.super.setCurrentItem(middle(toRealPosition(current)), false);
                    mJumping = false;
                }
            }
        };

        LoopAdapter(PagerAdapter real) {
            mReal = real;
        }

        private int ownRealPosition(int position) {
            int n = mReal.getCount();
            // Same modulo as toRealPosition, using the wrapped adapter's own count.
            return n <= 1 ? position : ((position % n) + n) % n;
        }

        @Override
        public int getCount() {
            int n = mReal.getCount();
            // Zero or one page is shown as it is.
            return n > 1 ? n * LOOPS : n;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Two wrapper positions can share a real one (n 2: pages 999 and 1001 are both real
            // 1), which is why each call needs a fresh view.
            return mReal.instantiateItem(container, ownRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mReal.destroyItem(container, ownRealPosition(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mReal.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mReal.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mReal.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mReal.setPrimaryItem(container, toRealPosition(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = mReal.getItemPosition(object);
            // Real positions cannot stand for wrapper positions, so any move becomes POSITION_NONE
            // and the page is rebuilt at its wrapper position.
            return position == POSITION_UNCHANGED ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mReal.getPageTitle(toRealPosition(position));
        }

        @Override
        public float getPageWidth(int position) {
            return mReal.getPageWidth(toRealPosition(position));
        }

        @Override
        public Parcelable saveState() {
            // Only the real adapter has state; the wrapper keeps none.
            return mReal.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mReal.restoreState(state, loader);
        }
    }
}
