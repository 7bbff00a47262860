/*
 * Shows one shop's details: banner, avatar, name, area, follower count, feature badges, a list of
 * running activities, and a paging list whose content is switched by a two-title tab strip.
 * getShopClass is the one loader. It sends paging parameters and store_id to one of two endpoints
 * chosen by mType. Its callback stores the paging cursor and the response, sorts activities by
 * status, repaints the header through setData, then replaces ("up") or appends to ("down") the
 * adapter of the tab that made the request. Pull to refresh and tab taps ask for page 1. Dragging
 * to the list end asks for the next page using the last response's cursor. The follow icon sends a
 * follow request and updates the count locally on success.
 */
package com.cyralin.aiyouma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.adapter.EventAdpater;
import com.cyralin.aiyouma.cityUtil.MyGridView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActShopDetailsBean;
import com.cyralin.aiyouma.model.CollectBean;
import com.cyralin.aiyouma.model.EventBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class Ac_ActShopDetailsActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mOverDragRecyclerView;
    @Bind(R.id.iv_top)
    SimpleDraweeView mIvTop;
    @Bind(R.id.iv_shop_photo)
    SimpleDraweeView mIvShopPhoto;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_watch)
    ImageView mIvWatch;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_shop_location_name)
    TextView mTvShopLocationName;
    @Bind(R.id.tv_collect_count)
    TextView mTvCollectCount;
    @Bind(R.id.tv_circle_des)
    TextView mTvCircleDes;

    /**
     * Rebuilt from each "up" response that has activities and extended by later pages. Only "进行中" entries land here and only "已结束"
     * entries in overActList. Any other status goes into neither list.
     */
    private List<ActShopDetailsBean.ShopActivityDataBean> runActList = new ArrayList<>();
    private List<ActShopDetailsBean.ShopActivityDataBean> overActList = new ArrayList<>();
    @Bind(R.id.ll_special)
    LinearLayout mLlSpecial;
    @Bind(R.id.tv_run)
    TextView mTvRun;
    @Bind(R.id.runRecyclerView)
    DragRecyclerView mRunDragRecyclerView;

    private List<EventBean> eventList;
    /**
     * Scratch holder reused by setData. Each enabled flag creates a new EventBean, so the list
     * never holds the same object twice.
     */
    private EventBean eventMap;
    private EventAdpater eventAdpater;

    @Bind(R.id.gv_event_list)
    MyGridView mGridView;
    /**
     * The store_id intent extra. It is sent with every page request.
     */
    private String mStore_id;
    private GsonRequest mGsonRequest;
    /**
     * The last successful response, from either tab. setData reads it for the header, and the
     * follow click reads it when tapped, so both see the newest data.
     */
    private ActShopDetailsBean mClassBean;
    private InnerAdapter mInnerAdapter;
    /**
     * Paging cursor from the last successful response. It is replaced by every successful
     * response, "down" pages included. The drag listeners read it to build the next request.
     */
    private PageDefault pagedefault;

    @Bind(R.id.tab)
    MagicIndicator tab;

    /**
     * Index 0 selects the activities endpoint and InnerAdapter. Index 1 selects the goods endpoint
     * and Inadapter. getCount follows this array's length, but the click switch handles only "0"
     * and "1".
     */
    private String[] tabData = {"活动", "商品"};
    private Inadapter inadapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__shop_details);
        // Binding must come before init, because init uses tab, mToolbar, the recycler views and
        // the refresh layout.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        initMagicIndicator(tab);
        mStore_id = getIntent().getStringExtra("store_id");
        mGsonRequest = new GsonRequest(mActivity);
        mToolbar.setTitle("店铺详情");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        inadapter = new Inadapter();
        mInnerAdapter = new InnerAdapter();
        // Tab 0 is the starting tab and mType starts as "0", so the activities adapter is
        // installed first.
        mOverDragRecyclerView.setAdapter(mInnerAdapter, true);
        // Asks for the page after the last one reported. If the last response's page was 1, the
        // request sends page "2", that response's pagetime, and pagetype "down". The response is
        // appended.
        mOverDragRecyclerView.setOnDragListener(() -> getShopClass("down", (pagedefault.getPage() + 1) + "", pagedefault.getPagetime()));
        // A pull reloads page 1 of the current tab with no pagetime. The "up" handling replaces
        // the list's contents.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getShopClass("up", "1", null));

        getShopClass("up", "1", null);

    }

    /**
     * No pager is attached to the navigator, so the click listeners drive both the selection and
     * the reload.
     */
    public void initMagicIndicator(MagicIndicator tab) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode spreads the titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabData.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabData[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#98DDDA"));
                simplePagerTitleView.setTextSize(17f);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setMinWidth(Tools.dp2px(Ac_ActShopDetailsActivity.this, 90));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a pager the navigator does not learn of taps by itself. It is
                        // told the selected index and redrawn so the title colours and indicator
                        // move.
                        commonNavigator.onPageSelected(index);
                        commonNavigator.notifyDataSetChanged();
                        // This must be set before getShopClass below, because both the request and
                        // its response handling use mType as it was when the request was made.
                        mType = index + "";
                        System.out.println("进来啦---" + mType);
                        switch (mType) {
                            // Each branch swaps the adapter and registers the same paging listener
                            // again. The swapped-in adapter keeps its old items until the reload
                            // below answers.
                            case "0":
                                mOverDragRecyclerView.setAdapter(mInnerAdapter, true);
                                mOverDragRecyclerView.setOnDragListener(() -> getShopClass("down", (pagedefault.getPage() + 1) + "", pagedefault.getPagetime()));
                                break;
                            case "1":
                                mOverDragRecyclerView.setAdapter(inadapter, true);
                                mOverDragRecyclerView.setOnDragListener(() -> getShopClass("down", (pagedefault.getPage() + 1) + "", pagedefault.getPagetime()));
                                break;
                        }
                        // Every tap, even on the title already selected, reloads page 1 of that
                        // tab.
                        getShopClass("up", "1", null);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the indicator at the fixed 20dp width set below, 3dp off the
                // bottom, instead of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#7AC9CD"));
                indicator.setLineWidth(Tools.dp2px(Ac_ActShopDetailsActivity.this, 20));

                return indicator;
            }
        });
        tab.setNavigator(commonNavigator);
    }

    /**
     * "0" for the activities tab, "1" for the goods tab. Only tab taps change it. getShopClass
     * reads it to choose the endpoint and to route the response.
     */
    private String mType = "0";

    /**
     * pageType "up" replaces the current list and "down" appends to it. page and pageTime are sent
     * only when not null, and the page size is always 20.
     */
    public void getShopClass(String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pagenumber", "20");
        params.put("pagetype", pageType);
        if (page != null) params.put("page", page);
        if (pageTime != null) params.put("pagetime", pageTime);

        if ("up".equals(pageType)) {
            // During an "up" load the spinner shows and swiping is disabled, so a second pull
            // cannot start another refresh. Both the response and the failure paths undo this.
            // "down" loads leave the spinner alone.
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        params.put("store_id", mStore_id);
        // The tab value is captured when the request is made. If the user switches tabs before the
        // answer arrives, the data still goes to the adapter of the tab that asked.
        final String type = mType;
        // Any mType other than "0" goes to the goods endpoint.
        mGsonRequest.function(mType.equals("0") ? "https://api.shop.example/index.php?g=cgapij&m=Shop&a=shop_info&"
                : "https://api.shop.example/index.php?g=cgapij&m=goods&a=store_goods&", params, ActShopDetailsBean.class, new CallBack<ActShopDetailsBean>() {
            @Override
            public void onResponse(ActShopDetailsBean result) {
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                // A null result only resets the spinner: no toast is shown and no state changes.
                if (result != null) {
                    if (result.getCode() == 1) {
                        pagedefault = result.getPagedefault();

                        mClassBean = result;
                        // The lists are cleared only when an "up" response carries activities. An
                        // "up" response without activities leaves both lists as they were. "down"
                        // responses keep adding to them.
                        if (result.getShop_activity_data().size() > 0) {
                            if ("up".equals(pageType)) {
                                runActList.clear();
                                overActList.clear();
                            }
                            for (int i = 0; i < result.getShop_activity_data().size(); i++) {
                                ActShopDetailsBean.ShopActivityDataBean bean = result.getShop_activity_data().get(i);
                                if (bean.getStatus().equals("进行中")) {
                                    runActList.add(bean);
                                } else if (bean.getStatus().equals("已结束")) {
                                    overActList.add(bean);
                                }
                            }
                        }
                        // The banner and avatar are replaced only when the new value is non-empty.
                        // An empty field keeps the image already shown.
                        if (!TextUtils.isEmpty(result.getData().getStore_banner())) {
                            mIvTop.setImageURI(Uri.parse(result.getData().getStore_banner()));
                        }
                        if (!TextUtils.isEmpty(result.getData().getStore_avatar())) {
                            mIvShopPhoto.setImageURI(Uri.parse(result.getData().getStore_avatar()));
                        }
                        // Runs on every successful response, "up" or "down", so the header and the
                        // running list are rebuilt each time.
                        setData();

                        if ("up".equals(pageType)) {
                            // For example, on the activities tab a refresh returning 20 items
                            // replaces the list and reports 20. A later "down" page returning 5
                            // appends them and reports 5. onDragState always gets the count of
                            // this page, not the total.
                            switch (type) {
                                case "0":
                                    mInnerAdapter.refresh(result.getShop_activity_data());
                                    mOverDragRecyclerView.onDragState(result.getShop_activity_data().size());
                                    break;
                                case "1":
                                    inadapter.refresh(result.getGoodslist());
                                    mOverDragRecyclerView.onDragState(result.getGoodslist().size());
                                    break;
                            }
                        } else {
                            System.out.println("downdown");
                            switch (type){
                                case "0" :
                                    mInnerAdapter.loadMore(result.getShop_activity_data());
                                    mOverDragRecyclerView.onDragState(result.getShop_activity_data().size());
                                    break;
                                case "1" :
                                    inadapter.addMore(result.getGoodslist());
                                    mOverDragRecyclerView.onDragState(result.getGoodslist().size());
                                    break;
                            }

                        }
                    } else {
                        // A code other than 1 shows the server's message and leaves the cursor,
                        // lists and adapters untouched.
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure resets the spinner and shows the error. The cursor is not advanced, so
                // the next drag asks for the same page again.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                showToast(error);
            }
        });
    }

    /**
     * Everything here comes from mClassBean. It fills the header texts, builds a new
     * running-activities adapter from runActList, rebuilds the badge grid, sets the special
     * section and follow icon, and installs the follow click handler. Nothing runs while
     * mClassBean is null.
     */
    private void setData() {
        if (mClassBean != null) {
            // Concatenating with "" shows the text "null" if the area name is null.
            mTvShopLocationName.setText("" + mClassBean.getData().getArea_name());
            mTvCollectCount.setText(mClassBean.getData().getFollow_sum());
            mTvShopName.setText(mClassBean.getData().getStore_name());
            mTvCircleDes.setText("" + mClassBean.getData().getStore_zy());
            mRunDragRecyclerView.setRequestCount(100);
            // Nested scrolling is off, so this list scrolls with the page instead of by itself.
            mRunDragRecyclerView.setNestedScrollingEnabled(false);
            // A new adapter is made on each call and filled only from runActList, so it shows only
            // "进行中" activities.
            RunningAdapter runningAdapter = new RunningAdapter();
            mRunDragRecyclerView.setAdapter(runningAdapter);
            runningAdapter.refresh(runActList);

            // The list and adapter are made fresh on each call, so repeated responses do not add
            // duplicate badges.
            eventList = new ArrayList<>();
            eventAdpater = new EventAdpater(mActivity, eventList);
            mGridView.setAdapter(eventAdpater);


            if (mClassBean.getData() != null) {
                // Each of the nine flags whose value is exactly "1" adds one badge, with the
                // flag's key as type and "1" as value. The order of these checks is the grid
                // order. For example, if only store_qtian and store_tuihuo are "1", the grid shows
                // two badges in that order.
                if (mClassBean.getData().getStore_baozhopen().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_baozhopen");
                    eventMap.setValue(mClassBean.getData().getStore_baozhopen());

                    eventList.add(eventMap);
                }
                if (mClassBean.getData().getStore_qtian().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_qtian");
                    eventMap.setValue(mClassBean.getData().getStore_qtian());

                    eventList.add(eventMap);
                }
                if (mClassBean.getData().getStore_zhping().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_zhping");
                    eventMap.setValue(mClassBean.getData().getStore_zhping());

                    eventList.add(eventMap);
                }
                if (mClassBean.getData().getStore_erxiaoshi().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_erxiaoshi");
                    eventMap.setValue(mClassBean.getData().getStore_erxiaoshi());

                    eventList.add(eventMap);
                }
                if (mClassBean.getData().getStore_tuihuo().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_tuihuo");
                    eventMap.setValue(mClassBean.getData().getStore_tuihuo());

                    eventList.add(eventMap);
                }
                if (mClassBean.getData().getStore_shiyong().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_shiyong");
                    eventMap.setValue(mClassBean.getData().getStore_shiyong());

                    eventList.add(eventMap);
                }
                if (mClassBean.getData().getStore_shiti().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_shiti");
                    eventMap.setValue(mClassBean.getData().getStore_shiti());

                    eventList.add(eventMap);
                }
                if (mClassBean.getData().getStore_xiaoxie().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_xiaoxie");
                    eventMap.setValue(mClassBean.getData().getStore_xiaoxie());

                    eventList.add(eventMap);
                }
                if (mClassBean.getData().getStore_huodaofk().equals("1")) {
                    eventMap = new EventBean();
                    eventMap.setType("store_huodaofk");
                    eventMap.setValue(mClassBean.getData().getStore_huodaofk());

                    eventList.add(eventMap);
                }

                // The special section is hidden only when store_recommend is exactly "0". Any
                // other value shows it.
                if (mClassBean.getData().getStore_recommend().equals("0")) {
                    mLlSpecial.setVisibility(View.GONE);
                } else {
                    mLlSpecial.setVisibility(View.VISIBLE);
                }
                // Follow 0 shows the not-followed icon, and any other value shows the followed
                // icon.
                if (mClassBean.getData().getFollow() == 0) {
                    mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                } else {
                    mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                }
            }
            eventAdpater.setList(eventList);
            // The line under the badge grid shows only when at least one badge was added.
            if (eventList.isEmpty()) {
                mViewLine.setVisibility(View.GONE);
            } else {
                mViewLine.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on each setData. It reads mClassBean when tapped, so it
            // acts on the newest response.
            mIvWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent only when loginAlert() returns false.
                    if (!loginAlert()) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("store_id", mClassBean.getData().getStore_id());
                        // Sends the current follow flag as type.
                        params.put("type", mClassBean.getData().getFollow() + "");
                        mGsonRequest.function("https://api.shop.example/index.php?g=cgapij&m=Shop&a=follow&", params, CollectBean.class, new CallBack<CollectBean>() {
                            @Override
                            public void onResponse(CollectBean form) {
                                dismissProgressDialog();
                                if (form.getCode() == 1) {
                                    // The count is changed locally rather than reloaded. For
                                    // example, with follow_sum "12" and follow 0, success stores
                                    // "13", sets follow to 1 and shows the followed icon. A second
                                    // successful tap returns to "12" and 0.
                                    if (mClassBean.getData().getFollow() == 0) {
                                        int i = Integer.parseInt(mClassBean.getData().getFollow_sum());
                                        mClassBean.getData().setFollow_sum((i + 1) + "");
                                        mTvCollectCount.setText("" + (i + 1));
                                        mClassBean.getData().setFollow(1);
                                        mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                                    } else {
                                        int i = Integer.parseInt(mClassBean.getData().getFollow_sum());
                                        mClassBean.getData().setFollow_sum((i - 1) + "");
                                        mTvCollectCount.setText("" + (i - 1));
                                        mClassBean.getData().setFollow(0);
                                        mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                                    }
                                    ToastUtil.showMessage(mActivity, form.getMessage());
                                } else {
                                    showToast(form.getMessage());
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
            });

        }

    }


    /**
     * Adapter for the activities tab. It is filled by refresh on "up" pages and by loadMore on
     * "down" pages, and rows read from mTList by position.
     */
    class InnerAdapter extends CommonAdapter<ActShopDetailsBean.ShopActivityDataBean> {
        static final int TOP = 11;

        private final int mWidth;
        RecycleViewDivider mViewDivider;
        RecycleViewDivider mDivider;

        public InnerAdapter() {
            // The screen width in pixels, forced onto every row in bindPosition.
            mWidth = getResources().getDisplayMetrics().widthPixels;

            mViewDivider = new RecycleViewDivider(mActivity,
                    LinearLayoutManager.HORIZONTAL,
                    getResources().getDimensionPixelOffset(R.dimen.dim20), -1);

            mDivider = new RecycleViewDivider(mActivity,
                    LinearLayoutManager.HORIZONTAL,
                    getResources().getDimensionPixelOffset(R.dimen.dim15), -1);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup g, int viewType) {
            // The row is inflated without a parent, so it has no layout params until bindPosition
            // gives it some.
            View view = View.inflate(g.getContext(), R.layout.item_act_view, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.bindPosition(position);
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
            @Bind(R.id.iv_good_act)
            ImageView mIvGoodAct;
            @Bind(R.id.iv_coupon)
            ImageView ivCoupon;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // A recycled row that already has params gets only its width reset. A new row gets
                // full screen width with wrap-content height.
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(
                            mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp.width = mWidth;
                }
                itemView.setLayoutParams(lp);

                ActShopDetailsBean.ShopActivityDataBean bean = mTList.get(position);
                mImageView.setImageURI(bean.getBanner());
                mTvGoods.setText(bean.getTitle() + "");
                mTvLocationName.setText(bean.getDistrict() + "");
                if ("1".equals(bean.getShoudanmian())) {
                    mIvGoodAct.setImageResource(R.drawable.small_mian);
                    mIvGoodAct.setVisibility(View.VISIBLE);
                } else {
                    mIvGoodAct.setVisibility(View.GONE);
                }
                String start_hour = bean.getStart_hour();

                // Single-digit hour and minute are zero-padded. Hour "9" and minute "5" show as
                // "09:05", after the start date and before "开始".
                if (start_hour.length() == 1) {
                    start_hour = "0" + start_hour;
                }
                String start_min = bean.getStart_min();
               if (start_min.length() == 1){
                   start_min = "0"+start_min;
               }
                mTvActTime.setText(bean.getStart_date() + " " + start_hour + ":" + start_min + "  开始");

                // The coupon icon shows only when isticket is exactly "1".
                ivCoupon.setVisibility("1".equals(bean.getIsticket()) ? View.VISIBLE : View.GONE);
                mTvPrice.setText("¥" + bean.getRegistration_fee());
                // Status picks the join badge. A status not listed here clears the image.
                if (bean.getStatus().equals("进行中")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_join);
                } else if (bean.getStatus().equals("已结束")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                } else if (bean.getStatus().equals("已报满")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                } else if (bean.getStatus().equals("已报名截止")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                } else {
                    mIvJoin.setImageDrawable(null);
                }
                // Opens the activity details screen with the row's id as extra "id". The lambda is
                // set again on each bind, so a recycled row opens its current item.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                });

            }
        }

    }

    /**
     * The line under the badge grid. setData shows or hides it by badge count.
     */
    @Bind(R.id.view_line)
    ImageView mViewLine;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adapter for the running-activities list in the header. setData makes a new one from
     * runActList each time. Rows use the same layout as InnerAdapter but show only image, title,
     * district, start date and fee. The fee has no currency sign, and rows have no click handler.
     */
    class RunningAdapter extends CommonAdapter<ActShopDetailsBean.ShopActivityDataBean> {

        private final int mWidth;
        RecycleViewDivider mViewDivider;
        RecycleViewDivider mDivider;

        public RunningAdapter() {
            mWidth = getResources().getDisplayMetrics().widthPixels;

            mViewDivider = new RecycleViewDivider(mActivity,
                    LinearLayoutManager.HORIZONTAL,
                    getResources().getDimensionPixelOffset(R.dimen.dim20), -1);

            mDivider = new RecycleViewDivider(mActivity,
                    LinearLayoutManager.HORIZONTAL,
                    getResources().getDimensionPixelOffset(R.dimen.dim15), -1);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup g, int viewType) {
            View view = View.inflate(g.getContext(), R.layout.item_act_view, null);
            return new ViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {

            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.bindPosition(position);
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

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // Gives every row the full screen width, the same way InnerAdapter's rows do.
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(
                            mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp.width = mWidth;
                }
                itemView.setLayoutParams(lp);

                ActShopDetailsBean.ShopActivityDataBean bean = mTList.get(position);
                mImageView.setImageURI(bean.getBanner());
                mTvGoods.setText(bean.getTitle() + "");
                mTvLocationName.setText(bean.getDistrict() + "");
                mTvActTime.setText(bean.getStart_date());
                mTvPrice.setText(bean.getRegistration_fee() + "");
            }
        }

    }

    /**
     * Adapter for the goods tab. "up" pages go through refresh and "down" pages through addMore,
     * and rows read from mTList by position.
     */
    public class Inadapter extends MyBaseAdapter<ActShopDetailsBean.Goodslist> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the activity as context and no parent. Unlike the activity rows, no
            // width is forced here.
            View view = View.inflate(Ac_ActShopDetailsActivity.this, R.layout.item_vip_buy, null);
            return new ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHodler viewHodler = (ViewHodler) holder;
            viewHodler.bindPosition(position);
        }

        public class ViewHodler extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_des)
            TextView tvDes;
            @Bind(R.id.tv_really_price)
            TextView tvReallyPrice;
            @Bind(R.id.tv_you_hui_price)
            TextView tvYouHuiPrice;
            @Bind(R.id.iv_panic_buy)
            ImageView ivPanicBuy;
            @Bind(R.id.view_line)
            View mViewLine;

            @Bind(R.id.tv_vip_price)
            TextView mTvVipPrice;
            @Bind(R.id.iv_good_pic)
            SimpleDraweeView mIvGoodPic;
            @Bind(R.id.iv_first_mian)
            ImageView mIvFirstMain;
            @Bind(R.id.iv_good_push)
            ImageView mIvGoodPush;

            public ViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                ActShopDetailsBean.Goodslist data = mTList.get(position);
                // Hides the separator under the last row of the current list.
                if (position == mTList.size() - 1) {
                    mViewLine.setVisibility(View.GONE);
                } else {
                    mViewLine.setVisibility(View.VISIBLE);
                }
                tvDes.setText(data.getGoods_name());
                // The VIP price line shows only when that price is non-empty.
                mTvVipPrice.setVisibility(TextUtils.isEmpty(data.getVipgoodprice()) ? View.GONE : View.VISIBLE);
                mTvVipPrice.setText(data.getVipgoodprice());

                tvReallyPrice.setText(data.getGoods_price());
                tvYouHuiPrice.setText(data.getGoods_marketprice());
                // The market price is struck through. setFlags replaces all paint flags with just
                // these two.
                tvYouHuiPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The picture is set only when its URL is non-empty.
                if (!TextUtils.isEmpty(data.getPicurl())) {
                    mIvGoodPic.setImageURI(Uri.parse(data.getPicurl()));
                }
                // The first-order badge shows only when shoudanmian is exactly "1".
                if ("1".equals(data.getShoudanmian())) {
                    mIvFirstMain.setVisibility(View.VISIBLE);
                } else {
                    mIvFirstMain.setVisibility(View.GONE);
                }
                // Opens the goods screen with the row's goods_id. The lambda is set again on each
                // bind, so recycled rows open their current item.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(Ac_ActShopDetailsActivity.this, Ac_GoodsActivity.class);
                    intent.putExtra("goods_id", data.getGoods_id());
                    startActivity(intent);
                });
            }
        }
    }
}
