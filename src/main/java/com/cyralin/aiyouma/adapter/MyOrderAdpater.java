package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.listener.CustomOrderOnclick;
import com.cyralin.aiyouma.model.MyGoodsOrderBean;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the goods-order lists. A row is one payment: an unpaid payment with all its shop orders,
 * or (once paid, api_pay_state "1") one shop order of it. Every action goes to the
 * {@link CustomOrderOnclick} as click(code, price, str):
 * <ul>
 * <li>0 pay: price = total_price, str = pay_sn (unpaid rows);</li>
 * <li>1 details of an unpaid payment, 5 details of a paid order: str = pay_sn (a tap on the row);</li>
 * <li>3 cancel: str = pay_sn (unpaid rows, all-orders tab only);</li>
 * <li>4 confirm receipt: str = the order's order_id (shipped orders, order_state "30", in the
 * all-orders tab "0" and the delivered tab "3").</li>
 * </ul>
 */
public class MyOrderAdpater extends BaseAdapter {

    public static final int CLICK_PAY = 0;
    public static final int CLICK_DETAIL_UNPAID = 1;
    public static final int CLICK_CANCEL = 3;
    public static final int CLICK_CONFIRM = 4;
    public static final int CLICK_DETAIL_PAID = 5;

    private List<MyGoodsOrderBean.MyorderBean> myorder;
    private CustomOrderOnclick mOnclick;
    private Context mContext;
    /**
     * The list tab: "0" all orders, "2" paid (awaiting shipment), "3" shipped.
     */
    private String mTab;

    public MyOrderAdpater(List<MyGoodsOrderBean.MyorderBean> myorder, CustomOrderOnclick onclick,
                          Context context, String tab) {
        this.myorder = myorder != null ? myorder : new ArrayList<MyGoodsOrderBean.MyorderBean>();
        this.mOnclick = onclick;
        this.mContext = context;
        this.mTab = tab;
    }

    /**
     * Shows the given rows (kept by reference) and redraws.
     */
    public void setMyorder(List<MyGoodsOrderBean.MyorderBean> myorder) {
        this.myorder = myorder != null ? myorder : new ArrayList<MyGoodsOrderBean.MyorderBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myorder.size();
    }

    @Override
    public Object getItem(int position) {
        return myorder.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static boolean isPaid(MyGoodsOrderBean.MyorderBean bean) {
        return "1".equals(bean.getApi_pay_state());
    }

    /**
     * Status text: unpaid payments read 待付款; a paid order reads after its order_state.
     */
    static String stateText(MyGoodsOrderBean.MyorderBean bean) {
        if (!isPaid(bean)) {
            return "待付款";
        }
        String state = firstOrderState(bean);
        if (state == null) {
            return "已付款";
        }
        switch (state) {
            case "0":
                return "已取消";
            case "10":
                return "待付款";
            case "20":
                return "待发货";
            case "30":
                return "待收货";
            case "40":
                return "已完成";
            default:
                return "已付款";
        }
    }

    private static MyGoodsOrderBean.MyorderBean.OrderBean firstOrder(MyGoodsOrderBean.MyorderBean bean) {
        List<MyGoodsOrderBean.MyorderBean.OrderBean> orders = bean.getOrder();
        return orders == null || orders.isEmpty() ? null : orders.get(0);
    }

    private static String firstOrderState(MyGoodsOrderBean.MyorderBean bean) {
        MyGoodsOrderBean.MyorderBean.OrderBean order = firstOrder(bean);
        return order == null ? null : order.getOrder_state();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_adpater_row, parent, false);
            holder = new ViewHolder();
            holder.tv_sn = convertView.findViewById(R.id.myorder_sn);
            holder.tv_state = convertView.findViewById(R.id.myorder_state);
            holder.ll_goods = convertView.findViewById(R.id.myorder_goods);
            holder.tv_total = convertView.findViewById(R.id.myorder_total);
            holder.tv_cancel = convertView.findViewById(R.id.myorder_cancel);
            holder.tv_pay = convertView.findViewById(R.id.myorder_pay);
            holder.tv_confirm = convertView.findViewById(R.id.myorder_confirm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyGoodsOrderBean.MyorderBean bean = myorder.get(position);
        final boolean paid = isPaid(bean);

        holder.tv_sn.setText("订单号：" + (bean.getPay_sn() == null ? "" : bean.getPay_sn()));
        holder.tv_state.setText(stateText(bean));
        holder.tv_total.setText("合计：￥" + (bean.getTotal_price() == null ? "" : bean.getTotal_price()));

        // The goods lines of every shop order in the row, drawn by the cart-line adapter.
        holder.ll_goods.removeAllViews();
        if (bean.getOrder() != null) {
            for (MyGoodsOrderBean.MyorderBean.OrderBean order : bean.getOrder()) {
                if (order == null || order.getCartlist() == null) {
                    continue;
                }
                MyGoodsCartListAdpater lines = new MyGoodsCartListAdpater(order.getCartlist(), mContext);
                for (int i = 0; i < lines.getCount(); i++) {
                    holder.ll_goods.addView(lines.getView(i, null, holder.ll_goods));
                }
            }
        }

        holder.tv_pay.setVisibility(paid ? View.GONE : View.VISIBLE);
        holder.tv_cancel.setVisibility(!paid && "0".equals(mTab) ? View.VISIBLE : View.GONE);
        final MyGoodsOrderBean.MyorderBean.OrderBean order = firstOrder(bean);
        boolean shipped = paid && order != null && "30".equals(order.getOrder_state());
        holder.tv_confirm.setVisibility(shipped && ("0".equals(mTab) || "3".equals(mTab)) ? View.VISIBLE : View.GONE);

        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null) mOnclick.click(CLICK_PAY, bean.getTotal_price(), bean.getPay_sn());
            }
        });
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null) mOnclick.click(CLICK_CANCEL, bean.getTotal_price(), bean.getPay_sn());
            }
        });
        holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null && order != null) mOnclick.click(CLICK_CONFIRM, bean.getTotal_price(), order.getOrder_id());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null) {
                    mOnclick.click(paid ? CLICK_DETAIL_PAID : CLICK_DETAIL_UNPAID, bean.getTotal_price(), bean.getPay_sn());
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_sn;
        TextView tv_state;
        LinearLayout ll_goods;
        TextView tv_total;
        TextView tv_cancel;
        TextView tv_pay;
        TextView tv_confirm;
    }
}
