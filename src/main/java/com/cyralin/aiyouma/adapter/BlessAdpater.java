/*
 * Adapts a list of blessings to ListView rows of name, time and content. The list can be replaced
 * at any time through setBlessList, which also redraws. getView reuses each row's views through a
 * ViewHolder kept in the row's tag.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.aiyouma.model.CollectBless;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Blessings collected by a wedding invitation: who sent each one, when, and the words.
 */
public class BlessAdpater extends BaseAdapter {

    private Context mContext;
    private List<CollectBless.InfoEntity> mList;

    public BlessAdpater(Context context, List<CollectBless.InfoEntity> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount and getItem never see null.
        this.mList = list != null ? list : new ArrayList<CollectBless.InfoEntity>();
    }

    /**
     * Shows the given blessings and redraws; null shows none.
     */
    public void setBlessList(List<CollectBless.InfoEntity> list) {
        // The given list is kept by reference, not copied, so the caller's later changes to it
        // reach the adapter directly.
        this.mList = list != null ? list : new ArrayList<CollectBless.InfoEntity>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to reuse. Its three views are looked up
        // once and stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bless_adpater_row, parent, false);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.bless_name);
            holder.tv_time = convertView.findViewById(R.id.bless_time);
            holder.tv_content = convertView.findViewById(R.id.bless_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectBless.InfoEntity entity = mList.get(position);
        holder.tv_name.setText(text(entity.getName()));
        holder.tv_time.setText(text(entity.getTime()));
        holder.tv_content.setText(text(entity.getContent()));
        return convertView;
    }

    /**
     * Used for name, time and content alike: null becomes an empty string, and any other string
     * passes through unchanged.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Holds a row's three TextViews so getView can reach them without searching the row again.
     */
    class ViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
    }
}
