/*
 * onCreate reads the photographer and the order id from the intent, fills the avatar, name, level
 * and intro, and wires the reserve text to reserve(). reserve() builds the booking parameters,
 * reading the photo date and service level from the intent at tap time. On code 1 it opens the
 * reservation record for the same order and closes this screen.
 */
package com.cyralin.aiyouma.ui.camera;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Camera;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

/**
 * 摄影师详情: one photographer (extra "Camera") and a button that books them for the order on its
 * photo date (Onlinecamer/reserve); a booking opens the order's ReserveRecordActivity. Extras
 * "orderId", "photoDate", "serviceLevel".
 */
public class CameraInfoActivity extends BaseActivity {

    @Bind(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.tv_intro)
    TextView mTvIntro;
    @Bind(R.id.tv_reserve)
    TextView mTvReserve;
    private Camera mCamera;
    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_info);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("摄影师详情");
        // The Camera extra must be present. It is read under its simple class name, the same key
        // OnLineCameraActivity uses when it puts the extra.
        mCamera = (Camera) getIntent().getSerializableExtra(Camera.class.getSimpleName());
        mOrderId = getIntent().getStringExtra("orderId");
        // With no avatar URL the image view keeps what its layout shows.
        if (mCamera.getAvatar() != null) {
            mSdvAvatar.setImageURI(mCamera.getAvatar());
        }
        mTvName.setText(mCamera.getNickname());
        mTvLevel.setText(mCamera.getLevel());
        mTvIntro.setText(mCamera.getIntro());
        mTvReserve.setOnClickListener(v -> reserve());
    }

    private void reserve() {
        HashMap<String, String> params = new HashMap<>();
        // The order id is optional, and its key is left out entirely when it is absent.
        if (mOrderId != null) {
            params.put("order_photo_id", mOrderId);
        }
        params.put("cameraid", mCamera.getId());
        String photoDate = getIntent().getStringExtra("photoDate");
        // A missing date or service level is sent as an empty string rather than left out, unlike
        // order_photo_id.
        params.put("photodate", photoDate == null ? "" : photoDate);
        String serviceLevel = getIntent().getStringExtra("serviceLevel");
        params.put("servicelevel", serviceLevel == null ? "" : serviceLevel);
        showLoadingProgressDialog();
        new GsonRequest(mActivity).function(MarryConstant.ONLINE_CAMERA + "reserve", params, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                dismissProgressDialog();
                // The message is toasted before the code is checked, so it shows on success as
                // well.
                showToast(result.getMessage());
                if (result.getCode() == 1) {
                    Intent intent = new Intent(mActivity, ReserveRecordActivity.class);
                    intent.putExtra("orderId", mOrderId);
                    startActivity(intent);
                    // Finishing here means going back from the record screen skips this page.
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
