/*
 * Contract for a swipeable list row: start and end hidden-view sizes, the swiped view, its holder,
 * and open notifications.
 */
package com.cyralin.aiyouma.view.swipe;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface SwipeListener {
    void notifyStartOpen();

    void notifyEndOpen();

    float getStartHiddenViewSize();

    float getEndHiddenViewSize();

    @NonNull
    View getSwipeView();

    @NonNull
    RecyclerView.ViewHolder getViewHolder();
}
