/*
 * Shows a paged list of activities with a horizontal row of shops above it, filtered through four
 * drop-down menus. onCreate reads the optional category id, coupon data and city name from the
 * intent, binds the views and calls init, which sets up both lists and sends the first "up"
 * request. Each menu writes the shared type and types fields, relabels the filter bar through
 * initTop and sends a new "up" request. Swipe-to-refresh repeats that request, while dragging past
 * the end sends a "down" request for the next page using paging data saved from the last reply.
 * Location fixes, taken only between onResume and onPause, overwrite the coordinates sent with the
 * distance filter.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActAllActListBean;
import com.cyralin.aiyouma.model.CouponBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * Acts as the click listener for the four filter containers and as the receiver of position fixes.
 */
public class Ac_ActListActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.tv_select_order)
    TextView mTvSelectOrder;
    @Bind(R.id.tv_select_price)
    TextView mTvSelectPrice;
    @Bind(R.id.tv_select_time)
    TextView mTvSelectTime;
    @Bind(R.id.tv_select_distance)
    TextView mTvSelectDistance;
    @Bind(R.id.rl_select_order)
    RelativeLayout mRlSelectOrder;
    @Bind(R.id.rl_select_price)
    RelativeLayout mRlSelectPrice;
    @Bind(R.id.rl_select_distance)
    RelativeLayout mRlSelectDistance;
    @Bind(R.id.rl_select_time)
    RelativeLayout mRlSelectTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.ll_select)
    LinearLayout mLlSelect;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.rl_top_title)
    RelativeLayout mRlTopTitle;
    /**
     * Created in init; every list request goes through this one instance.
     */
    private GsonRequest mGsonRequest;
    /**
     * Holds the paging data from the most recent reply with code 1. Load-more reads the page
     * number and page time from it.
     */
    private PageDefault mPagedefault;
    /**
     * Taken from the intent's "id" extra and sent as sc_id only when it is not empty.
     */
    private String mId;

    private InnerAdapter mAdapter;
    private HorizontalAdapter mHorizontalAdapter;
    /**
     * These are starting coordinates, sent with the distance filter until a fix whose error code
     * is 0 replaces them.
     */
    private double mLatitude = 34.252484;
    private double mLongitude = 108.945966;
    private LocationManagerProxy mLocationManagerProxy;
    /**
     * Holds the last fix received, even one that carries an error; onLocationChanged() checks the
     * error code before using it.
     */
    AMapLocation mAMapLocation;
    /**
     * Records which menu's choice is active: "0" none, "1" order, "2" price, "3" distance, "4"
     * time. A value of "0" keeps the key out of the request.
     */
    private String type = "0";
    /**
     * Holds the 1-based index of the picked entry within the active menu's array, or "0" before
     * any pick. For example, choosing the third time entry gives type "4" and types "3".
     */
    private String types = "0";
    /**
     * The four menus are built from these arrays. initTop looks labels back up as types minus one,
     * so reordering an array changes what both the label and the server value mean.
     */
    private String[] order = {"综合排序", "最新发布"};
    private String[] price = {"免费", "价格降序", "价格升序"};
    private String[] time = {"今天", "明天", "本周", "本月"};
    private String[] distance = {"距离最近", "3公里内"};
    /**
     * Coupon data passed in by the caller. Its ticketid goes into every request, and the object
     * itself is forwarded to the details screen.
     */
    private CouponBean.Data data;
    private String ticketid;
    private String cityname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__act_list);
        // Each extra is null when the caller did not supply it; requestList leaves empty values
        // out of the query.
        mId = getIntent().getStringExtra("id");
        data = (CouponBean.Data) getIntent().getSerializableExtra("data");
        cityname = getIntent().getStringExtra("cityname");
        // A ticket id exists only when coupon data was passed in.
        if (data != null) {
            ticketid = data.getTicketid();
        }
        // Binding must follow setContentView so the required ids exist, and init must follow
        // binding because it uses the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mGsonRequest = new GsonRequest(mActivity);
        mTvTitle.setText("活动列表");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The shop row scrolls sideways, with a dim20 gap drawn in the body background colour
        // between cards.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), getResources().getColor(R.color.body_background)));
        mHorizontalAdapter = new HorizontalAdapter();
        mRecyclerView.setAdapter(mHorizontalAdapter);

        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // The count here matches the page size "10" that requestList sends as pagenumber.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e(TAG, "onScrolled: +" + dx + "------------00000      " + dy);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page, sending neither page nor pagetime.
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // The next page is the last page number plus one, sent with the same pagetime. For
                // example, after a reply for page 2 this asks for "3". This relies on mPagedefault
                // having been filled by an earlier successful reply.
                requestList("down", mPagedefault.getPage() + 1 + "", mPagedefault.getPagetime());
            }
        });
        // The first page loads straight away with whatever filters the intent supplied.
        requestList("up", null, null);


        mRlSelectOrder.setOnClickListener(this);
        mRlSelectPrice.setOnClickListener(this);
        mRlSelectTime.setOnClickListener(this);
        mRlSelectDistance.setOnClickListener(this);
    }

    /**
     * Builds the query from the current filters and intent values, then posts it. A pageType of
     * "up" replaces both lists, and any other value ("down") appends to the activity list. For
     * example, picking the second distance entry sends pagenumber 10, pagetype up, type 3, types
     * 2, lat and lon.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);

        // A value of "0" means no filter was chosen, so both keys are left out rather than sent as
        // "0".
        if(!"0".equals(type)){
            params.put("type",type);
        }
        if(!"0".equals(types)){
            params.put("types",types);
        }
        // Coordinates are sent only with the distance filter, and they are whatever the latest
        // good fix or the defaults hold.
        if ("3".equals(type)) {
            params.put("lat", mLatitude + "");
            params.put("lon", mLongitude + "");
        }
        if (!TextUtils.isEmpty(mId)) {
            params.put("sc_id", mId);
        }
        if (!TextUtils.isEmpty(ticketid)) {
            params.put("ticketid", ticketid);
        }
        if (!TextUtils.isEmpty(cityname)) {
            params.put("cityname", cityname);
        }

        // A null page or pageTime marks a first-page request, which the server pages from the
        // start.
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        // For a first-page load the spinner is shown and swiping is turned off. Every reply branch
        // below turns swiping back on, so a second pull cannot overlap this request.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);

        }
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Activity&a=screen_activity_list", params, ActAllActListBean.class, new CallBack<ActAllActListBean>() {
            @Override
            public void onResponse(ActAllActListBean form) {
                dismissProgressDialog();
                // A reply counts as a success only with code 1 and non-null data; any other reply
                // shows the server's message.
                if (form.getCode() == 1 && form.getData() != null) {
                    // Paging data is updated after both first-page and next-page successes, so
                    // load-more always continues from the latest reply.
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getData());
                        // The shop row is replaced only on a first-page load; next-page replies
                        // leave it as it is.
                        mHorizontalAdapter.refresh(form.getShop_data());
                        // The drag list is told how many items this page returned.
                        mDragRecyclerView.onDragState(form.getData().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // The empty view appears only when a first-page load leaves no activities
                        // at all.
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("暂无相关活动", R.drawable.icon_null_data);
                        }
                    } else {
                        mAdapter.loadMore(form.getData());
                        mDragRecyclerView.onDragState(form.getData().size());
                    }
                } else {
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
                        // A failed next-page request reports -1 to the drag list. The network
                        // failure path below does the same.
                        mDragRecyclerView.onDragState(-1);
                    }
                    showToast(form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view replaces the list only when nothing is shown yet; otherwise
                    // the existing items stay and just the toast appears.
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

    @Override
    public void onClick(View v) {
        // Each container first resets the bar through initTop, which also collapses the app bar,
        // and then opens its own menu.
        switch (v.getId()) {
            case R.id.rl_select_order:
                initTop();
                showAddPopupWindow();
                break;
            case R.id.rl_select_price:
                initTop();
                showPricePopupWindow();
                break;
            case R.id.rl_select_distance:
                initTop();
                showDistancePopupWindow();
                break;
            case R.id.rl_select_time:
                initTop();
                showTimePopupWindow();
                break;
        }
    }

    /**
     * Collapses the app bar with animation, resets all four labels to their defaults, and then
     * writes the active menu's chosen entry onto its own label. When type is "0", i is -1, but no
     * branch reads it. For example, type "2" with types "3" gives price[2], the third price entry.
     */
    private void initTop() {
        mAppBarLayout.setExpanded(false, true);
        mTvSelectOrder.setText("综合排序");
        mTvSelectPrice.setText("全价格");
        mTvSelectDistance.setText("距离");
        mTvSelectTime.setText("全时段");
        int i = Integer.parseInt(types) - 1;
        if ("1".equals(type)) {
            mTvSelectOrder.setText(order[i]);
        } else if ("2".equals(type)) {
            mTvSelectPrice.setText(price[i]);
        } else if ("3".equals(type)) {
            mTvSelectDistance.setText(distance[i]);
        } else if ("4".equals(type)) {
            mTvSelectTime.setText(time[i]);
        }
    }

    /**
     * Shows the distance choices in a full-width popup 420 px tall. A background drawable together
     * with focus and outside touch lets a tap outside the popup dismiss it, since older platform
     * versions ignore outside touches on a popup with no background.
     */
    private void showDistancePopupWindow() {
        LinearLayout ll_popup = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_dialog, null);
        ListView lv = (ListView) ll_popup.findViewById(R.id.lv_dialog);
        lv.setAdapter(new ArrayAdapter(this, R.layout.item_popup, R.id.tv_text, distance));
        final PopupWindow popupWindow = new PopupWindow(this);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(420);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setContentView(ll_popup);
        // All four menus drop from the title container, offset down by one filter container's
        // height so they open below the filter bar.
        popupWindow.showAsDropDown(mRlTopTitle, 0, mRlSelectTime.getHeight());

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order of steps matters: close the popup, store the choice, let initTop reset
                // the other labels, set this label, then reload the first page with the new
                // filter. Position 1 becomes types "2".
                popupWindow.dismiss();
                type = "3";
                types = (position + 1) + "";
                initTop();
                mTvSelectDistance.setText(distance[position]);
                requestList("up", null, null);
            }
        });
    }

    /**
     * Works like the distance menu, but the popup is 480 px tall for its four entries and a pick
     * sets type "4".
     */
    private void showTimePopupWindow() {


        LinearLayout ll_popup = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_dialog, null);
        ListView lv = (ListView) ll_popup.findViewById(R.id.lv_dialog);
        lv.setAdapter(new ArrayAdapter(this, R.layout.item_popup, R.id.tv_text, time));
        final PopupWindow popupWindow = new PopupWindow(this);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(480);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setContentView(ll_popup);
        popupWindow.showAsDropDown(mRlTopTitle, 0, mRlSelectTime.getHeight());

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                type = "4";
                types = (position + 1) + "";
                initTop();
                mTvSelectTime.setText(time[position]);
                requestList("up", null, null);
            }
        });
    }

    /**
     * Works like the distance menu, but a pick sets type "2" and types to the 1-based position
     * within the price entries.
     */
    private void showPricePopupWindow() {


        LinearLayout ll_popup = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_dialog, null);
        ListView lv = (ListView) ll_popup.findViewById(R.id.lv_dialog);
        lv.setAdapter(new ArrayAdapter(this, R.layout.item_popup, R.id.tv_text, price));
        final PopupWindow popupWindow = new PopupWindow(this);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(420);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(ll_popup);

        popupWindow.showAsDropDown(mRlTopTitle, 0, mRlSelectTime.getHeight());

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                type = "2";
                types = (position + 1) + "";
                initTop();
                mTvSelectPrice.setText(price[position]);
                requestList("up", null, null);
            }
        });
    }

    /**
     * Works like the distance menu, but lists the order entries, and a pick sets type "1".
     */
    private void showAddPopupWindow() {
        LinearLayout ll_popup = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_dialog, null);
        ListView lv = (ListView) ll_popup.findViewById(R.id.lv_dialog);
        lv.setAdapter(new ArrayAdapter(this, R.layout.item_popup, R.id.tv_text, order));
        final PopupWindow popupWindow = new PopupWindow(this);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(420);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setContentView(ll_popup);

        popupWindow.showAsDropDown(mRlTopTitle, 0, mRlSelectTime.getHeight());

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                type = "1";
                types = (position + 1) + "";
                initTop();
                mTvSelectOrder.setText(order[position]);
                requestList("up", null, null);
            }
        });
    }


    /**
     * Binds activity entries held in CommonAdapter's mTList to full-width rows.
     */
    class InnerAdapter extends CommonAdapter<ActAllActListBean.DataBean> {

        /**
         * Screen width in pixels, read once when the adapter is created and applied to every row.
         */
        private final int mWidth;
        RecycleViewDivider mViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);
        RecycleViewDivider mDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim15), Color.WHITE);


        public InnerAdapter() {
            mWidth = getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The row is inflated with no parent, so it starts without layout params; bindPosition
            // handles both that case and params set later by the list.
            View view = View.inflate(parent.getContext(), R.layout.item_act_list_view, null);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_goods)
            TextView mTvGoods;
            @Bind(R.id.tv_location_name)
            TextView mTvLocationName;
            @Bind(R.id.tv_act_time)
            TextView mTvActTime;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.iv_join)
            ImageView mIvJoin;
            @Bind(R.id.iv_collect)
            ImageView mIvCollect;
            @Bind(R.id.tv_collect_number)
            TextView mTvCollectNumber;
            @Bind(R.id.iv_prise)
            ImageView mIvPrise;
            @Bind(R.id.tv_prise_number)
            TextView mTvPriseNumber;
            @Bind(R.id.tv_join_number)
            TextView mTvJoinNumber;
            @Bind(R.id.iv_first_mian)
            ImageView mIvFirstMain;
            @Bind(R.id.iv_coupon)
            ImageView ivCoupon;
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Forces each row to the full screen width on every bind. It keeps the existing height
             * when params already exist and uses wrap_content otherwise.
             */
            public void bindPosition(final int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = mWidth;
                }
                itemView.setLayoutParams(layoutParams);
                final ActAllActListBean.DataBean dataBean = mTList.get(position);
                // The banner is sized width to height at 2.12, so a 1080 px wide row gives an
                // image about 509 px tall.
                mImageView.setAspectRatio(2.12f);
                mImageView.setImageURI(dataBean.getBanner());
                mTvGoods.setText(dataBean.getTitle() + "");
                mTvLocationName.setText(dataBean.getDistrict() + "");

                // The badge is shown only when the value is exactly "1"; any other value,
                // including null, hides it.
                if ("1".equals(dataBean.getShoudanmian())) {
                    mIvFirstMain.setVisibility(View.VISIBLE);
                } else {
                    mIvFirstMain.setVisibility(View.GONE);
                }

                // One-digit hours and minutes are zero-padded, so "9" and "5" display as "09:05".
                // Strings of any other length are left as they are.
                String hour = dataBean.getStart_hour();
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                String min = dataBean.getStart_min();
                if (min.length() == 1) {
                    min = "0" + min;
                }

                // The coupon badge appears only when isticket is "1".
                ivCoupon.setVisibility("1".equals(dataBean.getIsticket()) ? View.VISIBLE : View.GONE);
                // The time line reads: start date, weekday text, HH:mm, then the word for "start".
                mTvActTime.setText(dataBean.getStart_date() + "  " + dataBean.getWeeks() + " " + hour + ":" + min + "  开始");
                mTvPrice.setText("¥" + dataBean.getRegistration_fee());
                mTvCollectNumber.setText(dataBean.getCollect_sum());
                mTvJoinNumber.setText("已报名" + dataBean.getRegistration_count() + "人");
                // Status values other than these four clear the image.
                if (dataBean.getStatus().equals("进行中")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_join);
                } else if (dataBean.getStatus().equals("已结束")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                } else if (dataBean.getStatus().equals("已报满")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                } else if (dataBean.getStatus().equals("已报名截止")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                } else {
                    mIvJoin.setImageDrawable(null);
                }

                // A tap opens the details screen with this row's id and with the coupon data from
                // this screen's intent, which may be null.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                        intent.putExtra("data",data);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                    }
                });
            }


        }
    }

    /**
     * Binds the shop entries from each first-page reply to fixed-size cards in the horizontal row.
     */
    public class HorizontalAdapter extends CommonAdapter<ActAllActListBean.ShopDataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = View.inflate(parent.getContext(), R.layout.item_shopact_horizontal, null);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.iv_isgood)
            ImageView mIvIsgood;
            @Bind(R.id.tv_goods)
            TextView mTvGoods;
            @Bind(R.id.tv_county_baby)
            TextView mTvCountyBaby;
            @Bind(R.id.tv_location_name)
            TextView mTvLocationName;
            @Bind(R.id.tv_collect_count)
            TextView mTvCollectCount;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Sets the card to dim500 by dim192 on every bind, whether the recycled view arrives
             * with params or without them.
             */
            public void bindPosition(int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources()
                            .getDimensionPixelSize(R.dimen.dim500), getResources().getDimensionPixelSize(R.dimen.dim192));
                } else {
                    layoutParams.width = getResources()
                            .getDimensionPixelSize(R.dimen.dim500);
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim192);
                }
                itemView.setLayoutParams(layoutParams);


                final ActAllActListBean.ShopDataBean shopDataBean = (ActAllActListBean.ShopDataBean) mTList.get(position);
                // An empty avatar leaves the image view's current content untouched.
                if (!TextUtils.isEmpty(shopDataBean.getStore_avatar())) {
                    mImageView.setImageURI(Uri.parse(shopDataBean.getStore_avatar()));
                }
                // The recommended badge is hidden only for "0"; any other value shows it.
                if (shopDataBean.getStore_recommend().equals("0")) {
                    mIvIsgood.setVisibility(View.GONE);
                } else {
                    mIvIsgood.setVisibility(View.VISIBLE);
                }
                mTvCountyBaby.setText(shopDataBean.getStore_alias() + "");
                mTvGoods.setText(shopDataBean.getStore_name() + "");
                mTvLocationName.setText(shopDataBean.getArea_name() + "");
                mTvCollectCount.setText(shopDataBean.getFollow_sum() + "");
                // A tap opens the shop details screen for this card's store_id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, Ac_ActShopDetailsActivity.class);
                        intent.putExtra("store_id", shopDataBean.getStore_id());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Location updates are started here and stopped in onPause, so fixes arrive only while the
     * screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocation();
    }

    /**
     * Reuses the proxy if one exists, then asks for "lbs" updates at most every 60,000 ms or after
     * a 15 m move, with GPS turned off. Fixes arrive in onLocationChanged(AMapLocation).
     */
    private void initLocation() {
        if (mLocationManagerProxy == null) {
            mLocationManagerProxy = LocationManagerProxy.getInstance(mActivity);

        }
        mLocationManagerProxy.requestLocationData("lbs", 60 * 1000,
                15f, this);
        mLocationManagerProxy.setGpsEnable(false);
    }

    /**
     * Removes this listener and destroys the proxy, then nulls the field so the next onResume
     * builds a new one.
     */
    private void stopLocation() {
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destory();
        }
        mLocationManagerProxy = null;
    }

    /**
     * The Location overload and these status callbacks do nothing; only the AMapLocation overload
     * below records fixes.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Stores every fix, including those that carry an error, then lets onLocationChanged() decide
     * whether to use it.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        mAMapLocation = aMapLocation;
        Log.i(TAG, "mAMapLocation:" + mAMapLocation.getAMapException().getErrorCode() + "|" + mAMapLocation.getAddress());
        onLocationChanged();
    }

    /**
     * Copies coordinates only from a fix whose error code is 0. The new values affect only later
     * distance-filtered requests, because no reload is started here.
     */
    public void onLocationChanged() {
        if (mAMapLocation != null && mAMapLocation.getAMapException().getErrorCode() == 0) {
            mLatitude = mAMapLocation.getLatitude();
            mLongitude = mAMapLocation.getLongitude();

            Log.e(TAG, "onLocationChanged: " + mLatitude + "    " + mLongitude);
        }
    }

}
