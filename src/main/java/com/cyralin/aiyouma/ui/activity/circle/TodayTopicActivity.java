/*
 * Shows a paged list of posts in a pull-to-refresh list and opens a detail screen when a row is
 * tapped. initView picks the list endpoint from the launching intent's "type" extra, sets up the
 * adapter and both listeners, then issues the first load. Pull-to-refresh and reaching the list
 * end both go through requestList, which sends the paging parameters and then either replaces or
 * appends the adapter's rows. mPagedefault, kept from the last successful response, supplies the
 * page number and page time for the next load-more, so load-more relies on an earlier successful
 * request. Views are bound in onCreate and unbound in onDestroy.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.PostsDataBean;
import com.cyralin.aiyouma.model.TodayTopicBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 今日知识
 */
public class TodayTopicActivity extends BaseActivity {
    /**
     * Paging state from the latest successful response; onLoadMore reads it to build the next page
     * request.
     */
    private PageDefault mPagedefault;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout  mSwipeRefreshLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView    mDragRecyclerView;
    private GsonRequest mGsonRequest;
    /**
     * Chosen once in initView from the type extra; every request from this screen goes to it.
     */
    private String      url = "";
    private String      mType;
    /**
     * Read from shared preferences at startup and sent only with type "2" requests.
     */
    private String      mBabyid;
    private InnerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_topic);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        initActionBar();
        actionBarView.setTitle("今日知识");
        mGsonRequest = new GsonRequest(mActivity);
        // Types "0" and "1" map to the same endpoint; only "2" and "3" have their own.
        mType = getIntent().getStringExtra("type");
        mBabyid = SpUtil.getStringSharedPreferences(mActivity, "babyid");
        if ("3".equals(mType)) {
            url = "https://api.sample.example/index.php?g=cgapij&m=Index&a=by_today_list";
        } else if ("2".equals(mType)) {
            url = "https://api.sample.example/index.php?g=cgapij&m=Index&a=baby_today_list";
        } else if ("1".equals(mType)) {
            url = "https://api.sample.example/index.php?g=cgapij&m=Index&a=pregnant_today_list";
        } else if ("0".equals(mType)) {
            url = "https://api.sample.example/index.php?g=cgapij&m=Index&a=pregnant_today_list";
        }
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Uses the same count of 10 that requestList sends as pagenumber.
        mDragRecyclerView.setRequestCount(10);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull sends no page or page time, so only pagenumber and pagetype go out, plus
                // babyid for type "2".
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Example: if the last response reported page 2, this requests page "3" with that
                // response's page time.
                requestList("down", (mPagedefault.getPage() + 1) + "", mPagedefault.getPagetime());
            }
        });

        // The first load takes the same "up" path as a pull, so the spinner shows and pulling
        // stays disabled until it returns.
        requestList("up", null, null);
    }

    /**
     * Builds the query for one page and sends it through mGsonRequest. A pageType of "up" replaces
     * the rows on success, while any other value appends them. page and pageTime are added only
     * when they are non-null.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            // Disabling the pull gesture while an "up" load is in flight keeps a second refresh
            // from starting; each outcome of an "up" request below turns it back on.
            mSwipeRefreshLayout.setEnabled(false);
        }
        // The babyid goes only with type "2" and only when a non-empty one is stored.
        if ("2".equals(mType) && !TextUtils.isEmpty(mBabyid)) {
            params.put("babyid", mBabyid);
        }
        mGsonRequest.function(url, params, TodayTopicBean.class, new CallBack<TodayTopicBean>() {
            @Override
            public void onResponse(TodayTopicBean form) {
                dismissProgressDialog();
                // Rows are used only when code is 1 and the posts list is present; any other
                // response leaves the rows as they are and shows the server message.
                if (form.getCode() == 1 && form.getPosts_data() != null) {
                    // Saved before branching, for both refresh and load-more responses, so the
                    // next load-more continues from this page.
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        // Replaces all rows and passes this batch's size to the drag list; if the
                        // list is still empty afterwards, the empty-state view is shown.
                        mAdapter.refresh(form.getPosts_data());
                        mDragRecyclerView.onDragState(form.getPosts_data().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        if (mAdapter.getItemCount() == 0) mDragRecyclerView.showEmptyView("暂无相关文章", R.drawable.icon_null_data);
                    } else {
                        // Appends to the rows already shown, passing the batch size to the drag
                        // list as on refresh.
                        mAdapter.loadMore(form.getPosts_data());
                        mDragRecyclerView.onDragState(form.getPosts_data().size());
                    }

                } else {
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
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
                    // The error view appears only when no rows are shown, so a failed refresh
                    // leaves earlier rows visible.
                    if (mAdapter.getItemCount() == 0) mDragRecyclerView.showErrorView(error);
                } else {
                    // A failed load-more passes -1 in place of a batch size.
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Row adapter over PostsDataBean items held in CommonAdapter's mTList; each row is sized to
     * the screen width in bindPosition.
     */
    class InnerAdapter extends CommonAdapter<PostsDataBean> {
        /**
         * Screen width in pixels, read once when the adapter is created.
         */
        private final int mWidth = getResources().getDisplayMetrics().widthPixels;
        RecycleViewDivider mViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);
        RecycleViewDivider mDivider     = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim15), Color.WHITE);

        public InnerAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row root starts without layout params; bindPosition
            // handles that case.
            View view = View.inflate(parent.getContext(), R.layout.item_today_topic_view, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView              mTvTitle;
            @Bind(R.id.tv_recommendeds)
            TextView              mTvRecommendeds;
            @Bind(R.id.iv_storlogo)
            ImageView             mIvStorlogo;
            @Bind(R.id.tv_shopname)
            TextView              mTvShopname;
            @Bind(R.id.iv_laud)
            ImageView             mIvLaud;
            @Bind(R.id.tv_praisecount)
            TextView              mTvPraisecount;
            @Bind(R.id.tv_commentcount)
            TextView              mTvCommentcount;
            @Bind(R.id.image)
            SimpleDraweeView mImage;
            @Bind(R.id.ll_single)
            LinearLayout  mLlSingle;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // When the row has no params yet, new ones are made at screen width with wrapping
                // height; otherwise only the width of the existing params is reset.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if(params==null) {
                    params = new ViewGroup.LayoutParams(mWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
                }else{
                    params.width = mWidth;
                }
                itemView.setLayoutParams(params);

                final PostsDataBean postsDataBean = mTList.get(position);
                mTvTitle.setText(postsDataBean.getPost_title() + "");
                mTvPraisecount.setText(postsDataBean.getPost_like());
                mTvCommentcount.setText(postsDataBean.getComment_count());
                // Only the post's first image is shown; passing a null Uri clears any image left
                // over from a recycled row.
                if (postsDataBean.getNewSmeta().size() > 0) {
                    mImage.setImageURI(Uri.parse(postsDataBean.getNewSmeta().get(0)));
                } else {
                    mImage.setImageURI((Uri) null);
                }
                // The listener captures this row's bean, so each rebind replaces it and a tap
                // opens the detail screen with the current item's url, title, id and tid.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent.putExtra("url", postsDataBean.getUrl());
                    intent.putExtra("name", postsDataBean.getPost_title());
                    intent.putExtra("id", postsDataBean.getId());
                    intent.putExtra("tid", postsDataBean.getTid());
                    startActivity(intent);
                });
            }


        }
    }
}
