/*
 * Shows one scrollable tab per product category passed in by the caller and, for the selected tab,
 * a two-column grid of goods fetched by keyword. Selecting a tab stores that category's name in
 * mName and calls requestList(). Pull-to-refresh calls requestList() again with the same name.
 * requestList() sends the name as "keyword" and hands the returned list to GoodsAdapter, which
 * binds each row and opens the product detail screen on tap. The first load comes from selecting
 * the starting tab at the end of onCreate, so the tab listener must already be registered by then.
 */
package com.cyralin.aiyouma.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MarryProductForm;
import com.cyralin.aiyouma.model.MarryProductList;
import com.cyralin.aiyouma.model.ShopClassBean;
import com.cyralin.aiyouma.view.RecyclerViewGridDivider;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wedding goods by category: one tab per category of "ProductTypes", the tab at "position"
 * selected; a tab lists the goods found under its name, two to a row. A row opens
 * ProductDetailActivity.
 */
public class ProductListActivity extends BaseActivity {
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    private GsonRequest mRequest;
    private GoodsAdapter mAdapter;
    /**
     * Categories from the "ProductTypes" extra; tab index i shows mTypes.get(i), so the tabs and
     * this list must stay in the same order.
     */
    ArrayList<MarryProductForm.MarryProductType> mTypes;
    /**
     * Name of the selected category, sent as the search keyword; it is null until the first tab is
     * selected.
     */
    String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        mRequest = new GsonRequest(mActivity);
        initActionBar();
        actionBarView.setTitle("婚品");
        mTypes = getIntent().getParcelableArrayListExtra("ProductTypes");
        int position = getIntent().getIntExtra("position", 0);
        mAdapter = new GoodsAdapter(mActivity);
        mDragRecyclerView.setAdapter(mAdapter, false, new GridLayoutManager(mActivity, 2));
        mDragRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 2, 20, -1));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList();
            }
        });
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (MarryProductForm.MarryProductType type : mTypes) {
            // Adding each tab with false keeps it unselected, so no tab is chosen and no request
            // is made until the explicit select below.
            mTabLayout.addTab(mTabLayout.newTab().setText(type.getName()), false);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the mTypes index: the third tab searches
                // with mTypes.get(2).getName().
                mName = mTypes.get(tab.getPosition()).getName();
                requestList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing; only pull-to-refresh reloads it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selecting the "position" tab (default 0) fires onTabSelected, which makes the first
        // request; this works only because the listener was added above.
        mTabLayout.getTabAt(position).select();
    }

    /**
     * The refresh spinner is turned on here and off in both callbacks, so it also shows for loads
     * started by a tab change.
     */
    public void requestList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", mName);
        mSwipeRefreshLayout.setRefreshing(true);
        mRequest.function("https://api.example/index.php?g=cgapij&m=taobaokeindex&a=searchtaobao", params,
                MarryProductList.class, new CallBack<MarryProductList>() {
            @Override
            public void onResponse(MarryProductList data) {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.refresh(data.getData());
                // An empty result swaps the grid for the "暂无商品" message; a non-empty one shows the
                // rows again, so a later load undoes the empty view.
                if (data.getData().isEmpty()) {
                    mDragRecyclerView.showEmptyView("暂无商品");
                } else {
                    mDragRecyclerView.showItemView();
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure only the spinner and a toast change; the previous grid stays on
                // screen.
                mSwipeRefreshLayout.setRefreshing(false);
                showToast(error);
            }
        });
    }

    /**
     * Goods two to a row: picture, title, price and the original price struck through. A row opens
     * ProductDetailActivity with "TaoBaoProduct".
     */
    public static class GoodsAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {
        /**
         * Used to start the detail screen; the adapter is static, so it keeps this reference
         * instead of reaching into an outer activity.
         */
        private final Activity mActivity;

        public GoodsAdapter(Activity activity) {
            mActivity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the layout's own root parameters, so the next line
            // sets them: full cell width, height from content.
            View view = View.inflate(parent.getContext(), R.layout.item_square_marry, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ShopClassBean.TaoBaoProduct product = mTList.get(position);
            View view = holder.itemView;
            ((SimpleDraweeView) view.findViewById(R.id.imageView)).setImageURI(Uri.parse(product.getPic_url()));
            ((TextView) view.findViewById(R.id.tv_title)).setText(product.getTitle());
            ((TextView) view.findViewById(R.id.tv_price)).setText("￥" + product.getPromotion_price());
            TextView primaryPrice = view.findViewById(R.id.tv_primary_price);
            // setFlags replaces the paint's flags, so anti-aliasing has to be set again together
            // with the strike-through.
            primaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            primaryPrice.setText("￥" + product.getPrice());
            // The free-shipping mark is hidden only when the freight payer is exactly "buyer"; any
            // other value, null included, shows it.
            view.findViewById(R.id.free_post).setVisibility("buyer".equals(product.getFreight_payer()) ? View.GONE : View.VISIBLE);
            // The listener is set on every bind and captures this row's product, so a recycled
            // view opens the product it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                    intent.putExtra("TaoBaoProduct", product);
                    mActivity.startActivity(intent);
                }
            });
        }
    }
}
