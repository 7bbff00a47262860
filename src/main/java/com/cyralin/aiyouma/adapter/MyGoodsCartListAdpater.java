/*
 * Lists the cart items of a goods order in a ListView, each row with an image, name, price and
 * quantity. The list comes from the constructor or from setCartlistBeen, which replaces it and
 * redraws. getView reads the item at the row's position for every field on each call.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.aiyouma.model.MyGoodsOrderBean;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsCartListAdpater extends BaseAdapter {

    /**
     * Replaced wholesale by the constructor and setCartlistBeen; the adapter keeps the caller's
     * list reference rather than a copy.
     */
    List<MyGoodsOrderBean.MyorderBean.OrderBean.CartlistBean> cartlistBeen = new ArrayList<>();
    private Context mContext;

    public MyGoodsCartListAdpater ( List<MyGoodsOrderBean.MyorderBean.OrderBean.CartlistBean> groups, Context context ) {
        this.cartlistBeen = groups;
        this.mContext = context;
    }

    public void setCartlistBeen ( List<MyGoodsOrderBean.MyorderBean.OrderBean.CartlistBean> groups ) {
        this.cartlistBeen = groups;
        notifyDataSetChanged();
    }

    @Override public int getCount () {
        // size() is called directly, so the list must be non-null.
        return cartlistBeen.size();
    }

    @Override public Object getItem ( int position ) {
        return cartlistBeen.get( position );
    }

    @Override public long getItemId ( int position ) {
        return position;
    }

    @Override public View getView ( int position, View convertView, ViewGroup parent ) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_cart_list, null);
            holder.goods_image = (ImageView)convertView.findViewById(R.id.goods_image);
            holder.tv_goods_name = (TextView)convertView.findViewById(R.id.tv_goods_name);
            holder.tv_price = (TextView)convertView.findViewById(R.id.tv_price);
            holder.tv_buy_num = (TextView)convertView.findViewById(R.id.tv_buy_num);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // The image is scaled to 150 x 150 px and center-cropped to fill that square.
        Picasso.with(mContext).load(cartlistBeen.get(position).getGoods_image()).resize(150, 150).centerCrop()
                        .error(R.drawable.icon_default_shop)    //加载错误时显示一张默认图片
                .into(holder.goods_image);
        holder.tv_goods_name.setText(cartlistBeen.get(position).getGoods_name());
        // Prefixes the price with a full-width yen sign and the quantity with "x", e.g. price
        // 25.00 and num 2 show ￥25.00 and x2.
        holder.tv_price.setText("￥"+cartlistBeen.get(position).getGoods_price());
        holder.tv_buy_num.setText("x"+cartlistBeen.get(position).getGoods_num());


        return convertView;
    }
    class ViewHolder{
        ImageView goods_image;
        TextView tv_goods_name;
        TextView tv_price;
        TextView tv_buy_num;
    }
}
