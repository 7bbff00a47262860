package com.cyralin.aiyouma.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.cyralin.youga.aiyouma.R;

/**
 * A SwipeRefreshLayout in the app's colour whose content may be a container (for example a list
 * with an empty view beside it): the pull starts only when the first visible scrollable view
 * inside it (list, scroll view, recycler...) is scrolled to its top, not merely the direct child.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View scrollable = findScrollable(getChildAt(i));
            if (scrollable != null) {
                return scrollable.canScrollVertically(-1);
            }
        }
        return super.canChildScrollUp();
    }

    /**
     * The first shown view in this subtree that scrolls vertically by itself, or null.
     */
    static View findScrollable(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView
                || view instanceof android.support.v7.widget.RecyclerView
                || view instanceof android.support.v4.widget.NestedScrollView
                || view instanceof android.webkit.WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
