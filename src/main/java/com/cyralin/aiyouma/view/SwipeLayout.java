/*
 * Opens a row by scrolling the layout's own content sideways. The children sit side by side from
 * x=0, so a scrollX between 0 and the second child's width shows that much of the action area.
 * onInterceptTouchEvent and onTouchEvent share the down point, last x and drag flag. Once a drag
 * starts, each move shifts scrollX by the finger's change. On release, velocity or the halfway
 * point picks open or close, and scrollToOffset either jumps there or starts the Scroller, which
 * computeScroll steps each frame.
 */
package com.cyralin.aiyouma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that drags open sideways to reveal its actions. The first child is the row's
 * content and fills the layout's width; the second child (for example a delete button) is the
 * action area, laid out to the right of the content at its own width. Dragging the row left
 * slides the action area in; letting go past half of it (or flinging left) opens the row,
 * otherwise it springs closed. A tap on the content of an open row closes it.
 * <p>
 * {@link #setDrag(boolean)} switches dragging on or off and snaps the row closed; rows reused
 * by a list call it on every bind.
 */
public class SwipeLayout extends ViewGroup {

    /**
     * Drives only the animated open and close; drags call scrollTo directly.
     */
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private boolean mDragEnabled = true;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * X of the last handled move; each move scrolls by the difference from it.
     */
    private float mLastX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        // Four times the platform minimum, so only a clear flick decides the release; if the
        // minimum were 50 px/s, a fling would need over 200 px/s.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * Whether the row can be dragged open. Either way the row is put back closed.
     */
    public void setDrag(boolean enable) {
        mDragEnabled = enable;
        // Closing without animation means a reused row never shows the previous item's open state.
        close(false);
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * Width of the action area (the second child), 0 without one.
     */
    public int getMenuWidth() {
        // Uses the measured width, so it is 0 until the first measure pass; until then the row
        // can't be dragged and isOpen is false.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    public boolean isOpen() {
        // The test is >= because onLayout clamps the scroll to at most the menu width.
        return getMenuWidth() > 0 && getScrollX() >= getMenuWidth();
    }

    public void open(boolean animate) {
        scrollToOffset(getMenuWidth(), animate);
    }

    public void close(boolean animate) {
        scrollToOffset(0, animate);
    }

    private void scrollToOffset(int x, boolean animate) {
        // Aborting first stops a running animation from overriding the new target in
        // computeScroll.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (animate) {
            // The distance is taken from the current offset: going from 60 to an open width of 180
            // animates 120 px over 200 ms.
            mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
            postInvalidateOnAnimation();
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation ends, which stops the frame loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            LayoutParams lp = content.getLayoutParams();
            // With a bounded width the content is forced to full width, so the action area starts
            // just past the right edge. With an unspecified width the content measures itself and
            // the layout takes its width.
            int contentWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? getChildMeasureSpec(widthMeasureSpec, 0, lp.width)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            content.measure(contentWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A fixed width is used when given, otherwise the menu takes its natural width; its
            // height is forced to the content's height.
            int w = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(w, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content always gets the whole layout width, and each later child is placed right
            // after the previous one.
            int w = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + w, height);
            left += w;
        }
        // If the action area shrank, the scroll is clamped so no empty space shows past it.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With dragging off or no action area, every touch goes to the children.
        if (!mDragEnabled || getMenuWidth() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // A tap on the content of an open row is taken here and closes the row.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Only a sideways move past the slop that is wider than it is tall starts a drag;
                // vertical moves stay with the parent list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev);
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        if (getParent() != null) {
            // Keeps an enclosing list from taking over the gesture while the row is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragEnabled || getMenuWidth() == 0) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves can arrive here without the intercept starting a drag, for example when no
                // child took the down, so the same slop test runs again.
                if (!mDragging) {
                    float dx = ev.getX() - mDownX;
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                        startDrag(ev);
                    }
                }
                if (mDragging) {
                    // A finger moving 30 px left raises scrollX by 30 and reveals more of the
                    // menu; the clamp keeps the value between 0 and the menu width.
                    int target = (int) (getScrollX() + (mLastX - ev.getX()));
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), target)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity is in pixels per second; a negative value is leftward and opens the
                    // row.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vx = mVelocityTracker.getXVelocity();
                    if (vx < -mMinFlingVelocity) {
                        open(true);
                    } else if (vx > mMinFlingVelocity) {
                        close(true);
                    } else if (getScrollX() > getMenuWidth() / 2) {
                        open(true);
                    } else {
                        close(true);
                    }
                } else if (getScrollX() > 0) {
                    close(true);
                } else {
                    // A tap without a drag on a closed row counts as a click on this layout.
                    performClick();
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel carries no usable fling, so only the halfway rule applies.
                if (getScrollX() > getMenuWidth() / 2) {
                    open(true);
                } else {
                    close(true);
                }
                endTouch();
                return true;
        }
        return true;
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            // The tracker is released at the end of each gesture and obtained again on the next
            // touch.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A row that leaves the window is snapped closed at once.
        close(false);
    }
}
