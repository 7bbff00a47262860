package com.cyralin.aiyouma.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose content (bitmap, drawable, loaded URL) is drawn clipped to the largest
 * circle centred in the view, with an optional ring around it.
 */
public class CircleImageView extends ImageView {

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth = 0;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(0xFFFFFFFF);
    }

    /**
     * A ring of this width (px) and colour drawn around the circle; 0 draws none.
     */
    public void setBorder(int widthPx, int color) {
        mBorderWidth = Math.max(0, widthPx);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    /**
     * Radius of the clip circle: half the smaller inner side (padding excluded).
     */
    public float getCircleRadius() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(w, h)) / 2f;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getCircleRadius();
        if (radius <= 0) {
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(centerX(), centerY(), radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            canvas.drawCircle(centerX(), centerY(), radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
