/*
 * Shows the photo-shoot appointment for one order: a shop web page, the scheduled date and hour as
 * one image per digit, and a list of all entries. onCreateView inflates and binds the layout;
 * onActivityCreated reads orderId and shopId, configures and loads the WebView, sets up the click
 * handler and adapter, then starts the request. The response callback fills the header, digit
 * images and list from the first entry, or shows the unscheduled state when that entry has no shot
 * date.
 */
package com.cyralin.aiyouma.fragment;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MyOrderBean;
import com.cyralin.aiyouma.model.PhotoDataBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.log.Tools;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 展示预定拍照时间
 */
public class Frg_ReservePhotographDate extends BaseFragment {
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
    @Bind(R.id.ll_year)
    LinearLayout ll_year;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.time_1)
    ImageView time_1;
    @Bind(R.id.time_2)
    ImageView time_2;
    @Bind(R.id.time_3)
    ImageView time_3;
    @Bind(R.id.time_4)
    ImageView time_4;
    @Bind(R.id.layout_time)
    LinearLayout layout_time;
    @Bind(R.id.ll_time)
    LinearLayout mLlTime;
    @Bind(R.id.tv_onlinebooking)
    TextView tv_onlinebooking;
    @Bind(R.id.rl_onlinebooking)
    RelativeLayout rl_onlinebooking;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;
    @Bind(R.id.tv_content)
    WebView tv_content;
    @Bind(R.id.shootingTimeRecyclerView)
    DragRecyclerView DrShootingTime;
    /**
     * Created in initView and refreshed with the whole data list on every response whose code is
     * "1".
     */
    private ShootingTimeAdapter mTimeAdapter;
    private AlertDialog alertDialog;

    /**
     * Holds the latest response whose code was "1", replaced on each such response.
     */
    private PhotoDataBean photoDataBean;

    /**
     * Taken from the "orderId" argument; when null, the request is sent without order_photo_id.
     */
    private String mOrderid;

    /**
     * Taken from the "shopId" argument; when null, the WebView loads nothing.
     */
    private String mShopid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached by the framework; binding
        // right after inflation fills every @Bind field of this class.
        View rootView = inflater.inflate(R.layout.activity_reserve_photograph_date, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here; a fragment created without a Bundle fails on these
        // lines, while absent keys only give null ids.
        mOrderid = getArguments().getString("orderId");
        mShopid = getArguments().getString("shopId");
        // The WebView loads images automatically, runs JavaScript and, on API 21 and later, allows
        // mixed content in compatibility mode; setMixedContentMode does not exist below Lollipop,
        // hence the version check.
        tv_content.getSettings().setLoadsImagesAutomatically(true);

        tv_content.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tv_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        tv_content.getSettings().setBlockNetworkImage(false);//解决图片不显示
        if (mShopid!=null){
            tv_content.loadUrl("https://service.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid=" + mShopid + "&type=1");
            Log.d("url====","https://service.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid=" + mShopid + "&type=1");
        }

        // Order matters: initView creates mTimeAdapter, and the response callback of
        // HttpRequestPhotodate calls refresh on it.
        initView();
        HttpRequestPhotodate();
    }

    private void initView() {
        // Shop info is read once; the click lambda captures this value, so later changes to the
        // stored info are not seen until the view is created again. With nothing stored both
        // dialog arguments are the empty string, otherwise both are getShopteldangqi.
        MyOrderBean.ShopInfo shopInfo = (MyOrderBean.ShopInfo) SpUtil.getEntityPreferences(mActivity, MyOrderBean.ShopInfo.class);
        rl_onlinebooking.setOnClickListener(v -> showTelephoneDialog(shopInfo == null ? "" : shopInfo.getShopteldangqi(),
                shopInfo == null ? "" : shopInfo.getShopteldangqi()));
        mTimeAdapter = new ShootingTimeAdapter();
        DrShootingTime.setAdapter(mTimeAdapter);
    }

    /**
     * Shows a loading dialog, sends the order id to the make_photo endpoint and dismisses the
     * dialog first thing in both callbacks; on failure the error text appears as a toast.
     */
    public void HttpRequestPhotodate() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        String url = "https://service.example/index.php?g=cgapij&m=Order&a=make_photo&";
        if (mOrderid != null) {
            parmars.put("order_photo_id", mOrderid);
        }

        gsonRequest.function(url, parmars, PhotoDataBean.class, new CallBack<PhotoDataBean>() {
            @Override
            public void onResponse(PhotoDataBean result) {
                dismissProgressDialog();
                ArrayList<PhotoDataBean.Data> datas;
                // Returns without touching any view when the fragment is no longer attached, its
                // view is gone, or no result came back.
                if (getActivity() == null || getView() == null || result == null) {
                    return;
                }
                // Only a code of "1" updates the screen; any other code leaves every view as it
                // was.
                if (result != null && result.getCode().equals("1")) {
                    photoDataBean = result;
                    datas = result.getData();
                    // The button text depends on the first entry only: isphoto "0" or "1" gives
                    // the change-time label, any other value the booking label. With no data the
                    // booking label is set, but visibility is not changed here.
                    if (!Tools.isEmpty(datas)) {
                        String isphoto = datas.get(0).getIsphoto();
                        tv_onlinebooking.setVisibility(View.VISIBLE);

                        if (isphoto.equals("0") || isphoto.equals("1")) {
                            tv_onlinebooking.setText("更换拍照时间");
                        } else {
                            tv_onlinebooking.setText("预约拍照");
                        }

                    } else {
                        tv_onlinebooking.setText("预约拍照");
                    }
                    // The first entry's shot date chooses between the scheduled view (digit images
                    // shown, tv_time hidden) and the unscheduled view; both branches pass the
                    // whole list to the adapter.
                    if (!Tools.isEmpty(datas) && !TextUtils.isEmpty(datas.get(0).getShotdate())) {
                        mTimeAdapter.refresh(result.getData());
                        layout_time.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);

                        PhotoDataBean.Data data = datas.get(0);
                        String shotdate = data.getShotdate();//日期
                        String startmin = data.getStartmin();//具体时间
                        String starttime = data.getStarttime();//点数

                        service_progress.setText("拍照时间已安排");
                        // shotdate needs at least 10 characters with digits at indexes 0-3, 5-6
                        // and 8-9; indexes 4 and 7 are skipped as separators. For "1234-56-78" the
                        // year images get 1,2,3,4, the month 5,6 and the day 7,8; a shorter string
                        // throws StringIndexOutOfBoundsException.
                        year_1.setImageDrawable(checkNum(String.valueOf(shotdate.charAt(0))));
                        year_2.setImageDrawable(checkNum(String.valueOf(shotdate.charAt(1))));
                        year_3.setImageDrawable(checkNum(String.valueOf(shotdate.charAt(2))));
                        year_4.setImageDrawable(checkNum(String.valueOf(shotdate.charAt(3))));
                        month_1.setImageDrawable(checkNum(String.valueOf(shotdate.charAt(5))));
                        month_2.setImageDrawable(checkNum(String.valueOf(shotdate.charAt(6))));
                        day_1.setImageDrawable(checkNum(String.valueOf(shotdate.charAt(8))));
                        day_2.setImageDrawable(checkNum(String.valueOf(shotdate.charAt(9))));
                        // starttime and startmin each need at least two characters: the first two
                        // of starttime fill time_1 and time_2, those of startmin fill time_3 and
                        // time_4, so "09" and "30" give 0,9,3,0.
                        time_1.setImageDrawable(checkNum(String.valueOf(starttime.charAt(0))));
                        time_2.setImageDrawable(checkNum(String.valueOf(starttime.charAt(1))));
                        time_3.setImageDrawable(checkNum(String.valueOf(startmin.charAt(0))));
                        time_4.setImageDrawable(checkNum(String.valueOf(startmin.charAt(1))));
                    } else {
                        mTimeAdapter.refresh(result.getData());
                        service_progress.setText("拍照时间暂未安排");
                        layout_time.setVisibility(View.GONE);
                        tv_time.setVisibility(View.VISIBLE);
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
        // Unbinding nulls every bound field; once the view is gone, the getView check in
        // onResponse is what stops a late response from using them.
        ButterKnife.unbind(this);
    }

    /**
     * Each row shows one entry's shot date and type next to a position badge.
     */
    public class ShootingTimeAdapter extends CommonAdapter<PhotoDataBean.Data> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = View.inflate(parent.getContext(), R.layout.shooting_time_item, null);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates this ViewHolder type.
            ViewHolder viewholder = (ViewHolder) holder;
            bindView(viewholder, position);
        }

        public void bindView(final ViewHolder viewholder, final int position) {
            final PhotoDataBean.Data data = mTList.get(position);
            viewholder.mTvTime.setText(data.getShotdate());
            viewholder.mTvShootingType.setText(data.getType());
            // Positions 0-8 get badges num1-num9. From position 9 on the badge image is cleared.
            switch (position) {
                case 0:
                    viewholder.mIvPosition.setImageResource(R.drawable.num1);
                    break;
                case 1:
                    viewholder.mIvPosition.setImageResource(R.drawable.num2);
                    break;
                case 2:
                    viewholder.mIvPosition.setImageResource(R.drawable.num3);
                    break;
                case 3:
                    viewholder.mIvPosition.setImageResource(R.drawable.num4);
                    break;
                case 4:
                    viewholder.mIvPosition.setImageResource(R.drawable.num5);
                    break;
                case 5:
                    viewholder.mIvPosition.setImageResource(R.drawable.num6);
                    break;
                case 6:
                    viewholder.mIvPosition.setImageResource(R.drawable.num7);
                    break;
                case 7:
                    viewholder.mIvPosition.setImageResource(R.drawable.num8);
                    break;
                case 8:
                    viewholder.mIvPosition.setImageResource(R.drawable.num9);
                    break;
                // Clearing is needed because holders are recycled: a holder that showed a badge at
                // an earlier position would otherwise keep it.
                default:
                    viewholder.mIvPosition.setImageDrawable(null);
                    break;
            }
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_position)
        ImageView mIvPosition;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_shooting_type)
        TextView mTvShootingType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the row's views once per created holder, so bindView only has to set content.
            ButterKnife.bind(this, itemView);
        }
    }

}
