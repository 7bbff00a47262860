/*
 * Draws a vertical picker whose rows come from a WheelAdapter and turns it by drag, fling, tap or
 * setCurrentItem. All movement goes through doScroll, which adds pixels to mScrollOffset and moves
 * mCurrentItem one item for every whole row height passed, so the offset stays within one row of
 * rest. onDraw paints the rows around mCurrentItem shifted by that offset. Drags call doScroll
 * directly, while flings, settles and animated selection drive a Scroller whose per-frame deltas
 * computeScroll passes to doScroll. A finished fling is followed by justify, which settles on the
 * nearest row; when that settle ends the offset is zeroed and scroll listeners hear the finish.
 */
package com.cyralin.aiyouma.view.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the items of a {@link WheelAdapter} in rows, an odd number of them
 * visible, the current one in the middle between two lines (followed by an optional label, such
 * as "年"). Dragging or flinging turns the wheel; when it stops, the row nearest the middle
 * becomes current. Changes of the current item go to the {@link OnWheelChangedListener}s, and
 * the start and end of each turn to the {@link OnWheelScrollListener}s. A cyclic wheel wraps
 * from the last item to the first.
 */
public class WheelView extends View {

    /**
     * Five rows: the current one with two above and two below.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelAdapter mAdapter;
    /**
     * Adapter index, kept in 0..count-1 while the adapter has items and 0 otherwise, because
     * setAdapter, setCurrentItem and doScroll all range-check it.
     */
    private int mCurrentItem;
    /**
     * Always odd after setVisibleItems; it sets the measured height and how many rows onDraw
     * paints.
     */
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean mCyclic;
    private String mLabel;

    /**
     * The middle row uses mCurrentPaint and the other rows use the smaller mItemPaint; both centre
     * text on x, so drawText takes the column centre.
     */
    private final Paint mItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    /**
     * Row height in px, the unit in which the offset is turned into item steps.
     */
    private final int mItemHeight;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    /**
     * Runs the fling, settle and animated-selection motion; each run starts at Y 0, and
     * computeScroll turns its Y values into deltas.
     */
    private final Scroller mScroller;
    /**
     * Obtained on the first touch event of a gesture and recycled at its up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFling;
    /**
     * How far the rows are moved from the rest position of the current item, in px (positive =
     * moved down, showing earlier items).
     */
    private int mScrollOffset;
    /**
     * Y of the last move that was applied; it stays unchanged while moves round to zero px, so
     * small moves add up.
     */
    private float mLastY;
    /**
     * Y at the down event, compared with the touch slop to tell a tap from a drag.
     */
    private float mDownY;
    /**
     * True between the start and finish callbacks, so each listener hears one start and one finish
     * per turn.
     */
    private boolean mScrolling;
    /**
     * Scroller Y already passed to doScroll; it must be reset to 0 before each new startScroll or
     * fling.
     */
    private int mLastScrollerY;
    /**
     * True while the Scroller run is a settle (justify or animated selection), whose end leaves
     * the wheel at rest; a fling that ends with this false still needs justify.
     */
    private boolean mJustifying;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 40dp in px, truncated; e.g. density 3 gives 120.
        mItemHeight = (int) (40 * density);
        mItemPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        mItemPaint.setColor(0xFF999999);
        mItemPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mCurrentPaint.setColor(0xFF333333);
        mCurrentPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        // Line width follows density but never falls below 1px.
        mLinePaint.setStrokeWidth(Math.max(1, density));
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        // Smallest velocity, in px/s, that counts as a fling on the up event.
        mMinFling = vc.getScaledMinimumFlingVelocity();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Sets the items; the current item is kept if it still exists, else the first is current.
     */
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // A partly turned wheel is put back at rest, since the rows may all be different now.
        mScrollOffset = 0;
        // The old index is kept only if the new adapter still has it; no change notification is
        // sent even when it is reset.
        if (count() == 0 || mCurrentItem >= count()) {
            mCurrentItem = 0;
        }
        requestLayout();
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes the item at index current (wrapped into range on a cyclic wheel, ignored when out of
     * range otherwise) and tells the changing listeners. With animated the wheel turns to it.
     */
    public void setCurrentItem(int index, boolean animated) {
        int n = count();
        if (n == 0) {
            return;
        }
        if (index < 0 || index >= n) {
            if (!mCyclic) {
                return;
            }
            // Wraps both ways; e.g. n 12: index -1 gives ((-1 % 12) + 12) % 12 = 11, and index 13
            // gives 1.
            index = ((index % n) + n) % n;
        }
        if (index == mCurrentItem) {
            return;
        }
        if (animated) {
            int distance = index - mCurrentItem;
            if (mCyclic) {
                // Take the shorter way round.
                int other = distance > 0 ? distance - n : distance + n;
                // e.g. n 10, going from 1 to 9: distance 8, other -2, so the wheel turns back two
                // rows and wraps.
                if (Math.abs(other) < Math.abs(distance)) {
                    distance = other;
                }
            }
            // Scroll listeners hear the start now; finishScrolling runs when computeScroll sees
            // this settle end.
            startScrolling();
            mLastScrollerY = 0;
            mJustifying = true;
            // Scrolls by the rows to travel plus the present offset, negated because a positive
            // offset shows earlier items; e.g. from 2 to 5 at rest with 120px rows gives -360,
            // which doScroll turns into three steps forward. The item changes inside doScroll as
            // rows pass.
            mScroller.startScroll(0, 0, 0, -(distance * mItemHeight + mScrollOffset), 300);
            postInvalidateOnAnimation();
        } else {
            // An instant change drops any partial turn, so the new item sits exactly in the
            // middle.
            mScrollOffset = 0;
            int old = mCurrentItem;
            mCurrentItem = index;
            notifyChanged(old, mCurrentItem);
            invalidate();
        }
    }

    public int getVisibleItems() {
        return mVisibleItems;
    }

    /**
     * Number of rows shown (made odd so one row sits in the middle).
     */
    public void setVisibleItems(int count) {
        // OR with 1 adds one to even counts (4 → 5, 0 → 1); max keeps negative input at 1.
        mVisibleItems = Math.max(1, count | 1);
        requestLayout();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * Text drawn after the current item, e.g. "月".
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.remove(listener);
    }

    private void notifyChanged(int oldValue, int newValue) {
        // Iterates a copy so a listener may add or remove listeners during its callback.
        for (OnWheelChangedListener l : new ArrayList<>(mChangingListeners)) {
            l.onChanged(this, oldValue, newValue);
        }
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener l : new ArrayList<>(mScrollingListeners)) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener l : new ArrayList<>(mScrollingListeners)) {
                l.onScrollingFinished(this);
            }
        }
    }

    /**
     * Moves the rows by delta px, turning the current item whenever a whole row has passed.
     */
    private void doScroll(int delta) {
        int n = count();
        if (n == 0) {
            return;
        }
        mScrollOffset += delta;
        // Integer division truncates toward zero, so the remainder keeps the offset's sign and
        // stays under one row; e.g. h 120 and offset 250 give rows 2, the item two earlier, and
        // offset 10, while offset -170 gives rows -1, the next item, and -50.
        int rows = mScrollOffset / mItemHeight;
        int pos = mCurrentItem - rows;
        if (mCyclic) {
            pos = ((pos % n) + n) % n;
        } else if (pos < 0) {
            rows = mCurrentItem;
            pos = 0;
        } else if (pos >= n) {
            // At the end rows is negative and steps only as far as the last item.
            rows = mCurrentItem - n + 1;
            pos = n - 1;
        }
        mScrollOffset -= rows * mItemHeight;
        if (!mCyclic) {
            // At the ends the rows give at most half a row.
            if (pos == 0) {
                mScrollOffset = Math.min(mScrollOffset, mItemHeight / 2);
            }
            if (pos == n - 1) {
                mScrollOffset = Math.max(mScrollOffset, -mItemHeight / 2);
            }
        }
        // Listeners hear each row change while the wheel moves, not only when it stops.
        if (pos != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = pos;
            notifyChanged(old, pos);
        }
        invalidate();
    }

    /**
     * Turns the rest of the way so the nearest row sits in the middle.
     */
    private void justify() {
        mLastScrollerY = 0;
        int offset = mScrollOffset;
        // Past half a row the wheel goes on to the neighbouring row, otherwise it goes back; e.g.
        // h 120: offset 80 gives 40, so the offset reaches 120 and doScroll steps one item
        // earlier, while offset 50 gives -50.
        int target = Math.abs(offset) > mItemHeight / 2 ? (offset > 0 ? mItemHeight - offset : -mItemHeight - offset) : -offset;
        // At the ends of a non-cyclic wheel there is no row beyond, so the wheel returns to the
        // current one.
        if (!mCyclic && ((mCurrentItem == 0 && offset > 0) || (mCurrentItem == count() - 1 && offset < 0))) {
            target = -offset;
        }
        if (target != 0) {
            mJustifying = true;
            mScroller.startScroll(0, 0, 0, target, 200);
            postInvalidateOnAnimation();
        } else {
            // Already at rest: no animation runs and the turn ends at once.
            mJustifying = false;
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        // True while a run is active, including the call that reaches its end.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // The Scroller reports Y since the start of its run; only the change since the last
            // frame is applied.
            int delta = y - mLastScrollerY;
            mLastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // Keeps frames coming until computeScrollOffset reports no active run.
            postInvalidateOnAnimation();
            if (mScroller.isFinished()) {
                if (mJustifying) {
                    mJustifying = false;
                    // Clears any rounding left by the settle so the current row rests exactly in
                    // the middle.
                    mScrollOffset = 0;
                    finishScrolling();
                } else {
                    // A fling ended between rows; settle on the nearest one.
                    justify();
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            // Returning false for a disabled or empty wheel lets the touches pass on.
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Touching stops any running motion where it is; the partial offset remains until
                // the up event settles it.
                mScroller.forceFinished(true);
                mJustifying = false;
                mLastY = mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down, which shows earlier items.
                int delta = (int) (event.getY() - mLastY);
                if (delta != 0) {
                    startScrolling();
                    doScroll(delta);
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float vy = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // A tap above or below the middle row turns the wheel to the tapped row.
                    int rows = (int) Math.floor((event.getY() - getHeight() / 2f + mItemHeight / 2f) / mItemHeight);
                    if (rows != 0) {
                        setCurrentItem(mCurrentItem + rows, true);
                        // mJumping is true only if setCurrentItem started an animation; a tap past
                        // the end of a non-cyclic wheel falls through and settles instead.
                        if (mJustifying) {
                            break;
                        }
                    }
                }
                if (Math.abs(vy) > mMinFling) {
                    startScrolling();
                    mLastScrollerY = 0;
                    mJustifying = false;
                    // Starts at Y 0 with bounds near the int limits, so the fling is not clipped;
                    // doScroll handles the ends of the list.
                    mScroller.fling(0, 0, 0, (int) vy, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                    postInvalidateOnAnimation();
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each character is taken as about the text size wide; at least 2 characters, or 4 with no
        // adapter.
        int maxLen = mAdapter == null ? 4 : Math.max(mAdapter.getMaximumLength(), 2);
        int width = (int) (maxLen * mCurrentPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        if (mLabel != null) {
            // The label width is counted twice because the item column stays centred with the
            // label to its right, so the same space is kept on the left.
            width += (int) mCurrentPaint.measureText(mLabel) * 2;
        }
        // Exactly mVisibleItems rows tall before the parent's spec is applied.
        int height = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The text of item index, or null past the ends of a non-cyclic wheel.
     */
    private String itemText(int index) {
        int n = count();
        if (n == 0) {
            return null;
        }
        if (index < 0 || index >= n) {
            if (!mCyclic) {
                return null;
            }
            index = ((index % n) + n) % n;
        }
        return mAdapter.getItem(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // One extra row above and one below, so rows sliding in while the offset is non-zero are
        // drawn; e.g. 5 visible rows gives rows -3..3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = itemText(mCurrentItem + i);
            if (text == null) {
                continue;
            }
            float rowCenter = centerY + i * mItemHeight + mScrollOffset;
            Paint paint = i == 0 ? mCurrentPaint : mItemPaint;
            // Shifts the baseline so the vertical middle of the text lands on rowCenter.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
        }
        if (mLabel != null) {
            String current = itemText(mCurrentItem);
            float textWidth = current == null ? 0 : mCurrentPaint.measureText(current);
            // The label paint is centre-aligned too, so the label's centre is placed half its
            // width past the right edge of the current text, plus 4px; the label stays still while
            // the rows move.
            canvas.drawText(mLabel, centerX + textWidth / 2 + mCurrentPaint.measureText(mLabel) / 2 + 4,
                    centerY - (mCurrentPaint.descent() + mCurrentPaint.ascent()) / 2, mCurrentPaint);
        }
        // The lines mark the top and bottom of the middle row.
        float top = centerY - mItemHeight / 2f;
        float bottom = centerY + mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }
}
