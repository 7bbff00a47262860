/*
 * Shows a paged list of the shops the user follows, with pull-to-refresh, load-more and a follow
 * toggle on each row. init installs the listeners and issues the first "up" request. requestList
 * handles every load: it posts pagetype "up" for a fresh list, or "down" with the page and
 * pagetime from the last successful response to append. Responses go to the adapter's refresh or
 * loadMore, and the row count is reported to the drag list. Each row holder reads its DataBean
 * from the adapter list, toggles the follow state on the server and in place, and opens the shop
 * detail screen on tap.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.cyralin.aiyouma.activity.Ac_ActShopDetailsActivity;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowShopBean;
import com.cyralin.aiyouma.model.CollectBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 我的关注->我关注的门店
 */
public class MyHeartShopActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    String mValue = "index";
    /**
     * Shared by the list loads and by every row's follow toggle; it is created in init before any
     * request is sent.
     */
    GsonRequest mRequest;
    private InnerAdapter mAdapter;
    /**
     * Paging cursor from the most recent successful response. Load-more reads its page and
     * pagetime, so it has to be set before onLoadMore fires.
     */
    private PageDefault mPagedefault;
    /**
     * Request code matched in onActivityResult.
     */
    private static final int REQ_TOPIC = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_heart_shop);
        // Binding has to come before init, which dereferences the bound toolbar, title, list and
        // refresh-layout fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);
        mToolbarTitle.setText("我的关注");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        // Ten is kept equal to the pagenumber that requestList sends with every request.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from scratch, with no page or pagetime, which is the same request
                // init issues at start.
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received (a cursor at page 2 requests "3")
                // and passes the server's pagetime back unchanged.
                requestList("down", (mPagedefault.getPage() + 1) + "", mPagedefault.getPagetime());
            }
        });
        requestList("up", null, null);
    }

    /**
     * pageType "up" replaces the list and any other value appends. page and pageTime are added
     * only when non-null, so a refresh sends just pagenumber and pagetype.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        // During a refresh the layout shows its spinner and is disabled, so a second pull cannot
        // start another refresh until the response or failure handler re-enables it.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://api.example/index.php?g=cgapij&m=Shop&a=my_follow_list", params, ActFollowShopBean.class, new CallBack<ActFollowShopBean>() {

            @Override
            public void onResponse(ActFollowShopBean form) {
                dismissProgressDialog();
                // Only code 1 with non-null data counts as success. Anything else falls through to
                // the message branch, which leaves the paging cursor as it was.
                if (form.getCode() == 1 && form.getData() != null) {
                    mPagedefault = form.getPage();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getData());
                        // onDragState receives the size of the page just received, for example 10
                        // for a full page or 3 for a short one; the error paths pass -1 instead.
                        mDragRecyclerView.onDragState(form.getData().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // The count is checked after refresh, so a successful reply with zero rows
                        // shows the empty notice.
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("暂无关注", R.drawable.icon_null_data);
                        }
                    } else {
                        mAdapter.loadMore(form.getData());
                        mDragRecyclerView.onDragState(form.getData().size());
                    }
                } else {
                    // A rejected reply restores whichever control started the load: the refresh
                    // layout for "up", or the drag list's state via -1 for "down".
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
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
                    // The error view replaces the list only when no rows are shown; when rows are
                    // already present, the toast alone reports the failure.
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
                if (resultCode == RESULT_OK) {
                    // RESULT_OK under REQ_TOPIC triggers a full reload, like a pull; other request
                    // codes and results are ignored.
                    requestList("up", null, null);
                }
                break;
        }
    }


    /**
     * Rows come from CommonAdapter's mTList, which refresh and loadMore fill, and each holder
     * binds itself by position.
     */
    class InnerAdapter extends CommonAdapter<ActFollowShopBean.DataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the root layout params from the row XML are not
            // applied against the RecyclerView.
            View view = View.inflate(parent.getContext(), R.layout.item_act_shop_view, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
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

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Every text, icon and badge is set on each bind, with both branches covered, because
             * a recycled holder otherwise keeps what the previous row left.
             */
            public void bindPosition(int position) {
                final ActFollowShopBean.DataBean dataBean = mTList.get(position);
                if (!TextUtils.isEmpty(dataBean.getStore_avatar())) {
                    mSdvShopAvatar.setImageURI(Uri.parse(dataBean.getStore_avatar()));
                }
                // Concatenating with "" gives setText a String for any value type; a null value
                // becomes the text "null".
                mTvShopName.setText("" + dataBean.getStore_name());
                mTvShopLocationName.setText("" + dataBean.getArea_name());
                mTvCollectCount.setText("" + dataBean.getFollow_sum());
                mTvCountyBaby.setText("" + dataBean.getStore_alias());
                // A follow value of 0 shows the not-watched icon, and any other value shows the
                // watched one.
                if (dataBean.getFollow() == 0) {
                    mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                } else {
                    mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                }
                // A store_recommend value of "0" hides the badge, and any other string shows it.
                if (dataBean.getStore_recommend().equals("0")) {
                    mTvBest.setVisibility(View.GONE);
                } else {
                    mTvBest.setVisibility(View.VISIBLE);
                }

                // The toggle sends the row's current follow flag as type, for example "0" when the
                // shop is not yet followed. Local state changes only after the server answers with
                // code 1.
                mIvWatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("store_id", dataBean.getStore_id());
                        params.put("type", dataBean.getFollow() + "");
                        mRequest.function("https://api.example/index.php?g=cgapij&m=Shop&a=follow&", params, CollectBean.class, new CallBack<CollectBean>() {
                            @Override
                            public void onResponse(CollectBean form) {
                                dismissProgressDialog();
                                if (form.getCode() == 1) {
                                    // The count and flag are updated in the same DataBean the list
                                    // holds, so a later rebind shows the new state without a
                                    // reload. For example, follow 0 with follow_sum "5" becomes
                                    // follow 1 and "6".
                                    if (dataBean.getFollow() == 0) {
                                        // follow_sum is stored as a string, so it is parsed to an
                                        // int before being adjusted.
                                        int i = Integer.parseInt(dataBean.getFollow_sum());
                                        dataBean.setFollow_sum((i + 1) + "");
                                        mTvCollectCount.setText("" + (i + 1));
                                        dataBean.setFollow(1);
                                        mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                                    } else {
                                        int i = Integer.parseInt(dataBean.getFollow_sum());
                                        dataBean.setFollow_sum((i - 1) + "");
                                        mTvCollectCount.setText("" + (i - 1));
                                        dataBean.setFollow(0);
                                        mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                                    }
                                    showToast(form.getMessage());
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
                });
                // Opens the detail screen with this row's store_id. Both listeners are reassigned
                // on every bind, so a recycled holder acts on its current row.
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
}
