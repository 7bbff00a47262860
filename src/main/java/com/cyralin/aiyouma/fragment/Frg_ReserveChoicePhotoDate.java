/*
 * Shows the sample-selection appointment for a photo order: an explanation web page for the shop,
 * a phone-booking row, and the arranged date and time as digit images. onActivityCreated reads the
 * orderId and shopId arguments, configures and loads the WebView, wires the booking row to a phone
 * dialog and starts HttpSample. HttpSample sends the order id to the make_sample endpoint.
 * onResponse sets the row's visibility and label from is_sampledate and fills the digit images
 * from sampledate, samplestarttime and samplestartmin. onFailure shows the error as a toast.
 */
package com.cyralin.aiyouma.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MyOrderBean;
import com.cyralin.aiyouma.ui.dialog.LiveDialog;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Frg_ReserveChoicePhotoDate extends BaseFragment {
    @Bind(R.id.service_progress)
    TextView service_progress;
    @Bind(R.id.year_1)
    ImageView year_1;
    @Bind(R.id.year_2)
    ImageView year_2;
    @Bind(R.id.year_3)
    ImageView year_3;
    @Bind(R.id.year_4)
    ImageView year_4;
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.day_1)
    ImageView day_1;
    @Bind(R.id.day_2)
    ImageView day_2;
    @Bind(R.id.hour_1)
    ImageView hour_1;
    @Bind(R.id.hour_2)
    ImageView hour_2;
    @Bind(R.id.hour_3)
    ImageView hour_3;
    @Bind(R.id.hour_4)
    ImageView hour_4;
    @Bind(R.id.tv_onlinebooking)
    TextView tv_onlinebooking;
    @Bind(R.id.rl_onlinebooking)
    RelativeLayout rl_onlinebooking;
    @Bind(R.id.tv_content)
    WebView tv_content;

    /**
     * Holds the last non-null make_sample response.
     */
    private MyOrderBean selectPhotoDateBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_reserve_choice_photo, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * shopId argument, used to build the explanation page URL.
     */
    private String mShopid;
    private LiveDialog liveDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        liveDialog = new LiveDialog(mActivity);
        String orderid = getArguments().getString("orderId");
        mShopid = getArguments().getString("shopId");
        // Image loading and JavaScript are switched on before loadUrl so that the explanation page
        // renders with both.
        tv_content.getSettings().setLoadsImagesAutomatically(true);
        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets an https page load some http content.
        if (Build.VERSION.SDK_INT >= 21) {
            tv_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        tv_content.getSettings().setBlockNetworkImage(false);
        tv_content.getSettings().setJavaScriptEnabled(true);
        // Without a shopId the WebView stays empty; the page is chosen by shopid together with
        // type=3.
        if (mShopid != null) {
            tv_content.loadUrl("https://app.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid=" + mShopid + "&type=3");
        }
        // Read once from preferences here and captured by the lambda, so later changes to the
        // stored shop info are not seen by the row. A null entry passes an empty string as the
        // number.
        MyOrderBean.ShopInfo shopInfo = (MyOrderBean.ShopInfo) SpUtil.getEntityPreferences(mActivity, MyOrderBean.ShopInfo.class);
        rl_onlinebooking.setOnClickListener(v -> showTelephoneDialog("现在拨打电话进行选样预约？",shopInfo == null ? "" : shopInfo.getShoptelxuanyang()));
        // Dismissed at the start of both callbacks in HttpSample.
        showLoadingProgressDialog();
        HttpSample(orderid);
    }

    public void HttpSample(String orderid) {
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap();
        // A null order id is left out of the parameters rather than sent.
        if (orderid != null) {
            parmars.put("order_photo_id", orderid);
        }
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=make_sample&", parmars, MyOrderBean.class, new CallBack<MyOrderBean>() {
            @Override
            public void onResponse(final MyOrderBean result) {
                dismissProgressDialog();
                // dismissProgressDialog runs before this check, so the dialog closes even when the
                // fragment is detached. In that case the view updates are skipped.
                if (getActivity() == null) {
                    return;
                }
                if (result != null) {
                    selectPhotoDateBean = result;
                    // Default label, overwritten below whenever data is present. With null data
                    // the label stays this and the row's visibility is left as it was.
                    tv_onlinebooking.setText(mActivity.getResString(R.string.phonebooking));
                    MyOrderBean.Data data = result.getData();
                    if (data != null) {
                        String is_sampledate = data.getIs_sampledate();
                        // A value of 1 hides the booking row. A value of 2 shows it labelled as a
                        // booking (预约选样). Any other value, null included, shows it labelled as
                        // changing the time (更换选样时间).
                        if ("1".equals(is_sampledate)) {
                            rl_onlinebooking.setVisibility(View.GONE);
                        } else {
                            rl_onlinebooking.setVisibility(View.VISIBLE);
                            if ("2".equals(is_sampledate)) {
                                tv_onlinebooking.setText("预约选样");
                            } else {
                                tv_onlinebooking.setText("更换选样时间");
                            }
                        }
                    }
                    if (data != null) {
                        String sampledate = data.getSampledate();
                        String samplestarttime = data.getSamplestarttime();
                        String samplestartmin = data.getSamplestartmin();
                        // TextUtils.isEmpty treats null and empty alike; either gives the
                        // not-arranged label and leaves the digit images as they were.
                        if (TextUtils.isEmpty(sampledate)) {
                            service_progress.setText("选样时间暂未安排");
                        } else {
                            service_progress.setText("选样时间已安排");
                            // sampledate is "yyyy-MM-dd"; each digit is shown as an image
                            try {
                                // Fixed positions assume yyyy-MM-dd and skip the separators at 4
                                // and 7, so 2016-05-20 yields 2,0,1,6, then 0,5, then 2,0.
                                // samplestarttime and samplestartmin give two characters each, so
                                // 14 and 30 show 1,4,3,0. A null or too-short string throws; the
                                // catch only logs it, and images set before that point remain.
                                year_1.setImageDrawable(checkNum(String.valueOf(sampledate.charAt(0))));
                                year_2.setImageDrawable(checkNum(String.valueOf(sampledate.charAt(1))));
                                year_3.setImageDrawable(checkNum(String.valueOf(sampledate.charAt(2))));
                                year_4.setImageDrawable(checkNum(String.valueOf(sampledate.charAt(3))));
                                month_1.setImageDrawable(checkNum(String.valueOf(sampledate.charAt(5))));
                                month_2.setImageDrawable(checkNum(String.valueOf(sampledate.charAt(6))));
                                day_1.setImageDrawable(checkNum(String.valueOf(sampledate.charAt(8))));
                                day_2.setImageDrawable(checkNum(String.valueOf(sampledate.charAt(9))));
                                hour_1.setImageDrawable(checkNum(String.valueOf(samplestarttime.charAt(0))));
                                hour_2.setImageDrawable(checkNum(String.valueOf(samplestarttime.charAt(1))));
                                hour_3.setImageDrawable(checkNum(String.valueOf(samplestartmin.charAt(0))));
                                hour_4.setImageDrawable(checkNum(String.valueOf(samplestartmin.charAt(1))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(final String error) {
                // Closes the dialog and shows the error text as a toast; the views keep their
                // previous content.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

}
