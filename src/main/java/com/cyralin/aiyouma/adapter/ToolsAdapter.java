/*
 * Fills a grid with a fixed set of six tools, each cell an icon over a name. Both come from two
 * index-aligned static arrays; no data is passed in, only the context for inflating cells.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * The fixed wedding-planning tools, one grid cell each (icon over name). The order is the one
 * ToolsFragment maps positions by: 0 wedding tasks, 1 e-invitation, 2 marriage registration,
 * 3 mini album, 4 auspicious-day calendar, 5 wedding budget.
 */
public class ToolsAdapter extends BaseAdapter {

    /**
     * Public, so other code can read the tool names by position; NAMES[i] pairs with ICONS[i].
     */
    public static final String[] NAMES = {"婚礼任务", "电子请柬", "结婚登记", "微相册", "黄道吉日", "婚礼预算"};
    /**
     * Must keep at least as many entries as NAMES and in the same order, since getView indexes
     * both by the same position.
     */
    private static final int[] ICONS = {R.drawable.write, R.drawable.message_icon, R.drawable.icon_time_home,
            R.drawable.icon_photo_home, R.drawable.icon_calender_home, R.drawable.icon_money_large};

    private Context mContext;

    public ToolsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The count follows NAMES alone, so adding a name without an icon would break getView.
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        // The item of a cell is its tool name.
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tools_adapter_cell, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.tools_icon);
        TextView tv = convertView.findViewById(R.id.tools_name);
        // Both views are set on every bind, so a recycled cell never shows another tool's icon or
        // name.
        iv.setImageResource(ICONS[position]);
        tv.setText(NAMES[position]);
        return convertView;
    }
}
