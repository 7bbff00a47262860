/*
 * Shows the check schedule as a list with a header row for the member time, and lets the user
 * change that time, each entry's date and each entry's done status. onCreate binds the views and
 * calls init, which wires the toolbar, the refresh gesture and the picker button, then loads the
 * list through getProductData. Every edit is sent through mGsonRequest. The two date edits reload
 * the whole list on code 1, while the status toggle updates the tapped row in place.
 * getProductData chooses between the list and the set-time panel from the response code, and
 * stores member_term in mProductTime for the header row to read.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cyralin.aiyouma.model.ProductTimeBean;
import com.cyralin.aiyouma.model.ToolsProductBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 产检时间表
 */
public class ProductTimeActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be read before it.
     * getProductData shows mRlSetProductTime and mSwipeRefreshLayout alternately.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_set_time)
    ImageView mIvSetTime;
    /**
     * Bound as an ImageView; tapping it opens the activity-level selectTime picker.
     */
    @Bind(R.id.tv_set_time_button)
    ImageView mTvSetTimeButton;
    @Bind(R.id.rl_set_product_time)
    RelativeLayout mRlSetProductTime;
    @Bind(R.id.rl_top_set_time)
    RelativeLayout mRlTopSetTime;

    //公共adapter适配器
    private InnerAdapter mAdapter;
    //网络请求
    private GsonRequest mGsonRequest;
    //分页信息
    private PageDefault mPagedefault;
    /**
     * Starts empty, so the header row skips binding until getProductData stores member_term from a
     * code-1 response; TopHolder reads it on each bind.
     */
    private String mProductTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind runs, or the required view lookups fail.
        setContentView(R.layout.activity_product_time);
        //注解使用
        ButterKnife.bind(this);
        //初始化方法
        init();
    }

    //初始化方法
    private void init() {

        // Created first because every request method goes through it, including the getProductData
        // call at the end of init.
        mGsonRequest = new GsonRequest(mActivity);

        mToolbarTitle.setText("产检时间表");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        //初始化适配器
        mAdapter = new InnerAdapter();
        //为列表设置适配器
        mDragRecyclerView.setAdapter(mAdapter);
        //设置默认分页数为10条
        mDragRecyclerView.setRequestCount(10);
        // Turns off nested scrolling, so the list's scroll is not shared with an enclosing
        // nested-scrolling parent.
        mDragRecyclerView.setNestedScrollingEnabled(false);

        mTvSetTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The layout is disabled while loading, so a second pull cannot start before the
                // request ends. Both callbacks in getProductData set refreshing to false and
                // enable it again.
                mSwipeRefreshLayout.setRefreshing(true);
                mSwipeRefreshLayout.setEnabled(false);
                getProductData();
            }
        });

        // Initial load. The loading dialog stays up until one of the callbacks dismisses it.
        getProductData();
    }

    /**
     * Opens a date picker. A confirmed date is formatted as four-digit year, two-digit month and
     * two-digit day joined by hyphens, and is sent through setProductTimeData. Only the select
     * callback is set, so cancelling sends nothing.
     */
    private void selectTime() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new formatter is made on each pick and uses the device's default locale and
                // time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                setProductTimeData(format);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

    /**
     * Sends the chosen date as member_term. On code 1 it reloads everything through
     * getProductData, so the header and rows show the server's data. On failure it only shows a
     * toast.
     */
    private void setProductTimeData(String time) {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_term", time);
        mGsonRequest.function("https://app-server.example/index.php?g=cgapij&m=Standby&a=member_term_edit", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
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

    /**
     * Loads the schedule with an empty parameter map. The loading dialog and the swipe state are
     * reset in both callbacks, so the gesture works again whether the call succeeds or fails.
     */
    private void getProductData() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("https://app-server.example/index.php?g=cgapij&m=Standby&a=my_antenatal_list", params, ProductTimeBean.class, new CallBack<ProductTimeBean>() {
            @Override
            public void onResponse(ProductTimeBean bean) {

                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                //刷新数据
                if (bean.getCode() == 1) {
                    // Code 1 shows the list and hides the set-time panel. mProductTime is stored
                    // before the call to refresh, so the header row reads the new value when it is
                    // next bound.
                    mRlSetProductTime.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mProductTime = bean.getMember_term();
                    mAdapter.refresh(bean.getData());
                } else if (bean.getCode() == 1001) {
                    // Code 1001 swaps the other way, hiding the list and showing the panel; any
                    // other code leaves both views as they are.
                    mRlSetProductTime.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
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

    /**
     * Requests one page of ten items, matching setRequestCount(10); page and pageTime are added
     * only when not null. pageType "up" marks a pull refresh: it locks the swipe layout before the
     * call and unlocks it in each callback. Any other value is treated as a scroll load, which
     * reports to mDragRecyclerView through onDragState.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mGsonRequest.function("https://app-server.example/index.php?g=cgapij&m=Activity&a=my_activity", params, ActFollowActBean.class, new CallBack<ActFollowActBean>() {
            @Override
            public void onResponse(ActFollowActBean bean) {

                dismissProgressDialog();
                // Needs both code 1 and a non-null data list; otherwise the else branch treats the
                // response as an error and shows the server message.
                if (bean.getCode() == 1 && bean.getData() != null) {

                    //初始化分页信息
                    mPagedefault = bean.getPagedefault();

                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        // onDragState receives the number of items on the page just received, for
                        // example 10 when a full page came back, or -1 in the failure branches
                        // below.
                        mDragRecyclerView.onDragState(bean.getData().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("暂无相关活动", R.drawable.icon_null_data);
                        }
                    } else {
                        //滚动加载数据
                        mDragRecyclerView.onDragState(bean.getData().size());
                    }

                } else {
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
                        // Passing -1 resets the list's scroll-load state, the same as in
                        // onFailure.
                        mDragRecyclerView.onDragState(-1);
                    }
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // A count of 1 or less means only the header row exists, so the error view
                    // replaces an otherwise empty list. When rows are present only the toast is
                    // shown.
                    if (mAdapter.getItemCount() <= 1) {
                        mDragRecyclerView.showErrorView(error);
                    }
                } else {
                    //滚动加载中请求数据失败，则初始化状态
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    /**
     * Picker for one row's check date. id and tvTime are captured, so the callback updates the row
     * that was tapped.
     */
    private void selectCheckTime(final String id, final TextView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                setCheckTimeData(id, format, tvTime);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

    /**
     * Sends the new date together with the row id. On code 1 it writes the date into the tapped
     * row's text at once, then reloads the whole list, which rebinds that text from server data.
     */
    private void setCheckTimeData(String id, final String time, final TextView tvTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("antenatal_date", time);
        params.put("id", id);
        mGsonRequest.function("https://app-server.example/index.php?g=cgapij&m=Standby&a=antenatal_edit", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean bean) {
                if (bean.getCode() == 1) {
                    tvTime.setText("产检日期:" + time);
                    getProductData();
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Toggles a row's done status on the server: status "0" sends "1", and any other value, null
     * included, sends "0". For example, a row with status "1" sends "0" and, on code 1, stores "0"
     * in dataBean and shows the unselected icon. The ended or not-ended icon set is chosen from
     * isEnd, which bindPosition set the last time the row was bound.
     */
    private void setCheckStatusData(final String id, final String status, final ImageView mIvIsSelect, final ProductTimeBean.DataBean dataBean) {
        HashMap<String, String> params = new HashMap<>();
        final String finalStatus;
        if ("0".equals(status)) {
            finalStatus = "1";
        } else {
            finalStatus = "0";
        }
        params.put("status", finalStatus);
        params.put("id", id);
        mGsonRequest.function("https://app-server.example/index.php?g=cgapij&m=Standby&a=antenatal_ready", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean bean) {
                if (bean.getCode() == 1) {
                    if (dataBean.getIsEnd()) {
                        if ("0".equals(finalStatus)) {
                            dataBean.setStatus("0");
                            mIvIsSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_item_no_select_end));
                        } else {
                            dataBean.setStatus("1");
                            mIvIsSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_item_select_end));
                        }
                    } else {
                        if ("0".equals(finalStatus)) {
                            dataBean.setStatus("0");
                            mIvIsSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_item_no_select));
                        } else {
                            dataBean.setStatus("1");
                            mIvIsSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_item_select));
                        }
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
     * Shows a header row at position 0 and one row per data item after it, so positions are
     * shifted by one against mTList.
     */
    class InnerAdapter extends CommonAdapter<ProductTimeBean.DataBean> {

        /**
         * View type of the header; onCreateViewHolder treats any other type as a data row.
         */
        static final int TOP = 11;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case TOP:
                    //头部布局
                    View topView = View.inflate(parent.getContext(), R.layout.item_product_time_top, null);
                    viewHolder = new TopHolder(topView);
                    break;
                default:
                    //单行布局
                    View view = View.inflate(parent.getContext(), R.layout.item_select_time, null);
                    viewHolder = new ViewHolder(view);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Dispatches by holder class instead of view type. The two agree because
            // getItemViewType returns TOP only for position 0.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else {
                final ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        @Override
        public int getItemViewType(int position) {

            int viewType;
            switch (position) {
                case 0:
                    viewType = TOP;
                    break;
                default:
                    // Rows after the header keep the type CommonAdapter reports. That type must
                    // differ from TOP for these rows to get a ViewHolder.
                    viewType = super.getItemViewType(position);
                    break;
            }
            return viewType;
        }

        @Override
        public int getItemCount() {
            // Adds one for the header, so an empty list still has one item. Three data items give
            // four positions: 0 for the header and 1 to 3 for items 0 to 2.
            return super.getItemCount() + 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_week)
            TextView mTvWeek;
            @Bind(R.id.iv_edit)
            ImageView mIvEdit;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_time)
            TextView mTvTime;
            @Bind(R.id.iv_is_select)
            ImageView mIvIsSelect;
            @Bind(R.id.iv_isend)
            ImageView mIvIsEnd;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // Sets the row to the full screen width. A view with no params yet gets new ones
                // with wrap-content height.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams
                            = new ViewGroup.LayoutParams
                            (getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);

                // position - 1 skips the header. Position 0 never reaches this method, because
                // TopHolder binds it.
                final ProductTimeBean.DataBean dataBean = mTList.get(position - 1);
                mTvName.setText(dataBean.getName() + "");
                mTvTitle.setText(dataBean.getTitle() + "");
                mTvTime.setText("产检日期:" + dataBean.getAntenatal_date());
                mTvWeek.setText("孕" + dataBean.getWeek() + "周");

                // Both values are compared in seconds, the current time being milliseconds divided
                // by 1000. antenatal_time must parse as a long in the same unit, or Long.valueOf
                // throws. A time one second in the past marks the row as ended.
                long mCurrentTime = System.currentTimeMillis() / 1000;
                long antenatalTime = Long.valueOf(dataBean.getAntenatal_time());

                if (antenatalTime < mCurrentTime) {
                    //已结束
                    dataBean.setIsEnd(true);
                    mIvIsEnd.setVisibility(View.VISIBLE);
                    mTvTime.setTextColor(getResources().getColor(R.color.c666666));
                    mTvWeek.setTextColor(getResources().getColor(R.color.c666666));
                    // Status "0" shows the unselected icon and any other value shows the selected
                    // one, the same rule setCheckStatusData uses.
                    if ("0".equals(dataBean.getStatus())) {
                        mIvIsSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_item_no_select_end));
                    } else {
                        mIvIsSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_item_select_end));
                    }
                } else {
                    dataBean.setIsEnd(false);
                    mIvIsEnd.setVisibility(View.GONE);
                    mTvTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mTvWeek.setTextColor(getResources().getColor(R.color.colorPrimary));
                    if ("0".equals(dataBean.getStatus())) {
                        mIvIsSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_item_no_select));
                    } else {
                        mIvIsSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_item_select));
                    }

                }

                // Listeners are set again on every bind, so a recycled holder acts on the bean it
                // now shows and not on the one it showed before.
                mIvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCheckTime(dataBean.getId(), mTvTime);
                    }
                });

                mIvIsSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the bean's current status, so the request sends the opposite
                        // value; the bean itself changes only after a code-1 reply.
                        setCheckStatusData(dataBean.getId(), dataBean.getStatus(), mIvIsSelect, dataBean);
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the entry's name and a page address built
                        // from the entry id.
                        Intent intent = new Intent(mActivity, Ac_ProductDetail.class);
                        intent.putExtra("name", dataBean.getName());
                        String url = "https://app-server.example/index.php?g=Portal&m=XmsArticle&a=antenatal_info&id=" + dataBean.getId();
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
            }
        }

        /**
         * Header row showing mProductTime with an edit icon next to it.
         */
        class TopHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_product_time)
            TextView mTvProductTime;
            @Bind(R.id.iv_edit_time)
            ImageView mIvEditTime;

            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition() {
                // While no product time is stored, the header keeps its inflated state and its
                // edit icon gets no listener.
                if (!TextUtils.isEmpty(mProductTime)) {
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams
                                = new ViewGroup.LayoutParams
                                (getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    }
                    itemView.setLayoutParams(layoutParams);
                    mTvProductTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mTvProductTime.setText(mProductTime);

                    mIvEditTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectTime();
                        }
                    });
                }
            }

            /**
             * Unlike the activity's selectTime, this one writes the picked date into the header
             * before the request is sent. The header therefore shows it even if the request fails;
             * a code-1 reply then reloads the list.
             */
            private void selectTime() {
                TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String format = sdf.format(date);
                        mTvProductTime.setText(format);
                        setProductTimeData(format);
                    }
                })
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(Color.GRAY)
                        .build();
                pvTime.show();
            }
        }

    }
}
