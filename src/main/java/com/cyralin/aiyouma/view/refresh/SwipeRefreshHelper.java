package com.cyralin.aiyouma.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * Pull-to-refresh plus load-more for the list inside a SwipeRefreshLayout.
 * <ul>
 * <li>Pulling (or {@link #autoRefresh()}) shows the spinner and calls the
 * {@link OnSwipeRefreshListener}; it also allows loading more again. {@link #refreshComplete()}
 * hides the spinner.</li>
 * <li>With load-more enabled ({@link #setLoadMoreEnable}) and a listener set, scrolling the list
 * (the first ListView/RecyclerView inside the layout) to its last row calls
 * {@link OnLoadMoreListener#loadMore()} once, and no more until {@link #loadMoreComplete}.
 * {@link #setNoMoreData()} stops it until the next refresh.</li>
 * <li>Given a Context, a ListView gets a footer line telling "loading" / "no more".</li>
 * </ul>
 */
public class SwipeRefreshHelper {

    public interface OnSwipeRefreshListener {
        void onRefresh();
    }

    private final SwipeRefreshLayout mRefreshLayout;
    private final Context mContext;
    private OnSwipeRefreshListener mOnSwipeRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;
    private boolean mHasMore = true;
    private View mListView;
    private TextView mFooter;

    public SwipeRefreshHelper(SwipeRefreshLayout refreshLayout) {
        this(refreshLayout, null);
    }

    public SwipeRefreshHelper(SwipeRefreshLayout refreshLayout, Context context) {
        mRefreshLayout = refreshLayout;
        mContext = context != null ? context : refreshLayout.getContext();
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        if (context != null) {
            attachList();
        }
    }

    private void startRefresh() {
        mHasMore = true;
        mLoadingMore = false;
        updateFooter();
        if (mOnSwipeRefreshListener != null) {
            mOnSwipeRefreshListener.onRefresh();
        }
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        mOnSwipeRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        attachList();
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        attachList();
        updateFooter();
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public boolean hasMoreData() {
        return mHasMore;
    }

    /**
     * Shows the spinner and runs the refresh as a pull would.
     */
    public void autoRefresh() {
        mRefreshLayout.setRefreshing(true);
        startRefresh();
    }

    /**
     * Hides the refresh spinner.
     */
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Ends a load-more; hasMore false means the last page has been reached.
     */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        if (!hasMore) {
            mHasMore = false;
        }
        updateFooter();
    }

    /**
     * No further pages: load-more stays off until the next refresh.
     */
    public void setNoMoreData() {
        mLoadingMore = false;
        mHasMore = false;
        updateFooter();
    }

    /**
     * Calls the load-more listener if load-more may run now.
     */
    void tryLoadMore() {
        if (!mLoadMoreEnable || mLoadingMore || !mHasMore || mOnLoadMoreListener == null
                || mRefreshLayout.isRefreshing()) {
            return;
        }
        mLoadingMore = true;
        updateFooter();
        mOnLoadMoreListener.loadMore();
    }

    private void attachList() {
        if (mListView != null) {
            return;
        }
        View list = findList(mRefreshLayout);
        if (list == null) {
            return;
        }
        mListView = list;
        if (list instanceof AbsListView) {
            ((AbsListView) list).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (totalItemCount > 0 && visibleItemCount > 0
                            && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        tryLoadMore();
                    }
                }
            });
            if (list instanceof ListView) {
                mFooter = new TextView(mContext);
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                mFooter.setPadding(pad, pad, pad, pad);
                mFooter.setGravity(Gravity.CENTER);
                mFooter.setTextColor(mContext.getResources().getColor(R.color.c999999));
                mFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ((ListView) list).addFooterView(mFooter, null, false);
                updateFooter();
            }
        } else if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        tryLoadMore();
                    }
                }
            });
        }
    }

    private void updateFooter() {
        if (mFooter == null) {
            return;
        }
        if (!mLoadMoreEnable) {
            mFooter.setVisibility(View.GONE);
            return;
        }
        mFooter.setVisibility(View.VISIBLE);
        mFooter.setText(mLoadingMore ? "正在加载…" : mHasMore ? "上拉加载更多" : "没有更多了");
    }

    /**
     * The footer line under a ListView (null when there is none).
     */
    public TextView getFooterView() {
        return mFooter;
    }

    private static View findList(View view) {
        if (view instanceof AbsListView || view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
