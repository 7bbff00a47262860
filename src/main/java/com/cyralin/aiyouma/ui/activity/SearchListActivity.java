/*
 * Shows a two-column product search screen. The user types a keyword and presses the keyboard's
 * search action, or pulls to refresh, and search posts the keyword to a remote endpoint through
 * GsonRequest. The parsed MarryProductList goes to the adapter's refresh, and the row count goes
 * to the DragRecyclerView. InnerAdapter is an inner class, so it reads the activity's resources
 * and starts ProductDetailActivity with the tapped product. mKeyword holds the last submitted
 * keyword and is shared by the editor action and the refresh listener.
 */
package com.cyralin.aiyouma.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MarryProductList;
import com.cyralin.aiyouma.model.ShopClassBean;
import com.cyralin.aiyouma.view.RecyclerViewGridDivider;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class SearchListActivity extends BaseActivity {


    @Bind(R.id.btn_search)
    EditText mBtnSearch;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private GsonRequest mGsonRequest;
    /**
     * Holds the text last submitted from the search box. The editor action sets it and search
     * reads it, so a refresh repeats the previous query.
     */
    private String mKeyword;
    InnerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mGsonRequest = new GsonRequest(mActivity);
        mToolbar.setTitle("婚品");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        mDragRecyclerView.setAdapter(mAdapter, true, gridLayoutManager);
        mDragRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 2, 20, -1));
        mDragRecyclerView.setRequestCount(400);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses mKeyword; if nothing has been submitted yet it is still null, and
                // that null goes into the request parameters.
                search();
            }
        });
        mBtnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. It returns true even for an empty box, so
                // the default handling does not run, while other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = mBtnSearch.getText().toString();
                    // Empty text sends nothing and leaves the keyboard open, but the empty string
                    // is still stored in mKeyword, so a later refresh sends it.
                    if (!mKeyword.isEmpty()) {
                        hideKeyboard(mBtnSearch);
                        search();
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The spinner is switched on before the request and switched off in both callbacks, so it
     * stops whether the call succeeds or fails.
     */
    public void search() {
        Map<String, String> param = new HashMap<>();
        param.put("keyword", mKeyword);
        mSwipeRefreshLayout.setRefreshing(true);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=taobaokeindex&a=searchtaobao", param,
                MarryProductList.class, new CallBack<MarryProductList>() {
            @Override
            public void onResponse(MarryProductList data) {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.refresh(data.getData());
                mAdapter.notifyDataSetChanged();
                mDragRecyclerView.onDragState(data.getData().size());
            }

            @Override
            public void onFailure(String msg) {
                // A failure only stops the spinner; the rows already shown stay, and the message
                // is not displayed.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * It is inner rather than static, so rows can reach the activity's mActivity, resources and
     * startActivity. The items live in mTList, which the view holder reads by position.
     */
    class InnerAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_square_marry, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder h = (ViewHolder) holder;
            // All per-row work, the click target included, happens in bindPosition, so a recycled
            // holder is redrawn for its new position.
            h.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_primary_price)
            TextView mTvPrimaryPrice;
            @Bind(R.id.free_post)
            ImageView mFreePost;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                ShopClassBean.TaoBaoProduct taoBaoProduct = mTList.get(position);
                mImageView.setImageURI(Uri.parse(taoBaoProduct.getPic_url()));
                Drawable drawable;
                // Shop type "C" gets the tao badge; any other value, null included, gets the mall
                // badge.
                if ("C".equals(taoBaoProduct.getShop_type())) {
                    drawable = getResources().getDrawable(R.drawable.tao);
                } else {
                    drawable = getResources().getDrawable(R.drawable.mall);
                }
                // An ImageSpan draws within the drawable's bounds, so they are set to its natural
                // size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                SpannableString spanString = new SpannableString(taoBaoProduct.getTitle());
                // The badge replaces the first character of the title, so the title needs at least
                // one character for the span range 0 to 1 to be valid.
                spanString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTitle.setText(spanString);
                mTvPrice.setText("￥" + taoBaoProduct.getPromotion_price());
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's flags with just strike-through and anti-alias, so
                // the original price appears crossed out.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvPrimaryPrice.setText("￥" + taoBaoProduct.getPrice());
                mFreePost.setVisibility(View.GONE);
                // A new listener is set on each bind, so a recycled row always opens the product
                // it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mActivity, ProductDetailActivity.class);
                        i.putExtra("TaoBaoProduct", taoBaoProduct);
                        startActivity(i);
                    }
                });
            }
        }
    }
}
