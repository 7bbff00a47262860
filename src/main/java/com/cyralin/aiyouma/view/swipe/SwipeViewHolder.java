/*
 * Base ViewHolder that partly implements SwipeListener: it returns itself as the holder and
 * ignores open notifications, leaving hidden sizes and the swipe view to subclasses.
 */
package com.cyralin.aiyouma.view.swipe;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SwipeViewHolder extends RecyclerView.ViewHolder implements SwipeListener {

    public SwipeViewHolder(View itemView) {
        super(itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this;
    }

    @Override
    public void notifyStartOpen() {
    }

    @Override
    public void notifyEndOpen() {
    }
}
