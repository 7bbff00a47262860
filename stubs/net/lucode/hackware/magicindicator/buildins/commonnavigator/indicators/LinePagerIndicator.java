package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator: a line under the selected title, as wide as
 * the title (MODE_MATCH_EDGE, the default) or exactly the line width (MODE_EXACTLY), lifted by
 * the y offset from the bottom edge.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Rect> titleBounds = new ArrayList<>();
    private List<Integer> colors;
    private int mode = MODE_MATCH_EDGE;
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    private int selected;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** Distance between the line and the bottom edge, in pixels. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** Line width in pixels, used with MODE_EXACTLY. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /** Line colour per title (the last one repeats). */
    public void setColors(Integer... colors) {
        this.colors = colors == null ? null : Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> bounds) {
        titleBounds.clear();
        titleBounds.addAll(bounds);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected < 0 || selected >= titleBounds.size()) {
            return;
        }
        Rect title = titleBounds.get(selected);
        float left;
        float right;
        if (mode == MODE_EXACTLY) {
            float center = (title.left + title.right) / 2f;
            left = center - lineWidth / 2f;
            right = center + lineWidth / 2f;
        } else {
            left = title.left;
            right = title.right;
        }
        int color = Color.RED;
        if (colors != null && !colors.isEmpty()) {
            // Past the end of the list this stub repeats the last colour; MagicIndicator picks
            // colours by position modulo their count and blends them while the pager scrolls.
            Integer c = colors.get(Math.min(selected, colors.size() - 1));
            if (c != null) {
                color = c;
            }
        }
        paint.setColor(color);
        float bottom = getHeight() - yOffset;
        // The line has square corners and moves only on selection; MagicIndicator draws a rounded
        // rect that slides along with the scroll.
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }
}
