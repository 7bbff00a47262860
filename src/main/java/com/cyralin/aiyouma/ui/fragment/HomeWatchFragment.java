/*
 * Shows the signed-in user's collected activities as a pull-to-refresh list, and opens an
 * activity's detail screen when a row is tapped. Views are bound in onCreateView.
 * onActivityCreated sets the title, adapter and refresh listener and asks for the first page, and
 * setUserVisibleHint asks again each time it runs. requestList posts the query through one
 * GsonRequest. Its callback either replaces or appends the adapter's items and reports the count
 * to the DragRecyclerView, or shows a toast and an error or empty view. onDestroyView unbinds the
 * views, and the callbacks return early when they find them null.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowActBean;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class HomeWatchFragment extends BaseFragment {

    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance and reused by every requestList call, including calls
        // made after the view is recreated.
        mGsonRequest = new GsonRequest(mActivity);
    }
    private GsonRequest mGsonRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_watch, container, false);
        // Fills the @Bind fields through HomeWatchFragment$$ViewBinder. initView and the request
        // callbacks depend on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup waits until the view exists and the fragment is attached, because the adapter's
        // field initializers call getResources().
        initView();

    }

    private void initView() {
        mActionBarRoot.setTitle("我收藏的活动");
        mActionBarRoot.setLeftText("");


        mAdapter = new InnerAdapter();
        mDragRecyclerView.setRequestCount(100);
        mDragRecyclerView.setAdapter(mAdapter);
        // A pull reloads the first page: "up" with no page or pageTime, the same call that setup
        // makes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null, null);
            }
        });
        requestList("up", null, null);
    }

    private InnerAdapter mAdapter;

    /**
     * 请求数据，pageType 为 "up" 时刷新列表，否则加载更多。
     */
    public void requestList(final String pageType, String page, String pageTime) {
        // With no uid nothing is sent and any spinner a pull started is stopped, so the list stays as it was.
        if (TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid())) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Every request carries pagenumber 10, the given pagetype and type 2. page and pagetime
        // are added only when passed, so the first-page calls in this file send neither.
        HashMap<String, String> params = new HashMap<>();

        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("type", "2");

        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }

        // For a refresh the spinner is forced on, which also covers loads that no pull started.
        // Swiping is disabled so a second refresh cannot start until a callback re-enables it.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }

        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=my_activity",params, ActFollowActBean.class, new CallBack<ActFollowActBean>() {
            @Override
            public void onResponse(ActFollowActBean form) {
                // The progress dialog is dismissed before the view check, so it closes even when
                // the view is gone.
                dismissProgressDialog();
                // The views are unbound once onDestroyView has run.
                if (mSwipeRefreshLayout == null) {
                    return;
                }
                // Any other code, or null data, keeps the current items and shows the server
                // message.
                if (form.getCode() == 1 && form.getData() != null) {
                    // A refresh replaces all items with this page, re-enables pulling, and passes
                    // the number of items received to onDragState.
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getData());
                        mDragRecyclerView.onDragState(form.getData().size());

                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());

                        // The count is checked after the refresh, so the empty view appears only
                        // when the server returned an empty list.
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("暂无相关活动",R.drawable.icon_null_data);
                        }
                    } else {
                        // Any pageType other than "up" appends the page to the existing items.
                        mAdapter.loadMore(form.getData());
                        mDragRecyclerView.onDragState(form.getData().size());
                    }
                } else {
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
                        // A failed load-more passes -1 to onDragState in place of an item count,
                        // and the current items stay.
                        mDragRecyclerView.onDragState(-1);
                    }
                    showToast(form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // The views are unbound once onDestroyView has run.
                if (mSwipeRefreshLayout == null) {
                    return;
                }
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view replaces the list only when nothing is shown yet. With items
                    // already present, a failed refresh keeps them and only the toast reports the
                    // error.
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
     * Row adapter for the activity list. Rows are read from the inherited mTList, and every row
     * uses the item_act_view layout.
     */
    class InnerAdapter extends CommonAdapter<ActFollowActBean.DataBean> {


        /**
         * Screen width in pixels, read once when the adapter is built. bindPosition stretches
         * every row to this width.
         */
        private final int mWidth = (int)getResources().getDisplayMetrics().widthPixels;
        RecycleViewDivider mViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);
        RecycleViewDivider mDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim15), Color.WHITE);

        public InnerAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent gives the root no layout params, which is why
            // bindPosition sets the row's width itself.
            View view = View.inflate(parent.getContext(), R.layout.item_act_view, null);
            return new ViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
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

            ViewHolder(View v) {
                super(v);
                // Runs once per created holder. Recycled holders reuse these views, and only
                // bindPosition runs again.
                ButterKnife.bind(this, v);
            }

            public void bindPosition(int position) {
                // A fresh row has no layout params yet, so new ones are made with full width and
                // wrapped height. A recycled row already has params, and only its width is reset.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = mWidth;
                }
                itemView.setLayoutParams(layoutParams);

                final ActFollowActBean.DataBean dataBean = mTList.get(position);

                mImageView.setImageURI(dataBean.getBanner());
                // The "" prefix turns each value into text, so a null title or district shows as
                // the word null.
                mTvGoods.setText(""+dataBean.getTitle());
               mTvLocationName.setText(""+dataBean.getDistrict());
                // Joins the date, hour and minute with the hour and minute markers. For example,
                // hour 9 and minute 30 give the date followed by " 9时30分  开始".
                mTvActTime.setText(dataBean.getStart_date()+" "+dataBean.getStart_hour()+"时"+dataBean.getStart_min()+"分  开始");
                mTvPrice.setText("¥"+dataBean.getRegistration_fee());

                // Only these four status strings set the badge. Any other value clears it.
                if (dataBean.getStatus().equals("进行中")){
                    mIvJoin.setImageResource(R.drawable.icon_home_join);
                }else if (dataBean.getStatus().equals("已结束")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                }else if (dataBean.getStatus().equals("已报满")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                }else if (dataBean.getStatus().equals("已报名截止")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                }else {
                    mIvJoin.setImageDrawable(null);
                }
                // The listener captures this position's dataBean, and each rebind replaces it. So
                // a recycled row opens the item it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                        intent.putExtra("id",dataBean.getId());
                        startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        // Reloads the first page each time this hook runs, in addition to the load that initView
        // starts.
        requestList("up", null, null);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @Bind fields are null, and the request callbacks check for that before
        // touching any view.
        ButterKnife.unbind(this);
    }
}
