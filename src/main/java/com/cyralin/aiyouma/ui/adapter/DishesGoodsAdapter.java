/*
 * Fills a ListView with menu entries, each showing a name and an HTML-formatted dish text on a
 * two-part background. The background alternates between two styles row by row. getView reuses a
 * recycled row and its cached ViewHolder through the view tag. setData swaps the backing list and
 * asks the list to redraw.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.model.DishesGoodsBean;
import com.cyralin.youga.aiyouma.R;

import java.util.List;

public class DishesGoodsAdapter extends BaseAdapter {
    private Context mContext;
    List<DishesGoodsBean.CookbookBean.AssemblyBean> assembly;

    public DishesGoodsAdapter(Context mContext, List<DishesGoodsBean.CookbookBean.AssemblyBean> dishesGoodsBeen) {
        this.mContext = mContext;
        this.assembly = dishesGoodsBeen;
    }

    @Override
    public int getCount() {
        return assembly.size();
    }

    @Override
    public Object getItem(int position) {
        return assembly.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(List<DishesGoodsBean.CookbookBean.AssemblyBean> dishesGoodsBeen){
        this.assembly = dishesGoodsBeen;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its four views are looked up once, then stored in the tag so
        // later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dishes_goods, null);
            holder.rl_top = (RelativeLayout) convertView.findViewById(R.id.rl_top);
            holder.rl_bottom = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_dishes = (TextView) convertView.findViewById(R.id.tv_dishes);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Even positions (0, 2, …) use the a1/a2 backgrounds and one text color; odd positions use
        // the b1/b2 set and the other color. Both branches set all three, so a recycled row never
        // keeps the previous row's style.
        if (position % 2 == 0){
            holder.rl_top.setBackgroundResource(R.drawable.ic_dishesgoods_a1);
            holder.rl_bottom.setBackgroundResource(R.drawable.ic_dishesgoods_a2);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.tfbcb4b));
        }else {
            holder.rl_top.setBackgroundResource(R.drawable.ic_dishesgoods_b1);
            holder.rl_bottom.setBackgroundResource(R.drawable.ic_dishesgoods_b2);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.t9fd96b));
        }

        holder.tv_name.setText(assembly.get(position).getName());
        // Html.fromHtml parses the dish string as HTML markup, so tags in it are rendered rather
        // than shown as text.
        holder.tv_dishes.setText(Html.fromHtml(assembly.get(position).getDishes()));

        return convertView;
    }

    class ViewHolder {
        RelativeLayout rl_top;
        RelativeLayout rl_bottom;
        TextView tv_name;
        TextView tv_dishes;
    }
}
