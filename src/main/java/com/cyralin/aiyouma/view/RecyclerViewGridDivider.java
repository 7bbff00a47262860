package com.cyralin.aiyouma.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal spacing for a grid of spanCount columns: every column gets the same width and every
 * gap between cells is {@code spacing} px, in both directions. With includeEdge the outer edges
 * (left of the first column, right of the last, above the first row, under every row) get the
 * same spacing; without it only the gaps between cells do. The gaps are painted in the colour.
 */
public class RecyclerViewGridDivider extends RecyclerView.ItemDecoration {

    private final boolean mIncludeEdge;
    private final int mSpanCount;
    private final int mSpacing;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    /**
     * @param includeEdge whether the outer edges get spacing too
     * @param spanCount   number of columns (at least 1)
     * @param spacing     gap in px
     * @param color       ARGB colour of the gaps (-1 is white)
     */
    public RecyclerViewGridDivider(boolean includeEdge, int spanCount, int spacing, int color) {
        mIncludeEdge = includeEdge;
        mSpanCount = Math.max(1, spanCount);
        mSpacing = Math.max(0, spacing);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int columnOf(View view, RecyclerView parent, int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (lp instanceof GridLayoutManager.LayoutParams) {
            int span = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
            if (span >= 0) {
                return span % mSpanCount;
            }
        }
        return position % mSpanCount;
    }

    /**
     * Fills outRect with the offsets of the cell at this position and column.
     */
    void offsets(Rect outRect, int position, int column) {
        if (mIncludeEdge) {
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            outRect.top = position < mSpanCount ? mSpacing : 0;
            outRect.bottom = mSpacing;
        } else {
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            outRect.top = position >= mSpanCount ? mSpacing : 0;
            outRect.bottom = 0;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        offsets(outRect, position, columnOf(view, parent, position));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSpacing == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            c.drawRect(mBounds.left, mBounds.top, mBounds.right, t, mPaint);
            c.drawRect(mBounds.left, b, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, t, l, b, mPaint);
            c.drawRect(r, t, mBounds.right, b, mPaint);
        }
    }
}
