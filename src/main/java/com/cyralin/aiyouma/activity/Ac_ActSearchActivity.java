/*
 * Search screen that queries two paged lists with one keyword: activities and shops. Each list has
 * its own DragRecyclerView inside its own SwipeRefreshLayout, and a fixed two-tab TabLayout
 * chooses which pair is visible. The keyword is set only when the search action is sent from
 * et_search. The isAct flag, kept in step with the selected tab, decides whether requestList or
 * requestShopList runs. Each request method sends pagetype "up" to reload from the start or "down"
 * to fetch the next page, using the PageDefault saved from that list's last successful reply.
 * Replies feed InnerAdapter or ShopAdapter, whose ViewHolders each fill one row and open a details
 * screen on click.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActSearchActBean;
import com.cyralin.aiyouma.model.ActSearchShopBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class Ac_ActSearchActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult. An OK result for it reloads the activity list from
     * the start.
     */
    private static final int REQ_TOPIC = 222;
    /**
     * Shared by both lists and created in init, so no request may be made before onCreate has run
     * init.
     */
    GsonRequest mRequest;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.rl_left)
    RelativeLayout rl_left;
    private InnerAdapter mAdapter;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.shopDragRecyclerView)
    DragRecyclerView mShopDragRecyclerView;
    @Bind(R.id.shopSwipeRefreshLayout)
    SwipeRefreshLayout mShopSwipeRefreshLayout;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    String mValue = "index";
    /**
     * Last submitted search text, trimmed. It stays empty until the first search, and while it is
     * empty a tab change sends no request. Pull-to-refresh and load-more both reuse it.
     */
    String keyword = "";

    //分页
    private PageDefault mPagedefault;
    private ShopAdapter mShopAdapter;
    /**
     * Plays the same role as mPagedefault for the shop list. The two cursors advance
     * independently.
     */
    private PageDefault mShopPagedefault;

    @Bind(R.id.ll_no_store)
    LinearLayout mLlNoStore;
    /**
     * True while the first tab is selected. The search action reads it to choose which list to
     * query.
     */
    boolean isAct = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__act_search);
        // Views must be bound before init runs, because init uses every bound field.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Wires the back button, both lists with their refresh and load-more listeners, the search box
     * and the tabs. It then selects the first tab.
     */
    private void init() {
        mRequest = new GsonRequest(mActivity);

        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Both lists are given a request count of 10, the same number the request methods send as
        // pagenumber.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);

        mShopAdapter = new ShopAdapter();
        mShopDragRecyclerView.setAdapter(mShopAdapter, true);
        mShopDragRecyclerView.setRequestCount(10);
        mShopDragRecyclerView.setNestedScrollingEnabled(false);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts the activity list. A null page and pagetime leave those keys out
                // of the request.
                requestList("up", null, null, keyword);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // The next page is the last reply's page plus one, sent with that reply's
                // pagetime. For example, a reply with page 3 makes this send page "4".
                requestList("down", (mPagedefault.getPage() + 1) + "", mPagedefault.getPagetime(), keyword);
            }
        });

        mShopSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestShopList("up", null, null, keyword);

            }
        });
        // Shop load-more follows the same page-plus-one rule, but reads mShopPagedefault.
        mShopDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                //请求更多数据
                requestShopList("down", (mShopPagedefault.getPage() + 1) + "", mShopPagedefault.getPagetime(), keyword);
            }
        });

        // Only the IME search action is handled. Other actions return false, so their default
        // handling still runs.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword captured here is reused by later refreshes, load-more calls and
                    // tab switches until the next search. It may be empty; the request is still
                    // sent.
                    keyword = et_search.getText().toString().trim();
                    if (isAct) {
                        requestList("up", null, null, keyword);
                    } else {
                        requestShopList("up", null, null, keyword);
                    }
                    hideKeyboard(et_search);
                    handled = true;
                }
                return handled;
            }
        });
        //设置Tablayout显示模式主要效果就是设置最小Item的宽度 以此来决定能否滚动
        //TabLayout.MODE_FIXED是不能滚动的即最小Item宽度是TabLayout的整数分之一 会随着Tab增多而缩小
        //TabLayout.MODE_SCROLLABLE 是能滚动的
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab order matters: position 0 is the activity list, and any other position is the shop
        // list.
        mTabLayout.addTab(mTabLayout.newTab().setText("活动"));
        mTabLayout.addTab(mTabLayout.newTab().setText("主办方"));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs swaps which SwipeRefreshLayout is visible. When a keyword exists,
                // it also reloads the newly shown list from the start, so that list reflects the
                // current keyword.
                switch (tab.getPosition()) {
                    case 0:
                        isAct = true;
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mShopSwipeRefreshLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(keyword)) {
                            requestList("up", null, null, keyword);
                        }
                        break;
                    default:
                        isAct = false;
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mShopSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(keyword)) {
                            requestShopList("up", null, null, keyword);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.getTabAt(0).select();
    }

    /**
     * Loads the activity list. pageType "up" reloads and replaces the adapter's rows, while "down"
     * appends the next page. page and pageTime are sent only when non-null. The keyword parameter
     * shadows the field, so the caller chooses which text is searched.
     */
    public void requestList(final String pageType, String page, String pageTime, String keyword) {
        HashMap<String, String> params = new HashMap<>();
        // Page size is fixed at 10 rows per request.
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);//up - 下拉刷新，  down - 加载更多
        params.put("keyword", keyword);

        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }

        // During a reload the spinner shows and the layout is disabled, so a second pull cannot
        // start another reload. Every "up" path in both callbacks below re-enables it.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://api.example/index.php?g=cgapij&m=Activity&a=search_activity_list", params, ActSearchActBean.class,
                new CallBack<ActSearchActBean>() {
                    @Override
                    public void onResponse(ActSearchActBean form) {
                        dismissProgressDialog();
                        // Success needs code 1 and a non-null data list. Only then is the paging
                        // cursor replaced; on any other reply the old cursor stays.
                        if (form.getCode() == 1 && form.getData() != null) {
                            mPagedefault = form.getPagedefault();
                            if ("up".equals(pageType)) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setEnabled(true);
                                mAdapter.refresh(form.getData());
                                // The page's row count goes to onDragState. The failure paths
                                // below pass -1 instead.
                                mDragRecyclerView.onDragState(form.getData().size());
                                Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                                // After a reload with zero rows, for example a keyword with no
                                // matches, the empty view is shown.
                                if (mAdapter.getItemCount() == 0) {
                                    mDragRecyclerView.showEmptyView("暂无相关活动", R.drawable.icon_null_data);
                                }
                            } else {
                                // Load-more appends without clearing, so rows from earlier pages
                                // stay.
                                mAdapter.loadMore(form.getData());
                                mDragRecyclerView.onDragState(form.getData().size());
                            }

                        } else {
                            //返回code非1或无数据
                            if ("up".equals(pageType)) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setEnabled(true);
                            } else {
                                // A rejected load-more reports -1 to the list instead of a row
                                // count.
                                mDragRecyclerView.onDragState(-1);
                            }
                            // The server's message is shown for both rejected reloads and rejected
                            // load-more calls.
                            showToast(form.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        if ("up".equals(pageType)) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                            // The error view appears only when there are no rows on screen. If
                            // rows are already shown, they stay and only the toast reports the
                            // failure.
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
     * Follows the same flow as requestList, but for the shop list. It uses its own refresh layout,
     * adapter and cursor, mShopPagedefault, so the two lists never share paging state.
     */
    public void requestShopList(final String pageType, String page, String pageTime, String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);//up - 下拉刷新，  down - 加载更多
        params.put("keyword", keyword);

        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }

        if ("up".equals(pageType)) {
            mShopSwipeRefreshLayout.setRefreshing(true);
            mShopSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://api.example/index.php?g=cgapij&m=Shop&a=search_shop_list", params, ActSearchShopBean.class,
                new CallBack<ActSearchShopBean>() {
                    @Override
                    public void onResponse(ActSearchShopBean form) {
                        dismissProgressDialog();
                        // Uses the same success test as the activity list: code 1 and non-null
                        // data.
                        if (form.getCode() == 1 && form.getData() != null) {
                            mShopPagedefault = form.getPagedefault();
                            if ("up".equals(pageType)) {
                                mShopSwipeRefreshLayout.setRefreshing(false);
                                mShopSwipeRefreshLayout.setEnabled(true);
                                mShopAdapter.refresh(form.getData());
                                mShopDragRecyclerView.onDragState(form.getData().size());
                                Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                                // A reload with zero shop rows shows the shop empty view.
                                if (mShopAdapter.getItemCount() == 0) {
                                    mShopDragRecyclerView.showEmptyView("暂无相关主办方", R.drawable.icon_null_data);
                                }
                            } else {
                                mShopAdapter.loadMore(form.getData());
                                mShopDragRecyclerView.onDragState(form.getData().size());
                            }

                        } else {
                            //返回code非1或无数据
                            if ("up".equals(pageType)) {
                                mShopSwipeRefreshLayout.setRefreshing(false);
                                mShopSwipeRefreshLayout.setEnabled(true);
                            } else {
                                // A rejected shop load-more passes -1, just as the activity list
                                // does.
                                mShopDragRecyclerView.onDragState(-1);
                            }
                            showToast(form.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        if ("up".equals(pageType)) {
                            mShopSwipeRefreshLayout.setRefreshing(false);
                            mShopSwipeRefreshLayout.setEnabled(true);
                            // As with activities, the error view is used only when the shop list
                            // is empty.
                            if (mShopAdapter.getItemCount() == 0) {
                                mShopDragRecyclerView.showErrorView(error);
                            }
                        } else {
                            mShopDragRecyclerView.onDragState(-1);
                        }
                        showToast(error);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_TOPIC is handled; any other request code is ignored.
        switch (requestCode) {
            case REQ_TOPIC:
                // A result other than RESULT_OK leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    requestList("up", null, null, keyword);
                }
                break;
        }
    }

    /**
     * Rows for the shop list. bindPosition reads each row by position from mTList, which refresh
     * and loadMore fill in requestShopList.
     */
    class ShopAdapter extends CommonAdapter<ActSearchShopBean.DataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_search_shop, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only this ViewHolder type.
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
            @Bind(R.id.sdv_shop_avatar)
            SimpleDraweeView mSdvShopAvatar;
            @Bind(R.id.iv_watch)
            ImageView mIvWatch;
            @Bind(R.id.tv_best)
            ImageView mTvBest;
            @Bind(R.id.tv_shop_name)
            TextView mTvShopName;
            @Bind(R.id.tv_county_baby)
            TextView mTvCountyBaby;
            @Bind(R.id.tv_shop_location_name)
            TextView mTvShopLocationName;
            @Bind(R.id.tv_collect_count)
            TextView mTvCollectCount;
            @Bind(R.id.ll_act)
            LinearLayout mLlAct;

            /**
             * Binding runs once per created holder. bindPosition then reuses these fields for
             * every position the holder shows.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Fills one shop row: first the embedded activity block, if the shop has an activity,
             * then the shop's own fields. Holders are recycled, so the activity block is hidden
             * for a shop without one; otherwise a previous row's activity would still show.
             */
            public void bindPosition(int position) {
                final ActSearchShopBean.DataBean dataBean = mTList.get(position);
                final ActSearchShopBean.DataBean.ActivityBean activityBean = dataBean.getActivity();
                if (activityBean != null) {
                    mLlAct.setVisibility(View.VISIBLE);
                    mImageView.setImageURI(activityBean.getBanner());
                    mTvGoods.setText(activityBean.getTitle() + "");
                    mTvLocationName.setText(activityBean.getDistrict() + "");
                    // Joins date, hour and minute into one text. For example, hour 9 and minute 30
                    // give the date, a space, then 9时30分, followed by 开始.
                    mTvActTime.setText(activityBean.getStart_date() + " " + activityBean.getStart_hour() + "时" + activityBean.getStart_min() + "分  开始");
                    // The fee is prefixed with the yuan sign exactly as returned, with no number
                    // formatting.
                    mTvPrice.setText("¥" + activityBean.getRegistration_fee());
                    // Only these four status texts set an icon. Any other status clears it.
                    if (activityBean.getStatus().equals("进行中")) {
                        mIvJoin.setImageResource(R.drawable.icon_home_join);
                    } else if (activityBean.getStatus().equals("已结束")) {
                        mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                    } else if (activityBean.getStatus().equals("已报满")) {
                        mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                    } else if (activityBean.getStatus().equals("已报名截止")) {
                        mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                    } else {
                        mIvJoin.setImageDrawable(null);
                    }
                } else {
                    mLlAct.setVisibility(View.GONE);
                }

                // The avatar is loaded only when its URL string is non-empty. TextUtils.isEmpty
                // also treats null as empty.
                if (!TextUtils.isEmpty(dataBean.getStore_avatar())) {
                    mSdvShopAvatar.setImageURI(Uri.parse(dataBean.getStore_avatar()));
                }
                // Appending "" turns a null value into the text "null" instead of throwing.
                mTvShopName.setText(dataBean.getStore_name()+"");
                mTvShopLocationName.setText(dataBean.getArea_name()+"");
                mTvCollectCount.setText(dataBean.getFollow_sum()+"");
                mTvCountyBaby.setText(dataBean.getStore_alias()+"");
                // A follow value of 0 shows the not-followed icon; any other value shows the
                // followed icon.
                if (dataBean.getFollow() == 0) {
                    mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                } else {
                    mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                }
                // The recommend marker is hidden only for the exact string "0"; any other value
                // shows it.
                if (dataBean.getStore_recommend().equals("0")) {
                    mTvBest.setVisibility(View.GONE);
                } else {
                    mTvBest.setVisibility(View.VISIBLE);
                }
                // The listener is set again on every bind, so a click opens the shop currently
                // shown in this row, passed as store_id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, Ac_ActShopDetailsActivity.class);
                        intent.putExtra("store_id", dataBean.getStore_id());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Rows for the activity list. requestList fills it through refresh and loadMore.
     */
    class InnerAdapter extends CommonAdapter<ActSearchActBean.DataBean> {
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

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // Renders an activity the same way as the activity block of a shop row, but reads
                // straight from the list entry.
                final ActSearchActBean.DataBean dataBean = mTList.get(position);
                mImageView.setImageURI(dataBean.getBanner());
                mTvGoods.setText(dataBean.getTitle() + "");
                mTvLocationName.setText(dataBean.getDistrict() + "");
                mTvActTime.setText(dataBean.getStart_date() + " " + dataBean.getStart_hour() + "时" + dataBean.getStart_min() + "分  开始");
                mTvPrice.setText("¥" + dataBean.getRegistration_fee());
                // Four status strings each pick an icon. Any other status clears the icon, so a
                // recycled row never shows the previous row's icon.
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

                // A click opens AC_ActDetailsActivity with this activity's id under the extra key
                // "id".
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
