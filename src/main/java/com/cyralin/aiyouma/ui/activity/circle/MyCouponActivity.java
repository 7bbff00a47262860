/*
 * Shows the user's coupons in three tabs, loads them with GsonRequest from the ticket list
 * endpoint, and supports pull-to-refresh and drag-to-load-more paging. The first load, a tab
 * switch and a pull each rebuild the shared mParms map with a type and pagetype "up", then call
 * requestUpData, which passes the data to refresh and stores the page info. Dragging copies
 * mParms, adds the next page number and calls requestMoreData, which passes the data to addMore.
 * The type held in mParms decides which list is current, so a late paging response for another tab
 * is dropped. Rows render through the inner adapter and open a detail screen when tapped.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CouponBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.aiyouma.util.TabLayoutUtils;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 优惠券列表
 */
public class MyCouponActivity extends BaseActivity {

    public interface CouponCallBack {
        void back();
    }

    @Bind(net.cgsoft.widget.R.id.action_bar)
    ActionBarView actionBar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView dragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private GsonRequest mGsonRequest;
    private MyInadapter myInadapter;
    /**
     * Type code of the selected tab: "1", "2" or "3" for positions 0, 1 and 2. It stays null until
     * the tab listener fires, because the first tab is selected before that listener is attached.
     */
    private String mType;
    /**
     * Page info from the latest successful response of either request. The drag listener reads its
     * pagetime and page to build the next request, so it holds nothing until one load has
     * succeeded.
     */
    private PageDefault pageDefault;

    /**
     * Current query. The tab and refresh listeners rebuild it, the drag listener copies it, and
     * requestMoreData compares its type to drop stale pages.
     */
    HashMap<String, String> mParms = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        mGsonRequest = new GsonRequest(this);
        initView();
    }

    private void initView() {
        actionBar.setTitle("我的优惠券");
        actionBar.setBackListener(view -> finish());
        actionBar.setRightImg(R.drawable.shuoming);
        actionBar.setRightListener(view -> {
            Intent intent = new Intent(this, CouponMessageActivity.class);
            startActivity(intent);
        });

        // The indicator change is posted, so it runs on a later main-thread pass, after the three
        // tabs added below exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(tabLayout, 25, 25);
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText("未使用"));
        tabLayout.addTab(tabLayout.newTab().setText("已使用"));
        tabLayout.addTab(tabLayout.newTab().setText("已过期"));

        // This selection happens before setOnTabSelectedListener below, so it triggers no request;
        // the explicit load further down fetches the first list instead.
        tabLayout.getTabAt(0).select();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Swiping stays disabled while the request runs and is re-enabled in both callbacks of
            // requestUpData, so a second pull cannot start an overlapping reload.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(true);
            mParms.clear();
            // Falls back to "1" because mType is still null if no tab has been selected through
            // the listener.
            mParms.put("type", mType != null ? mType : "1");
            mParms.put("pagetype", "up");
            requestUpData(mParms);
        });
        myInadapter = new MyInadapter();
        dragRecyclerView.setAdapter(myInadapter, true);
        dragRecyclerView.setOnDragListener(() -> {
            // A copy is used so the paging keys never get into mParms. For example, with page 2
            // stored, this asks for page "3" with the same type and the stored pagetime.
            HashMap<String, String> params = new HashMap<String, String>();
            params.putAll(mParms);
            params.put("pagetype", "down");
            params.put("pagetime", pageDefault.getPagetime());
            params.put("page", "" + (pageDefault.getPage() + 1));
            requestMoreData(params);
        });

        mParms.put("type", "1");
        mParms.put("pagetype", "up");
        requestUpData(mParms);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    mType = "1";
                } else if (position == 1) {
                    mType = "2";
                } else {
                    mType = "3";
                }

                // keep the selected type so refresh and paging query the same list
                mParms.clear();
                mParms.put("type", mType);
                mParms.put("pagetype", "up");
                // Only tab switches show the progress dialog; requestUpData dismisses it in both
                // callbacks.
                showLoadingProgressDialog();
                requestUpData(mParms);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fetches the first page for parms and replaces the list. Every outcome restores the refresh
     * control and closes the dialog, including a non-success code.
     */
    public void requestUpData(HashMap<String, String> parms) {
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Ticket&a=ticketlist", parms, CouponBean.class, new CallBack<CouponBean>() {
            @Override
            public void onResponse(CouponBean result) {
                dismissProgressDialog();
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
                // A code of 1 marks success; any other code leaves the list and pageDefault as
                // they were.
                if (1 == result.getCode()) {
                    pageDefault = result.getPageDefault();
                    myInadapter.refresh(result.getData());
                    // The list is told the size of the page just loaded, or -1 when the call
                    // fails.
                    dragRecyclerView.onDragState(result.getData().size());
                    if (result.getData().size() == 0) {
                        // An empty first page shows the placeholder image instead of rows.
                        dragRecyclerView.showEmptyView("", R.drawable.no_coupon);
                    } else {
                        dragRecyclerView.showItemView();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
                dragRecyclerView.onDragState(-1);
            }
        });
    }

    public void requestMoreData(HashMap<String, String> parms) {
        // Captured now so the response can be compared with whatever type is current when it
        // arrives.
        final String requestType = parms.get("type");
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Ticket&a=ticketlist", parms, CouponBean.class, new CallBack<CouponBean>() {
            @Override
            public void onResponse(CouponBean result) {
                // If the user switched tabs while this page was loading, mParms carries the new
                // type and the page is discarded. For example, a type "1" page that arrives after
                // the second tab (type "2") was selected is not appended.
                if (requestType == null || !requestType.equals(mParms.get("type"))) {
                    return;
                }
                if (1 == result.getCode()) {
                    pageDefault = result.getPageDefault();
                    myInadapter.addMore(result.getData());
                    dragRecyclerView.onDragState(result.getData().size());

                } else {
                    // A non-success code is reported to the list the same way as a network
                    // failure.
                    dragRecyclerView.onDragState(-1);
                }
            }

            @Override
            public void onFailure(String error) {
                dragRecyclerView.onDragState(-1);
            }
        });
    }

    /**
     * Adapter over the coupon rows held in MyBaseAdapter's mTList. requestUpData feeds it through
     * refresh and requestMoreData through addMore.
     */
    public class MyInadapter extends MyBaseAdapter<CouponBean.Data> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_my_coupon, null);
            return new MyViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates MyViewHodler instances.
            MyViewHodler myholder = (MyViewHodler) holder;
            myholder.bindposition(position);
        }

        public class MyViewHodler extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_free)
            TextView tvFree;
            @Bind(R.id.tv_number)
            TextView tvNumber;
            @Bind(R.id.tv_coupon_type)
            TextView tvCouponType;
            @Bind(R.id.iv_select_coupon)
            ImageView ivSelectCoupon;
            @Bind(R.id.rl)
            RelativeLayout rl;
            @Bind(R.id.tv_title)
            TextView tvTitle;//商户店名
            @Bind(R.id.tv_coupon_title)
            TextView tvCouponTitle;
            @Bind((R.id.iv_coupon_date))
            ImageView ivCouponDate;
            @Bind(R.id.tv_out_date)
            TextView tvOutDate;
            @Bind(R.id.ll_zhe_kou)
            LinearLayout mLLZheKou;

            public MyViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Fills the row from the item at position. The coupon type chooses between the free
             * label and the discount block, and the sort fields choose the badge image.
             */
            public void bindposition(int position) {
                final CouponBean.Data data = mTList.get(position);
                // Type "0" shows the free label; any other value, null included, shows the
                // discount block with getDiscount.
                if ("0".equals(data.getType())) {
                    mLLZheKou.setVisibility(View.GONE);
                    tvFree.setVisibility(View.VISIBLE);
                    tvCouponType.setText("活动免费券");
                } else {
                    mLLZheKou.setVisibility(View.VISIBLE);
                    tvFree.setVisibility(View.GONE);
                    tvNumber.setText(data.getDiscount());
                    tvCouponType.setText("折扣卷");
                }
                // The badge checks run in order, so sort "1" wins over sort_type. With sort "0"
                // and sort_type "2", the third image is chosen; values that match no check get the
                // last image.
                if ("1".equals(data.getSort())) {
                    ivCouponDate.setImageDrawable(getResources().getDrawable(R.drawable.already_use));
                } else if ("1".equals(data.getSort_type())) {
                    ivCouponDate.setImageDrawable(getResources().getDrawable(R.drawable.already_date_iocn));
                } else if ("2".equals(data.getSort_type())) {
                    ivCouponDate.setImageDrawable(getResources().getDrawable(R.drawable.ji_jiang_out_date));
                } else {
                    ivCouponDate.setImageDrawable(getResources().getDrawable(R.drawable.zui_xin));
                }
                tvTitle.setText(data.getStore_name());
                tvCouponTitle.setText(data.getName());
                tvOutDate.setText("有效期：" + data.getStart_date() + "-" + data.getEnd_date());
                // A new listener is set on each bind, so a recycled row opens the coupon it
                // currently shows. mType is read when the click happens, not when the row was
                // bound.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(MyCouponActivity.this, CouponDetailActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                });

            }
        }
    }


}
