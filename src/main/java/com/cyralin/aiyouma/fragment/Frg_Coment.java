/*
 * Shows the evaluation status for one stage of a photo order. The typeId, orderId and shopId
 * arguments choose a stage label, a title and a page type. The fragment then loads an explanation
 * page into a WebView and queries the shoot_status endpoint. The query runs each time the base
 * class's visibility hook fires, and again after Ac_Coment returns result code 1021. The returned
 * status sets the button's text and background and decides whether a tap opens Ac_Coment.
 */
package com.cyralin.aiyouma.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_Coment;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.RemarkStatusBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Frg_Coment extends BaseFragment {
    @Bind(R.id.content_status)
    TextView content_status;
    @Bind(R.id.tv_typeid)
    TextView tv_typeid;
    @Bind(R.id.rl_onlinebooking)
    RelativeLayout rl_onlinebooking;
    @Bind(R.id.tv_onlinebooking)
    TextView tv_onlinebooking;
    @Bind(R.id.tv_content)
    WebView tv_content;
    private String mTypeid;
    private String mShopid;
    private String mOrderid;
    private String title;
    private String position;

    RemarkStatusBean remarkStatusBean;
    /**
     * Request code for Ac_Coment. onActivityResult compares it, together with result code 1021,
     * before it reloads.
     */
    public static final int COMENT_REQUEST_CODE = 222;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The status is reloaded each time BaseFragment calls this hook. It is not fetched once from
     * onCreateView.
     */
    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        obtainServiceEvaluate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_coment, container, false);
        ButterKnife.bind(this, rootView);
        // Arguments with a non-null typeId are required, because a switch on a null String throws.
        // Any typeId outside 1 to 5 leaves title and position null.
        mTypeid = getArguments().getString("typeId");
        mOrderid = getArguments().getString("orderId");
        mShopid = getArguments().getString("shopId");
        // typeId picks a page type, for example "3" gives position "9", so the page URL ends in
        // "&type=9". title is later put at the start of the status message.
        switch (mTypeid) {
            case "1":
                tv_typeid.setText("拍摄评价");
                title = "拍摄";
                position = "7";
                break;
            case "2":
                tv_typeid.setText("选样评价");
                title = "选样";
                position = "8";
                break;
            case "3":
                tv_typeid.setText("看版评价");
                title = "看版";
                position = "9";
                break;
            case "4":
                tv_typeid.setText("看精修评价");
                title = "看精修";
                position = "10";
                break;
            case "5":
                tv_typeid.setText("取件评价");
                title = "取件";
                position = "11";
                break;

        }
        // JavaScript and images are enabled for the loaded page. Mixed content is allowed in
        // compatibility mode only on API 21 and up, where that setting exists.
        tv_content.getSettings().setLoadsImagesAutomatically(true);
        tv_content.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            tv_content.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        tv_content.getSettings().setBlockNetworkImage(false);
        // Without a shopId the WebView stays empty. The status query still runs.
        if (mShopid != null) {
            tv_content.loadUrl("https://app.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid=" + mShopid + "&type=" + position);
            Log.e(TAG, "onCreateView: " + "https://app.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid=" + mShopid + "&type=" + position);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Shows a dialog and creates a new request helper on each call. The order id is sent as
     * order_photo_id and the stage as type, and either one is left out when null.
     */
    public void obtainServiceEvaluate() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        if (mOrderid != null) {
            parmars.put("order_photo_id", mOrderid);
        }
        if (mTypeid != null) {
            parmars.put("type", mTypeid);
        }
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Remark&a=shoot_status", parmars, RemarkStatusBean.class, new CallBack<RemarkStatusBean>() {
            @Override
            public void onResponse(final RemarkStatusBean result) {
                dismissProgressDialog();
                if (result != null) {
                    remarkStatusBean = result;
                    // Status 0 means the stage can be rated, 1 means a rating exists and can be
                    // viewed, and 2 means the stage is not finished. Any other value leaves the
                    // texts and background as they were, but the click listener is still set.
                    switch (result.getStatus()) {
                        case 0:
                            tv_onlinebooking.setText("点击评价服务");
                            rl_onlinebooking.setBackgroundResource(R.drawable.btn_shape);
                            content_status.setText( title + "已完成，请评价服务");
                            break;
                        case 1:
                            tv_onlinebooking.setText("点击查看评价");
                            rl_onlinebooking.setBackgroundResource(R.drawable.btn_shape_orange);
                            content_status.setText("谢谢您的评价，我们会做的更好");
                            break;
                        case 2:
                            content_status.setText(title + "未完成，暂时无法评价");
                            tv_onlinebooking.setText("暂时无法评价");
                            rl_onlinebooking.setBackgroundResource(R.drawable.btn_grag_shap);
                            break;
                    }
                    // The listener is replaced on every response and reads that response's status.
                    // A tap while the status is 2 does nothing.
                    rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (result.getStatus() != 2) {
                                jumpActivity();
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * Relies on remarkStatusBean having been set by a non-null response, since the listener that
     * calls this method exists only after one. The stage label currently shown is passed as the
     * screen title.
     */
    public void jumpActivity() {
        Intent intent = new Intent(getActivity(), Ac_Coment.class);
        intent.putExtra("orderid", mOrderid);
        intent.putExtra("typeid", mTypeid);
        intent.putExtra("status", remarkStatusBean.getStatus());
        intent.putExtra("tv_main_title", tv_typeid.getText().toString());
        startActivityForResult(intent, COMENT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1021 from Ac_Coment triggers a new status query. Other results leave
        // the screen as it is.
        if (requestCode == COMENT_REQUEST_CODE && resultCode == 1021) {
            obtainServiceEvaluate();
        }


    }
}
