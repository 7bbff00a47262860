/*
 * Runs a topic-article search screen. A search term can come from a keyboard search action, from a
 * fixed row of recommended tags, or from a row of history tags loaded from the server. The term is
 * sent to the search_list endpoint and the results appear in a paged list. requestList is the
 * single path for every search: "up" restarts from the first page and replaces the rows, while
 * "down" asks for the next page using the cursor saved from the last successful response and
 * appends the rows. The shared keyword field carries the current term into pull-to-refresh and
 * load-more.
 */
package com.cyralin.aiyouma.ui.activity.baby;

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
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.youga.aiyouma.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索话题文章
 */

public class SearchTopicActivity extends BaseActivity {


    @Bind(R.id.rl_left)
    RelativeLayout rl_left;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private InnerAdapter mAdapter;
    /**
     * A single request helper, built in initView and reused by the history, clear-history and
     * search calls.
     */
    private GsonRequest mRequest;
    /**
     * Paging cursor copied from each successful search response. Load-more reads page and pagetime
     * from it, and it is null until the first search succeeds.
     */
    private PageDefault mPagedefault;
    @Bind(R.id.tagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @Bind(R.id.historyFlowLayout)
    TagFlowLayout mHistoryTagFlowLayout;
    @Bind(R.id.ll_clear)
    LinearLayout mLlClear;
    @Bind(R.id.ll_hint)
    LinearLayout mLlHint;
    /**
     * Current search term, shared by refresh and load-more so both repeat the last submitted
     * search. It starts empty, so a pull-to-refresh before any search sends an empty keyword.
     */
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        // Binding must happen before initView, because initView attaches listeners to the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRequest = new GsonRequest(mActivity);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 列表初始化设置
         */
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter,true);
        // Keep this page size equal to the pagenumber value of 10 that requestList sends.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the first page. Passing null for page and pagetime leaves both
                // parameters out of the request.
                requestList("up", null, null,keyword);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the one stored in mPagedefault and sends the stored
                // pagetime with it.
                requestList("down", mPagedefault.getPage() + 1 + "", mPagedefault.getPagetime(),keyword);
            }
        });
        /**
         * 监听软键盘搜索点击
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning true consumes that
                // action, and every other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed so surrounding spaces never reach the server. An empty
                    // box still searches, with an empty keyword.
                    keyword = et_search.getText().toString().trim();
                    requestList("up", null, null,keyword);
                    hideKeyboard(et_search);
                    return true;
                }
                return false;
            }
        });
        /**
         * 清空历史记录
         */
        mLlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });

        /**
         * 推荐搜索标签
         */
        List<String> list = new ArrayList<>();
        list.add("育儿知识");
        list.add("孕育百科");
        list.add("宝宝辅食");
        list.add("奶粉");

        // At most one recommended tag can be selected at a time.
        mTagFlowLayout.setMaxSelectCount(1);
        mTagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a new TextView with padding in pixels, a framed background and 12sp
                // text in the primary color.
                TextView tv = new TextView(mActivity);
                tv.setPadding(20, 10, 20, 10);
                tv.setBackgroundResource(R.drawable.blue_frame);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv.setText(s);
                return tv;
            }
        });
        /**
         * 监听具体点击话题
         */
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped tag becomes the keyword and is copied into the search box with the
                // cursor placed after it. It is then searched exactly like a keyboard submit.
                keyword = list.get(position);
                et_search.setText(keyword + "");
                et_search.setSelection(keyword.length());
                requestList("up", null, null,keyword);
                hideKeyboard(et_search);
                return true;
            }
        });
        // History loads last, after the list and the tags are set up, so its callback only has to
        // fill the history row.
        getHistory();
    }


    /**
     * 清空历史记录
     */

    private void clearHistory() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map. When the code is 1, the history row is hidden rather than
        // emptied, and nothing in this class makes it visible again.
        mRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=search_del", params, SearchHistoryBean.class, new CallBack<SearchHistoryBean>() {
            @Override
            public void onResponse(SearchHistoryBean form) {
                if (form.getCode() == 1) {
                    mHistoryTagFlowLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 搜索历史记录
     */

    private void getHistory() {
        HashMap<String, String> params = new HashMap<>();
        mRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=search_index", params, SearchHistoryBean.class, new CallBack<SearchHistoryBean>() {
            @Override
            public void onResponse(SearchHistoryBean result) {
                // If the code is anything other than 1, the history row gets no adapter and no
                // message is shown. Only a request failure shows a toast.
                if (result.getCode() == 1) {
                    mHistoryTagFlowLayout.setMaxSelectCount(1);
                    // The server's history list feeds the adapter directly, and each tag shows one
                    // entry's keyword.
                    mHistoryTagFlowLayout.setAdapter(new TagAdapter<SearchHistoryBean.HistoricalSearchDataBean>(result.getHistorical_search_data()) {
                        @Override
                        public View getView(FlowLayout parent, int position, SearchHistoryBean.HistoricalSearchDataBean historicalSearchDataBean) {
                            TextView tv = new TextView(mActivity);
                            tv.setPadding(20, 10, 20, 10);
                            tv.setBackgroundResource(R.drawable.blue_frame);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                            tv.setText(historicalSearchDataBean.getKeyword());
                            return tv;
                        }
                    });
                    mHistoryTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Reads the tapped entry from the same response list the adapter was
                            // built from, so the positions line up.
                            keyword = result.getHistorical_search_data().get(position).getKeyword();
                            et_search.setText(keyword + "");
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
        // Nulls the activity's bound view fields through its view binder.
        ButterKnife.unbind(this);
    }

    /**
     * Always sends pagenumber 10, pagetype and keyword, and adds page and pagetime only when they
     * are not null. For "up", the spinner shows and the swipe gesture stays disabled until either
     * callback turns it back on. This stops a second pull from starting while a first-page request
     * is still running.
     */
    public void requestList(final String pageType, String page, String pageTime,String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("keyword", keyword);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }

        mRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=search_list", params, TodayTopicBean.class, new CallBack<TodayTopicBean>() {
            @Override
            public void onResponse(TodayTopicBean form) {
                // Both callbacks dismiss the progress dialog and hide the hint panel, since any
                // reply means a search has taken place.
                dismissProgressDialog();
                mLlHint.setVisibility(View.GONE);
                // Success requires code 1 and a non-null post list. An empty list still counts as
                // success.
                if (form.getCode() == 1 && form.getPosts_data() != null) {
                    // The cursor is updated on every successful page, so the next load-more
                    // continues from this response.
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getPosts_data());
                        // Passes the number of rows returned to the list's load-more state. When
                        // it is 0, the empty view below is shown.
                        mDragRecyclerView.onDragState(form.getPosts_data().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // The empty view appears only when the refreshed list has no rows, for
                        // example after a keyword with no matches.
                        if (mAdapter.getItemCount() == 0)
                            mDragRecyclerView.showEmptyView("暂无相关文章", R.drawable.icon_search_topic_no);
                    } else {
                        mAdapter.loadMore(form.getPosts_data());
                        mDragRecyclerView.onDragState(form.getPosts_data().size());
                    }
                } else {
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
                        // A failed load-more reports -1, just as the failure callback does. A
                        // failed refresh instead only turns the spinner off and the swipe gesture
                        // back on.
                        mDragRecyclerView.onDragState(-1);
                    }
                    // The server's own message is shown for any response that is not a success.
                    showToast(form.getMessage());
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                mLlHint.setVisibility(View.GONE);
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view replaces only an empty list. If rows are already shown, they
                    // stay visible after a failed refresh.
                    if (mAdapter.getItemCount() == 0)
                        mDragRecyclerView.showErrorView(error);
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    /**
     * Adapter for PostsDataBean rows. It reads its rows from mTList and is filled through refresh
     * and loadMore, all inherited from CommonAdapter.
     */
    class InnerAdapter extends CommonAdapter<PostsDataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with a null parent, so it has no layout params at this point.
            // bindPosition supplies them.
            View view = View.inflate(parent.getContext(), R.layout.item_mather_article, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.sdv_goods_photo)
            SimpleDraweeView mSdvGoodsPhoto;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_prise_count)
            TextView mTvPriseCount;
            @Bind(R.id.tv_comment_count)
            TextView mTvCommentCount;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {

                // Forces every row to the full screen width. A row with no params gets new
                // full-width, wrap-content params; otherwise only the width changes. For example,
                // on a screen 1080 pixels wide, each row is 1080 pixels wide.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels,  ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;

                }
                itemView.setLayoutParams(layoutParams);


                final PostsDataBean dataBean = mTList.get(position);
                // 图片
                if (dataBean.getNewSmeta().size() > 0) {
                    // Only the first image is shown. An empty list clears the image.
                    ImageLoader.getInstance().displayImage(dataBean.getNewSmeta().get(0) + "", mSdvGoodsPhoto);
                } else {
                    // Cancelling first stops a pending load, started while the row showed an
                    // earlier item, from placing the wrong image in a recycled row.
                    ImageLoader.getInstance().cancelDisplayTask(mSdvGoodsPhoto);
                    mSdvGoodsPhoto.setImageDrawable(null);
                }


                // 标题，文本内容，点赞数量，评论数量
                mTvName.setText(dataBean.getPost_title());
                // Appending "" turns a null excerpt into the text "null" instead of passing null
                // to setText.
                mTvContent.setText(dataBean.getPost_excerpt() + "");
                mTvPriseCount.setText(dataBean.getPost_like());
                mTvCommentCount.setText(dataBean.getComment_count());


                /**
                 *条目点击事件
                 */
                itemView.setOnClickListener(v -> {
                    // Opens the detail screen with the url, title, id and tid of the item captured
                    // at bind time, so a recycled row opens the item it currently shows.
                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent.putExtra("url", dataBean.getUrl());
                    intent.putExtra("name", dataBean.getPost_title());
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("tid", dataBean.getTid());
                    startActivity(intent);
                });


            }
        }
    }
}
