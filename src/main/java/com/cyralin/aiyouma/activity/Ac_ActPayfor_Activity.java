/*
 * Shows the order form for paying an activity fee, fills it from the ActDetailBean and optional
 * coupon passed in the starting intent, and lets the user pick a ticket count and a coupon.
 * Pressing submit posts the form with GsonRequest. A code 1 reply becomes a PayReq handed to the
 * IWXAPI, while a code 2 reply opens Ac_CodeActivity directly. The payment result comes back as a
 * local broadcast, which onIntent turns into the same jump to Ac_CodeActivity on success. couponid
 * and totalprice are shared by setData, the popup callback success and the request, so the coupon
 * applied last is the one sent.
 */
package com.cyralin.aiyouma.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActDetailBean;
import com.cyralin.aiyouma.model.AiAiBean;
import com.cyralin.aiyouma.model.CouponBean;
import com.cyralin.aiyouma.popup.PouponPop;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import net.cgsoft.widget.R;

/**
 * Implements PouponPop.CallBack so the coupon popup can report the user's choice back through
 * success.
 */
public class Ac_ActPayfor_Activity extends BaseActivity implements PouponPop.CallBack {

    @Bind(R.id.action_bar)
    ActionBarView actionBar;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_location)
    TextView tvLocation;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_time)
    TextView tvTime;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_header)
    LinearLayout rlHeader;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_name)
    EditText tvName;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_phone)
    TextView tvPhone;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_wechat)
    EditText tvWechat;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv_lose)
    ImageView ivLose;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_number)
    TextView tvNumber;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv_add)
    ImageView ivAdd;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_submit)
    TextView tvSubmit;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_price)
    TextView mTvPrice;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv)
    ImageView iv;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_dian)
    TextView tvDian;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_dian3)
    TextView tvDian3;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_coupon)
    LinearLayout lLCoupon;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_you_hui_message)
    LinearLayout lLYouHuiMessage;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_1)
    TextView tv1;
    @Bind(com.cyralin.youga.aiyouma.R.id.rootView)
    LinearLayout rootView;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_you_hui)
    TextView tvYouhui;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_total_price)
    TextView mTvTotalPrice;

    private IWXAPI mWxApi;
    /**
     * Upper bound for the ticket count; setNumber ignores any value above it or below 1.
     */
    private int maxNumber = 10;
    private String id;
    private ActDetailBean mResult;
    private String store_id;
    private GsonRequest gsonRequest;
    /**
     * Index of the coupon last chosen in the popup, -1 until one is chosen. It is handed back to
     * the popup so the popup can show the current selection.
     */
    private int mSelectPosition = -1;
    private PouponPop pouponPop;
    /**
     * An empty value means no coupon, and requestWork then leaves out ticketid.
     */
    private String couponid = "";//优惠券id
    private CouponBean.Data mData;
    /**
     * Undiscounted fee used as the base for discount maths, parsed with Double.parseDouble each
     * time a coupon is applied.
     */
    private String totalprice = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_ac__act_payfor);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The extras are read and the views wired before setData runs, because setData reads mResult
     * and mData and writes into the bound views. ButterKnife.bind must already have run in
     * onCreate.
     */
    public void init() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        mResult = (ActDetailBean) getIntent().getSerializableExtra("result");
        mData = (CouponBean.Data) getIntent().getSerializableExtra("data");
        id = getIntent().getStringExtra("id");
        store_id = getIntent().getStringExtra("store_id");

        gsonRequest = new GsonRequest(this);

        actionBar.setTitle("活动支付");
        actionBar.setBackListener(view -> finish());
        // Submit does nothing when no ActDetailBean came with the intent; otherwise the name is
        // the only field checked before sending.
        tvSubmit.setOnClickListener(view -> {
            if (mResult != null) {
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    showToast("请输入姓名！");
                } else {
                    requestWork();
                }
            }

        });
        // Both buttons go through setNumber, so at 10 a press of + computes 11 and is dropped, and
        // at 1 a press of - computes 0 and is dropped.
        ivAdd.setOnClickListener(view -> setNumber(getCurrentNumber() + 1));
        ivLose.setOnClickListener(view -> setNumber(getCurrentNumber() - 1));

        // The popup gets the id from the intent. Before each show it is given the current
        // selection index and coupon id.
        pouponPop = new PouponPop(this, this, id);
        lLCoupon.setOnClickListener(view -> {
            pouponPop.setData(mSelectPosition, couponid);
            pouponPop.showPopup(rootView);
        });

        IntentFilter filter = new IntentFilter();
        // The static action is set before the filter is built, and the receiver below matches the
        // same literal "ACTION_PAY", so both must change together.
        WXPayEntryActivity.ACTION = "ACTION_PAY";
        filter.addAction(WXPayEntryActivity.ACTION);
        // Registered here and unregistered in onDestroy, so payment results are handled only while
        // this activity exists.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mBroadcast, filter);
        setData();

    }

    /**
     * Builds the form parameters, leaving out every empty value except num, which is always sent
     * as the raw text of tvNumber.
     */
    private void requestWork() {

        HashMap<String, String> maps = new HashMap<>();

        if (mResult != null) {
            ActDetailBean.Data data = mResult.getData();
            if (!TextUtils.isEmpty(data.getId())) {
                maps.put("activity_id", data.getId());
            }
            if (!TextUtils.isEmpty(data.getStore_id())) {
                maps.put("store_id", data.getStore_id());
            }
        }
        if (!TextUtils.isEmpty(tvName.getText().toString())) {
            maps.put("name", tvName.getText().toString());
        }
        if (!TextUtils.isEmpty(tvWechat.getText().toString())) {
            maps.put("wx", tvWechat.getText().toString());
        }
        if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
            maps.put("phone", tvPhone.getText().toString());
        }
        if (!TextUtils.isEmpty(couponid)) {
            maps.put("ticketid", couponid);
        }
        maps.put("num", tvNumber.getText().toString());

        // The reply code chooses the path. Code 1 carries prepay fields copied one to one into a
        // PayReq and sent through the IWXAPI, whose result arrives later through mBroadcast. Code
        // 2 opens Ac_CodeActivity with the coupon and activity ids with no PayReq sent. Any other
        // code shows the server's message.
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=ask_pay&", maps, AiAiBean.class, new CallBack<AiAiBean>() {
            @Override
            public void onResponse(AiAiBean result) {
                if ( result.getCode()  == 1 ) {
                    AiAiBean.App_result app_result = result.getApp_result();
                    PayReq request = new PayReq();
                    request.appId = app_result.getAppid();
                    request.partnerId = app_result.getPartnerid();
                    request.prepayId = app_result.getPrepay_id();
                    request.packageValue = app_result.getPackagevalue();
                    request.nonceStr = app_result.getNonce_str();
                    request.timeStamp = app_result.getTimestamp();
                    request.sign = app_result.getSign();
                    mWxApi.sendReq(request);
                }else if(result.getCode() == 2){
                    Intent intent1 = new Intent(Ac_ActPayfor_Activity.this,Ac_CodeActivity.class);
                    intent1.putExtra("ticketid",couponid);
                    intent1.putExtra("activity_id",mResult.getData().getId());
                    startActivity(intent1);
                    finish();

                }  else  {
                    ToastUtil.showMessage(Ac_ActPayfor_Activity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showMessage(Ac_ActPayfor_Activity.this, error);
            }
        });
    }

    public BroadcastReceiver mBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_PAY":
                    onIntent(intent);
                    break;

            }
        }
    };

    /**
     * errCode 0 is success and -2 is a cancel; an intent without errCode also reads as 0. On
     * success, RESULT_OK is set before finishing, and Ac_CodeActivity gets the same extras as on
     * the code 2 path. Other codes are only logged.
     */
    private void onIntent(Intent intent) {
        int errCode = intent.getIntExtra("errCode", 0);
        String errStr = intent.getStringExtra("errStr");
        Log.i(TAG, "errCode:" + errCode + "-->errStr:" + errStr);
        switch (errCode) {
            case 0: {
                setResult(RESULT_OK);
                ToastUtil.showMessage(this, "支付成功");
                System.out.println("Ac_CodeActivity===支付成功");

                Intent intent1 = new Intent(Ac_ActPayfor_Activity.this,Ac_CodeActivity.class);
                intent1.putExtra("ticketid", couponid);
                intent1.putExtra("activity_id",mResult.getData().getId());
                startActivity(intent1);
                finish();
                break;
            }
            case -2: {
                showToast("取消支付");
                break;
            }
            default:
                break;
        }
    }

    private void setData() {
        // Without an ActDetailBean the screen keeps the layout's defaults.
        if (mResult != null) {
            ActDetailBean.Data data = mResult.getData();
            mResult.getShop_data();
            tvLocation.setText(data.getAddress());

            String start_date = data.getStart_date();
            String end_date = data.getEnd_date();
            // Only parts 1 and 2 of each split date are shown, so a YYYY-MM-DD value appears as
            // MM-DD; each date needs at least three '-'-separated parts.
            String[] start = start_date.split("-");
            String[] end = end_date.split("-");

            String start_hour = data.getStart_hour();
            // Single-digit hours and minutes get a leading zero, so hour 9 and minute 5 become
            // 09:05.
            if (start_hour.length() == 1) {
                start_hour = "0" + start_hour;
            }
            String start_min = data.getStart_min();
            if (start_min.length() == 1) {
                start_min = "0" + start_min;
            }
            String end_hour = data.getEnd_hour();
            if (end_hour.length() == 1) {
                end_hour = "0" + end_hour;
            }
            String end_min = data.getEnd_min();
            if (end_min.length() == 1) {
                end_min = "0" + end_min;
            }

            tvTime.setText(start[1] + "-" + start[2] + "  " + start_hour + ":" + start_min + "  至  " + end[1] + "-" + end[2] + "  " + end_hour + ":" + end_min);
            tvPhone.setText(AppApplication.app.getUserCommon().getData().getUser_login());

            // An iszero of "1" makes the fee zero and shows the discount message block instead of
            // applying a coupon. Otherwise the registration fee is the base price.
            if ("1".equals(mResult.getIszero())) {
                totalprice = "0.00";
                mTvTotalPrice.setText("￥0.00");
                mTvPrice.setText("￥0.00");
            } else {
                totalprice = mResult.getRegistration_fee();
                mTvTotalPrice.setText("￥" + mResult.getRegistration_fee());
                mTvPrice.setText("￥" + mResult.getRegistration_fee());
                tvYouhui.setText("已优惠：￥0.00");
            }

            if ("1".equals(mResult.getIszero())) {
                lLYouHuiMessage.setVisibility(View.VISIBLE);
            } else {
                // A coupon passed with the intent is applied at once, the same way success applies
                // one chosen in the popup. The discount is in tenths of the full price: a fee of
                // 100 with discount 8 gives 100*8/10 = 80 to pay and 20 saved, while "0" or empty
                // gives 0 to pay.
                if (mData != null) {
                    couponid = mData.getId();
                    String discount = mData.getDiscount();
                    if (!TextUtils.isEmpty(discount) && !"0".equals(discount)) {
                        tvCoupon.setText(discount + "折");
                    } else {
                        tvCoupon.setText("活动免费券");
                    }
                    tvCoupon.setTextColor(getResources().getColor(com.cyralin.youga.aiyouma.R.color.coupon_color));
                    // an empty discount is a free coupon, like "0"
                    double discountRate = TextUtils.isEmpty(discount) ? 0 : Double.parseDouble(discount);
                    double totalPrice = Double.parseDouble(totalprice);
                    double payPrice = totalPrice * discountRate / 10;
                    // The float casts use Float's default formatting, so 80 shows as 80.0 rather
                    // than 80.00.
                    mTvPrice.setText("￥" + ((float) payPrice));
                    tvYouhui.setText("已优惠：￥" + (float) (totalPrice - payPrice));
                    lLCoupon.setVisibility(View.VISIBLE);
                } else {
                    // With no preselected coupon, an isticket of "1" shows how many coupons can be
                    // used. The row is made visible in both branches so the popup can still be
                    // opened.
                    if ("1".equals(mResult.getIsticket())) {
                        tvCoupon.setText(mResult.getCountuse() + "张可用");
                        lLCoupon.setVisibility(View.VISIBLE);
                    } else {
                        tvCoupon.setText("无可用");
                        lLCoupon.setVisibility(View.VISIBLE);
                    }
                }
            }


        }
    }

    /**
     * Treats an empty count as 0; any other text must be digits for Integer.parseInt.
     */
    public int getCurrentNumber() {
        String number = tvNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        return Integer.parseInt(number);
    }

    /**
     * Out-of-range values are ignored rather than clamped, so any count set here stays between 1
     * and maxNumber.
     */
    public void setNumber(int number) {
        if (number > maxNumber || number < 1) {
            return;
        }
        tvNumber.setText(number + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init before the views are released through the
        // ViewBinder.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcast);
        ButterKnife.unbind(this);
    }

    @Override
    public void success(int position, CouponBean.Data data) {
        mSelectPosition = position;
        if (data != null) {
            couponid = data.getId();
            String discount = data.getDiscount();
            if (!TextUtils.isEmpty(discount) && !"0".equals(discount)) {
                tvCoupon.setText(discount + "折");
            } else {
                tvCoupon.setText("活动免费券");
            }
            tvCoupon.setTextColor(getResources().getColor(com.cyralin.youga.aiyouma.R.color.coupon_color));
            // an empty discount is a free coupon, like "0"
            double discountRate = TextUtils.isEmpty(discount) ? 0 : Double.parseDouble(discount);
            // The discount always applies to totalprice, the undiscounted fee, so picking a second
            // coupon replaces the first discount instead of stacking on it.
            double totalPrice = Double.parseDouble(totalprice);
            double payPrice = totalPrice * discountRate / 10;
            mTvPrice.setText("￥" + ((float) payPrice));
            tvYouhui.setText("已优惠：￥" + (float) (totalPrice - payPrice));

        } else {
            couponid = "";
            tvCoupon.setText(mResult.getCountuse() + "张可用");
            tvCoupon.setTextColor(getResources().getColor(com.cyralin.youga.aiyouma.R.color.grey_color3));
            totalprice = mResult.getRegistration_fee();
            mTvTotalPrice.setText("￥" + totalprice);
            mTvPrice.setText("￥" + totalprice);
            tvYouhui.setText("已优惠：￥0.00");

            lLCoupon.setVisibility(View.VISIBLE);
        }
    }
}
