/*
 * Shows a list of coupon questions and answers that it fetches from one server endpoint, and each
 * row expands when tapped. onCreate binds the views and creates the GsonRequest before initView
 * wires up the title bar, pull-to-refresh and the adapter, and then starts the first load.
 * requestnetWork serves both the first load and every pull, and both of its callbacks stop the
 * spinner, re-enable pulling and dismiss the dialog. Each row's open or closed state lives in its
 * item's select flag, so a tap flips the flag and rebinds that row.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CouponSM;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import net.cgsoft.widget.R;

public class CouponMessageActivity extends BaseActivity {

    @Bind(R.id.action_bar)
    ActionBarView actionBar;
    @Bind(com.cyralin.youga.aiyouma.R.id.recyclerView)
    DragRecyclerView recyclerView;
    @Bind(com.cyralin.youga.aiyouma.R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    private MyInadapter myInadapter;
    private GsonRequest mGsonRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_coupon_message);
        ButterKnife.bind(this);
        // The request object must exist before initView, because initView ends by calling
        // requestnetWork, which uses it.
        mGsonRequest = new GsonRequest(this);
        initView();
    }

    private void initView() {

        actionBar.setTitle("优惠券说明");
        // A click anywhere on the action bar closes the screen.
        actionBar.setOnClickListener(view -> finish());

        swRefresh.setOnRefreshListener(() -> {
            swRefresh.setRefreshing(true);
            // Disabling the layout blocks a second pull while a request is running; both callbacks
            // re-enable it.
            swRefresh.setEnabled(false);
            requestnetWork();
        });

        myInadapter = new MyInadapter();
        recyclerView.setAdapter(myInadapter);

        // The blocking dialog appears only for the first load, and pull refreshes show only the
        // swipe spinner.
        showLoadingProgressDialog();
        requestnetWork();
    }

    private void requestnetWork() {
        // The map is empty, so the request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Ticket&a=explain", map, CouponSM.class, new CallBack<CouponSM>() {
            @Override
            public void onResponse(CouponSM result) {
                swRefresh.setRefreshing(false);
                swRefresh.setEnabled(true);
                dismissProgressDialog();
                // Only code 1 replaces the list; any other code keeps the current rows but still
                // clears the loading state.
                if (result.getCode() == 1) {
                    ArrayList<CouponSM.Qa> list = result.getData();
                    // The first item is opened by default: select "1" shows its answer with the up
                    // arrow. The guard skips this for a null or empty list.
                    if (list != null && !list.isEmpty()) {
                        list.get(0).setSelect("1");
                    }
                    myInadapter.refresh(list);
                }
            }

            @Override
            public void onFailure(String error) {
                swRefresh.setRefreshing(false);
                swRefresh.setEnabled(true);
                dismissProgressDialog();
            }
        });
    }

    public class MyInadapter extends MyBaseAdapter<CouponSM.Qa> {

        /**
         * The screen width is read once when the adapter is built and is applied to every row in
         * bindposition.
         */
        private final int mWidth = getResources().getDisplayMetrics().widthPixels;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root's layout params, so bindposition may
            // find none and create them.
            View view = View.inflate(parent.getContext(), com.cyralin.youga.aiyouma.R.layout.item_coupon_message, null);
            return new MyViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHodler myholder = (MyViewHodler) holder;
            myholder.bindposition(position);
        }

        public class MyViewHodler extends RecyclerView.ViewHolder {
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_que_num)
            TextView tvQueNum;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_qus)
            TextView tvQus;
            @Bind(com.cyralin.youga.aiyouma.R.id.ll_item)
            LinearLayout llItem;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_content)
            TextView tvContent;
            @Bind(com.cyralin.youga.aiyouma.R.id.rl_bg)
            RelativeLayout rlbg;
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_arrow)
            ImageView ivArrow;

            public MyViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindposition(int position) {
                // Forces each row to the full screen width, keeping the row's height as
                // wrap-content when the params are new.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mWidth;
                }
                itemView.setLayoutParams(params);
                final CouponSM.Qa qa = mTList.get(position);
                // Rows of type "1" get the question background and a 1-based label, so position 2
                // shows "Q3". Other types get the error background and an empty label.
                if ("1".equals(qa.getType())) {
                    rlbg.setBackgroundDrawable(getResources().getDrawable(com.cyralin.youga.aiyouma.R.drawable.coupin_question));
                    tvQueNum.setText("Q" + (position + 1));
                } else {
                    rlbg.setBackgroundDrawable(getResources().getDrawable(com.cyralin.youga.aiyouma.R.drawable.coupon_error));
                    tvQueNum.setText("");
                }

                tvQus.setText(qa.getQ());
                // Select "1" means expanded, which gives the up arrow and a visible answer. Any
                // other value gives the right arrow and hides the answer.
                ivArrow.setImageResource("1".equals(qa.getSelect()) ? com.cyralin.youga.aiyouma.R.drawable.coupon_arrow_up : com.cyralin.youga.aiyouma.R.drawable.coupon_arrow_right);
                tvContent.setText(qa.getA());
                tvContent.setVisibility("1".equals(qa.getSelect()) ? View.VISIBLE : View.GONE);
                llItem.setOnClickListener(view -> {
                    // Toggles between "1" and "0". The position captured at bind time is used to
                    // rebind only this row.
                    qa.setSelect("1".equals(qa.getSelect()) ? "0" : "1");
                    notifyItemChanged(position);
                });
            }
        }
    }


}
