package com.cyralin.aiyouma.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * A sideways-scrolling strip of text tabs with a line under the selected one. Set up by chaining:
 * {@code setTitle(titles).setOnTabSelectedListener(l).init(notifyFirst)}. A tap on another tab
 * selects it, scrolls it into view and tells the listener; tapping the selected tab again does
 * nothing.
 */
public class TabStripLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, String tabTitle);
    }

    private final LinearLayout mTabContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mSelectedColor;
    private final int mNormalColor;
    private String[] mTitles = new String[0];
    private OnTabSelectedListener mListener;
    private int mSelected = -1;

    public TabStripLayout(Context context) {
        this(context, null);
    }

    public TabStripLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mSelectedColor = getResources().getColor(R.color.colorPrimary);
        mNormalColor = getResources().getColor(R.color.textcolor);
        mIndicatorPaint.setColor(mSelectedColor);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /**
     * The tab titles, in order (null = no tabs). Takes effect at {@link #init}.
     */
    public TabStripLayout setTitle(String[] titles) {
        mTitles = titles != null ? titles : new String[0];
        return this;
    }

    public TabStripLayout setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the tabs from the titles and selects the first one. With notifyFirst the listener
     * is told about that first selection too; without it only later taps are reported.
     */
    public void init(boolean notifyFirst) {
        mTabContainer.removeAllViews();
        mSelected = -1;
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTitles[i] == null ? "" : mTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != mSelected) {
                        select(position, true);
                    }
                }
            });
            mTabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (mTitles.length > 0) {
            select(0, notifyFirst);
        }
    }

    /**
     * Selects a tab as a tap would, telling the listener when notify is true.
     */
    public void select(int position, boolean notify) {
        if (position < 0 || position >= mTabContainer.getChildCount()) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabContainer.getChildAt(i);
            tab.setTextColor(i == position ? mSelectedColor : mNormalColor);
            tab.setSelected(i == position);
        }
        final View tab = mTabContainer.getChildAt(position);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        });
        invalidate();
        if (notify && mListener != null) {
            mListener.onTabSelected(position, mTitles[position]);
        }
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    public int getTabCount() {
        return mTabContainer.getChildCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSelected >= 0 && mSelected < mTabContainer.getChildCount()) {
            View tab = mTabContainer.getChildAt(mSelected);
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(tab.getLeft(), bottom - mIndicatorHeight, tab.getRight(), bottom, mIndicatorPaint);
        }
    }
}
