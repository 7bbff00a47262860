/*
 * Shows the service team for one photo order, with a web page of explanatory text. onCreateView
 * only inflates and binds. onActivityCreated reads orderId and shopId from the arguments, sets up
 * the WebView and loads the page when a shop id is given. It then calls DesignAndCamera and
 * attaches the button listeners. DesignAndCamera stores the server result in cameramandBean, which
 * those listeners read later, and fills in the assigned names and a progress line. onDestroyView
 * unbinds the views, and the response callback checks for that before writing to them.
 */
package com.cyralin.aiyouma.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Camera;
import com.cyralin.aiyouma.model.CameramandBean;
import com.cyralin.aiyouma.ui.camera.CameraInfoActivity;
import com.cyralin.aiyouma.ui.camera.OnLineCameraActivity;
import com.cyralin.aiyouma.ui.camera.ReserveRecordActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Frg_PhotographerAndMakeupArtist extends BaseFragment {
    @Bind(R.id.tv_maquilleur)
    TextView tv_maquilleur;
    @Bind(R.id.tv_photographer)
    TextView tv_photographer;

    @Bind(R.id.tv_maquilleur_num)
    TextView tv_maquilleur_num;
    @Bind(R.id.tv_photographer_num)
    TextView tv_photographer_num;

    @Bind(R.id.tv_num1)
    TextView tv_num1;
    @Bind(R.id.tv_num2)
    TextView tv_num2;

    @Bind(R.id.service_progress)
    TextView service_progress;
    @Bind(R.id.btn_on_line)
    Button mBtnOnLine;
    //预约记录
    @Bind(R.id.btn_reserve_record)
    Button mBtnReserveRecord;
    @Bind(R.id.ll_button)
    LinearLayout mLlButton;
    @Bind(R.id.iv_optional_camera)
    ImageView mIvOptionalCamera;
    //摄影师头像
    @Bind(R.id.sdv_camera)
    SimpleDraweeView mSdvCamera;
    /**
     * Null until DesignAndCamera's response arrives, and stays null if the server returns no body.
     */
    CameramandBean cameramandBean;
    @Bind(R.id.tv_content)
    WebView tv_content;
    private String mShopid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_choice_photogradper_makeup_artist, container,
                false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be set by whoever creates this fragment. orderid is final because
        // all three click listeners capture it.
        final String orderid = getArguments().getString("orderId");
        mShopid = getArguments().getString("shopId");
        tv_content.getSettings().setLoadsImagesAutomatically(true);   //加载图片
        tv_content.getSettings().setJavaScriptEnabled(true);              //有Js的时候启动
        if (Build.VERSION.SDK_INT >= 21) {                                      //版本不低于5.0 启用混合模式

            // The mode constant and setter exist only from API 21, which is why they sit behind
            // the version check.
            tv_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Allows images to be fetched from the network, together with the automatic image loading
        // turned on above.
        tv_content.getSettings().setBlockNetworkImage(false);
        // Without a shop id the WebView stays blank, while the team request below still runs.
        if (mShopid != null) {
            tv_content.loadUrl("https://api.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid=" + mShopid + "&type=2");
        }
        // The request is asynchronous, so the listeners below are attached before any result is
        // stored.
        DesignAndCamera(orderid);
        mBtnOnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the response arrives, or after an empty one, are ignored.
                if (cameramandBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), OnLineCameraActivity.class);
                intent.putExtra("photoDate", cameramandBean.getPhotodate());
                // A null service level is sent as "", so the next screen always receives a string.
                intent.putExtra("serviceLevel", cameramandBean.getServicelevel() == null ? "" : cameramandBean.getServicelevel());
                intent.putExtra("orderId", orderid);
                startActivity(intent);
            }
        });
        mBtnReserveRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ReserveRecordActivity.class);
                intent.putExtra("orderId", orderid);
                startActivity(intent);
            }
        });
        // The avatar does not accept taps. Its listener reads cameramandBean without a null check,
        // so it depends on the response having arrived.
        mSdvCamera.setEnabled(false);
        mSdvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CameraInfoActivity.class);
                intent.putExtra(Camera.class.getSimpleName(),cameramandBean.getOnline_camer());
                intent.putExtra("orderId", orderid);
                intent.putExtra("photoDate", cameramandBean.getPhotodate());
                intent.putExtra("serviceLevel", cameramandBean.getServicelevel() == null ? "" : cameramandBean.getServicelevel());
                startActivity(intent);
            }
        });
    }

    public void DesignAndCamera(String orderid) {

        // A new request helper is created on every call. Nothing holds it beyond this request.
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("order_photo_id", orderid);
        showLoadingProgressDialog();
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Order&a=service_team&", parmars,
                CameramandBean.class, new CallBack<CameramandBean>() {
                    @Override
                    public void onResponse(CameramandBean result) {
                        StringBuffer tag = new StringBuffer();
                        // Stored before the view checks, so the buttons get the data even when the
                        // views are already gone.
                        cameramandBean = result;
                        dismissProgressDialog();
                        // The callback can arrive after the fragment has left its activity or
                        // after its views were unbound. In that case no view is touched.
                        if (getActivity() != null && service_progress != null) {
                            if (result != null) {
                                // Example: code "1", role1 "A", role2 empty. tv_maquilleur gets
                                // "A", and tag becomes "摄影师已安排化妆师暂未安排". If the code is not "1" or
                                // data is null, tag stays empty and service_progress is cleared.
                                if (result.getCode().equals("1")) {
                                    if (result.getData() != null) {
                                        CameramandBean.Data data = result.getData();
                                        if (!TextUtils.isEmpty(data.getRole1())) {
                                            tag.append("摄影师已安排");
                                            tv_maquilleur.setText((data.getRole1()));
                                        } else {
                                            tag.append("摄影师暂未安排");
                                        }

                                        if (!TextUtils.isEmpty(data.getRole2())) {
                                            tag.append("化妆师已安排");
                                            // role2's name goes into tv_photographer, just as
                                            // role1's went into tv_maquilleur.
                                            tv_photographer.setText((data.getRole2()));
                                        } else {
                                            tag.append("化妆师暂未安排");
                                        }
                                    }
                                }
                            }
                            service_progress.setText(String.valueOf(tag));
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        // After the fragment leaves its activity, no toast is shown.
                        if (getActivity() != null) {
                            showToast(error);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The checks in DesignAndCamera's callbacks rely on this.
        ButterKnife.unbind(this);

    }

}
