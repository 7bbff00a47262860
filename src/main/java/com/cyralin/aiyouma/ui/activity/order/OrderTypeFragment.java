/*
 * Lists the current user's orders, and a tap hands the chosen order to the main screen. onCreate
 * creates the GsonRequest, onCreateView binds the views, and onActivityCreated sets up the list,
 * its click and refresh listeners, and sends the first request. requestNetWork is used both at
 * start and on each pull. It sends no page parameter, and each response replaces the whole list.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.OrderBean;
import com.cyralin.aiyouma.model.OrderListBean;
import com.cyralin.aiyouma.ui.adapter.OrderAdapter;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class OrderTypeFragment extends BaseFragment {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.empty_layout)
    LinearLayout mSvNoOrder;

    private OrderAdapter mAdapter;
    private GsonRequest mGsonRequest;

    private HashMap<String, String> mParams;
    private Handler mHandler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view exists, so requestNetWork can use it from
        // onActivityCreated and on every refresh.
        mGsonRequest = new GsonRequest(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_type, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // The adapter is created before any data loads; requestNetWork fills it through refresh.
        mAdapter = new OrderAdapter(null, mActivity, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Sends the tapped order and POSITION 0 to Ac_MainActivity, then finishes the host
        // activity, so back does not return to this list.
        mAdapter.setOnItemClickListener((view, position) -> {
                OrderBean order = (OrderBean) mAdapter.getItem(position);
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("order",order);
                intent.putExtra("POSITION",0);
                startActivity(intent);
            getActivity().finish();
        });

        // The swipe is disabled while the request runs so pulls cannot stack up; both callbacks
        // turn it back on.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setEnabled(false);
            requestNetWork();
        });

        /*******          开始请求网络         ******/
        requestNetWork();

    }

    public void requestNetWork() {
        // A new map is built per call, so each request carries the uid of whoever is the current
        // user at that moment.
        mParams = new HashMap<>();
        mParams.put("uid", AppApplication.app.getUserCommon().getUid());

        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=order_list&token=YOUR_API_TOKEN&", mParams, OrderListBean.class, new CallBack<OrderListBean>() {
            @Override
            public void onResponse(OrderListBean result) {
                // unbind in onDestroyView nulls the views, so a response that arrives later
                // returns without touching them.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // An empty result shows the empty layout and a non-empty one hides it, so the
                // state stays correct when a refresh turns up orders again.
                if(result.getData().size() == 0){
                    mSvNoOrder.setVisibility(View.VISIBLE);
                }else{
                    mSvNoOrder.setVisibility(View.GONE);
                }
                mAdapter.refresh(result.getData());

            }

            @Override
            public void onFailure(String error) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                // On failure, the previous list and empty-state visibility are kept; only the
                // refresh spinner stops and the error is toasted.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                showToast(error);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
