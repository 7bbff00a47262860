/*
 * Lists the orders that wait for the member's confirmation. onCreate wires an OrderAdapter into
 * the RecyclerView and loads the list once. A tapped row starts OrderDetailsActivity for a result
 * with its order id. Only a RESULT_OK answer to that request triggers another load, which
 * refreshes the adapter and shows or hides the empty label.
 */
package com.cyralin.aiyouma.ui.activity.noorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.OrderBean;
import com.cyralin.aiyouma.model.OrderListBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.OrderAdapter;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * 待确认订单: the studio orders waiting for the member's confirmation. A row opens its contract
 * (OrderDetailsActivity, extra "id"); a confirmed order (RESULT_OK) reloads the list.
 */
public class NoOrderListActivity extends BaseActivity {

    /**
     * Request code that lets onActivityResult tell the order-details answer apart from any other
     * result this activity receives.
     */
    private static final int REQ_CONFIRM = 1;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    private OrderAdapter mAdapter;
    private GsonRequest mGsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_order_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("待确认订单");
        mGsonRequest = new GsonRequest(mActivity);
        // The adapter starts with no data and is filled by refresh once the list request succeeds.
        mAdapter = new OrderAdapter(null, mActivity, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // The row's item is cast to OrderBean, so the adapter must hold only OrderBean items for
        // this cast to succeed.
        mAdapter.setOnItemClickListener((view, position) -> {
            OrderBean order = (OrderBean) mAdapter.getItem(position);
            Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
            intent.putExtra("id", order.getId());
            startActivityForResult(intent, REQ_CONFIRM);
        });
        getOrderList();
    }

    private void getOrderList() {
        showLoadingProgressDialog();
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=unconfirmed_order_list&token=YOUR_API_TOKEN&",
                new HashMap<String, String>(), OrderListBean.class, new CallBack<OrderListBean>() {
                    @Override
                    public void onResponse(OrderListBean result) {
                        dismissProgressDialog();
                        // A non-1 code leaves the old rows and the empty label as they were and
                        // only shows the server message.
                        if (result.getCode() == 1) {
                            mAdapter.refresh(result.getData());
                            // The label is shown only when the server sent an empty list. A failed
                            // load does not change it.
                            mTvEmpty.setVisibility(result.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match: a details screen that was backed out of without confirming gives
        // no RESULT_OK, so it causes no reload.
        if (requestCode == REQ_CONFIRM && resultCode == RESULT_OK) {
            getOrderList();
        }
    }
}
