/*
 * Shows the 活动码 screen for one activity ticket. It reads an activity id and a ticket id from the
 * launching Intent, posts them to the server, and fills the bound views with the returned details.
 * onCreate sets the layout and binds the views, then initView sets up the action bar and initData
 * starts the request. This order matters because the request callback writes into the bound
 * fields.
 */
package com.cyralin.aiyouma.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AiAiBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;

import java.util.HashMap;

import net.cgsoft.widget.R;

public class Ac_CodeActivity extends BaseActivity {


    /**
     * This id comes from net.cgsoft.widget.R while every other id comes from
     * com.cyralin.youga.aiyouma.R; the binder looks each one up in the same R class, so keep the
     * two in step.
     */
    @Bind(R.id.action_bar)
    ActionBarView actionBar;
    @Bind(com.cyralin.youga.aiyouma.R.id.sdv_shop_avatar)
    SimpleDraweeView sdvShopAvatar;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_act_title)
    TextView tvActTitle;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_address)
    TextView tvAddress;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_time)
    TextView tvTime;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_in_shop_code)
    TextView tvInShopCode;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_1)
    TextView tv1;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_2)
    TextView tv2;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_3)
    TextView tv3;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_4)
    TextView tv4;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_5)
    TextView tv5;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_6)
    TextView tv6;
    @Bind(com.cyralin.youga.aiyouma.R.id.ll_password)
    LinearLayout llPassword;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_name)
    TextView tvName;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_price)
    TextView tvPrice;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_really_price)
    TextView tvReallyPrice;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_you_xiao)
    TextView tvYouXiao;
    @Bind(com.cyralin.youga.aiyouma.R.id.ll_info)
    LinearLayout llInfo;
    /**
     * Created in initData just before the first request and kept for the life of the activity.
     */
    private GsonRequest gsonRequest;
    /**
     * Read from Intent extras; either may be absent, and then it is null.
     */
    private String activity_id;
    private String ticketid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind searches this layout
        // for every bound id.
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_ac__code);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        actionBar.setTitle("活动码");
        // The back button simply closes the screen; no result is passed back.
        actionBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Reads both extras first, because requestNetWork builds its parameters from these fields.
     */
    public void initData() {
        activity_id = getIntent().getStringExtra("activity_id");
        ticketid = getIntent().getStringExtra("ticketid");
        gsonRequest = new GsonRequest(this);
        requestNetWork();
    }

    private void requestNetWork() {
        // Only non-empty ids go into the map, so a missing extra is left out of the request rather
        // than sent empty. For example, activity_id "12" with no ticketid sends just
        // {activity_id=12}.
        HashMap<String, String> maps = new HashMap<>();
        if (!TextUtils.isEmpty(activity_id)) {
            maps.put("activity_id", activity_id);
        }
        if (!TextUtils.isEmpty(ticketid)) {
            maps.put("ticketid", ticketid);
        }
        // The dialog is shown before the call, and both callbacks dismiss it, so it closes on
        // success and on failure alike.
        showLoadingProgressDialog();
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=goods&a=activity_number&", maps, AiAiBean.class, new CallBack<AiAiBean>() {
            @Override
            public void onResponse(AiAiBean result) {
                dismissProgressDialog();
                // Only code 1 fills the views. Any other code leaves the layout's initial content
                // in place and shows no message.
                if (result.getCode() == 1) {
                    setData(result);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Does nothing when the response has no data object; the views keep their layout defaults.
     */
    private void setData(AiAiBean result) {
        AiAiBean.Data data = result.getData();
        if (data != null) {
            sdvShopAvatar.setImageURI(Uri.parse(data.getBanner()));
            tvActTitle.setText(data.getTitle());
            tvAddress.setText(data.getAddress());
            // The start and end are joined as "start\t至end", with a tab before the separator.
            tvTime.setText(data.getStart_date() + "\t至" + data.getEnd_date());
            // Only a number of exactly six characters is split across the six cells, one character
            // each. For example, "ABCDEF" gives tv1 "A" through tv6 "F". Any other length leaves
            // all six cells unchanged.
            if (data.getNumber().length() == 6) {
                tv1.setText(data.getNumber().substring(0, 1));
                tv2.setText(data.getNumber().substring(1, 2));
                tv3.setText(data.getNumber().substring(2, 3));
                tv4.setText(data.getNumber().substring(3, 4));
                tv5.setText(data.getNumber().substring(4, 5));
                tv6.setText(data.getNumber().substring(5, 6));
            }
            tvName.setText(data.getName());
            // 元 is appended only when the fee is non-empty. For example, "50" becomes "50元", while
            // "" stays "".
            tvPrice.setText(data.getRegistration_fee() + (TextUtils.isEmpty(data.getRegistration_fee()) ? "" : "元"));
            tvPhoneNumber.setText(data.getPhone());
            tvReallyPrice.setText(data.getTotal_fee() + (TextUtils.isEmpty(data.getTotal_fee()) ? "" : "元"));
            tvYouXiao.setText(data.getEnddate());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy() nulls every bound view field.
        ButterKnife.unbind(this);
    }


}
