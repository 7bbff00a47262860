/*
 * Shows the details of one order: the fragment reads an order id from its arguments, requests the
 * order from the server and fills its labels from the reply. onCreate builds the request helper,
 * onCreateView inflates frag_order, binds the view fields and attaches the combo goods adapter,
 * and onActivityCreated starts getOrderDetail. The reply fills the views only when its code is 1
 * and the fragment still has an activity and a view, which guards against onDestroyView having
 * unbound the fields.
 */
package com.cyralin.aiyouma.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.OrderDressAdapter;
import com.cyralin.aiyouma.common.CustomListView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MyOrderBean;
import com.cyralin.aiyouma.model.OrderBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.log.Tools;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Frg_OrderInformation extends BaseFragment {
    /**
     * These fields are non-null only between ButterKnife.bind in onCreateView and
     * ButterKnife.unbind in onDestroyView. They are package-private because the binder in this
     * package assigns them directly.
     */
    @Bind(R.id.tv_baby_name)
    TextView mTvBabyName;
    /**
     * The RelativeLayout fields are rows that onResponse makes visible when their value is
     * non-empty. Nothing here hides them, so a row whose value is empty keeps the visibility set
     * in the layout.
     */
    @Bind(R.id.rl_baby_name)
    RelativeLayout mRlBabyName;
    @Bind(R.id.rl_man_name)
    RelativeLayout mRlManName;
    @Bind(R.id.rl_man_phone)
    RelativeLayout mRlManPhone;
    @Bind(R.id.rl_wman_name)
    RelativeLayout mRlWmanName;
    @Bind(R.id.rl_wmanphone)
    RelativeLayout mRlWmanphone;
    @Bind(R.id.tv_server_time)
    TextView mTvServerTime;
    @Bind(R.id.rl_server_time)
    RelativeLayout mRlServerTime;
    @Bind(R.id.tv_register_number)
    TextView mTvRegisterNumber;
    @Bind(R.id.tv_locationInShot)
    TextView mTvLocationInShot;
    @Bind(R.id.tv_manname)
    TextView tv_manname;
    @Bind(R.id.tv_manphone)
    TextView tv_manphone;
    @Bind(R.id.tv_wmanname)
    TextView tv_wmanname;
    @Bind(R.id.tv_wmanphone)
    TextView tv_wmanphone;
    @Bind(R.id.tv_shootLevel)
    TextView tv_shootLevel;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_manClothing)
    TextView tv_manClothing;
    @Bind(R.id.tv_photoTotalNumber)
    TextView tv_photoTotalNumber;
    @Bind(R.id.tv_photoFinishingNumber)
    TextView tv_photoFinishingNumber;
    @Bind(R.id.tv_locationShoot)
    TextView tv_locationShoot;
    @Bind(R.id.tv_note)
    TextView tv_note;
    @Bind(R.id.tv_setOfSeriesPrice)
    TextView tv_setOfSeriesPrice;
    @Bind(R.id.tv_tailPayment)
    TextView tv_tailPayment;
    @Bind(R.id.ll_note)
    LinearLayout ll_note;
    @Bind(R.id.tv_customer)
    TextView mTvCustomer;
    @Bind(R.id.ll_specificProduct)
    LinearLayout ll_specificProduct;
    @Bind(R.id.nlv_specificProduct)
    CustomListView nlv_specificProduct;

    private View rootView;
    /**
     * Created in onCreate, which the lifecycle runs before onActivityCreated calls getOrderDetail,
     * so it exists when the request is made.
     */
    private GsonRequest gsonRequest;
    private MyOrderBean myOrderBean;
    private ArrayList<MyOrderBean.ComboGood> ComboGoods = new ArrayList<>();
    private OrderDressAdapter orderDressAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. The container is still passed so the layout's root parameters are resolved.
        rootView = inflater.inflate(R.layout.frag_order, container, false);
        butterknife.ButterKnife.bind(this, rootView);
        nlv_specificProduct.setFocusable(false);
        orderDressAdapter = new OrderDressAdapter(mActivity, ComboGoods);
        nlv_specificProduct.setAdapter(orderDressAdapter);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the ids from the arguments bundle, so the fragment must be created with one.
        // getString gives null for a missing key, and a null order id is handled in
        // getOrderDetail.
        String orderid = getArguments().getString("orderId");//订单id
        String shopid = getArguments().getString("shopId");//商户id
        getOrderDetail(shopid, orderid);
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String shopid, String orderid) {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // A null order id leaves order_photo_id out of the map entirely, so the request goes out
        // with empty parameters rather than a null value.
        if (orderid != null) {
            params.put("order_photo_id", orderid);
        }
        gsonRequest.function("https://api.photostudio.example/index.php?g=cgapij&m=Order&a=order_info&", params,
                MyOrderBean.class, new CallBack<MyOrderBean>() {
                    @Override
                    public void onResponse(MyOrderBean result) {
                        dismissProgressDialog();
                        // The dialog is dismissed first so it closes even when the fragment has
                        // already left its activity or lost its view. In that case nothing else
                        // is touched.
                        if (getActivity() == null || getView() == null) return;
                        // A code of 1 is the only reply that changes the views; any other code
                        // just closes the dialog, with no toast and nothing updated.
                        if (result.getCode() == 1) {
                            myOrderBean = result;
                            MyOrderBean.Comboinfo comboinfo = result.getComboinfo();
                            ArrayList<MyOrderBean.ComboGood> combo_goods = result.getCombo_goods();
                            OrderBean order = result.getOrder();
                            // These five checks each show a row and set its text only for a
                            // non-empty value. TextUtils.isEmpty treats null and "" alike, so a
                            // null baby name leaves the baby row as the layout has it.
                            if (!TextUtils.isEmpty(order.getBabyname())) {
                                mRlBabyName.setVisibility(View.VISIBLE);
                                mTvBabyName.setText(order.getBabyname());
                            }
                            if (!TextUtils.isEmpty(order.getDadname())) {
                                mRlManName.setVisibility(View.VISIBLE);
                                tv_manname.setText(order.getDadname());
                            }
                            if (!TextUtils.isEmpty(order.getDadtel())) {
                                mRlManPhone.setVisibility(View.VISIBLE);
                                tv_manphone.setText(order.getDadtel());
                            }
                            if (!TextUtils.isEmpty(order.getMomname())) {
                                mRlWmanName.setVisibility(View.VISIBLE);
                                tv_wmanname.setText(order.getMomname());
                            }
                            if (!TextUtils.isEmpty(order.getMomtel())) {
                                mRlWmanphone.setVisibility(View.VISIBLE);
                                tv_wmanphone.setText(order.getMomtel());
                            }
                            // The adapter's list is replaced only when Tools.isEmpty reports
                            // combo_goods as non-empty, so a reply without goods keeps the
                            // adapter's earlier items.
                            if (!Tools.isEmpty(combo_goods)) {
                                orderDressAdapter.setList(combo_goods);
                            }
                            // The remaining texts are set without empty checks. The price appears
                            // twice, in tv_price and tv_setOfSeriesPrice, both taken from
                            // getOrderprice.
                            tv_shootLevel.setText(order.getCombolevel_name());
                            mTvServerTime.setText(comboinfo.getServicetime());
                            tv_price.setText(order.getOrderprice());
                            tv_manClothing.setText(comboinfo.getCostumenum());
                            tv_photoTotalNumber.setText(comboinfo.getPhotonumber());
                            tv_photoFinishingNumber.setText(comboinfo.getVipphotonumber());
                            mTvRegisterNumber.setText(comboinfo.getEnternum());
                            tv_locationShoot.setText(comboinfo.getSitoutname());
                            mTvLocationInShot.setText(comboinfo.getSitinname());
                            tv_setOfSeriesPrice.setText(order.getOrderprice());
                            tv_tailPayment.setText(order.getDebt());
                            // The note gets a fixed label in front, so comments "abc" show as
                            // 备注：abc.
                            tv_note.setText("备注：" + order.getComments());
                            mTvCustomer.setText(order.getTerms_of_service());

                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the dialog closes and the error text appears as a toast; no
                        // views are updated and the request is not retried.
                        dismissProgressDialog();
                        showToast(error);
                    }

                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the binder's unbind. After this, the getView() check in
        // onResponse keeps a late reply from using them.
        ButterKnife.unbind(this);
    }
}
