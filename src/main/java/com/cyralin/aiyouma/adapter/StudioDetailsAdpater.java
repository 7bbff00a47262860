/*
 * Shows the detail image URLs of a studio offer one per row, loaded with Picasso. A placeholder is
 * used while loading and when loading fails.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail pictures (URLs) of a studio offer, shown one under another at full width.
 */
public class StudioDetailsAdpater extends BaseAdapter {

    private Context mContext;
    private List<String> mImages;

    public StudioDetailsAdpater(Context context, List<String> images) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount and getView always work on a list.
        this.mImages = images != null ? images : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_studio_details_adpater_row, parent, false);
        }
        // Looked up on each bind, since rows keep no holder.
        ImageView iv = convertView.findViewById(R.id.studio_details_img);
        // Loading into a recycled ImageView replaces Picasso's pending request for it, so the row
        // ends on this position's picture.
        Picasso.with(mContext).load(mImages.get(position)).placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder).into(iv);
        return convertView;
    }
}
