/*
 * Shows the user's orders in a paged list with pull-to-refresh. The first load and each pull call
 * requestList with "up" and no page, which replaces the list contents. Load-more calls it with
 * "down" plus the next page number and page time taken from the previous response, which appends
 * rows. The callbacks reset the refresh control, report received counts or failure to the drag
 * list, and show an empty view, an error view or a toast. InnerAdapter binds each order to a row
 * and wires a repurchase button and a tip dialog.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowShopBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.aiyouma.ui.dialog.MessageDialog;
import com.cyralin.aiyouma.util.ToastUtil;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

import net.cgsoft.widget.R;

/**
 * 我的订单
 */
public class Ac_MyBuyInfoActivity extends BaseActivity {
    @Bind(R.id.action_bar)
    ActionBarView actionBar;

    @Bind(com.cyralin.youga.aiyouma.R.id.recyclerView)
    DragRecyclerView recyclerView;
    @Bind(com.cyralin.youga.aiyouma.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private GsonRequest mRequest;
    private InnerAdapter mAdapter;
    /**
     * Paging state from the latest response; onLoadMore reads its page and page time to build the
     * next request.
     */
    private PageDefault pagedefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_ac__my_buy_info);
        // Binding must follow setContentView because the views are looked up in that layout, and
        // both init methods use the bound fields.
        ButterKnife.bind(this);
        initView();
        init();
    }

    private void initView() {
        actionBar.setTitle("我的订单");
        actionBar.setBackListener(v -> finish());
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);
        mAdapter = new InnerAdapter();
        recyclerView.setAdapter(mAdapter, true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null, null);

            }
        });
        recyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // The next page is the current page plus one, so a response reporting page 3 leads
                // to a request for "4".
                requestList("down", (pagedefault.getPage() + 1) + "", pagedefault.getPagetime());
            }
        });
        requestList("up", null, null);
    }

    /**
     * 请求订单列表，"up" 为刷新，"down" 为加载更多
     */
    public void requestList(final String pageType, String page, String pageTime) {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // Each request asks for 10 orders. page and pagetime are sent only when given, so a
        // refresh sends neither.
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        if ("up".equals(pageType)) {
            swipeRefreshLayout.setRefreshing(true);
            // Disabling the swipe during a refresh stops a second pull while a request is in
            // flight; each "up" branch of both callbacks re-enables it.
            swipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://shop.example/index.php?g=cgapij&m=OrderGoods&a=order_list&", params, ActFollowShopBean.class, new CallBack<ActFollowShopBean>() {
            @Override
            public void onResponse(ActFollowShopBean form) {
                dismissProgressDialog();
                // Stored before the code is checked, so paging state follows every response,
                // including failed ones.
                pagedefault = form.getPage();

                if (form.getCode() == 1 && form.getData() != null) {
                    if ("up".equals(pageType)) {
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getOrders());
                        // Passes the number of orders received to the drag list; the failure paths
                        // pass -1 instead.
                        recyclerView.onDragState(form.getOrders().size());
                        if (mAdapter.getItemCount() == 0) {
                            // The empty placeholder appears only when a refresh leaves the adapter
                            // with no rows.
                            recyclerView.showEmptyView("", com.cyralin.youga.aiyouma.R.drawable.icon_null_data);
                        }
                    } else {
                        mAdapter.addMore(form.getOrders());
                        recyclerView.onDragState(form.getOrders().size());
                    }
                } else {
                    // A non-success code or missing data ends the refresh or load-more state and
                    // shows the server's message.
                    if ("up".equals(pageType)) {
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                    } else {
                        recyclerView.onDragState(-1);
                    }
                    showToast(form.getMessage());
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(true);
                    // The error view replaces the list only when nothing is shown; otherwise the
                    // existing rows stay and only the toast appears.
                    if (mAdapter.getItemCount() == 0) {
                        recyclerView.showErrorView(error);
                    }
                } else {
                    recyclerView.onDragState(-1);
                }
                showToast(error);

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity is torn down.
        ButterKnife.unbind(this);
    }

    /**
     * Rows come from MyBaseAdapter's mTList, which requestList fills through refresh and addMore.
     */
    public class InnerAdapter extends MyBaseAdapter<ActFollowShopBean.Orders> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item layout's root layout_ attributes are not
            // applied against the RecyclerView.
            View view = View.inflate(Ac_MyBuyInfoActivity.this, com.cyralin.youga.aiyouma.R.layout.item_my_buy_info, null);
            return new ViewHodler(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            ViewHodler viewHodler = (ViewHodler) holder;
            viewHodler.bindPosition(pos);
        }

        public class ViewHodler extends RecyclerView.ViewHolder {

            @Bind(com.cyralin.youga.aiyouma.R.id.tv_order_number)
            TextView tvOrderNumber;
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_good_pic)
            SimpleDraweeView ivGift;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_combo_name)
            TextView tvComboName;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_number)
            TextView tvNumber;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_time)
            TextView tvTime;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_gift_number)
            TextView tvGiftNumber;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_money)
            TextView tvMoney;
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_repeat_buy)
            ImageView ivRepeatBuy;
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_look_buy)
            ImageView ivLookBuy;
            @Bind(com.cyralin.youga.aiyouma.R.id.rl_item)
            RelativeLayout rlItem;

            public ViewHodler(View itemView) {
                super(itemView);
                // Fills the ten annotated fields from this row's view through the generated holder
                // binder.
                ButterKnife.bind(this, itemView);

            }

            public void bindPosition(int position) {
                // The position indexes mTList directly, so it must be within the list the adapter
                // currently holds.
                final ActFollowShopBean.Orders orders = mTList.get(position);
                tvOrderNumber.setText("订单编号:" + orders.getOrder_sn() );

                // Only a non-empty URL is loaded; otherwise the view's image is cleared.
                if (!TextUtils.isEmpty(orders.getGoods_image())) {
                    ivGift.setImageURI(Uri.parse(orders.getGoods_image()));
                } else {
                    ivGift.setImageURI((Uri) null);
                }

                tvComboName.setText(orders.getGoods_name());
                tvNumber.setText("x" + orders.getGoods_num());
                tvTime.setText("时间:" + orders.getFinnshed_time() );
                tvGiftNumber.setText(orders.getExplain());
                tvMoney.setText("¥ " + orders.getOrder_amount()        );
                // A new listener is set on every bind, capturing this row's order. An empty
                // isstore opens the goods screen with goods_id; any text in isstore is shown as a
                // toast instead.
                ivRepeatBuy.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(orders.getIsstore())){
                        Intent intent = new Intent(Ac_MyBuyInfoActivity.this, Ac_GoodsActivity.class);
                        intent.putExtra("goods_id", orders.getGoods_id());
                        startActivity(intent);
                    }else {
                        ToastUtil.showMessage(getApplicationContext(),orders.getIsstore());
                    }
                });
                // Shows the order's tip text in a message dialog.
                ivLookBuy.setOnClickListener(v -> new MessageDialog(Ac_MyBuyInfoActivity.this, orders.getTip()).showDialog());
            }
        }
    }
}
