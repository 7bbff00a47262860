/*
 * Shows a paged list of circles fetched from a remote endpoint: pull-to-refresh reloads from the
 * start and reaching the end loads the next page. init wires the toolbar, adapter and both
 * listeners, then starts the first "up" request. The callback in requestList either replaces or
 * appends the adapter's rows and records the returned page info for the next load. Tapping a row
 * opens either a topic-input screen or the circle's home screen, depending on whether a "jump"
 * extra came with the launch intent, and returning from the home screen reloads the list.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class AllCircleActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    InnerAdapter mAdapter;
    GsonRequest mRequest;
    /**
     * Paging info from the last successful response; onLoadMore reads its page number to ask for
     * the following page.
     */
    private PageDefault mPagedefault;
    /**
     * Request code for the circle home screen; onActivityResult refreshes only when this code
     * comes back.
     */
    private static final int REQ_TOPIC = 222;
    /**
     * Any non-empty value puts the screen in choosing mode: the title changes and row taps go to
     * topic input instead of the circle home screen.
     */
    private String mJump;
    public static String TOPIC = "HomeCircleActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_circle);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);
        mJump = getIntent().getStringExtra("jump");
        if (!TextUtils.isEmpty(mJump)) {
            mToolbarTitle.setText("选择圈子");
        } else {
            mToolbarTitle.setText("全部圈子");
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Kept equal to the "pagenumber" of 10 sent with each request.
        mDragRecyclerView.setRequestCount(10);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // With page 3 last loaded, this asks for page "4"; it depends on mPagedefault
                // having been set by an earlier response.
                requestList("down", String.valueOf(mPagedefault.getPage() + 1));
            }
        });
        // The dialog is closed in either callback of requestList.
        showLoadingProgressDialog();
        requestList("up", null);
    }

    /**
     * pageType "up" reloads from the start, and page is left out of the params when null. Any
     * other pageType, used here as "down", appends the rows that come back.
     */
    public void requestList(final String pageType, String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null)
            params.put("page", page);
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            // Disabling the layout while an "up" request runs blocks a second pull until one of
            // the callbacks turns it back on.
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://service.example/index.php?g=cgapij&m=circle&a=index", params, CircleForm.class, new CallBack<CircleForm>() {
            @Override
            public void onResponse(CircleForm form) {
                dismissProgressDialog();
                // Replaced by every successful response, whether refresh or load more.
                mPagedefault = form.getPagedefault();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    mAdapter.refresh(form.getData());
                } else {
                    mAdapter.loadMore(form.getData());
                }
                mDragRecyclerView.onDragState(form.getData().size());
            }

            @Override
            public void onFailure(String failure) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view replaces the list only when nothing is shown yet; with rows
                    // already loaded, the failure appears only as a toast.
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(failure);
                    }
                } else {
                    // A failed load more reports -1 to the list rather than a row count.
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(failure);
            }
        });
    }

    class InnerAdapter extends CommonAdapter<CircleForm.Circle> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout params on the row's root element in XML
            // are not applied.
            View inflate = View.inflate(parent.getContext(), R.layout.item_all_circle, null);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            ImageView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_describe)
            TextView mTvDescribe;
            @Bind(R.id.tv_count)
            TextView mTvCount;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Reads the circle at this position from the adapter's mTList and fills the row. The
             * click listener captures that circle, so each rebind replaces the listener with one
             * for the current item.
             */
            public void bindPosition(int position) {
                final CircleForm.Circle circle = mTList.get(position);
                mTvTitle.setText(circle.getCircle_name());
                mTvDescribe.setText(circle.getCircle_desc());
                // A count of 12 shows as "12个".
                mTvCount.setText(circle.getCircle_thcount() + "个");
                // The same pixel size is used for width and height, so the centre-cropped image is
                // square.
                int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dim180);
                // With an empty image URL, no image is loaded and the row shows the placeholder.
                if (!circle.getCircle_smallimg().isEmpty()) {
                    Picasso.with(mActivity)
                            .load(circle.getCircle_smallimg())
                            .placeholder(R.drawable.quanzi1)
                            .centerCrop()
                            .resize(dimensionPixelSize, dimensionPixelSize)
                            .into(mImageView);
                } else {
                    // Cancelling first stops a pending load started for an earlier item shown in
                    // this recycled view from overwriting the placeholder.
                    Picasso.with(mActivity).cancelRequest(mImageView);
                    mImageView.setImageResource(R.drawable.quanzi1);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(mJump)) {
                            Intent intent = new Intent(mActivity, InputTopicActivity.class);
                            intent.putExtra("Circle", circle);
                            intent.setAction(TOPIC);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, HomeCircleActivity.class);
                            intent.putExtra("Circle", circle);
                            // The request code lets onActivityResult reload the list when the
                            // circle screen closes, whatever its result code.
                            startActivityForResult(intent, REQ_TOPIC);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_TOPIC:
                requestList("up", null);
                break;
        }
    }
}
