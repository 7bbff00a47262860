package com.cyralin.aiyouma.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers between the cells of a list or grid, built with {@link Builder}: a line of the
 * divider size after each cell that has a neighbour after it (to the right within a grid row,
 * below for the rows; along the scroll direction in a plain list), painted in the colour. Outer
 * edges get none.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    private RecyclerViewDecoration(Builder builder) {
        mSize = Math.max(0, builder.mSize);
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public int getSize() {
        return mSize;
    }

    public int getColor() {
        return mPaint.getColor();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            int column = position % span;
            int lastRowStart = ((count - 1) / span) * span;
            // The gap between two columns is split so every column keeps the same width.
            outRect.left = column * mSize / span;
            outRect.right = mSize - (column + 1) * mSize / span;
            outRect.bottom = position < lastRowStart ? mSize : 0;
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.right = position < count - 1 ? mSize : 0;
        } else {
            outRect.bottom = position < count - 1 ? mSize : 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSize == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            c.drawRect(mBounds.left, b, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, t, l, b, mPaint);
            c.drawRect(r, t, mBounds.right, b, mPaint);
        }
    }

    public static class Builder {
        private int mSize;
        private int mColor = 0x00000000;

        /**
         * Divider thickness in px and its ARGB colour.
         */
        public Builder setDivider(int size, int color) {
            mSize = size;
            mColor = color;
            return this;
        }

        public RecyclerViewDecoration build() {
            return new RecyclerViewDecoration(this);
        }
    }
}
