/*
 * Shows a baby's vaccine schedule. It reads the stored baby id, requests the schedule and lists it
 * as date groups (InnerAdapter), each holding a nested list of vaccines (HorizontalAdapter). A
 * server code of 1001 hides the list and shows a prompt to set the birthday. The schedule is
 * reloaded after a birthday is picked and accepted, on pull-to-refresh, and when MyStateActivity
 * returns RESULT_OK. Tapping a vaccine's check icon flips its done status on the server and
 * updates the icon only after success; tapping the row opens a detail page. Every request goes
 * through the single mGsonRequest created in init.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowActBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.ToolsProductBean;
import com.cyralin.aiyouma.model.VaccineTimeBean;
import com.cyralin.aiyouma.newui.newActivity.MyStateActivity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 疫苗时间表
 */
public class VaccineTimeActivity extends BaseActivity {

    /**
     * Request code used to start MyStateActivity; onActivityResult reloads the schedule only for
     * this code combined with RESULT_OK.
     */
    public static final int REFRESHDATA = 1;

    /**
     * These view fields are assigned when ButterKnife.bind(this) runs in onCreate, so they are
     * null before that point.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_product_time)
    TextView mTvProductTime;
    @Bind(R.id.iv_edit_time)
    ImageView mIvEditTime;
    @Bind(R.id.iv_set_time)
    ImageView mIvSetTime;
    @Bind(R.id.tv_set_time_button)
    ImageView mTvSetTimeButton;
    @Bind(R.id.rl_set_product_time)
    RelativeLayout mRlSetProductTime;
    @Bind(R.id.ll_update_birthday)
    RelativeLayout mLlUpdateBirthday;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    /**
     * Outer adapter; getProductData replaces its content on every successful load.
     */
    private InnerAdapter mAdapter;
    /**
     * Written only by requestList, from the page info in its response.
     */
    private PageDefault mPagedefault;
    /**
     * Read once in init from shared preferences and sent with every schedule request, so a change
     * to the stored id is not seen until init runs again.
     */
    private String mBabyid;
    private GsonRequest mGsonRequest;
    /**
     * Holds the last birthday picked, as yyyy-MM-dd; it starts empty and is set in the picker
     * callback.
     */
    private String member_babybrithday="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before bind so the ids resolve, and bind must come before init
        // because init uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_time);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Created before anything else in init because the getProductData call at the end of init
        // sends its request through it.
        mGsonRequest = new GsonRequest(mActivity);
        mToolbarTitle.setText("疫苗时间表");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBabyid = SpUtil.getStringSharedPreferences(mActivity, "babyid");
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);
        //添加下划线
        mTvProductTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Opens MyStateActivity with isvaccine set; its result comes back to onActivityResult
        // under REFRESHDATA.
        mTvSetTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MyStateActivity.class);
                intent.putExtra("isvaccine", true);
                startActivityForResult(intent, REFRESHDATA);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The layout is disabled while the request runs so that a second pull cannot start
                // an overlapping load; both callbacks in getProductData re-enable it.
                mSwipeRefreshLayout.setRefreshing(true);
                mSwipeRefreshLayout.setEnabled(false);
                getProductData();
            }
        });
        mLlUpdateBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBabyBirthdayTime();
            }
        });
        // First load; the loading dialog appears right away.
        getProductData();
    }

    private void selectBabyBirthdayTime() {
        // On confirm, the date is formatted as a zero-padded year-month-day string of ten
        // characters. The label shows it at once, before the server answers, and it is then posted
        // by setBabyBirthday.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String string = sdf.format(date);
                mTvProductTime.setText(string);
                member_babybrithday = string;
                setBabyBirthday(string);
            }
        })
                .setTitleText("宝宝生日")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();

    }

    //修改宝宝生日
    private void setBabyBirthday(String string) {
        // Posts the new birthday. Only a response code of 1 reloads the schedule; any other code
        // is ignored without a message, and a network failure shows a toast. No progress dialog is
        // shown here, but the reload shows one.
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("member_babybrithday", string);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Standby&a=member_babybrithday_edit", requestMap, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean bean) {
                if (bean.getCode() == 1) {
                    getProductData();
                }

            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    private void selectTime() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                DateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String string = sdf.format(date);
                Toast.makeText(mActivity, string + "", Toast.LENGTH_SHORT).show();
                mTvProductTime.setText(string);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than RESULT_OK, leaves the screen unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REFRESHDATA:
                if (resultCode==RESULT_OK)
                    getProductData();
                break;
        }
    }

    private void getProductData() {
        // Both callbacks dismiss this dialog and stop the refresh spinner, so every path ends with
        // the screen usable again.
        showLoadingProgressDialog();
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("babyid", mBabyid);

        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Standby&a=vaccine_date_list", requestMap, VaccineTimeBean.class, new CallBack<VaccineTimeBean>() {
            @Override
            public void onResponse(VaccineTimeBean bean) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                // Code 1 shows the list, code 1001 shows the set-birthday panel instead, and any
                // other code only clears the loading state and keeps whatever was shown before.
                if (bean.getCode() == 1) {
                    mRlSetProductTime.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // The data is passed to refresh before the null check below, so refresh
                    // receives it as returned, null included.
                    mAdapter.refresh(bean.getData());
                    // Only the first group's date goes into the label; a null or empty list leaves
                    // the label as it was.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        String date = bean.getData().get(0).getDate();
                        mTvProductTime.setText(date);
                    }
                } else if (bean.getCode() == 1001) {
                    mRlSetProductTime.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    showToast("请设置宝宝生日");
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                showToast(error);

            }
        });
    }

    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> requestMap = new HashMap<String, String>();
        // Page size is fixed at 10; page and pagetime are sent only when not null.
        requestMap.put("pagenumber", "10");
        requestMap.put("pagetype", pageType);
        if (page != null)
            requestMap.put("page", page);
        if (pageTime != null)
            requestMap.put("pagetime", pageTime);
        // For an "up" load, the spinner is shown and the layout disabled, and both callbacks undo
        // this only for "up". Other page types report to the list's drag state instead: the number
        // of items received on success, or -1 on failure.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }


        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Activity&a=my_activity", requestMap, ActFollowActBean.class, new CallBack<ActFollowActBean>() {
            @Override
            public void onResponse(ActFollowActBean form) {
                dismissProgressDialog();
                // A response with code 1 but null data falls to the else branch and shows the
                // server message.
                if (form.getCode() == 1 && form.getData() != null) {

                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mDragRecyclerView.onDragState(form.getData().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());

                        // The empty view appears only when the adapter holds no rows after an "up"
                        // load.
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("暂无相关活动", R.drawable.icon_null_data);
                        }
                    } else {
                        mDragRecyclerView.onDragState(form.getData().size());
                    }
                } else {
                    showToast(form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(error);
                    }
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    /**
     * One row per date group. Rows are read from mTList, which refresh fills, and each row holds
     * its own nested list of vaccines.
     */
    class InnerAdapter extends CommonAdapter<VaccineTimeBean.DataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent leaves the row without layout params, which is why
            // bindPosition creates them.
            View view = View.inflate(parent.getContext(), R.layout.item_vaccine_time_list, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_time)
            TextView mTvTime;
            @Bind(R.id.recyclerView)
            RecyclerView mRecyclerView;
            /**
             * One nested adapter per holder; it is reused when the holder is recycled for another
             * group.
             */
            private HorizontalAdapter mHorizontalAdapter;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {

                // On the first bind the params are null, so they are created with the full screen
                // width in pixels and wrapped height; later binds reset only the width.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);

                final VaccineTimeBean.DataBean dataBean = mTList.get(position);
                // The label joins the date and the age with three spaces between them.
                mTvTime.setText(dataBean.getDate() + "   " + dataBean.getAge());
                // A reused holder refreshes its adapter here, and the refresh at the end of this
                // method runs either way, so the nested list always ends up showing this group's
                // info.
                if (mHorizontalAdapter == null) {
                    mHorizontalAdapter = new HorizontalAdapter();
                } else {
                    mHorizontalAdapter.refresh(dataBean.getInfo());

                }
                // The vertical layout manager is attached only on the first bind of this holder's
                // list.
                if (mRecyclerView.getLayoutManager() == null) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                }
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setAdapter(mHorizontalAdapter);

                mHorizontalAdapter.refresh(dataBean.getInfo());
            }
        }
    }

    //设置疫苗状态
    private void setStatusData(String id, String status, final ImageView mIvIsSelect, final VaccineTimeBean.DataBean.InfoBean dataBean) {
        // Flips the status: "0" is sent as "1", and any other value, null included, is sent as
        // "0". For example, a vaccine with status "1" sends "0". The bean and the icon change only
        // when the server returns code 1; other codes change nothing, and a failure shows a toast.
        HashMap<String, String> requestMap = new HashMap<String, String>();

        // This is final so the callback can compare against the value that was sent.
        final String finalStatus;
        if ("0".equals(status)) {
            finalStatus = "1";
        } else {
            finalStatus = "0";
        }
        requestMap.put("status", finalStatus);
        requestMap.put("id", id);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Standby&a=vaccine_ready", requestMap, ToolsProductBean.class, new CallBack<ToolsProductBean>() {

            @Override
            public void onResponse(ToolsProductBean bean) {

                if (bean.getCode() == 1) {

                    if ("0".equals(finalStatus)) {
                        dataBean.setStatus("0");
                        mIvIsSelect.setImageDrawable(getResources().getDrawable((R.drawable.icon_select_no)));
                    } else {
                        dataBean.setStatus("1");
                        mIvIsSelect.setImageDrawable(getResources().getDrawable((R.drawable.icon_select_yes)));
                    }

                }
            }

            @Override
            public void onFailure(String error) {

                showToast(error);
            }
        });
    }


    /**
     * One row per vaccine in a date group, read from mTList.
     */
    public class HorizontalAdapter extends CommonAdapter<VaccineTimeBean.DataBean.InfoBean> {

        //创建ViewHolder
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the first bind of the row creates its layout params.
            View view = View.inflate(parent.getContext(), R.layout.item_vaccine_small_list, null);
            return new ViewHolder(view);
        }

        //绑定
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder testViewHolder = (ViewHolder) holder;
            testViewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.iv_select)
            ImageView mIvSelect;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.iv_out_time)
            ImageView mIvOutTime;
            @Bind(R.id.tv_out_time)
            TextView mTvOutTime;

            public ViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    // On the first bind, the row gets full width and a height of dim95; later
                    // binds reset only the width and keep the existing height.
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dim95));
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                itemView.setLayoutParams(layoutParams);
                final VaccineTimeBean.DataBean.InfoBean infoBean = mTList.get(position);
                mTvName.setText(infoBean.getName() + "");
                mTvTitle.setText(infoBean.getTitle() + "");
                // Status "0" shows the unchecked icon; any other value, null included, shows the
                // checked one.
                if ("0".equals(infoBean.getStatus())) {
                    mIvSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_no));

                } else {
                    mIvSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_yes));

                }
                // Current time in seconds, compared with the vaccine's date, which is parsed as a
                // number of seconds. A null or non-numeric date makes Long.valueOf throw.
                long time1 = System.currentTimeMillis() / 1000;
                long time2 = Long.valueOf(infoBean.getDate());
                // A date strictly earlier than now marks the row as past due, with grey text. A
                // date equal to or later than now falls to the else branch.
                if (time2 < time1) {
                    mTvOutTime.setText("过期");
                    mTvOutTime.setTextColor(getResources().getColor(R.color.c999999));
                    mIvOutTime.setImageDrawable(getResources().getDrawable(R.drawable.icon_out_time_yes));

                } else {
                    mIvOutTime.setImageDrawable(getResources().getDrawable(R.drawable.icon_out_time_no));

                    // For a vaccine not yet due, is_injection "0" shows blank text and hides the
                    // icon while keeping its space. Any other value shows the required label and
                    // makes the icon visible.
                    if ("0".equals(infoBean.getIs_injection())) {
                        mTvOutTime.setText("    ");
                        mIvOutTime.setVisibility(View.INVISIBLE);
                    } else {
                        mTvOutTime.setText("必打");
                        mIvOutTime.setVisibility(View.VISIBLE);
                    }
                    mTvOutTime.setTextColor(getResources().getColor(R.color.colorPrimary));

                }
                // Listeners are set again on every bind so they use this row's bean. The status is
                // read from the bean at click time, and setStatusData updates the bean on success,
                // so repeated taps alternate the value sent.
                mIvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStatusData(infoBean.getId(), infoBean.getStatus(), mIvSelect, infoBean);
                    }
                });
                // Opens the detail page with the vaccine's name and a page address built by
                // appending the vaccine id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mActivity, Ac_ProductDetail.class);
                        intent.putExtra("name", infoBean.getName());
                        Log.e(TAG, "onClick: "+infoBean.getId() );
                        String url = "https://api.example/index.php?g=Portal&m=XmsArticle&a=vaccine_info&id="+infoBean.getId();

                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });


            }


        }

    }

}
