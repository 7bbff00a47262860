/*
 * Lists circles from a paged server endpoint and lets the user pick one. The choice goes back to
 * the caller as the "Circle" extra with RESULT_OK. init sets up the toolbar, the adapter and two
 * triggers: pull-to-refresh asks for the first page ("up"), and load-more on the DragRecyclerView
 * asks for the next page ("down") using the page number kept from the last response. requestList
 * sends the query and, by page type, either replaces or appends the adapter's rows. It then
 * reports the number of rows received to the list through onDragState.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

/**
 * 选择圈子页面
 */
public class SelectCircleActivity extends BaseActivity {

    public static String TOPIC = "HomeCircleActivity";
    /**
     * This is the request code checked in onActivityResult.
     */
    private static final int REQ_TOPIC = 222;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    GsonRequest mRequest;
    InnerAdapter mAdapter;
    private String mJump;
    /**
     * Holds the paging info from the latest successful response. onLoadMore reads its page, so
     * load-more relies on at least one response having arrived.
     */
    private PageDefault mPagedefault;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_circle);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);

            mToolbarTitle.setText("选择圈子");
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter,true);
        // This is the same value as the "pagenumber" that requestList sends with every request.
        mDragRecyclerView.setRequestCount(10);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up",null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // The next page is one past the last reported page: a response showing page 2
                // leads to a request for "3". It is passed as a string because the params map
                // holds strings.
                requestList("down",String.valueOf(mPagedefault.getPage()+1));
            }
        });

        // Only the first load shows the progress dialog. Both onResponse and onFailure dismiss it.
        showLoadingProgressDialog();
        requestList("up",null);
    }


    public void requestList(final String pageType, String page){
        HashMap<String,String> params = new HashMap<>();
        // The page size is fixed at 10. "page" is sent only when given, and init and the refresh
        // listener never give one.
        params.put("pagenumber", "10");
        params.put("pagetype",pageType);
        if(page != null)
            params.put("page",page);

        // During a first-page load the spinner shows and pull-to-refresh is turned off, so a
        // second refresh can't overlap. onResponse and onFailure both turn it back on.
        if("up".equals(pageType)){
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://api.circles.example/index.php?g=cgapij&m=circle&a=index", params, CircleForm.class, new CallBack<CircleForm>() {
            @Override
            public void onResponse(CircleForm data) {
                dismissProgressDialog();
                mPagedefault = data.getPagedefault();
                // An "up" response replaces the rows and ends the refresh state. A "down" response
                // appends the rows to the current list.
                if( "up".equals(pageType) ){
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    mAdapter.refresh(data.getData());
                }else{
                    mAdapter.loadMore(data.getData());
                }
                // onDragState gets the row count of this response. The failure path passes -1
                // instead.
                mDragRecyclerView.onDragState(data.getData().size());
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissProgressDialog();
                // A failed first-page load shows the error view only when the list is still empty,
                // so rows already shown stay visible. A failed load-more reports -1. The toast
                // appears in every failure case.
                if( "up".equals(pageType) ){
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    if(mAdapter.getItemCount()==0)
                        mDragRecyclerView.showErrorView(errorMsg);
                }else{
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(errorMsg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for REQ_TOPIC, whatever its result code, reloads from the first page. Other
        // request codes are ignored.
        switch (requestCode){
            case REQ_TOPIC://话题
                requestList("up",null);
                break;
        }
    }

    class InnerAdapter extends CommonAdapter<CircleForm.Circle>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_all_circle, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            @Bind(R.id.imageView)
            ImageView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_describe)
            TextView mTvDescribe;
            @Bind(R.id.tv_count)
            TextView mTvCount;

            ViewHolder(View view){
                super(view);
                ButterKnife.bind(this,view);
            }

            public void bindPosition(int position) {

                // The row is declared final so the click listener below can hand this exact Circle
                // back.
                final CircleForm.Circle circle = mTList.get(position);

                mTvTitle.setText(circle.getCircle_name());
                mTvDescribe.setText(circle.getCircle_desc());
                // The count gets a "个" suffix, so 12 becomes "12个".
                mTvCount.setText(circle.getCircle_thcount()+"个");

                int dim180 = getResources().getDimensionPixelSize(R.dimen.dim180);

                // Images are center-cropped to a dim180 square. When there is no image address,
                // any pending Picasso load for this recycled ImageView is cancelled first, so an
                // earlier row's image can't land over the placeholder.
                if(!circle.getCircle_smallimg().isEmpty()){
                    Picasso.with(mActivity).load(circle.getCircle_smallimg()).placeholder(R.drawable.quanzi1).centerCrop().resize(dim180,dim180).into(mImageView);
                }else{
                    Picasso.with(mActivity).cancelRequest(mImageView);
                    mImageView.setImageResource(R.drawable.quanzi1);
                }

                // Tapping a row returns the chosen Circle through setResult and closes the list.
                // The Intent has no target because it only carries the result.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("Circle",circle);
                            setResult(RESULT_OK,intent);
                            finish();
                    }
                });
            }
        }
    }
}
