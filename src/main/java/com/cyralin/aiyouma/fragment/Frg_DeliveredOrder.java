/*
 * Shows a pull-to-refresh list of orders requested with order_state "30", with an empty-state
 * panel when none come back and per-row actions from the adapter's click callback. onCreate builds
 * the request helper, the row list and the adapter. onCreateView binds the views, wires refresh
 * and starts the first load. getOtherOrder flattens the server's order groups into myorder and
 * hands the result to the adapter, while ConfirmOrder posts a confirmation and then reloads
 * through getOtherOrder. Each load only appends to myorder, so every caller clears it first.
 */
package com.cyralin.aiyouma.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.cyralin.aiyouma.model.MyGoodsOrderBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Frg_DeliveredOrder extends BaseFragment {




    @Bind(R.id.lv_all_order)
    ListView lv_all_order;

    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;

    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.img_empty)
    ImageView img_empty;

    @Bind(R.id.tv_goto)
    TextView tv_goto;

    /**
     * A single helper is created in onCreate and reused by both getOtherOrder and ConfirmOrder.
     */
    private GsonRequest gsonRequest;
    MyGoodsOrderBean myGoodsOrderBean;
    /**
     * Holds the flattened rows the adapter shows; it is filled only by getOtherOrder and emptied
     * before each reload.
     */
    List<MyGoodsOrderBean.MyorderBean> myorder;
    MyOrderAdpater myOrderAdpater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<>();
        // customCommentOnClick is a field initializer, so it is already assigned when onCreate
        // passes it to the adapter here.
        myOrderAdpater = new MyOrderAdpater(myorder,customCommentOnClick,mActivity,"3");
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frg_all_order, container,false);
        ButterKnife.bind(this, rootView);
        tv_content.setText("暂无订单");
        tv_goto.setVisibility(View.GONE);
        img_empty.setBackgroundResource(R.drawable.icon_empty_order);
        // The list is a fragment field that outlives the view, so clearing it here keeps a
        // recreated view from appending a second copy of the orders onto rows kept from before.
        myorder.clear();
        lv_all_order.setAdapter(myOrderAdpater);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The emptied list goes to the adapter before the request, so stale rows disappear
                // while refreshing; getOtherOrder then appends the fresh ones.
                myorder.clear();
                myOrderAdpater.setMyorder(myorder);
                getOtherOrder();
            }
        });
        getOtherOrder();
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                // tv_goto is hidden above; if it is shown, this opens the main activity with
                // POSITION set to 2.
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });

        return rootView;
    }

    public void getOtherOrder(){
        HashMap<String,String> params = new HashMap<>();
       // Both callbacks dismiss this dialog and also stop the swipe spinner.
       showLoadingProgressDialog();
       params.put("order_state","30");

        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Cartshop&a=myorderlist",params, MyGoodsOrderBean.class,new CallBack<MyGoodsOrderBean>() {
            @Override
            public void onResponse(MyGoodsOrderBean result) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // A null result only stops the spinners; the rows and the empty panel keep their
                // current state.
                if(result !=null){
                    myGoodsOrderBean = result;
                    // Example: a group whose pay state is "1" and holds three orders becomes three
                    // rows. Each row gets one order plus the group's buyer id, pay id, pay sn and
                    // total price, so each row carries the whole group's total. A group with any
                    // other state is added as a single unchanged row.
                    for(int i=0;i<myGoodsOrderBean.getMyorder().size();i++){
                        if(myGoodsOrderBean.getMyorder().get(i).getApi_pay_state().equals("1")){

                            // Split a paid order group into one entry per order
                            for(int j=0;j<myGoodsOrderBean.getMyorder().get(i).getOrder().size();j++){
                                List<MyGoodsOrderBean.MyorderBean.OrderBean> order = new ArrayList<>();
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
                        }else {
                            myorder.add(myGoodsOrderBean.getMyorder().get(i));
                        }
                    }
                    // The empty panel follows the row count after flattening, not the number of
                    // groups received.
                    if(myorder.size() == 0){
                        ll_no_collection.setVisibility(View.VISIBLE);
                    }else{
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    myOrderAdpater.setMyorder(myorder);
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // A failure leaves the current rows in place and shows the error text as a toast.
                CustomToast.makeText(mActivity,error).show();
            }
        });

    }

    /**
     * Sends order_id to the confirm endpoint. On a non-null reply it shows the server message,
     * clears the rows and reloads them with getOtherOrder, which shows its own loading dialog.
     */
    public void ConfirmOrder(String order_id){
        HashMap<String,String> params = new HashMap<>();
       params.put("order_id",order_id);
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Cartshop&a=confirm_order",params, MyGoodsOrderBean.class,new CallBack<MyGoodsOrderBean>() {
            @Override
            public void onResponse(MyGoodsOrderBean result) {
                if(result !=null){
                    showToast(result.getMessage());
                    myorder.clear();
                    getOtherOrder();
                }
            }

            @Override
            public void onFailure(String error) {
                // The failure path shows the error and leaves the list unchanged.
                dismissProgressDialog();
                CustomToast.makeText(mActivity,error).show();
            }
        });

    }
    /**
     * Routes adapter actions by the code passed as groupPosition. Code 0 opens the paying screen
     * with price and pay_sn, codes 1 and 5 open order details with type "0" and "1", and code 4
     * confirms, passing pay_sn as the order id. Any other code does nothing.
     */
    CustomOrderOnclick customCommentOnClick = new CustomOrderOnclick() {
        @Override
        public void click(int groupPosition, String price,String pay_sn) {
            switch (groupPosition){
                case 0:
                    Intent intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price",price);
                    intent.putExtra("pay_sn",pay_sn);
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent1 = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent1.putExtra("is_virtual","0");
                    intent1.putExtra("type","0");
                    intent1.putExtra("pay_sn",pay_sn);
                    startActivity(intent1);
                    break;
                case 4:
                    ConfirmOrder(pay_sn);
                    break;
                case 5:
                    Intent intent2 = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent2.putExtra("is_virtual","0");
                    intent2.putExtra("pay_sn",pay_sn);
                    intent2.putExtra("type","1");
                    startActivity(intent2);
                    break;

            }
        }

        @Override
        public void onischeck(int groupPosition, int childPosition) {

        }
    };
}
