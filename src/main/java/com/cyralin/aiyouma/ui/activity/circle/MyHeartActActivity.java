/*
 * Shows the user's activities in a two-tab list, the first tab sending type "1" and the second
 * "2", with pull-to-refresh and paged load-more. init binds views, picks the starting tab from the
 * "type" extra and wires listeners. Each refresh, tab switch and load-more goes through
 * requestList, which posts the type and paging fields and updates the adapter from the response.
 * The adapter and holder read rows from CommonAdapter's shared list. Load-more depends on
 * mPagedefault, the paging state kept from the last successful response.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.activity.Ac_CodeActivity;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowActBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class MyHeartActActivity extends BaseActivity {

    /**
     * Query type sent with each request, "1" for the first tab and "2" for the second; it also
     * decides where a row's join icon leads.
     */
    private String mType = "1";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private InnerAdapter mAdapter;
    /**
     * Paging state from the most recent successful response; load-more builds the next page number
     * and page time from it, so it stays null until the first success.
     */
    private PageDefault mPagedefault;
    /**
     * Request code checked in onActivityResult; a RESULT_OK result with this code reloads the list
     * from the start.
     */
    private static final int REQ_TOPIC = 222;
    GsonRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_heart_act);
        // Binding must come before init, which uses the bound toolbar, tab and list fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mType = getIntent().getStringExtra("type");
        // A missing or empty extra falls back to the first tab.
        if (TextUtils.isEmpty(mType)) {
            mType = "1";
        }
        mRequest = new GsonRequest(mActivity);
        mToolbarTitle.setText("我的活动");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        // Matches the page size of 10 sent as pagenumber in requestList.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("报名"));
        mTabLayout.addTab(mTabLayout.newTab().setText("收藏"));
        // The starting tab is chosen before the tab listener is attached further down, so this
        // selection sends no request; the single first load is the explicit call at the end of
        // init.
        if ("1".equals(mType)) {
            mTabLayout.getTabAt(0).select();
        } else {
            mTabLayout.getTabAt(1).select();
        }
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, e.g. page 2 gives "3", and sends
                // back the page time the server returned with it.
                requestList("down", "" + (mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        // Switching tabs updates mType and reloads from the first page; reselecting the current
        // tab does nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                if (i == 0) {
                    mType = "1";
                } else {
                    mType = "2";
                }
                requestList("up", null, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Both callbacks of requestList dismiss this dialog, whether the load succeeds or fails.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    /**
     * 数据请求
     */
    public void requestList(final String pageType, String page, String pageTime) {
        // pageType "up" reloads from the start and is called with no page or pageTime; "down"
        // appends and passes both. A null page or pageTime leaves that key out of the request.
        String url = "https://api.service.example/index.php?g=cgapij&m=Activity&a=my_activity";
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("type", mType + "");
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        // A refresh shows the spinner and disables the swipe gesture, so a second pull cannot
        // start until a callback re-enables it.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        // Captures the tab at send time so the response can tell whether the user switched tabs in
        // the meantime.
        final String requestType = mType;
        mRequest.function(url, params, ActFollowActBean.class, new CallBack<ActFollowActBean>() {
            @Override
            public void onResponse(ActFollowActBean form) {
                dismissProgressDialog();
                // A load-more page for a tab that is no longer selected is dropped.
                if (!"up".equals(pageType) && !requestType.equals(mType)) {
                    return;
                }
                // Success needs code 1 and a non-null data list; anything else restores the
                // refresh state and shows the server's message.
                if (form.getCode() == 1 && form.getData() != null) {
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        // A refresh replaces the adapter's rows, and onDragState then receives how
                        // many rows arrived.
                        mAdapter.refresh(form.getData());
                        mDragRecyclerView.onDragState(form.getData().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // Zero rows after a refresh swaps in the empty-state view with its message
                        // and icon.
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
                        // A rejected load-more reports -1 to onDragState instead of a row count.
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
                    // The error view only replaces an empty list, so rows already on screen stay
                    // visible after a failed refresh.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_TOPIC:
                if (resultCode == Activity.RESULT_OK) {
                    requestList("up", null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rows come from CommonAdapter's mTList, which requestList fills through refresh and loadMore.
     */
    class InnerAdapter extends CommonAdapter<ActFollowActBean.DataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_act_view, null);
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
            @Bind(R.id.iv_good_act)
            ImageView mIvGoodAct;


            /**
             * Binds the row's views once per holder; bindPosition then reuses them each time the
             * holder is recycled.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                final ActFollowActBean.DataBean dataBean = mTList.get(position);
                // Fixes the banner's width at 2.12 times its height.
                mImageView.setAspectRatio(2.12f);
                mImageView.setImageURI(dataBean.getBanner());
                mTvGoods.setText(dataBean.getTitle() + "");
                mTvLocationName.setText(dataBean.getDistrict() + "");
                if ("1".equals(dataBean.getShoudanmian())) {
                    mIvGoodAct.setVisibility(View.VISIBLE);
                } else {
                    mIvGoodAct.setVisibility(View.GONE);
                }
                // Single-digit parts get a leading zero, so hour "9" and minute "5" show as 09:05;
                // parts of any other length are left as they are.
                String hour = dataBean.getStart_hour();
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                String min = dataBean.getStart_min();
                if (min.length() == 1) {
                    min = "0" + min;
                }
                mTvActTime.setText(dataBean.getStart_date() + " " + hour + ":" + min + "  开始");
                mTvPrice.setText("¥" + dataBean.getRegistration_fee());
                // getStatus must be non-null. It is matched exactly against these four values;
                // any other status clears the icon.
                if(dataBean.getStatus().equals("进行中")){
                    mIvJoin.setImageResource(R.drawable.icon_qiang_gou);
                } else if(dataBean.getStatus().equals("已结束")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                } else if(dataBean.getStatus().equals("已报满")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                } else if(dataBean.getStatus().equals("已报名截止")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                } else {
                    mIvJoin.setImageDrawable(null);
                }
                // Listeners are set again on every bind because holders are recycled, so each
                // click uses this row's dataBean.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                    }
                });
                // On the first tab the join icon opens Ac_CodeActivity with the extra
                // "activity_id"; otherwise it opens the details screen with "id". mType is read at
                // click time, not at bind time.
                mIvJoin.setOnClickListener(view -> {
                    if ("1".equals(mType)) {
                        Intent intent = new Intent(mActivity, Ac_CodeActivity.class);
                        intent.putExtra("activity_id", dataBean.getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
