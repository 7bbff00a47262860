/*
 * Lists the user's orders fetched with order_state 20, and shows an empty-page placeholder when
 * there are none. onCreate builds the request helper, an empty list and an adapter that shares
 * that list. onCreateView binds the views, hooks pull-to-refresh and starts the first fetch.
 * getOtherOrder appends the server's orders to the shared list, first splitting groups whose
 * api_pay_state is "1" into one entry per order, then hands the list to the adapter. Row taps come
 * back through customCommentOnClick, which opens the paying or order-detail screen.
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
import com.cyralin.aiyouma.model.MyGoodsOrderBean.MyorderBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Frg_PaidOrder extends BaseFragment {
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
     * Created once in onCreate and reused by every getOtherOrder call.
     */
    private GsonRequest gsonRequest;
    MyGoodsOrderBean myGoodsOrderBean;
    MyOrderAdpater myOrderAdpater;
    /**
     * The one list instance that the adapter is given at construction. getOtherOrder only appends
     * to it, so each caller clears it before fetching, or orders would repeat.
     */
    List<MyorderBean> myorder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<>();
        // Built in onCreate, not onCreateView, so the adapter and its list live as long as the
        // fragment, not as long as its views.
        myOrderAdpater=new MyOrderAdpater(myorder,customCommentOnClick,mActivity,"2");
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_order, container,
                false);
        ButterKnife.bind(this, rootView);
        //空白页内容
        tv_content.setText("暂无订单");
        // The go button is hidden, so the empty page shows only the text and the image set here.
        tv_goto.setVisibility(View.GONE);
        img_empty.setBackgroundResource(R.drawable.icon_empty_order);

        // Emptied when the view is recreated, because the fetch below appends to whatever the list
        // still holds.
        myorder.clear();
        lv_all_order.setAdapter(myOrderAdpater);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myorder.clear();
                // Gives the adapter the emptied list before the new request, then getOtherOrder
                // refills that same list.
                myOrderAdpater.setMyorder(myorder);
                getOtherOrder();
            }
        });
        getOtherOrder();
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION",2);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Receives row actions from the adapter. The case value picks the screen, and any value other
     * than 0, 1 or 5 does nothing.
     */
    CustomOrderOnclick customCommentOnClick=new  CustomOrderOnclick(){

        @Override
        public void click(int groupPosition, String price,String pay_sn) {
            Intent intent;
            // For example, 0 opens Ac_Paying with price and pay_sn. 1 and 5 both open
            // Ac_OrderDetalis with is_virtual "0" and differ only in type: "0" for case 1, "1" for
            // case 5.
            switch (groupPosition){
                case 0:
                    intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price",price);
                    intent.putExtra("pay_sn",pay_sn);
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent.putExtra("is_virtual","0");
                    intent.putExtra("pay_sn", pay_sn);
                    intent.putExtra("type","1");
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(mActivity, Ac_OrderDetalis.class);
                    intent.putExtra("is_virtual","0");
                    intent.putExtra("type","0");
                    intent.putExtra("pay_sn",pay_sn);
                    startActivity(intent);
                    break;
            }
        }

        @Override
        public void onischeck(int groupPosition, int childPosition) {

        }
    };

    //获取我的订单接口-待发货
    public void getOtherOrder() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The dialog is dismissed in both callbacks, so every request closes it.
        showLoadingProgressDialog();
        params.put("order_state", "20");
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Cartshop&a=myorderlist", params, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {

            @Override
            public void onResponse(MyGoodsOrderBean result) {
                dismissProgressDialog();
                // Stops the swipe spinner here as well as on failure, so a refresh never spins
                // forever.
                scr_service_progress.setRefreshing(false);
                // A null result leaves the list, the adapter and the empty view as they were.
                if (result != null) {
                    myGoodsOrderBean = result;
                    for(int i=0;i<myGoodsOrderBean.getMyorder().size();i++){
                        // Example: a group with api_pay_state "1" holding three orders becomes
                        // three entries. Each copies the group's buyer_id, pay state, pay_id,
                        // pay_sn and total_price, and each has a one-order list. Groups in any
                        // other state are added whole.
                        if(myGoodsOrderBean.getMyorder().get(i).getApi_pay_state().equals("1")){
                            for(int j=0;j<myGoodsOrderBean.getMyorder().get(i).getOrder().size();j++){
                                List<MyorderBean.OrderBean>order=new ArrayList<>();
                                order.add(myGoodsOrderBean.getMyorder().get(i).getOrder().get(j));
                                MyorderBean myorderBean=new MyorderBean();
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
                    // The placeholder shows only when nothing was appended, which holds because
                    // callers clear the list first.
                    if(myorder.size()==0){
                        ll_no_collection.setVisibility(View.VISIBLE);
                    }else {
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    myOrderAdpater.setMyorder(myorder);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // The error text from the callback is shown as it is.
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }
}
