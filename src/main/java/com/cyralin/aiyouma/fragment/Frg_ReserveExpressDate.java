/*
 * Shows the pickup date for a photo order, plus an optional disk-info block. When
 * setUserVisibleHint runs, the fragment reads orderId and shopId from its arguments, loads the
 * shop's explanation page in the WebView, sets the click handlers, and calls HttpPickup. The
 * response fills digit images for the year, month, day and two hour ranges, sets the status text,
 * and shows or hides the disk block. The response bean is kept in getphotodateBean so that the
 * more-link handler can read its order photo id later.
 */
package com.cyralin.aiyouma.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_PickUpDetails;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.GetphotodateBean;
import com.cyralin.aiyouma.ui.activity.order.Ac_MorePanActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Frg_ReserveExpressDate extends BaseFragment {

    /**
     * Status text. It also serves as the marker for whether the views are still bound, because
     * unbind sets it to null.
     */
    @Bind(R.id.service_progress)
    TextView service_progress;
    /**
     * year_1 to year_4 each show one character of the pickup time. The month, day and hour images
     * are filled the same way.
     */
    @Bind(R.id.year_1)
    ImageView year_1;
    @Bind(R.id.year_2)
    ImageView year_2;
    @Bind(R.id.year_3)
    ImageView year_3;
    @Bind(R.id.year_4)
    ImageView year_4;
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
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.rl_pick_up_details)
    RelativeLayout rl_pick_up_details;
    /**
     * Holds the shop's explanation page, which setUserVisibleHint loads by URL.
     */
    @Bind(R.id.tv_content)
    WebView tv_content;

    @Bind(R.id.ll_pan)
    LinearLayout mLlPan;
    @Bind(R.id.tv_yun_address)
    TextView mTvYunAddress;
    @Bind(R.id.rl_copy)
    RelativeLayout mRlCopy;
    @Bind(R.id.ll_pan_more)
    LinearLayout mLlPanMore;
    /**
     * Read from the arguments on each setUserVisibleHint. The page load is skipped while it is
     * null, but the pickup-details intent still carries it.
     */
    private String mShopid;
    /**
     * Last response with code 1. It stays null until then, so a click on the more link does
     * nothing before the first success.
     */
    GetphotodateBean getphotodateBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the returned view is attached by the fragment machinery.
        // Binding right after inflation fills every @Bind field before any other method uses them.
        View root = inflater.inflate(R.layout.activity_reserve_express, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        // getArguments must be non-null. A missing key gives null, which both the page load and
        // HttpPickup tolerate.
        final String orderid = getArguments().getString("orderId");
        mShopid = getArguments().getString("shopId");
        // JavaScript and automatic image loading are switched on, and network images unblocked,
        // before loadUrl, so the page renders with them from its first load.
        tv_content.getSettings().setLoadsImagesAutomatically(true);
        tv_content.getSettings().setJavaScriptEnabled(true);
        // On API 21 and later, compatibility mode lets the page load some non-HTTPS subresources.
        // Older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) tv_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        tv_content.getSettings().setBlockNetworkImage(false);
        if (mShopid!=null){
            tv_content.loadUrl("https://app.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid="+mShopid+"&type=6");
        }
        // Listeners are set again on every call, replacing earlier ones. orderid is captured from
        // this call's arguments.
        rl_pick_up_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("shopid",mShopid);
                intent.putExtra("orderid",orderid);
                intent.setClass(getActivity(), Ac_PickUpDetails.class);
                startActivity(intent);
            }
        });
        mLlPanMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard covers clicks that arrive before the first successful response.
                if (getphotodateBean!=null){
                    Intent intent=new Intent(mActivity, Ac_MorePanActivity.class);
                    intent.putExtra("id",getphotodateBean.getDisk_make_push_info().getOrder_photo_id());
                    startActivity(intent);
                }
            }
        });
        // Each call also sends a new pickup-date request.
        HttpPickup(orderid);
    }

    /**
     * Shows the loading dialog, posts order_photo_id when one is given, and handles the reply in
     * the callback. A null orderid sends an empty parameter map.
     */
    public void HttpPickup(String orderid) {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String,String> HashMap = new HashMap<>();
        if(orderid!=null){
            HashMap.put("order_photo_id",orderid);
        }
        String url = "https://app.example/index.php?g=cgapij&m=Order&a=pickup_date&";
        gsonRequest.function(url, HashMap,GetphotodateBean.class,new CallBack<GetphotodateBean>() {
            @Override
            public void onResponse(GetphotodateBean getphotodateBeannull) {
                // The dialog is dismissed before the guard, so it closes even when the fragment is
                // gone.
                dismissProgressDialog();
                // A detached fragment or unbound views would make the view calls below fail, so in
                // that case the reply is dropped.
                if (getActivity() == null || service_progress == null) return;
                // Only code 1 updates the screen. Any other code, or a null body, leaves the views
                // as they were.
                if (getphotodateBeannull!=null&&getphotodateBeannull.getCode() == 1) {
                    getphotodateBean=getphotodateBeannull;
                    GetphotodateBean.Data data=getphotodateBeannull.getData();
                    // An empty pickuptime means no date yet. Then only the status text changes,
                    // and the digit images keep whatever they showed before.
                    if (data!=null&&!TextUtils.isEmpty(data.getPickuptime())){
                        String time=data.getPickuptime();
                        String endtime=data.getStartmin();
                        String stattime =data.getStarttime();
                        service_progress.setText("取件时间已安排");
                        try {
                            // Indexes 0-3, 5-6 and 8-9 take year, month and day from a value with
                            // separators at 4 and 7, such as yyyy-MM-dd. hour_1 and hour_2 take
                            // the first two characters of getStarttime; hour_3 and hour_4 take the
                            // first two of getStartmin. A string that is too short, or a null
                            // start field, throws inside the try, and images set before the
                            // failure stay as they are.
                            year_1.setImageDrawable(checkNum(String.valueOf(time.charAt(0))));
                            year_2.setImageDrawable(checkNum(String.valueOf(time.charAt(1))));
                            year_3.setImageDrawable(checkNum(String.valueOf(time.charAt(2))));
                            year_4.setImageDrawable(checkNum(String.valueOf(time.charAt(3))));

                            month_1.setImageDrawable(checkNum(String.valueOf(time.charAt(5))));
                            month_2.setImageDrawable(checkNum(String.valueOf(time.charAt(6))));

                            day_1.setImageDrawable(checkNum(String.valueOf(time.charAt(8))));
                            day_2.setImageDrawable(checkNum(String.valueOf(time.charAt(9))));

                            hour_1.setImageDrawable(checkNum(String.valueOf(stattime.charAt(0))));
                            hour_2.setImageDrawable(checkNum(String.valueOf(stattime.charAt(1))));

                            hour_3.setImageDrawable(checkNum(String.valueOf(endtime.charAt(0))));
                            hour_4.setImageDrawable(checkNum(String.valueOf(endtime.charAt(1))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        service_progress.setText("取件时间暂未安排");
                    }
                    // The disk block is shown with its content when the response carries that
                    // info, and hidden otherwise.
                    if (getphotodateBeannull.getDisk_make_push_info()!=null){
                        mLlPan.setVisibility(View.VISIBLE);
                        // The concatenation turns a null content into the text "null" instead of
                        // passing null.
                        mTvYunAddress.setText(getphotodateBeannull.getDisk_make_push_info().getContent()+"");
                        mRlCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // At click time the copy handler reads the content again from the
                                // captured response, and it shows a toast instead of copying when
                                // the text is empty.
                                if (!TextUtils.isEmpty(getphotodateBeannull.getDisk_make_push_info().getContent())) {
                                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                                    // 将文本内容放到系统剪贴板里。
                                    ClipData mClipData = ClipData.newPlainText("Label",getphotodateBeannull.getDisk_make_push_info().getContent());
                                    cm.setPrimaryClip(mClipData);
                                    ToastUtil.showMessage("网盘地址复制成功");
                                } else {
                                    ToastUtil.showMessage("网盘地址为空");
                                }
                            }
                        });
                    }else {
                        mLlPan.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                // The null check is needed because the failure can arrive after onDestroyView has
                // cleared the views.
                if (service_progress != null) service_progress.setTag(null);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and the network callbacks check for that before
        // they touch any views.
        ButterKnife.unbind(this);
    }
}
