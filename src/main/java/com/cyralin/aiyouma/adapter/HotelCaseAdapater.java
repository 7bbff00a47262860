/*
 * Binds wedding-hotel cases into rows of picture and title, with the two views cached in a holder
 * tagged on each row. Pictures load through Picasso, with a placeholder while loading and on
 * failure.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.aiyouma.model.HotelDetails;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Cases of a wedding hotel: the case picture with its title under it. The list may start null
 * (no rows) until {@link #setDatas} brings the server's cases.
 */
public class HotelCaseAdapater extends BaseAdapter {

    private Context mContext;
    private ArrayList<HotelDetails.JhxmsCase> mDatas;

    public HotelCaseAdapater(Context context, ArrayList<HotelDetails.JhxmsCase> datas) {
        this.mContext = context;
        // Kept as given, null included; getCount turns null into zero rows.
        this.mDatas = datas;
    }

    public void setDatas(ArrayList<HotelDetails.JhxmsCase> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_case_adapater_row, parent, false);
            holder = new ViewHolder();
            holder.iv_img = convertView.findViewById(R.id.hotel_case_img);
            holder.tv_title = convertView.findViewById(R.id.hotel_case_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HotelDetails.JhxmsCase item = mDatas.get(position);
        // A null title shows as empty text.
        holder.tv_title.setText(item.getTitle() == null ? "" : item.getTitle());
        // Both branches set an image, so a recycled row never keeps the previous case's picture. A
        // null or empty URL skips Picasso and shows the placeholder.
        if (!TextUtils.isEmpty(item.getImg())) {
            Picasso.with(mContext).load(item.getImg()).placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder).into(holder.iv_img);
        } else {
            holder.iv_img.setImageResource(R.drawable.image_placeholder);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_img;
        TextView tv_title;
    }
}
