/*
 * Loads the member's message list and lets a tap mark an unread message as read. onCreate wires
 * the adapter's tap callback to markRead and pull-to-refresh to requestList, then shows the
 * progress dialog and loads once. requestList stops both the dialog and the refresh spinner before
 * it looks at the answer. On success, markRead sets RESULT_OK and reloads the list so the new read
 * state shows.
 */
package com.cyralin.aiyouma.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.HybridMessageAdapter;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.HybridMessageBean;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 消息: the member's messages, order progress and circle replies and likes together, shown by
 * HybridMessageAdapter. Tapping a message marks it read; the screen then answers RESULT_OK, so the
 * tab that opened it asks for the unread count again.
 */
public class MessageActivity extends BaseActivity {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    DragRecyclerView mDragRecyclerView;
    private GsonRequest mRequest;
    private HybridMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag);
        ButterKnife.bind(this);
        mRequest = new GsonRequest(mActivity);
        initActionBar();
        actionBarView.setTitle("消息");
        mAdapter = new HybridMessageAdapter(mActivity, new HybridMessageAdapter.Callback() {
            @Override
            public void call(HybridMessageBean.Info info) {
                // Only a message whose isread is "0" sends a request; tapping a message that is
                // already read does nothing here.
                if ("0".equals(info.getIsread())) {
                    markRead(info);
                }
            }
        });
        mDragRecyclerView.setAdapter(mAdapter, false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList();
            }
        });
        // The dialog is shown for the first load only; loads from a pull or from markRead show the
        // spinner or nothing.
        showLoadingProgressDialog();
        requestList();
    }

    public void requestList() {
        mRequest.function(MarryConstant.MESSAGE, new HashMap<String, String>(), HybridMessageBean.class, new CallBack<HybridMessageBean>() {
            @Override
            public void onResponse(HybridMessageBean form) {
                // Both indicators are stopped first, whether the load came from onCreate, a pull
                // or markRead, so neither is left running after an error answer.
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                if (form.getCode() != 1) {
                    showToast(form.getMessage());
                    return;
                }
                mAdapter.refresh(form.getList(), form);
                // The empty view appears only when the adapter holds no items after the refresh.
                if (mAdapter.getItemCount() == 0) {
                    mDragRecyclerView.showEmptyView("暂无消息", R.drawable.ic_nullcomment);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                // When items are already shown, the old list stays and only a toast appears; the
                // error view appears only over an empty list.
                if (mAdapter.getItemCount() == 0) {
                    mDragRecyclerView.showErrorView(error);
                }
                showToast(error);
            }
        });
    }

    private void markRead(HybridMessageBean.Info info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", info.getId());
        mRequest.function(MarryConstant.MESSAGEREADTYPE, params, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                if (result.getCode() == 1) {
                    // Set on each successful mark and never cleared, so the caller still sees
                    // RESULT_OK even if a later mark fails.
                    setResult(RESULT_OK);
                    requestList();
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }
}
