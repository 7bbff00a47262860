/*
 * Shows the user's orders in a swipe-to-refresh list and shows an empty-state panel when no orders
 * are left. The orders come from the myorderlist endpoint, and each paid order is split into one
 * row per sub-order. The myorder list is created once in onCreate and handed to the adapter. Every
 * reload path clears it and then calls getOtherOrder, which only appends. Row actions come back
 * through customCommentOnClick as a numeric code and open payment or detail screens, ask before
 * cancelling, or confirm receipt. A successful cancel broadcasts "updateOrder"; the receiver
 * registered in onCreate and unregistered in onDestroy turns that broadcast into a full reload.
 */
package com.cyralin.aiyouma.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.Ac_OrderDetalis;
import com.cyralin.aiyouma.activity.Ac_Paying;
import com.cyralin.aiyouma.adapter.MyOrderAdpater;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.listener.CustomOrderOnclick;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.MyGoodsOrderBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Frg_AllOrder extends BaseFragment {
    @Bind(R.id.lv_all_order)
    ListView lv_all_order;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_goto)
    TextView tv_goto;
    @Bind(R.id.img_empty)
    ImageView img_empty;
    MyGoodsOrderBean myGoodsOrderBean;
    private GsonRequest gsonRequest;
    List<MyGoodsOrderBean.MyorderBean> myorder;
    MyOrderAdpater myOrderAdpater;

    /**
     * Callback handed to the adapter for row actions. onischeck is left empty, so only click does
     * any work.
     */
    CustomOrderOnclick customCommentOnClick = new CustomOrderOnclick() {
        @Override
        public void onischeck(int groupPosition, int childPosition) {

        }

        @Override
        public void click(int groupPosition, String price, String pay_sn) {
            // The first argument is used as an action code, not as a position. Codes 0, 1, 3, 4
            // and 5 are handled and any other value, including 2, does nothing. Code 0 opens
            // payment with Flag "1". Codes 1 and 5 both open the order details and differ only in
            // the "type" extra, "0" or "1".
            switch (groupPosition) {
                case 0:
                    Intent intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price", price);
                    intent.putExtra("pay_sn", pay_sn);
                    intent.putExtra("Flag", "1");
                    startActivity(intent);
                    break;
                case 1:
                    Log.e("1111", "1111111111");
                    Intent intent1 = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent1.putExtra("is_virtual", "0");
                    intent1.putExtra("pay_sn", pay_sn);
                    intent1.putExtra("type", "0");
                    startActivity(intent1);
                    break;
                case 5:
                    Log.e("5555555555555555", "5555555555555555");
                    Intent intent5 = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent5.putExtra("is_virtual", "0");
                    intent5.putExtra("pay_sn", pay_sn);
                    intent5.putExtra("type", "1");
                    startActivity(intent5);
                    break;
                case 3:
                    Dialog(pay_sn);
                    break;
                case 4:
                    // The pay_sn value is passed on as ConfirmOrder's order_id argument.
                    ConfirmOrder(pay_sn);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request helper, the list and the adapter are created here rather than in
        // onCreateView, so they outlive view recreation. Later code changes myorder in place and
        // hands it back to the adapter with setMyorder.
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<>();
        myOrderAdpater = new MyOrderAdpater(myorder, customCommentOnClick, mActivity, "0");
        // The receiver is registered here and unregistered in onDestroy. An "updateOrder"
        // broadcast therefore reloads the list for as long as the fragment exists.
        mActivity.registerReceiver(updateOrderReceiver, new IntentFilter("updateOrder"));
    }

    // An order changed (cancelled here, paid in Ac_Paying): reload the list.
    private final BroadcastReceiver updateOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RefreshOrder();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.unregisterReceiver(updateOrderReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_order, container, false);
        ButterKnife.bind(this, rootView);
        // The empty-state panel is reused with its own text and image, and its "go" link is
        // hidden.
        tv_content.setText("暂无订单");
        tv_goto.setVisibility(View.GONE);
        img_empty.setBackgroundResource(R.drawable.icon_empty_order);
        // myorder survives a rebuilt view because it lives from onCreate onward. Clearing it here
        // keeps the first load from appending onto old rows.
        myorder.clear();
        lv_all_order.setAdapter(myOrderAdpater);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and pushed to the adapter right away, so the old rows
                // disappear while the reload runs. No dialog is shown, because the swipe indicator
                // already shows progress.
                myorder.clear();
                myOrderAdpater.setMyorder(myorder);
                getOtherOrder(false);
            }
        });
        getOtherOrder(true);
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                // POSITION 2 is passed so that Ac_MainActivity can choose what to show on arrival.
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Clears the list and reloads with the loading dialog. The broadcast receiver calls this
     * method.
     */
    public void RefreshOrder() {
        myorder.clear();
        getOtherOrder(true);
    }

    //取消订单
    public void CancelOrder(String pan_sn) {
        // Only the payment number is sent. The list is not touched here; it is refreshed later
        // through the broadcast.
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_sn", pan_sn);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Cartshop&a=cancel_order", params, Entity.class, new CallBack<Entity>() {
            // On success it broadcasts "updateOrder", whose receiver reloads this list. A null
            // result shows nothing.
            @Override
            public void onResponse(Entity result) {
                if (result != null) {
                    showToast(result.getMessage());
                    Intent intent = new Intent();
                    intent.setAction("updateOrder");
                    mActivity.sendBroadcast(intent);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });

    }

    /**
     * Appends the server's orders to myorder; callers clear the list first. The swipe indicator is
     * reset in onResponse and onFailure.
     */
    public void getOtherOrder(boolean showDialog) {
        // No parameters are sent, so the request carries only what GsonRequest adds itself.
        HashMap<String, String> params = new HashMap<>();
        if (showDialog)
            showLoadingProgressDialog();
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Cartshop&a=myorderlist", params, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {

            @Override
            public void onResponse(MyGoodsOrderBean result) {
                // Both the dialog and the swipe indicator are reset, whichever one started the
                // load. A null result changes neither the rows nor the empty panel.
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                if (result != null) {
                    myGoodsOrderBean = result;
                    // For example, suppose unpaid order A has 3 sub-orders and paid order B (state
                    // "1") has 2. A is added unchanged, and B becomes 2 new entries. Each of those
                    // entries copies B's buyer, pay state, pay id, pay number and total price, and
                    // holds just one of B's sub-orders. The result is 3 rows.
                    for (int i = 0; i < myGoodsOrderBean.getMyorder().size(); i++) {
                        // Paid orders are split into one entry per sub-order
                        if (myGoodsOrderBean.getMyorder().get(i).getApi_pay_state().equals("1")) {
                            for (int j = 0; j < myGoodsOrderBean.getMyorder().get(i).getOrder().size(); j++) {
                                List<MyGoodsOrderBean.MyorderBean.OrderBean> order=new ArrayList<>();
                                order.add(myGoodsOrderBean.getMyorder().get(i).getOrder().get(j));
                                MyGoodsOrderBean.MyorderBean myorderBean = new MyGoodsOrderBean.MyorderBean();
                                myorderBean.setBuyer_id(myGoodsOrderBean.getMyorder().get(i).getBuyer_id());
                                myorderBean.setApi_pay_state(myGoodsOrderBean.getMyorder().get(i).getApi_pay_state());
                                myorderBean.setPay_id(myGoodsOrderBean.getMyorder().get(i).getPay_id());
                                myorderBean.setPay_sn(myGoodsOrderBean.getMyorder().get(i).getPay_sn());
                                myorderBean.setTotal_price(myGoodsOrderBean.getMyorder().get(i).getTotal_price());
                                myorderBean.setOrder(order);
                                myorder.add(myorderBean);
                            }
                        } else {
                            myorder.add(myGoodsOrderBean.getMyorder().get(i));
                        }
                    }
                    // The test is made after flattening, so the panel appears only when the server
                    // returned no orders at all.
                    if (myorder.size() == 0) {
                        ll_no_collection.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    // The list is handed back to the adapter after all the appends, so the adapter
                    // is updated once per response.
                    myOrderAdpater.setMyorder(myorder);

                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    public void Dialog(final String pay_sn) {

        // The positive button, titled "取消", only closes the dialog. The negative button is the one
        // that calls CancelOrder with the captured pay_sn.
        new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme).setTitle("温馨提示").setMessage("亲，您真的要取消该单吗？").
                setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确认取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                CancelOrder(pay_sn);
                dialog.dismiss();
            }
        }).show();

    }


    //确认收货
    public void ConfirmOrder(String order_id) {
        // On success this reloads directly by clearing and calling getOtherOrder with the dialog.
        // It does not broadcast "updateOrder", so only this fragment's list refreshes.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Cartshop&a=confirm_order", params, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {
            @Override
            public void onResponse(MyGoodsOrderBean result) {
                if (result != null) {
                    showToast(result.getMessage());
                    myorder.clear();
                    getOtherOrder(true);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

}
