/*
 * Shows one coupon passed in the launch intent as a serializable "data" extra. onCreate binds the
 * views and reads that coupon and an optional "type" string. initView then sets up the action bar,
 * the use button and the visibility of its container, and initData copies the coupon's fields into
 * the text views and photo. The use button forwards the same coupon to an activity list screen.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyralin.aiyouma.activity.Ac_ActListActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.model.CouponBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.view.CircleImageView;

import net.cgsoft.widget.R;

public class CouponDetailActivity extends BaseActivity {

    @Bind(R.id.action_bar)
    ActionBarView actionBar;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_zhe)
    TextView tvZhe;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_code)
    TextView tvCode;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_date)
    TextView tvDate;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_detail)
    TextView tvDetail;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_up)
    RelativeLayout rlUp;
    @Bind(com.cyralin.youga.aiyouma.R.id.photo)
    CircleImageView photo;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_use)
    TextView tvUse;
    @Bind(com.cyralin.youga.aiyouma.R.id.tv_zhe_zi)
    TextView mTvZhezi;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_btn)
    RelativeLayout mRlBtn;
    private CouponBean.Data data;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        // Both extras are read before initView and initData, which depend on them.
        data = (CouponBean.Data) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        initView();
        initData();
    }

    public void initView() {
        actionBar.setTitle("优惠券详情");
        actionBar.setBackListener(view -> {
            finish();
        });
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouponDetailActivity.this, Ac_ActListActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        // A null or empty type and "1" both keep the button; "2" or any other value hides its
        // container.
        if (!TextUtils.isEmpty(type)) {
            if (!"1".equals(type)) {
                mRlBtn.setVisibility(View.GONE);
            }
        }
    }

    public void initData() {
        // With no avatar URL, the photo keeps whatever the layout shows.
        if (!TextUtils.isEmpty(data.getStore_avatar())) {
            Glide.with(this).load(data.getStore_avatar()).into(photo);
        }
        // For a store named S, type "0" gives "S--活动免费券"; any other type, including null, gives
        // "S--活动抵用券".
        tvShopName.setText(data.getStore_name() + "--" + ("0".equals(data.getType()) ? "活动免费券" : "活动抵用券"));
        if ("0".equals(data.getType())) {
            tvZhe.setText("免费");
            mTvZhezi.setVisibility(View.GONE);
        } else {
            tvZhe.setText(data.getDiscount());
            mTvZhezi.setVisibility(View.VISIBLE);
        }
        tvCode.setText(data.getNumber());
        // Start and end are joined with a single hyphen and no other formatting.
        tvDate.setText(data.getStart_date() + "-" + data.getEnd_date());
        tvDetail.setText(data.getActivitys());

    }
}
