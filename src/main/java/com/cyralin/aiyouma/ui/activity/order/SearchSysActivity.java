/*
 * Runs a search screen whose query comes from the search box, a tap on one of two fixed hot tags,
 * or a tap on a server-loaded history tag; each stores it in keyword and calls requestList with
 * "up". requestList posts the keyword with paging parameters through the shared GsonRequest, then
 * replaces the InnerAdapter's rows (up) or appends to them (down) and keeps the server's page info
 * in mPagedefault. Pull-to-refresh repeats "up" for the current keyword, while load-more sends
 * "down" using mPagedefault, so it needs an earlier successful response. clearHistory asks the
 * server to delete history and hides the history tags on success.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.PostsDataBean;
import com.cyralin.aiyouma.model.SearchHistoryBean;
import com.cyralin.aiyouma.model.TodayTopicBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchSysActivity extends BaseActivity {


    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @Bind(R.id.historyFlowLayout)
    TagFlowLayout mHistoryTagFlowLayout;
    @Bind(R.id.rl_left)
    RelativeLayout rl_left;
    @Bind(R.id.ll_clear)
    LinearLayout mLlClear;
    @Bind(R.id.ll_hint)
    LinearLayout mLlHint;

    /**
     * Holds the result rows; refresh replaces its list and loadMore appends to it, both called
     * from requestList's callback.
     */
    private InnerAdapter mAdapter;
    private GsonRequest mRequest;

    /**
     * Page info from the last successful search response, null until one arrives; load-more reads
     * it to build the next page number and pagetime.
     */
    private PageDefault mPagedefault;
    /**
     * Current query shared by the search box, both tag layouts, pull-to-refresh and load-more, so
     * a refresh or next page repeats the last chosen keyword.
     */
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sys);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Created before anything else because getHistory, clearHistory and requestList all send
        // through it.
        mRequest = new GsonRequest(mActivity);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Uses the same count, 10, as the pagenumber parameter requestList sends.
        mDragRecyclerView.setRequestCount(10);

        mDragRecyclerView.setNestedScrollingEnabled(false);

        // 下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing no page or pagetime asks for the first page again with the current
                // keyword.
                requestList("up", null, null,keyword);
            }
        });


        // 加载更多
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Example: if the last response's page was 2, this requests page "3" with that
                // response's pagetime; mPagedefault must already be set by a successful response.
                requestList("down", (mPagedefault.getPage() + 1) + "", mPagedefault.getPagetime(),keyword);
            }
        });


        // 搜索监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the shared keyword, so later refreshes and pages
                    // use it too.
                    keyword = et_search.getText().toString().trim();
                    requestList("up", null, null,keyword);
                    hideKeyboard(et_search);

                    return true;//消费掉事件
                }
                return false;//如果不处理，需要返回false
            }
        });

        // 清空搜索历史
        mLlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });
        // 搜索热门
        final List<String> list = new ArrayList<>();
        // Fixed hot-search terms; the tag click listener reads the tapped entry from this same
        // list by position.
        list.add("高新店");
        list.add("钟楼店");

        // Allows at most one hot tag to be selected at a time.
        mTagFlowLayout.setMaxSelectCount(1);
        mTagFlowLayout.setAdapter(new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(mActivity);
                // Padding values are in pixels, while the text size below is in sp.
                textView.setPadding(20, 10, 20, 10);
                textView.setBackgroundResource(R.drawable.blue_frame);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                textView.setText(s);
                return textView;
            }
        });

        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                keyword = list.get(position);
                et_search.setText("" + keyword);
                // Places the cursor after the inserted keyword.
                et_search.setSelection(keyword.length());
                requestList("up", null, null,keyword);
                hideKeyboard(et_search);
                // Returning true marks the tap as handled.
                return true;
            }
        });
        // Loads history last, once mRequest and the tag layouts are ready.
        getHistory();
    }

    //    清空所有搜索
    private void clearHistory() {
        HashMap<String, String> params = new HashMap<>();
        mRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=search_del", params, SearchHistoryBean.class, new CallBack<SearchHistoryBean>() {
            @Override
            public void onResponse(SearchHistoryBean result) {
                // Only a code of 1 hides the history layout; on any other code the tags stay
                // visible and no message is shown.
                if (result.getCode() == 1) {
                    mHistoryTagFlowLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    //    搜索历史
    private void getHistory() {
        HashMap<String, String> params = new HashMap<>();
        // The history adapter and its click listener are installed only when the response code is
        // 1, so on other codes the history layout keeps whatever it had.
        mRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=search_index", params, SearchHistoryBean.class, new CallBack<SearchHistoryBean>() {
            @Override
            public void onResponse(final SearchHistoryBean result) {
                if (result.getCode() == 1) {
                    mHistoryTagFlowLayout.setMaxSelectCount(1);
                    mHistoryTagFlowLayout.setAdapter(new TagAdapter<SearchHistoryBean.HistoricalSearchDataBean>(result.getHistorical_search_data()) {

                        @Override
                        public View getView(FlowLayout parent, int position, SearchHistoryBean.HistoricalSearchDataBean bean) {
                            TextView textView = new TextView(mActivity);
                            textView.setPadding(20, 10, 20, 10);
                            textView.setBackgroundResource(R.drawable.blue_frame);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                            textView.setText(bean.getKeyword());
                            return textView;
                        }
                    });

                    mHistoryTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Reads from the same response list the adapter was built on, so the
                            // position maps to the tapped tag.
                            keyword = result.getHistorical_search_data().get(position).getKeyword();
                            et_search.setText("" + keyword);
                            et_search.setSelection(keyword.length());
                            requestList("up", null, null,keyword);
                            hideKeyboard(et_search);
                            return true;
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through SearchSysActivity$$ViewBinder.unbind after the
        // activity is torn down.
        ButterKnife.unbind(this);
    }

    // 请求搜索结果列表
    public void requestList(final String pageType, String page, String pageTime, String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);

        // The keyword is always sent, even when it is empty.
        params.put("keyword", keyword );

        // A null page or pageTime is left out of the request instead of being sent.
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }

        // For a first-page request the spinner is shown and pulling is disabled so a second
        // refresh can't start during this one; every callback path for "up" turns the spinner off
        // and re-enables pulling.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }

        mRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=search_list", params, TodayTopicBean.class, new CallBack<TodayTopicBean>() {
            @Override
            public void onResponse(TodayTopicBean form) {
                dismissProgressDialog();
                // The hint layout is hidden as soon as any response or failure arrives.
                mLlHint.setVisibility(View.GONE);
                // A success code with a null post list takes the same path as an error code.
                if (form.getCode() == 1 && form.getPosts_data() != null) {
                    // 分页信息
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        // 下拉
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);

                        mAdapter.refresh(form.getPosts_data());
                        // Passes the number of rows received to the list, while the failure paths
                        // pass -1 instead.
                        mDragRecyclerView.onDragState(form.getPosts_data().size());

                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // 暂无数据
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("暂无相关套系", R.drawable.icon_search_topic_no);
                        }
                    } else {
                        // 上拉
                        mAdapter.loadMore(form.getPosts_data());
                        mDragRecyclerView.onDragState(form.getPosts_data().size());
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
                mLlHint.setVisibility(View.GONE);
                if ("up".equals(pageType)) {
                    // 下拉
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view replaces the list only when nothing is loaded, so results
                    // from an earlier search stay on screen after a failed refresh.
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(error);
                    }
                } else {
                    // 上拉
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }


    /**
     * Adapter for result rows; the row list mTList and the refresh and loadMore methods come from
     * CommonAdapter.
     */
    class InnerAdapter extends CommonAdapter<PostsDataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the row layout's own root layout parameters,
            // which is why bindPosition may find none and has to build them.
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
                // Each row is forced to the full screen width with wrapped height, creating the
                // parameters when the item view has none yet.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);
                mTvSysTitle.setText(mTList.get(position).getPost_title());

                // A new listener is set on every bind, replacing the one a recycled row carried.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转详情页
                        Intent intent = new Intent(mActivity, AcSysDetailsActivity.class);
                        startActivity(intent);
                    }

                });

            }
        }
    }
}
