package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for ConvenientBanner 2.0's Holder: makes and fills the view of one banner page.
 */
public interface Holder<T> {
    /** Creates the page view. */
    View createView(Context context);

    /** Fills the page view with the item at that position. */
    void UpdateUI(Context context, int position, T data);
}
