/*
 * Shows orders in CommonAdapter's footer-aware list, each row with a picture, store name, price
 * and order number. Data rows are inflated here and filled from the OrderBean at their position. A
 * tap on a row is passed to the item click listener inherited from CommonAdapter.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.model.OrderBean;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OrderAdapter extends CommonAdapter {
    /**
     * The list is a raw ArrayList, but onBindItemViewHolder casts each item to OrderBean, so the
     * list must hold only OrderBean objects.
     */
    public OrderAdapter(ArrayList dataList, Context context) {
        super(dataList, context);
    }

    public OrderAdapter(ArrayList dataList, Context context, boolean isfootview) {
        super(dataList, context, isfootview);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv_order, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder recyclerHolder, final int position) {
        final ViewHolder holder = (ViewHolder) recyclerHolder;
        final OrderBean order = (OrderBean) mDataList.get(position);

        // With no picture, any pending Picasso load for this reused ImageView is cancelled first
        // so it cannot later replace the default order icon.
        if (order.getCombo_pic() == null) {
            Picasso.with(mContext).cancelRequest(holder.iv_photo);
            holder.iv_photo.setImageResource(R.drawable.icon_order_default);
        } else {
            // A remote picture shows icon_default while it loads and again if the load fails.
            Picasso.with(mContext)
                    .load(Uri.parse(order.getCombo_pic()))
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default)
                    .into(holder.iv_photo);
        }
        holder.tv_storename.setText(order.getShop_name());
        holder.tv_price.setText("价格：" + order.getOrderprice());
        holder.tv_number.setText("订单号：" + order.getOrderpayforkey());

        // The listener is checked at tap time, so one set after binding still receives taps; the
        // position passed is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        ImageView iv_photo;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_number)
        TextView tv_number;
        @Bind(R.id.tv_storename)
        TextView tv_storename;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
