/*
 * Shows a screen with two tabs tied to a two-fragment pager, plus a paged list of activities
 * loaded from a remote endpoint. onCreate binds the views, and init then builds the list adapter,
 * the tabs and the pager, and links tab selection to the pager page. requestList sends the paging
 * parameters. When the page type is "up", it replaces the list and drives the swipe-refresh state;
 * otherwise it appends rows. Rows read their bean at bind time and open a detail screen when
 * tapped, and a RESULT_OK return for REQ_TOPIC reloads the first page.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.fragment.product.FragmentProductBaby;
import com.cyralin.aiyouma.fragment.product.FragmentProductMather;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowActBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.view.viewpager.CustomViewPager;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待产包  所有活动
 */

public class ProductActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.viewPager)
    CustomViewPager mViewPager;
    /**
     * Sent as the type parameter of every list request; nothing in this class changes it, so each
     * request sends 1.
     */
    private String mType="1";
    /**
     * Request code matched in onActivityResult; only a RESULT_OK return for it triggers a reload.
     */
    private static final int REQ_TOPIC=222;
    /**
     * Paging info from the last successful response; it is left unchanged when a request fails or
     * returns no data.
     */
    private PageDefault mPagedefault;
    GsonRequest mRequest;
    private InnerAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before init, because init
        // dereferences the bound view fields.
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);
        mToolbarTitle.setText("待产包");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        // The list expects ten rows per page, matching the pagenumber value of 10 that requestList
        // sends.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);
        //设置TabLayout的模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        //添加tab选项卡
        mTabLayout.addTab(mTabLayout.newTab().setText("待产妈妈"));
        mTabLayout.addTab(mTabLayout.newTab().setText("新生宝宝"));
        List<String> titleList = new ArrayList<>();
        titleList.add("待产妈妈");
        titleList.add("新生宝宝");
        mViewPager.setAdapter(new ToolsFragmentAdapter(getSupportFragmentManager(),2,titleList));
        // The first tab is selected before the listener is attached, so this selection does not
        // move the pager, which already starts on page 0.
        mTabLayout.getTabAt(0).select();
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int getPositio = tab.getPosition();
                if(getPositio == 0){
                    //0 ==待产  选择待产包左边
                    mViewPager.setCurrentItem(0);
                }else{

                    mViewPager.setCurrentItem(1);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



    }
    /**
     * pageType "up" means a fresh load that replaces the list; any other value appends. page and
     * pageTime are sent only when non-null, so requestList("up", null, null) sends just
     * pagenumber, pagetype and type.
     */
    public void requestList(final String pageType,String page,String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("type", mType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        if ("up".equals(pageType)) {
            // The swipe gesture is disabled while a fresh load runs, so a second pull cannot start
            // an overlapping request; every callback path for "up" enables it again.
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://api.example/index.php?g=cgapij&m=Activity&a=my_activity", params, ActFollowActBean.class, new CallBack<ActFollowActBean>() {
            @Override
            public void onResponse(ActFollowActBean result) {
                dismissProgressDialog();
                // Success needs both code 1 and a non-null data list; code 1 with null data falls
                // into the else branch and toasts the server message.
                if (result.getCode() == 1 && result.getData() != null) {
                    mPagedefault = result.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(result.getData());
                        // onDragState is told how many rows arrived, for example 10 for a full
                        // page or 3 for a short one; the error paths pass -1 instead.
                        mDragRecyclerView.onDragState(result.getData().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // The count is checked after the refresh, so the empty view appears only
                        // when the fresh page left the list with zero rows.
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("暂无相关活动", R.drawable.icon_null_data);
                        }
                    } else {
                        mAdapter.loadMore(result.getData());
                        mDragRecyclerView.onDragState(result.getData().size());
                    }
                } else {
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
                        mDragRecyclerView.onDragState(-1);
                    }
                    showToast(result.getMessage());
                }
            }
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // On failure, the error view is shown only when the list is empty; if rows are
                    // already on screen they stay, and only the toast appears.
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(error);
                    }
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_TOPIC:
                if (resultCode == RESULT_OK) {
                    // A confirmed result reloads from the first page by passing null for both page
                    // and page time.
                    requestList("up", null, null);
                }
                break;
        }
    }
    /**
     * Rows come from the inherited mTList; onCreateViewHolder inflates the same row layout for
     * every view type, and binding is handed to the holder.
     */
    class InnerAdapter extends CommonAdapter<ActFollowActBean.DataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_act_view, null);
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_goods)
            TextView mTvGoods;
            @Bind(R.id.tv_location_name)
            TextView mTvLocationName;
            @Bind(R.id.tv_act_time)
            TextView mTvActTime;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.iv_join)
            ImageView mIvJoin;
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
            /**
             * Reads the bean at this position from the adapter's list on every bind, so a recycled
             * holder shows and opens the current row's data.
             */
            public void bindPosition(int position) {
                final ActFollowActBean.DataBean dataBean = mTList.get(position);
                // An aspect ratio of 2.12 derives height from width, so a row 1060 pixels wide
                // gets a banner 500 pixels tall.
                mImageView.setAspectRatio(2.12f);
                mImageView.setImageURI(dataBean.getBanner());
                // Concatenating with an empty string turns a null title or district into the text
                // "null" instead of throwing.
                mTvGoods.setText(""+dataBean.getTitle());
                mTvLocationName.setText(""+dataBean.getDistrict());
                mTvActTime.setText(dataBean.getStart_date()+" "+dataBean.getStart_hour()+"时"+dataBean.getStart_min()+"分"+"  开始");
                mTvPrice.setText("¥"+dataBean.getRegistration_fee());
                // Statuses are matched as exact strings; any other status clears the icon.
                if (dataBean.getStatus().equals("进行中")){
                    mIvJoin.setImageResource(R.drawable.icon_home_join);
                }else if (dataBean.getStatus().equals("已结束")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                }else if (dataBean.getStatus().equals("已报满")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                }else if (dataBean.getStatus().equals("已报名截止")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                }else {
                    mIvJoin.setImageDrawable(null);
                }
                // Each bind sets a new listener that replaces the previous one and captures this
                // bind's bean, so the detail screen receives the current row's id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(mActivity, AC_ActDetailsActivity.class);
                        mIntent.putExtra("id", dataBean.getId());
                        startActivity(mIntent);
                    }
                });
            }
        }
    }



    //tab
    class ToolsFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Holds the last fragment created by getItem; any position other than 0 or 1 returns that
         * last fragment, or null if none has been made yet.
         */
        private Fragment fragment;
        private int mCount;
        private List<String> mTitleList;
        public ToolsFragmentAdapter(FragmentManager fm, int count, List<String> titleList) {
            super(fm);
            mCount = count;
            mTitleList = titleList;
        }
        @Override
        public Fragment getItem(int position) {

            // Each call builds a new fragment, but FragmentPagerAdapter calls getItem only when no
            // fragment for that position is already attached to the manager.
            switch(position){
                case 0:

                    fragment = new FragmentProductMather();
                    break;

                case 1:

                    fragment = new FragmentProductBaby();
                    break;
            }
            return fragment;

        }
        @Override
        public int getCount() {
            return mCount;
        }
        /**
         * 设置TabLayout Tab选项卡的title
         *
         * @param position
         * @return
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title list directly, so the count passed in (2) must not exceed the
            // list's size (also 2), or this throws an IndexOutOfBoundsException.
            return mTitleList.get(position);
        }


    }
}
