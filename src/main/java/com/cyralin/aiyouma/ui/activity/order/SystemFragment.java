/*
 * Shows a paged list of one of three item types, chosen by fixed tabs, with pull-to-refresh and
 * load-more. init wires the tabs, the swipe layout and the list, then asks for the first page.
 * Every later request goes through requestList, whose callbacks replace or extend the inner
 * adapter's rows and switch the refresh, empty and error states. mType picks the type that is
 * requested. mPagedefault keeps the paging cursor of the last successful reply, which load-more
 * reads. Tapping any row opens a details screen.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowActBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class SystemFragment extends BaseFragment {
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private InnerAdapter mAdapter;
    /**
     * Sent as the type parameter. It is set from the selected tab, positions 0 to 2, and starts at
     * "0" to match the tab that init selects.
     */
    String mType = "0";
    /**
     * Stays null until the first successful reply. Both refresh and load-more replies overwrite
     * it.
     */
    private PageDefault mPagedefault;
    private GsonRequest gsonRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system, container, false);
        // The fields must be bound before init, which uses them at once. The request helper is
        // created before init because init sends the first request.
        ButterKnife.bind(this, view);
        gsonRequest = new GsonRequest(mActivity);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void init() {
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        // Same page size as the pagenumber parameter that requestList sends.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("宝宝照"));
        mTabLayout.addTab(mTabLayout.newTab().setText("孕妈照"));
        mTabLayout.addTab(mTabLayout.newTab().setText("全家福"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page of the current type without page or
                // pagetime.
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, reusing that reply's pagetime.
                // For example, a cursor at page 2 requests "3".
                requestList("down", (mPagedefault.getPage() + 1) + "", mPagedefault.getPagetime());
            }
        });
        // The tab is selected before the listener is attached, so this sends no request; the first
        // load is made explicitly at the end of init.
        mTabLayout.getTabAt(0).select();
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions 0, 1 and 2 map to the same type strings. Any other position keeps the
                // previous type.
                switch (position) {
                    case 0:
                        mType = "0";
                        break;
                    case 1:
                        mType = "1";
                        break;
                    case 2:
                        mType = "2";
                        break;
                }
                // Changing tab restarts paging from the first page of the new type. Reselecting
                // the current tab does nothing.
                requestList("up", null, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The progress dialog is shown only for this first load, but every callback dismisses it.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    /**
     * pageType "up" loads the first page and blocks pull-to-refresh while the request runs. Any
     * other value, such as "down", appends the next page. page and pagetime are sent only when
     * they are non-null.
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
        // Disabling the swipe layout stops a second pull from starting an overlapping refresh.
        // Every "up" callback that gets past the view check enables it again.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Activity&a=my_activity", params, ActFollowActBean.class, new CallBack<ActFollowActBean>() {
            @Override
            public void onResponse(ActFollowActBean form) {
                dismissProgressDialog();
                // ButterKnife.unbind in onDestroyView nulls the bound fields, so a reply that
                // arrives later stops here instead of touching released views.
                if (mDragRecyclerView == null) {
                    return;
                }
                // Success needs code 1 and a non-null data list. Any other reply is handled as an
                // error, and its message is toasted.
                if (form.getCode() == 1 && form.getData() != null) {
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getData());
                        // Passes the number of rows received; the error paths pass -1 instead.
                        mDragRecyclerView.onDragState(form.getData().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // Checked after the rows are replaced, so an empty first page shows the
                        // empty view with a blank message.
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
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view replaces the list only when it has no rows. Otherwise the old
                    // rows stay, and only the toast reports the failure.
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
        // Nulls the bound fields, which the request callbacks check to detect a destroyed view.
        ButterKnife.unbind(this);
    }

    class InnerAdapter extends CommonAdapter<ActFollowActBean.DataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row root's layout params are not resolved against
            // the list.
            View view = View.inflate(parent.getContext(), R.layout.item_system_view, null);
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
            @Bind(R.id.tv_sys_title)
            TextView mTvSysTitle;
            @Bind(R.id.tv_goods)
            TextView mTvGoods;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_old_price)
            TextView mTvOldPrice;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // Reads the row's item from the adapter's list by position. The image comes from
                // the banner URI and the price text from the registration fee.
                ActFollowActBean.DataBean dataBean = mTList.get(position);
                mImageView.setImageURI(dataBean.getBanner());
                mTvSysTitle.setText(dataBean.getTitle());
                mTvPrice.setText(dataBean.getRegistration_fee());
                // The listener is set on every bind because holders are reused.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row opens the same details screen, and no item data is put in the
                        // intent.
                        Intent intent = new Intent(mActivity, AcSysDetailsActivity.class);
                        startActivity(intent);
                    }
                });

            }
        }
    }
}
