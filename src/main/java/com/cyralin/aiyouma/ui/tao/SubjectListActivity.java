/*
 * Shows a two-column grid of subject goods. onCreate binds the views, sets up the request object,
 * adapter, grid and refresh listener, then loads once. Each load, whether the first one or one
 * started by a pull, turns the spinner on and fetches the list. A response hands its items to the
 * shared goods adapter, and a failure shows the error as a toast.
 */
package com.cyralin.aiyouma.ui.tao;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MarryProductList;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.ProductListActivity;
import com.cyralin.aiyouma.view.RecyclerViewGridDivider;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 专题: the goods of the featured subject shown as the wedding-goods page's subject picture, two
 * to a row.
 */
public class SubjectListActivity extends BaseActivity {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    DragRecyclerView mDragRecyclerView;
    private GsonRequest mRequest;
    private ProductListActivity.GoodsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must hold the swipeRefreshLayout and recyclerView ids that the binder looks
        // up.
        setContentView(R.layout.activity_card_bag);
        // Must follow setContentView, because binding looks the views up in the content.
        ButterKnife.bind(this);
        // Created before requestList runs at the end of onCreate, which needs it.
        mRequest = new GsonRequest(mActivity);
        initActionBar();
        actionBarView.setTitle("专题");
        mAdapter = new ProductListActivity.GoodsAdapter(mActivity);
        mDragRecyclerView.setAdapter(mAdapter, false, new GridLayoutManager(mActivity, 2));
        mDragRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 2, 20, -1));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList();
            }
        });
        requestList();
    }

    public void requestList() {
        mSwipeRefreshLayout.setRefreshing(true);
        // No parameters are sent; the answer is parsed as MarryProductList.
        mRequest.function("https://api.wedding.example/index.php?g=cgapij&m=taobaokeindex&a=subject", new HashMap<String, String>(),
                MarryProductList.class, new CallBack<MarryProductList>() {
            @Override
            public void onResponse(MarryProductList data) {
                // Both outcomes stop the spinner, so a failed pull does not leave it turning.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.refresh(data.getData());
            }

            @Override
            public void onFailure(String error) {
                mSwipeRefreshLayout.setRefreshing(false);
                showToast(error);
            }
        });
    }
}
