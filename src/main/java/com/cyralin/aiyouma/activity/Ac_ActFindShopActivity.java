/*
 * Shows a pull-to-refresh, paged list of shops with a banner on top, and lets the user follow or
 * unfollow a shop or open its details. onCreate binds the views and calls init, which wires the
 * toolbar, refresh and load-more listeners and sends the first "up" request. requestList posts the
 * paging parameters and routes each reply into the adapter by pageType. InnerAdapter reserves
 * position 0 for a TopHolder that draws the ad from the latest response, and maps every later
 * position to list index position minus one. The follow button edits the bound DataBean in place
 * after a successful reply.
 */
package com.cyralin.aiyouma.activity;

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
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFindShopListBean;
import com.cyralin.aiyouma.model.CollectBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class Ac_ActFindShopActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * One request helper serves both the list and follow calls; init creates it before the first
     * request is sent.
     */
    GsonRequest mRequest;

    private InnerAdapter mAdapter;
    /**
     * Paging cursor from the latest successful response; load-more reads its page and pagetime to
     * ask for the next page.
     */
    private PageDefault mPagedefault;
    /**
     * Latest successful response, kept so the banner holder can read its ad data.
     */
    private ActFindShopListBean mShopListBean;

    /**
     * Adds one header row above the CommonAdapter list: the count is list size plus one, position
     * 0 gets TOP, and rows read mTList at position minus one.
     */
    class InnerAdapter extends CommonAdapter<ActFindShopListBean.DataBean> {
        /**
         * Only this type goes to the banner layout in onCreateViewHolder; every other type gets a
         * shop row.
         */
        static final int TOP = 11;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder;

            switch (viewType) {
                case TOP:
                    // Inflated with a null parent, so the item root's layout params are not
                    // resolved against the RecyclerView.
                    View topview = View.inflate(parent.getContext(), R.layout.item_find_top, null);
                    holder = new TopHolder(topview);
                    break;
                default:
                    View view = View.inflate(parent.getContext(), R.layout.item_act_shop_view, null);
                    holder = new ViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // With 3 shops, position 0 is the banner and positions 1 to 3 use the superclass type
            // and bind mTList entries 0 to 2.
            switch (position) {
                case 0:
                    return TOP;
                default:
                    return super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            // The extra slot keeps the count at 1 for an empty list; requestList tests for 1 to
            // detect an empty result.
            return super.getItemCount() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Dispatch goes by holder class, which matches the types chosen in getItemViewType.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();

            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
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

            public void bindPosition(int position) {

                // position 0 is the header, so list items are shifted by one
                final ActFindShopListBean.DataBean dataBean = mTList.get(position - 1);


                // The drawee is given a URI only for a non-empty avatar string.
                if (!TextUtils.isEmpty(dataBean.getStore_avatar())) {
                    mSdvShopAvatar.setImageURI(Uri.parse(dataBean.getStore_avatar()));
                }
                // The "" + prefix turns a null field into the text "null" instead of throwing.
                mTvShopName.setText("" + dataBean.getStore_name());
                mTvShopLocationName.setText("" + dataBean.getArea_name());
                mTvCollectCount.setText("" + dataBean.getFollow_sum());
                mTvCountyBaby.setText("" + dataBean.getStore_alias());
                // Follow 0 shows the not-followed icon; any other value shows the followed one.
                if (dataBean.getFollow() == 0) {
                    mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                } else {
                    mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                }

                // The recommended badge is hidden only for the exact string "0".
                if (dataBean.getStore_recommend().equals("0")) {
                    mTvBest.setVisibility(View.GONE);
                } else {
                    mTvBest.setVisibility(View.VISIBLE);
                }

                // The handler captures this row's dataBean, so the reply updates that same object.
                mIvWatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When loginAlert returns true, the click ends before any request is made.
                        if (loginAlert()) {
                            return;
                        }

                        HashMap<String, String> params = new HashMap<>();
                        params.put("store_id", dataBean.getStore_id());
                        // type carries the follow flag as it was before the click.
                        params.put("type", dataBean.getFollow() + "");
                        mRequest.function("https://shop-service.example/index.php?g=cgapij&m=Shop&a=follow&", params, CollectBean.class, new CallBack<CollectBean>() {
                            @Override
                            public void onResponse(CollectBean form) {
                                dismissProgressDialog();

                                if (form.getCode() == 1) {
                                    // The local state is flipped by the old flag: follow 0 with
                                    // follow_sum "12" becomes 1 and "13", while follow 1 with "12"
                                    // becomes 0 and "11".
                                    if (dataBean.getFollow() == 0) {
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
                                    // Rebinds every row, including the banner, from the updated
                                    // beans.
                                    mAdapter.notifyDataSetChanged();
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

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the shop details screen for this row's store_id.
                        Intent intent = new Intent(mActivity, Ac_ActShopDetailsActivity.class);
                        intent.putExtra("store_id", dataBean.getStore_id());
                        startActivity(intent);
                    }
                });
            }
        }


        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.sdv_top)
            ImageView mSdvTop;

            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Nothing changes until a response has arrived; after that, the banner is hidden when
             * the latest response has no ad_data.
             */
            public void bindPosition() {
                if (mShopListBean != null) {

                    if (mShopListBean.getAd_data() == null) {
                        mSdvTop.setVisibility(View.GONE);

                    } else {
                        mSdvTop.setVisibility(View.VISIBLE);
                        // The click handler reads the response captured here, so a tap uses the
                        // response from the time of binding, not a later one.
                        final ActFindShopListBean shopListBean = mShopListBean;
                        final String picurl = mShopListBean.getAd_data().getPicurl();
                        // Picasso loads only a non-empty picurl; otherwise the view stays visible
                        // without a new image.
                        if (!TextUtils.isEmpty(picurl))
                            Picasso.with(mActivity).load(picurl).into(mSdvTop);
                        mSdvTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                                // Opens the ad that was bound to the banner.
                                intent.putExtra("id", shopListBean.getAd_data().getObid());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        }


    }


    /**
     * The views must be bound before init uses them, so the order of these calls matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ac__act_find_shop);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        mRequest = new GsonRequest(mActivity);

        mTvTitle.setText("找商家");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // This count equals the pagenumber of 10 that requestList sends.
        mDragRecyclerView.setRequestCount(10);

        mDragRecyclerView.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from the start, sending neither page nor pagetime.
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, with that response's pagetime;
                // mPagedefault comes from an earlier successful reply.
                requestList("down", (mPagedefault.getPage() + 1) + "", mPagedefault.getPagetime());
            }
        });

        // Every reply path in requestList dismisses this dialog.
        showLoadingProgressDialog();
        requestList("up", null, null);

    }

    /**
     * pageType "up" replaces the list and any other value appends to it; page and pagetime are
     * added only when not null.
     */
    public void requestList(final String pageType, String page, String pageTime) {

        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", 10 + "");
        params.put("pagetype", pageType);
        if (page != null)
            params.put("page", page);
        if (pageTime != null)
            params.put("pagetime", pageTime);
        // During a refresh the swipe is disabled so a second pull can't start; every "up" reply
        // path turns it back on.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://shop-service.example/index.php?g=cgapij&m=Shop&a=shop_list&", params, ActFindShopListBean.class, new CallBack<ActFindShopListBean>() {
            @Override
            public void onResponse(ActFindShopListBean form) {

                dismissProgressDialog();

                // A reply counts as data only with code 1 and a non-null list; an empty list still
                // takes this path.
                if (form.getCode() == 1 && form.getData() != null) {

                    // Every successful reply, load-more included, replaces the banner's source and
                    // the paging cursor.
                    mShopListBean = form;
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getData());
                        // onDragState receives the page's item count here, while the error paths
                        // pass -1.
                        mDragRecyclerView.onDragState(form.getData().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // A count of 1 is only the banner slot, meaning the refreshed list is
                        // empty.
                        if (mAdapter.getItemCount() == 1) {
                            mDragRecyclerView.showEmptyView("暂无商家", R.drawable.icon_null_data);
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
                    // The error view appears only when a failed refresh leaves no shop rows;
                    // otherwise the old list stays and only the toast shows.
                    if (mAdapter.getItemCount() == 1) {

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
    protected void onDestroy() {
        super.onDestroy();
        // Clears the four activity view fields after the base teardown.
        ButterKnife.unbind(this);
    }
}
