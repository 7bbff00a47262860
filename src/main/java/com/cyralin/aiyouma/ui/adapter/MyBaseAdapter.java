/*
 * Base RecyclerView adapter that keeps its items in its own list. The constructor and refresh copy
 * the given elements in, addMore appends them, and all three ignore null input. getList returns
 * that live internal list, so changes made through it send no change notification.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> mTList = new ArrayList<T>();

    public MyBaseAdapter() {

    }

    public MyBaseAdapter(List<T> tList) {

        if (tList != null) {
            mTList.clear();
            mTList.addAll(tList);
        }
    }

    @Override
    public int getItemCount() {
        return mTList.size();
    }

    //加载更多
    public void addMore(List<T> more) {

        if (more != null) {
            mTList.addAll(more);
            notifyDataSetChanged();
        }
    }

    //获得集合
    public List<T> getList() {

        return mTList;
    }

    //刷新
    public void refresh(List<T> re) {
        if (re != null) {
            mTList.clear();
            mTList.addAll(re);
            notifyDataSetChanged();
        }
    }
}
