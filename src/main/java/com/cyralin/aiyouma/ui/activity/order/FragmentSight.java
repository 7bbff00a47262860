/*
 * Shows a paged list of activity entries with pull-to-refresh and load-more, and separately
 * requests a store's goods. onCreateView binds views, creates the shared GsonRequest and calls
 * init, which wires the listeners and sends the first-page request. onActivityCreated then reads
 * store_id from the arguments and starts the goods request. requestList serves both the first page
 * ("up", which replaces the list) and later pages (which append), and its callbacks record the
 * paging info the next load-more reads.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowActBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.ShopGoodsBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class FragmentSight extends BaseFragment {
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Sent as the type parameter on every list request; nothing here changes it from "0".
     */
    String mType = "0";
    private InnerAdapter mAdapter;
    /**
     * Paging info from the last successful response; null until one arrives and only replaced on
     * success, so a failed request leaves the next load-more aimed at the same page.
     */
    private PageDefault mPagedefault;
    private GsonRequest gsonRequest;
    private String store_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sight, container, false);
        ButterKnife.bind(this, view);
        gsonRequest = new GsonRequest(mActivity);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after init has already sent the list request, so store_id only affects
        // getGoodsList; the fragment needs an arguments bundle, since getArguments() is
        // dereferenced directly.
        store_id = getArguments().getString("store_id");
        getGoodsList();
    }

    private void init() {
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        // The same page size of 10 that requestList sends as pagenumber.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refetches the first page with no page or pagetime, and a successful
                // result replaces the adapter's list.
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the one in the last response, reusing its pagetime; this
                // relies on a successful response having set mPagedefault.
                requestList("down", mPagedefault.getPage()+1+"",mPagedefault.getPagetime());

            }
        });
        showLoadingProgressDialog();
        requestList("up", null, null);
        // requestList has already disabled the swipe; it stays off until the first response turns
        // it on, so no pull can start while the first page loads.
        mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * pageType "up" means first page or refresh and replaces the list, while any other value
     * appends; page and pageTime are sent only when non-null.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("type", mType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        // Disabling the swipe during an "up" request stops a second pull from starting a parallel
        // refresh; every "up" callback path re-enables it.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=my_activity", params, ActFollowActBean.class, new CallBack<ActFollowActBean>() {
            @Override
            public void onResponse(ActFollowActBean form) {
                dismissProgressDialog();
                // After onDestroyView, unbind has nulled the views, so a late response must stop
                // here before touching them.
                if (mDragRecyclerView == null) {
                    return;
                }
                // A code other than 1, or missing data, shows the server message and ends the
                // refresh or load-more. Paging state and the list stay as they were.
                if (form.getCode() == 1 && form.getData() != null) {
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getData());
                        // Reports the count of items just received to the list; the failure paths
                        // report -1 instead.
                        mDragRecyclerView.onDragState(form.getData().size());
                        Log.i(TAG,"mAdapter.getItemCount():"+mAdapter.getItemCount());
                        // Checked after the adapter refresh, so a first page with no items shows
                        // the empty-data image.
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("", R.drawable.icon_null_data);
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
                if (mDragRecyclerView == null) {
                    return;
                }
                // A failed first page or refresh shows the error view only when there are no rows,
                // so existing rows stay visible; a failed load-more just reports -1.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Fetches goods for store_id with a local GsonRequest; on failure the error is shown as a
     * toast.
     */
    public void getGoodsList() {
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", store_id);

        showLoadingProgressDialog();
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=ecshop&a=get_shopgoods&", params, ShopGoodsBean.class, new CallBack<ShopGoodsBean>() {
            @Override
            public void onResponse(ShopGoodsBean result) {
                dismissProgressDialog();


            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }


    /**
     * Rows are read from mTList, the item list inherited from CommonAdapter, and each is filled by
     * position through ViewHolder.bindPosition.
     */
    class InnerAdapter extends CommonAdapter<ActFollowActBean.DataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_sight_view, null);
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

            ViewHolder(View view) {
                super(view);
                // Views are looked up once per holder, so bindPosition only sets data on recycled
                // rows.
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                mImageView.setImageURI(mTList.get(position).getBanner());
                mTvGoods.setText(mTList.get(position).getTitle());
                // A fresh listener is set on every bind; the detail screen is opened without
                // extras, so it receives nothing about which row was tapped.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mActivity,AcSysDetailsActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }

}
