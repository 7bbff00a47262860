/*
 * Shows the not-pregnant home screen. The "date" argument read in onCreate is posted to the
 * server, and a successful reply fills three text views with the ovulation status, the days left
 * to ovulation and the last period start date. The layout is inflated once and reused, but
 * initView runs on first creation and again on every onResume, so the request is sent each time
 * the page resumes. Tapping the photo opens NoBabyActivity, and a RESULT_OK return sends a
 * "refresh" broadcast.
 */
package com.cyralin.aiyouma.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.NoBabyHomeBean;
import com.cyralin.aiyouma.ui.activity.baby.NoBabyActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * Described ： 未怀孕
 */

public class Frag_no_baby extends BaseFragment {

    private View rootView;
    /**
     * Found by id once in onCreateView and never cleared, unlike the two ButterKnife fields below.
     */
    TextView mTvBabyAge;
    TextView mTvEndDate;
    TextView mTvOvulation;


    @Bind(R.id.iv_baby_photo)
    ImageView mIvBabyPhoto;
    @Bind(R.id.baby_photo)
    RelativeLayout mBabyPhoto;

    private int REQUEST = 1;
    private String date = "";
    private GsonRequest mGsonRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle; a missing "date" key stores null here, and that null is sent
        // as the parameter.
        date = getArguments().getString("date");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_no_baby, container, false);
            mTvBabyAge = (TextView) rootView.findViewById(R.id.tv_baby_age);
            mTvEndDate = (TextView) rootView.findViewById(R.id.tv_end_date);
            mTvOvulation = (TextView) rootView.findViewById(R.id.tv_ovulation);
            ButterKnife.bind(this, rootView);
            mGsonRequest = new GsonRequest(mActivity);
            initView();
        }
        // Binding again is needed when the kept rootView is returned after onDestroyView has
        // unbound the photo fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
    }

    /**
     * Each call sends a new request and sets a fresh click listener that replaces the earlier one.
     */
    public void initView() {
        getBabyDetails();
        mIvBabyPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, NoBabyActivity.class);

                // Starting from the fragment routes the result back to this fragment's
                // onActivityResult with code REQUEST.
                startActivityForResult(intent, REQUEST);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST) {
            Intent intent = new Intent();
            intent.setAction("refresh");
            mActivity.sendBroadcast(intent);
        }
    }

    public void getBabyDetails() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=by_index", params, NoBabyHomeBean.class, new CallBack<NoBabyHomeBean>() {
            @Override
            public void onResponse(NoBabyHomeBean result) {
                dismissProgressDialog();
                // A code other than 1 only dismisses the dialog and leaves the views unchanged.
                if (result.getCode()==1){
                    int days = result.getMember_info().getDays();
                    // Zero days means today is ovulation day, so two views share that text.
                    // Otherwise the first view shows the server status, and the third shows a
                    // countdown, e.g. days 5 gives "距离排卵日还有 5天".
                    if (days==0){
                        mTvBabyAge.setText("今天是排卵日");
                        mTvOvulation.setText("今天是排卵日");
                        mTvEndDate.setText("末次月经开始日期"+result.getMember_info().getEmmenia_start_date());
                    }else {
                        mTvBabyAge.setText("今天处于" + result.getMember_info().getStatus());
                        mTvEndDate.setText("末次月经开始日期"+result.getMember_info().getEmmenia_start_date());
                        mTvOvulation.setText("距离排卵日还有 "+days+"天");
                    }


                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the ButterKnife fields are cleared; the views found by id stay with the kept
        // rootView.
        ButterKnife.unbind(this);
    }
}
