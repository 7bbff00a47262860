/*
 * Lists feedback entries with a name, an optional count, optional content, a phone and a time,
 * plus a delete area on each row. getView reuses rows through a cached ViewHolder. A tap on the
 * delete area goes to the OnClickCallBack given at construction, with the row position and this
 * adapter's type string, so the caller decides what happens. setFeedbackBeans swaps the list and
 * redraws.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.listener.OnClickCallBack;
import com.cyralin.aiyouma.model.FeedbackBean;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

public class FeedbackAdpater extends BaseAdapter {
    private ArrayList<FeedbackBean.InfoEntity> feedbackBeans;
    private Context mContext;
    private OnClickCallBack customOnClick;
    private String type;

    public FeedbackAdpater(Context mContext, ArrayList<FeedbackBean.InfoEntity> feedbackBean, OnClickCallBack customOnClick, String type) {
        feedbackBeans = feedbackBean;
        this.mContext = mContext;
        this.customOnClick = customOnClick;
        this.type = type;
    }

    public void setFeedbackBeans(ArrayList<FeedbackBean.InfoEntity> feedbackBeans) {
        this.feedbackBeans = feedbackBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created or reset with null.
        return feedbackBeans == null ? 0 : feedbackBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return feedbackBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_feedback, null);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            holder.tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.img_delete = (LinearLayout) view.findViewById(R.id.img_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_name.setText(feedbackBeans.get(i).getUname());
        // A count of "0" hides the count view; any other value is shown with a 人 suffix, so "3"
        // becomes "3人". The number must not be null, since equals is called on it.
        if (feedbackBeans.get(i).getNumber().equals("0")) {
            holder.tv_number.setVisibility(View.GONE);
        } else {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText(feedbackBeans.get(i).getNumber() + "人");
        }
        // Content that is null or empty hides its view. Both branches set visibility because a
        // recycled row may carry the other state.
        if (feedbackBeans.get(i).getContext() == null || feedbackBeans.get(i).getContext().isEmpty()) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            Log.e("sdasd", "dasdasdasdas");
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(feedbackBeans.get(i).getContext());
        }
        holder.tv_phone_number.setText(feedbackBeans.get(i).getPhone());
        holder.tv_time.setText(feedbackBeans.get(i).getCreatetime());
        // A new listener is set on every bind and captures this call's position, so a reused row
        // reports the position it now shows.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customOnClick.OnClickLister(view, i, type);

            }
        });
        return view;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_number;
        TextView tv_time;
        TextView tv_phone_number;
        LinearLayout img_delete;

    }

}
