/*
 * Shows a tools screen whose images each open another activity. onCreate binds the views and sets
 * the title. It registers this activity as click listener for six images and an inline listener
 * for the status image. It shows the vaccine-time image only when the stored "type" preference is
 * "2". onClick routes by view id, and every routed tool first calls loginAlert, returning without
 * navigating when that reports true. The status image opens UserStatusActivity with no login
 * check.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.aiyouma.ui.activity.user.UserStatusActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

/**
 * 说明：其它工具
 */
public class MoreToolsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.container)
    FrameLayout mContainer;
    @Bind(R.id.iv_product)
    ImageView mIvProduct;
    @Bind(R.id.iv_product_time)
    ImageView mIvProductTime;
    @Bind(R.id.iv_vaccine_time)
    ImageView mIvVaccineTime;
    @Bind(R.id.iv_status)
    ImageView mIvStatus;
    @Bind(R.id.iv_tools_photo)
    ImageView mIvToolsPhoto;
    @Bind(R.id.iv_tools_height)
    ImageView mIvToolsHeight;
    @Bind(R.id.iv_tools_calender)
    ImageView mIvToolsCalender;

    /**
     * Read once in onCreate and not read again, so a changed type only takes effect when the
     * activity is created anew.
     */
    private String mType ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tools);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("工具");

        mIvProduct.setOnClickListener(this);
        mIvProductTime.setOnClickListener(this);
        mIvVaccineTime.setOnClickListener(this);
        mIvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes isHome as true in the extras for UserStatusActivity to read.
                startActivity(new Intent(mActivity, UserStatusActivity.class).putExtra("isHome", true));
            }
        });
        mIvToolsPhoto.setOnClickListener(this);
        mIvToolsHeight.setOnClickListener(this);
        mIvToolsCalender.setOnClickListener(this);

        // equals is called on the returned value, so the preference lookup must yield a non-null
        // string.
        mType = SpUtil.getStringSharedPreferences(mActivity, "type");
        if (mType.equals("2")) {
            mIvVaccineTime.setVisibility(View.VISIBLE);
        } else {
            mIvVaccineTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields through the ViewBinder's unbind once the base class has run its
        // own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Every case follows one pattern: a true result from loginAlert stops here with nothing
        // started, otherwise the tool's activity is launched; ids with no case do nothing.
        switch (v.getId()) {
            case R.id.iv_product: {
                if (loginAlert())
                    return;
                startActivity(new Intent(mActivity, ProductActivity.class));
                break;
            }
            case R.id.iv_product_time: {
                if (loginAlert())
                    return;
                startActivity(new Intent(mActivity, ProductTimeActivity.class));
                break;
            }
            case R.id.iv_tools_height: {

                if (loginAlert())
                    return;
                startActivity(new Intent(mActivity, HeightAndWightActivity.class));
                break;
            }
            case R.id.iv_tools_photo: {
                if (loginAlert())
                    return;
                startActivity(new Intent(mActivity, Ac_SmallPhotos.class));
                break;
            }
            case R.id.iv_vaccine_time: {
                if (loginAlert())
                    return;
                startActivity(new Intent(mActivity, VaccineTimeActivity.class));

                break;
            }
            case R.id.iv_tools_calender: {
                if (loginAlert())
                    return;
                startActivity(new Intent(mActivity, CalenderActivity.class));
                break;
            }
        }
    }
}
