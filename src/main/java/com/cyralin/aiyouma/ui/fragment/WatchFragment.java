/*
 * Shows a tools page of image buttons, each opening another screen. onCreateView inflates and
 * binds the views, then onActivityCreated calls initView, which titles the action bar, wires the
 * click listeners and shows the vaccine button only for one stored user type. Clicks land in
 * onClick, which switches on the view id and starts the matching activity unless loginAlert()
 * returns true. The status button has its own listener and opens its screen without that check.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.aiyouma.ui.activity.tools.CalenderActivity;
import com.cyralin.aiyouma.ui.activity.tools.HeightAndWightActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductTimeActivity;
import com.cyralin.aiyouma.ui.activity.tools.VaccineTimeActivity;
import com.cyralin.aiyouma.ui.activity.user.UserStatusActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

public class WatchFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_watch, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after onCreateView, because it needs the views bound there.
        initView();
    }

    private void initView() {
        mActionBarRoot.setTitle("工具");
        mActionBarRoot.setLeftText("");
        mIvProduct.setOnClickListener(this);
        mIvProductTime.setOnClickListener(this);
        mIvVaccineTime.setOnClickListener(this);
        // This button bypasses onClick and loginAlert(), so it opens UserStatusActivity on every
        // tap.
        mIvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, UserStatusActivity.class));
            }
        });
        mIvToolsPhoto.setOnClickListener(this);
        mIvToolsHeight.setOnClickListener(this);
        mIvToolsCalender.setOnClickListener(this);

        // "2".equals(...) is false for a null value, so the vaccine button is shown only when the
        // stored type is exactly "2". Otherwise it is GONE and takes no space; for example, a
        // stored "1" hides it.
        String mType = SpUtil.getStringSharedPreferences(mActivity, "type");
        if ("2".equals(mType)) {
            mIvVaccineTime.setVisibility(View.VISIBLE);
        } else {
            mIvVaccineTime.setVisibility(View.GONE);
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the fields bound in onCreateView; they are bound again on the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Each case starts its activity only when loginAlert() returns false. iv_status never
        // reaches here because it has its own listener, and unknown ids fall to default and do
        // nothing.
        switch (v.getId()) {
            //孕产期
            case R.id.iv_product:
                if (!loginAlert()) {
                    startActivity(new Intent(mActivity, ProductActivity.class));
                }
                break;
            case R.id.iv_product_time:
                if (!loginAlert()) {
                    startActivity(new Intent(mActivity, ProductTimeActivity.class));
                }

                break;
            case R.id.iv_tools_height:
                if (!loginAlert()) {
                    startActivity(new Intent(mActivity, HeightAndWightActivity.class));
                }

                break;
            case R.id.iv_tools_photo:
                if (!loginAlert()) {
                    startActivity(new Intent(mActivity, Ac_SmallPhotos.class));
                }
                break;
            case R.id.iv_vaccine_time:
                if (!loginAlert()) {
                    startActivity(new Intent(mActivity, VaccineTimeActivity.class));
                }
                break;
            case R.id.iv_tools_calender:
                if (!loginAlert()) {
                    startActivity(new Intent(mActivity, CalenderActivity.class));
                }
                break;

            default:
                break;
        }

    }
}
