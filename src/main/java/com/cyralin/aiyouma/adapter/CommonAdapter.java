package com.cyralin.aiyouma.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter over one list of items. Subclasses create and bind their own holders
 * and read the rows from {@link #mTList}; the base class only keeps the list, counts it and
 * redraws after {@link #refresh} and {@link #loadMore}.
 * <p>
 * Subclasses that put header rows in front of the items (view types 10, 11, 20, 30) answer those
 * types themselves and add the header rows to {@link #getItemCount()}; for every other position
 * the base type is {@link #TYPE_ITEM}, which is none of them.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of a plain item row. It differs from the header types subclasses use.
     */
    public static final int TYPE_ITEM = 0;

    /**
     * The rows. Never null: it starts empty, and a subclass that assigns its own list must assign a
     * non-null one.
     */
    protected List<T> mTList = new ArrayList<>();

    public CommonAdapter() {
    }

    /**
     * Replaces all rows with the given ones (copied, so later changes to the caller's list do not
     * show here) and redraws. Null empties the list.
     */
    public void refresh(List<T> list) {
        if (list != mTList) {
            mTList.clear();
            if (list != null) {
                mTList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the given rows after the current ones and redraws. Null appends nothing.
     */
    public void loadMore(List<T> list) {
        if (list != null && list != mTList) {
            mTList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The live list of rows; changes made through it need a notify call to show.
     */
    public List<T> getDataList() {
        return mTList;
    }

    /**
     * The row at this index of the list (not shifted for header rows).
     */
    public Object getItem(int position) {
        return mTList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mTList.size();
    }
}
