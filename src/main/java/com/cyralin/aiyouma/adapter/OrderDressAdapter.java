/*
 * Binds the goods of an order package into rows showing name, category, a composed amount line and
 * a finished or in-production label. The view lookups are cached in a holder on each row.
 * amountText is a static helper, so the text can be built without a view.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.aiyouma.model.MyOrderBean;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

/**
 * The goods of a studio order's package (albums, prints, ...): name and category, quantity with
 * photo and page counts, and whether the item is finished (status "1") or still in production.
 */
public class OrderDressAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<MyOrderBean.ComboGood> mList;

    public OrderDressAdapter(Context context, ArrayList<MyOrderBean.ComboGood> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount never meets null.
        this.mList = list != null ? list : new ArrayList<MyOrderBean.ComboGood>();
    }

    /**
     * Shows the given goods and redraws; null shows none.
     */
    public void setList(ArrayList<MyOrderBean.ComboGood> list) {
        this.mList = list != null ? list : new ArrayList<MyOrderBean.ComboGood>();
        notifyDataSetChanged();
    }

    /**
     * "x2", followed by " · 30张" and " · 20页" when the photo and page counts are given.
     */
    static String amountText(MyOrderBean.ComboGood good) {
        StringBuilder sb = new StringBuilder();
        // An empty or null amount reads as 1: amount "" gives "x1".
        sb.append("x").append(TextUtils.isEmpty(good.getGoodamount()) ? "1" : good.getGoodamount());
        // A photo count of "0" is left out as well as an empty one. Amount "2", photos "30" and
        // pages "0" give "x2 · 30张".
        if (!TextUtils.isEmpty(good.getGoodpnumber()) && !"0".equals(good.getGoodpnumber())) {
            sb.append(" · ").append(good.getGoodpnumber()).append("张");
        }
        // The page count follows the same rule, so it is appended only when it is present and not
        // "0".
        if (!TextUtils.isEmpty(good.getGoodpagenumber()) && !"0".equals(good.getGoodpagenumber())) {
            sb.append(" · ").append(good.getGoodpagenumber()).append("页");
        }
        return sb.toString();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_dress_adapter_row, parent, false);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.order_dress_name);
            holder.tv_type = convertView.findViewById(R.id.order_dress_type);
            holder.tv_amount = convertView.findViewById(R.id.order_dress_amount);
            holder.tv_status = convertView.findViewById(R.id.order_dress_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrderBean.ComboGood good = mList.get(position);
        holder.tv_name.setText(good.getGoodname());
        holder.tv_type.setText(good.getGoodtypename());
        // The category view is hidden when there is no category, so the row does not keep an empty
        // slot. It is shown again on a recycled row that has one.
        holder.tv_type.setVisibility(TextUtils.isEmpty(good.getGoodtypename()) ? View.GONE : View.VISIBLE);
        holder.tv_amount.setText(amountText(good));
        // Any status other than "1", null included, reads 制作中.
        holder.tv_status.setText("1".equals(good.getStatus()) ? "已完成" : "制作中");
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_amount;
        TextView tv_status;
    }
}
