package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.aiyouma.model.EventBean;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Service badges of a shop, one grid cell each. The badge's type is the shop flag's name
 * (store_baozhopen, store_qtian, ...), shown as its Chinese label.
 */
public class EventAdpater extends BaseAdapter {

    private Context mContext;
    private List<EventBean> mList;

    public EventAdpater(Context context, List<EventBean> list) {
        this.mContext = context;
        this.mList = list != null ? list : new ArrayList<EventBean>();
    }

    /**
     * Shows the given badges and redraws; null shows none.
     */
    public void setList(List<EventBean> list) {
        this.mList = list != null ? list : new ArrayList<EventBean>();
        notifyDataSetChanged();
    }

    /**
     * The label of a shop flag; an unknown type is shown as it is.
     */
    public static String label(String type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "store_baozhopen":
                return "保证金";
            case "store_qtian":
                return "7天退换";
            case "store_zhping":
                return "正品保障";
            case "store_erxiaoshi":
                return "两小时发货";
            case "store_tuihuo":
                return "退货承诺";
            case "store_shiyong":
                return "试用中心";
            case "store_shiti":
                return "实体验证";
            case "store_xiaoxie":
                return "消协保证";
            case "store_huodaofk":
                return "货到付款";
            default:
                return type;
        }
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
        TextView tv;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_adpater_cell, parent, false);
        }
        tv = convertView.findViewById(R.id.event_label);
        tv.setText(label(mList.get(position).getType()));
        return convertView;
    }
}
