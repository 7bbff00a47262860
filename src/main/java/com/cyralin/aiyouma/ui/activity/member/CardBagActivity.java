/*
 * Shows the member's card list: onCreate binds the views, builds the adapter over a local list and
 * fires the first request behind a progress dialog. Pull-to-refresh reuses the same requestList.
 * Both response paths close the dialog and restore the swipe control. The card list is shared
 * between the adapter and the server reply through CardBagAdapter.refresh.
 */
package com.cyralin.aiyouma.ui.activity.member;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CardBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.CardBagAdapter;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class CardBagActivity extends BaseActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;

    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String member_name;
    private GsonRequest mRequest;
    /**
     * Handed to the adapter when it is built in initView. The list starts empty, so the screen has
     * no rows until the first response arrives.
     */
    private ArrayList<CardBean.DataBean> cardBeanList = new ArrayList<>();
    private CardBagAdapter mCardBagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag);
        ButterKnife.bind(this);
        // Becomes null if the launching intent has no "member_name" extra. It is sent unchanged as
        // the only request parameter and also given to the adapter.
        member_name = getIntent().getStringExtra("member_name");


        mActionBarRoot.setTitle("我的卡包");
        initView();

        // Must be created before any requestList call, because requestList dereferences mRequest.
        // The swipe listener set in initView can only fire after onCreate has finished, so it sees
        // the request object.
        mRequest = new GsonRequest(mActivity);

        showLoadingProgressDialog();
        requestList();


    }

    private void initView() {
        mCardBagAdapter = new CardBagAdapter(cardBeanList, mActivity,member_name);


        mRecyclerView.setAdapter(mCardBagAdapter);
        mRecyclerView.setRequestCount(10);
        mRecyclerView.setNestedScrollingEnabled(false);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is switched off while the request is in flight, so a second pull cannot
                // queue a duplicate call. onResponse and onFailure each turn it back on.
                mSwipeRefreshLayout.setRefreshing(true);
                mSwipeRefreshLayout.setEnabled(false);
                requestList();
            }
        });
    }

    public void requestList() {

        HashMap<String, String> params = new HashMap<>();
        params.put("member_name", member_name);

        mRequest.function("https://api.example/index.php?g=cgapij&m=Credits&a=credits_list&token=YOUR_TOKEN&",
                params, CardBean.class, new CallBack<CardBean>() {
            @Override
            public void onResponse(CardBean cardBean) {

                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);

                // A reply counts as success only when code is 1 and data is non-null. Any other
                // reply shows the server's message as a toast and leaves the list as it was.
                if (cardBean.getCode() == 1 && cardBean.getData() != null) {

                    mCardBagAdapter.refresh(cardBean.getData());
                    Log.i(TAG, "mAdapter.getItemCount():" + mCardBagAdapter.getItemCount());
                    // The count is checked after refresh, so a successful but empty reply shows
                    // the empty view instead of a blank list.
                    if (mCardBagAdapter.getItemCount() == 0) {
                        mRecyclerView.showEmptyView("暂无会员卡", R.drawable.icon_vip_card);
                    }

                } else {
                    showToast(cardBean.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {

                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);

                showToast(error);

            }
        });

    }

}
