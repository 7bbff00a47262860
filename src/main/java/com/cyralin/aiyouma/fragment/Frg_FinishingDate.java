/*
 * Shows the scheduled date for one order as digit images beside a status text, and loads an
 * explanatory web page for the shop. onCreateView only inflates and binds. onActivityCreated reads
 * orderId and shopId from the arguments, configures and loads the web view, then calls
 * PreselectionDate. PreselectionDate fetches the schedule and fills the status text and digit
 * slots from the reply.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MyOrderBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Frg_FinishingDate extends BaseFragment {


    @Bind(R.id.year_1)
    ImageView     year_1;
    @Bind(R.id.year_2)
    ImageView     year_2;
    @Bind(R.id.year_3)
    ImageView     year_3;
    @Bind(R.id.year_4)
    ImageView     year_4;
    @Bind(R.id.month_1)
    ImageView     month_1;
    @Bind(R.id.month_2)
    ImageView     month_2;
    @Bind(R.id.day_1)
    ImageView     day_1;
    @Bind(R.id.day_2)
    ImageView     day_2;
    @Bind(R.id.hour_1)
    ImageView     hour_1;
    @Bind(R.id.hour_2)
    ImageView     hour_2;
    @Bind(R.id.hour_3)
    ImageView     hour_3;
    @Bind(R.id.hour_4)
    ImageView     hour_4;
    @Bind(R.id.service_progress)
    TextView      service_progress;
    @Bind(R.id.tv_content)
    WebView tv_content;
    private String procedureid;
    public final static int TOUPDATE = 1206;
    private Intent intent;
    private Boolean isFlag;
    /**
     * Stores the last non-null reply; it is assigned before the code check, so it can hold a reply
     * whose date was never shown.
     */
    MyOrderBean   fInishingBean;
    private String mShopid;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.finishing_activity, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be set before the fragment attaches; either key may be absent, which
        // yields null.
        String orderid = getArguments().getString("orderId");
        mShopid = getArguments().getString("shopId");
        tv_content.getSettings().setLoadsImagesAutomatically(true);
        tv_content.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets a secure page load some insecure content.
        if (Build.VERSION.SDK_INT >= 21) {
            tv_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        tv_content.getSettings().setBlockNetworkImage(false);
        // Without a shop id the web view stays blank, but the order request below still runs.
        if (mShopid != null) {
            tv_content.loadUrl("https://api.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid=" + mShopid + "&type=4");
        }
        PreselectionDate(orderid);

    }

    public void PreselectionDate(String orderid) {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        // A null order id simply omits order_photo_id, while procedureid is always sent as "7".
        if (orderid != null) {
            parmars.put("order_photo_id", orderid);
        }
        parmars.put("procedureid", "7");
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Order&a=see_refinement", parmars, MyOrderBean.class, new CallBack<MyOrderBean>() {
            @Override
            public void onResponse(MyOrderBean result) {
                dismissProgressDialog();
                if (result != null) {
                    fInishingBean = result;
                    // The date appears only when code is 1, data is present and checktruing is
                    // non-empty. Every other non-null reply sets the not-arranged text and leaves
                    // the digit images as they were.
                    if (result.getCode() == 1 && result.getData() != null && !TextUtils.isEmpty(result.getData().getChecktruing())) {
                        service_progress.setText("看精修时间已安排");
                        String checktruing = result.getData().getChecktruing();
                        // Date string is expected as yyyy-MM-dd
                        try {
                            // Characters 0 to 3 fill the year slots, 5 and 6 the month and 8 and 9
                            // the day, skipping the separators at 4 and 7. Each character goes
                            // through checkNum to get its drawable.
                            year_1.setImageDrawable(checkNum(String.valueOf(checktruing.charAt(0))));
                            year_2.setImageDrawable(checkNum(String.valueOf(checktruing.charAt(1))));
                            year_3.setImageDrawable(checkNum(String.valueOf(checktruing.charAt(2))));
                            year_4.setImageDrawable(checkNum(String.valueOf(checktruing.charAt(3))));
                            month_1.setImageDrawable(checkNum(String.valueOf(checktruing.charAt(5))));
                            month_2.setImageDrawable(checkNum(String.valueOf(checktruing.charAt(6))));
                            day_1.setImageDrawable(checkNum(String.valueOf(checktruing.charAt(8))));
                            day_2.setImageDrawable(checkNum(String.valueOf(checktruing.charAt(9))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        service_progress.setText("看精修时间暂未安排");
                    }
                }
            }


            @Override
            public void onFailure(String error) {
                // On failure the error text is shown as a toast, and the status text and digits
                // keep their previous content.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

}
