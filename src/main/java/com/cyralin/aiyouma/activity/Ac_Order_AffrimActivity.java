/*
 * Shows an order confirmation for one product, lets the user adjust quantity and address, and
 * starts a WeChat payment. init reads the good id, shop name and shop id from the launching
 * intent, wires the click handlers, registers a local receiver for payment results and calls
 * requestdata. The response from requestdata feeds setData, which fills product, price, order
 * limits and address. Quantity taps go through setNumber and setPriceAndNumber, which keep
 * tvNumber, the subtotal and the payable total in step. requestPay posts those displayed texts and
 * hands the server's prepay data to the SDK, whose outcome returns as a broadcast handled by
 * onIntent.
 */
package com.cyralin.aiyouma.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AddressBean;
import com.cyralin.aiyouma.model.AiAiBean;
import com.cyralin.aiyouma.model.MessageEvent;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;

import net.cgsoft.widget.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ac_Order_AffrimActivity extends BaseActivity {

    @Bind(R.id.action_bar) ActionBarView actionBar;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_phone) TextView tvPhone;
    @Bind(com.cyralin.youga.aiyouma.R.id.ll_info) LinearLayout llInfo;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_address) TextView tvAddress;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_header) RelativeLayout rlHeader;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv_good_tu) SimpleDraweeView ivGoodTu;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_good_name) TextView tvGoodName;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_select_count) TextView tvSelectCount;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_good_info) TextView tvGoodInfo;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_good_one_price) TextView tvGoodOnePrice;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv_lose) ImageView ivLose;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_number) TextView tvNumber;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv_add) ImageView ivAdd;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_ems) TextView tvEms;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_goods_total) TextView tvGoodsTotal;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_submit) TextView tvSubmit;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv_location) ImageView ivLocation;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_no_location) TextView tvNoLocation;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_location) RelativeLayout rlLocation;
    @Bind(com.cyralin.youga.aiyouma.R.id.ll_bottom) LinearLayout mLlBottom;
    @Bind(com.cyralin.youga.aiyouma.R.id.rootView) RelativeLayout mRootView;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_shop_name) TextView tvShopName;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv_vip_first_zero) ImageView mIvVipFirstZero;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_really_price) TextView mTvReallyPrice;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_name) TextView tvName;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_1) TextView tv1;
    @Bind(com.cyralin.youga.aiyouma.R.id.view_line) View view_line;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_select_shop) TextView mTvSelectShop;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_shop_select) RelativeLayout mRlShopSelect;
    private GsonRequest mGsonRequest;
    private String good_id;
    private AiAiBean mResult;
    /**
     * Shipping cost, set only when the first load returns a good. It is added once to the total,
     * whatever the quantity.
     */
    private double emsprice;
    private double vipgoodprice;
    /**
     * Unit price taken from the order part of the response. setPriceAndNumber multiplies it by the
     * quantity, so it must be loaded before the quantity buttons change any total.
     */
    private double goods_price;
    /**
     * Upper bound for the quantity. It stays 0 until an order arrives, and with 0 setNumber
     * rejects every value, so the buttons do nothing until then.
     */
    private int maxNumber;
    private  String shop_id;
    /**
     * Request code for the address-picker screen, matched again in onActivityResult.
     */
    int ModifyressResultCode =2001;
    private AddressBean addressBean;// 收货地址
    /**
     * Starts empty so requestPay refuses to submit until the server's address or a picked address
     * supplies an id.
     */
    private String address_id="";
    private String shop_name;
    private IWXAPI mWxApi;
    /**
     * Prepay fields from the last pay request that returned code 1.
     */
    private AiAiBean.App_result app_result;

    boolean tag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_ac__order__affrim);
        // Views must be bound before init, because init reads and configures them immediately.
        ButterKnife.bind(this);
        // Registration must precede any "updateInfo" event and is undone in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    public void init() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        good_id = getIntent().getStringExtra("good_id");
        shop_name = getIntent().getStringExtra("shop_name");
        shop_id = getIntent().getStringExtra("shop_id");
        // The shop row is shown only when the launcher passed a shop name; otherwise both the row
        // and its divider are removed from layout.
        if (!TextUtils.isEmpty(shop_name)) {
            mRlShopSelect.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            mTvSelectShop.setText(shop_name);
        } else {
            mRlShopSelect.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        mGsonRequest = new GsonRequest(this);
        actionBar.setTitle("订单确认");
        actionBar.setBackListener(v -> finish());
        tvSubmit.setOnClickListener(v-> {
            requestPay();
        });

        ivAdd.setOnClickListener(v -> {
            // While the first-purchase badge is visible the quantity is fixed, so taps are
            // ignored.
            if (!mIvVipFirstZero.isShown()) {
                setNumber(getCurrentNumber() + 1);
                // setPriceAndNumber recalculates even when setNumber rejected the new value, so
                // the totals simply reflect the unchanged quantity.
                setPriceAndNumber();
            }
        });

        ivLose.setOnClickListener(v -> {
            if (!mIvVipFirstZero.isShown()) {
                setNumber(getCurrentNumber() - 1);
                setPriceAndNumber();
            }
        });

        rlHeader.setOnClickListener(v->{
            // Flag "1" is passed to the address list, and the chosen address comes back through
            // onActivityResult under ModifyressResultCode.
            Intent intent= new Intent(this, Ac_ShippingAddress.class);
            intent.putExtra("flag","1");
            startActivityForResult(intent , ModifyressResultCode);
        });
        rlLocation.setOnClickListener(v->{
            Intent intent= new Intent(this, Ac_AddShippingAddress.class);
            startActivity(intent);
        });

        IntentFilter filter = new IntentFilter();
        // The static action set here and the literal in the receiver's switch must stay equal, or
        // payment results would be dropped.
        WXPayEntryActivity.ACTION = "ACTION_WX_PAY";
        filter.addAction(WXPayEntryActivity.ACTION);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mBroadcast, filter);
        // Type "1" asks setData for the full fill, including the product and price views.
        requestdata("1");

    }

    /**
     * Registered in init and unregistered in onDestroy; it routes payment results to onIntent.
     */
    public BroadcastReceiver mBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_WX_PAY":
                    onIntent(intent);
                    break;
            }
        }
    };

    private void onIntent(Intent intent) {
        // A missing errCode reads as 0 and takes the success branch. 0 means paid, -2 means the
        // user cancelled, and any other code is only logged.
        int errCode = intent.getIntExtra("errCode", 0);
        String errStr = intent.getStringExtra("errStr");
        Log.i(TAG, "errCode:" + errCode + "-->errStr:" + errStr);
        switch (errCode) {

            case 0:
                // The displayed payable total is passed on as the paid price, and then this screen
                // closes.
                setResult(RESULT_OK);
                System.out.println("支付成功");
                Intent intent1 = new Intent(this, Ac_PaySuccessActivity.class);
                intent1.putExtra("good_id", good_id);
                intent1.putExtra("price", mTvReallyPrice.getText().toString());
                startActivity(intent1);
                finish();
                break;
            case -2:
                showToast("取消支付");
                break;
        }
    }

    private void requestPay() {
        // Without an address id nothing is sent; only a toast is shown.
        if (TextUtils.isEmpty(address_id)) {
            ToastUtil.showMessage(getApplicationContext(),"请选择地址");
        } else {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("goods_id", good_id);
            // Quantity, subtotal and payable total are sent as the texts currently on screen, so
            // setData or setPriceAndNumber must have updated them before submitting.
            maps.put("goods_num", tvNumber.getText().toString());
            // store_id is included only once the order data has loaded and contains a good.
            if (mResult != null && mResult.getGood() != null) {
                maps.put("store_id", mResult.getGood().getStore_id());
            }
            if (!TextUtils.isEmpty(shop_id)) {
                maps.put("shop_id", shop_id);
            }
            maps.put("address_id", address_id);
            maps.put("goods_pay_price", tvGoodsTotal.getText().toString());
            maps.put("sum_price", mTvReallyPrice.getText().toString());
            mGsonRequest.function("https://shop.example/index.php?g=cgapij&m=OrderGoods&a=ask_pay&", maps, AiAiBean.class, new CallBack<AiAiBean>() {
                @Override
                public void onResponse(AiAiBean result) {
                    // Code 1 carries the prepay fields, which are copied one to one into the SDK
                    // request; sendReq hands off to the payment app, and the result arrives later
                    // through mBroadcast. Code 2 opens the success screen directly with a zero
                    // price. Any other code is ignored.
                    if (result.getCode() == 1) {
                        app_result = result.getApp_result();
                        PayReq request = new PayReq();
                        request.appId = app_result.getAppid();
                        request.partnerId = app_result.getPartnerid();
                        request.prepayId = app_result.getPrepay_id();
                        request.packageValue = app_result.getPackagevalue();
                        request.nonceStr = app_result.getNonce_str();
                        request.timeStamp = app_result.getTimestamp();
                        request.sign = app_result.getSign();
                        mWxApi.sendReq(request);
                    } else if (result.getCode() == 2) {
                        Intent intent1 = new Intent(Ac_Order_AffrimActivity.this, Ac_PaySuccessActivity.class);
                        intent1.putExtra("good_id", good_id);
                        intent1.putExtra("price", "¥:0");
                        startActivity(intent1);

                    }
                }

                @Override
                public void onFailure(String error) {
                    showToast(error);
                }
            });
        }
    }

    /**
     * Reads the quantity back from tvNumber, so it must run after setNumber. Example: goods_price
     * 19.9, quantity 3 and emsprice 10 give a subtotal of 59.699999… in double arithmetic.
     * BigDecimal at scale 2 with half-up rounding turns this into 59.7, and the total into 69.7.
     * Because the rounded double is printed, trailing zeros are dropped, so the view shows "59.7"
     * rather than "59.70".
     */
    public void setPriceAndNumber() {
        int number = Integer.parseInt(tvNumber.getText().toString());
        tvSelectCount.setText("x" + number);
        double goodsprice = goods_price * number;
        double totalprice = goods_price * number + emsprice;
        double goodsformat = new BigDecimal(goodsprice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double totalformat = new BigDecimal(totalprice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvGoodsTotal.setText(goodsformat + "");
        mTvReallyPrice.setText(totalformat + "");
    }

    private void requestdata(String type) {
        // The loading dialog is dismissed on both outcomes, but only a code-1 response stores
        // mResult and updates the views.
        showLoadingProgressDialog();
        HashMap<String, String> maps = new HashMap<>();
        if (!TextUtils.isEmpty(good_id)) {
            maps.put("goods_id", good_id);
        }
        if (!TextUtils.isEmpty(shop_id)) {
            maps.put("shop_id", shop_id);
        }

        mGsonRequest.function("https://shop.example/index.php?g=cgapij&m=OrderGoods&a=order_check&", maps, AiAiBean.class, new CallBack<AiAiBean>() {
            @Override
            public void onResponse(AiAiBean result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    mResult = result;
                    setData(result, type);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    private void setData(AiAiBean result, String type) {
        AiAiBean.Good good = result.getGood();
        AiAiBean.Order order = result.getOrder();
        result.getShop();
        AiAiBean.Address address = result.getAddress();
        AiAiBean.Member member = result.getMember();
        // Type "1" (first load) fills the product and price views. Type "2" refreshes only the
        // order limits and the address below, leaving price texts and quantity unchanged.
        if ("1".equals(type)) {
            if (good != null) {
                if (!TextUtils.isEmpty(good.getGoods_image())) {
                    ivGoodTu.setImageURI(Uri.parse(good.getGoods_image()));
                }
                tvGoodName.setText(good.getGoods_name());
                tvGoodInfo.setText(good.getExplain());
                tvShopName.setText(good.getStore_name());
                vipgoodprice = good.getVipgoodprice();
                emsprice = good.getEmsprice();
                tvEms.setText(good.getEms());
            }
            if (member != null && good != null) {
                // Prices are chosen by the membership flags. A non-member pays goods_price. A
                // member pays vipgoodprice only when the good is marked as a VIP good. A member's
                // first VIP purchase shows a zero subtotal, charges only shipping and locks the
                // quantity. Any other flag combination leaves the price views as they were. These
                // texts are raw double concatenation, not rounded as in setPriceAndNumber.
                if ("0".equals(member.getIs_vip()) && "0".equals(member.getIs_vip_first_buy())) {
                    tvGoodOnePrice.setText(""+good.getGoods_price());
                    tvGoodsTotal.setText(""+good.getGoods_price());
                    mTvReallyPrice.setText(""+(good.getGoods_price()+good.getEmsprice()));
                } else if ("1".equals(member.getIs_vip()) && "0".equals(member.getIs_vip_first_buy())) {
                    if ("0".equals(good.getIsvipgood())) {
                        tvGoodOnePrice.setText(""+good.getGoods_price());
                        tvGoodsTotal.setText(""+good.getGoods_price());
                        mTvReallyPrice.setText(""+(good.getGoods_price()+good.getEmsprice()));
                    } else {
                        tvGoodOnePrice.setText(""+good.getVipgoodprice());
                        tvGoodsTotal.setText(""+good.getVipgoodprice());
                        mTvReallyPrice.setText(""+(good.getVipgoodprice()+good.getEmsprice()));
                    }
                } else if ("1".equals(member.getIs_vip()) && "1".equals(member.getIs_vip_first_buy())) {
                    ivAdd.setVisibility(View.GONE);
                    ivLose.setVisibility(View.GONE);
                    mIvVipFirstZero.setVisibility(View.VISIBLE);
                    tvName.setGravity(Gravity.RIGHT);
                    tvGoodsTotal.setText("0.00");
                    mTvReallyPrice.setText(""+good.getEmsprice());
                }
            }
        }
        // goods_price and maxNumber come from the order, not the good, so after the first quantity
        // tap the subtotal is based on the order's pay price.
        if (order != null) {
            maxNumber = order.getBuy_num_max();
            goods_price = order.getGoods_pay_price();
        }

        if (address != null) {
            // A null or empty id ends up as "" through the else branch, which also switches the
            // screen to the add-address prompt.
            address_id =  address.getAddress_id();
            if (!TextUtils.isEmpty(address.getAddress_id())) {
                rlHeader.setVisibility(View.VISIBLE);
                rlLocation.setVisibility(View.GONE);
                tvName.setText(address.getTrue_name());
                tvPhone.setText(address.getMob_phone());
                tvAddress.setText(address.getAddress());
            } else {
                rlLocation.setVisibility(View.VISIBLE);
                rlHeader.setVisibility(View.GONE);
                tvName.setText("");
                tvPhone.setText("");
                tvAddress.setText("");
                address_id = "";
            }
        }
    }

    public int getCurrentNumber() {
        String number = tvNumber.getText().toString();
        // An empty quantity counts as 0; non-numeric text would make parseInt throw.
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        return Integer.parseInt(number);
    }

    public void setNumber(int number) {
        // Accepts only values from 1 to maxNumber; out-of-range values leave the text unchanged
        // without feedback. Example: with maxNumber 5 and quantity 5, tapping add tries 6 and is
        // ignored.
        if (number>maxNumber||number<1){
            return;
        }
        tvNumber.setText(number + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields, then removes the event subscription and the local receiver
        // registered in init, so no later event or payment result reaches this instance.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcast);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only the "updateInfo" message triggers a refresh, using type "2".
        if ("updateInfo".equals(messageEvent.getMessage())) {
            requestdata("2");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the address picker are handled, and a cancelled pick keeps the current
        // address.
        if (requestCode== ModifyressResultCode){
            if (resultCode==RESULT_OK){
                addressBean = (AddressBean) data.getSerializableExtra("address");
                System.out.println(addressBean.getTrue_name() + "--" + addressBean.getMob_phone() + "---" + addressBean.getArea_info() + addressBean.getAddress());
                tvName.setText(addressBean.getTrue_name());
                tvPhone.setText(addressBean.getMob_phone());
                // Area and street are joined without a separator for display.
                tvAddress.setText(addressBean.getArea_info() + addressBean.getAddress());
                address_id = addressBean.getAddress_id();
                // A picked id hides the add-address prompt; an empty one makes the address header
                // visible instead.
                if (!TextUtils.isEmpty(address_id)) {
                    rlLocation.setVisibility(View.GONE);
                } else {
                    rlHeader.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    private String getRunningActivityName(){
        // Asks the ActivityManager for the most recent task and returns its top activity's class
        // name. getRunningTasks(1) yields at most one entry, and get(0) throws if the list is
        // empty.
        String runningActivity= ((ActivityManager.RunningTaskInfo)((ActivityManager)this
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0)).topActivity.getClassName();
        return runningActivity;
    }
}
