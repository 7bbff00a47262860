package com.cyralin.aiyouma.view.refresh;

/**
 * Asked for the next page when the list has been scrolled to its end.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
