/*
 * Shows the member card's history in four tabs (credits, recharges, expenses and red packets)
 * backed by one list view whose adapter is swapped per tab. onCreate binds the views, initView
 * reads the card from the intent and builds both adapters, and requestList fetches the whole
 * history in one call. It then splits the credit log into three lists by its iscreprice flag and
 * shows whichever list matches the remembered tab index. Tab changes only switch adapters over
 * lists already loaded, while pull-to-refresh refetches. The row holders read colors through the
 * static context field set in onCreate.
 */
package com.cyralin.aiyouma.ui.activity.member;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CardBean;
import com.cyralin.aiyouma.model.CreditsDetailBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.CommonAdapter;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Static so the inner row holders can reach it as CardDetailActivity.mContext; it holds the
     * application context, assigned in onCreate before the first request is sent.
     */
    private static Context mContext;
    private GsonRequest mRequest;
    private CardBean.DataBean mDataBean;
    private InnerAdapter mInnerAdapter;
    private ArrayList<CreditsDetailBean.CreditslogBean> mCreditslogBeanList = new ArrayList<>();
    /**
     * Filled by requestList: flag "1" rows go to mCreditsList, "2" rows to mExpenseList and
     * everything else to mRedBagList; all three are cleared before each request.
     */
    private ArrayList<CreditsDetailBean.CreditslogBean> mCreditsList = new ArrayList<>();
    private ArrayList<CreditsDetailBean.CreditslogBean> mExpenseList = new ArrayList<>();
    private ArrayList<CreditsDetailBean.CreditslogBean> mRedBagList = new ArrayList<>();
    /**
     * Replaced by the response's recharge list rather than refilled, so mTopUpAdapter sees new
     * data only through the refresh calls that pass this field.
     */
    private ArrayList<CreditsDetailBean.CreditsRechargeTmpBean> mTopUpList = new ArrayList<>();
    private static CreditsDetailBean mCreditsDetailBean;
    /**
     * Index of the selected tab (0 credits, 1 recharges, 2 expenses, 3 red packets), read by
     * onResponse to choose which freshly split list to display.
     */
    private int position = 0;
    private TopUpAdapter mTopUpAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        // Binding must precede initView, which touches every bound view; initView in turn must run
        // before requestList because the request reads mDataBean, which initView takes from the
        // intent.
        ButterKnife.bind(this);
        initView();
        mContext = getApplicationContext();
        // Pull-to-refresh stays off until the first request finishes, since both callbacks turn it
        // back on.
        mSwipeRefreshLayout.setEnabled(false);
        requestList();
    }

    private void initView() {
        // The card must arrive as the serializable extra "dataBean"; requestList dereferences it
        // for id and super_id.
        mDataBean = (CardBean.DataBean) getIntent().getSerializableExtra("dataBean");
        mRequest = new GsonRequest(mActivity);
        mToolbarTitle.setText("明细");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("积分明细"));
        mTabLayout.addTab(mTabLayout.newTab().setText("充值明细"));
        mTabLayout.addTab(mTabLayout.newTab().setText("消费明细"));
        mTabLayout.addTab(mTabLayout.newTab().setText("红包明细"));
        // Deferred with post so the tab views exist when their layout params are rewritten, with a
        // 20 dip margin on each side.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 20, 20);
            }
        });
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Selecting a tab only re-points the list at already loaded data; no network call
                // is made.
                position = tab.getPosition();
                refreshData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });
        mInnerAdapter = new InnerAdapter(mCreditslogBeanList);
        mTopUpAdapter = new TopUpAdapter(mTopUpList, mActivity);
        // The list starts on the credits adapter with an empty list; rows appear once a response
        // refreshes it.
        mDragRecyclerView.setAdapter(mInnerAdapter, false);
        mDragRecyclerView.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling during a refresh blocks a second pull until onResponse or onFailure
                // re-enables it.
                mSwipeRefreshLayout.setEnabled(false);
                mSwipeRefreshLayout.setRefreshing(true);
                requestList();
            }
        });
    }


    /**
     * 刷新 不同position数据
     *
     * @param position
     */
    private void refreshData(final int position) {
        // Tabs 0, 2 and 3 share InnerAdapter and differ only in the list handed to refresh, while
        // tab 1 swaps in TopUpAdapter; positions outside 0–3 leave the list as it is.
        switch (position) {
            case 0:
                mDragRecyclerView.setAdapter(mInnerAdapter);
                mInnerAdapter.refresh(mCreditsList);
                break;
            case 1:
                mDragRecyclerView.setAdapter(mTopUpAdapter);
                mTopUpAdapter.refresh(mTopUpList);
                break;
            case 2:
                mDragRecyclerView.setAdapter(mInnerAdapter);
                mInnerAdapter.refresh(mExpenseList);
                break;
            case 3:
                mDragRecyclerView.setAdapter(mInnerAdapter);
                mInnerAdapter.refresh(mRedBagList);
                break;
            default:
                break;
        }
    }

    public void requestList() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("id", mDataBean.getId());
        stringHashMap.put("super_id", mDataBean.getSuperid());
        // The three credit lists are emptied before the call so a refresh does not duplicate rows;
        // the recharge list is instead replaced in the response.
        mCreditsList.clear();
        mExpenseList.clear();
        mRedBagList.clear();
        mRequest.function("https://service.example/index.php?g=cgapij&m=Credits&a=detail&token=YOUR_API_TOKEN&", stringHashMap, CreditsDetailBean.class, new CallBack<CreditsDetailBean>() {
            @Override
            public void onResponse(final CreditsDetailBean creditsDetailBean) {
                dismissProgressDialog();
                mCreditsDetailBean = creditsDetailBean;
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                // Only code 1 with a non-null credit log updates the lists and the adapter; any
                // other response shows the server's message without refreshing the list.
                if (creditsDetailBean.getCode() == 1 && creditsDetailBean.getCreditslog() != null) {
                    List<CreditsDetailBean.CreditslogBean> creditslogBeamList = creditsDetailBean.getCreditslog();
                    mTopUpList = creditsDetailBean.getCredits_recharge_tmp();
                    for (int i = 0; i < creditslogBeamList.size(); i++) {
                        CreditsDetailBean.CreditslogBean creditslogBeam = creditslogBeamList.get(i);
                        // With the literal as receiver, a null flag lands in the red-packet list,
                        // as does any value other than "1" or "2"; for example, flags 1, 2, 2, 0
                        // give one credit row, two expense rows and one red-packet row.
                        if ("1".equals(creditslogBeam.getIscreprice())) {
                            mCreditsList.add(creditslogBeam);
                        } else if ("2".equals(creditslogBeam.getIscreprice())) {
                            mExpenseList.add(creditslogBeam);
                        } else {
                            mRedBagList.add(creditslogBeam);
                        }
                    }
                    // Mirrors refreshData, except that any position other than 0–2 falls through
                    // to the red-packet list.
                    if (position == 0) {
                        mDragRecyclerView.setAdapter(mInnerAdapter);
                        mInnerAdapter.refresh(mCreditsList);
                    } else if (position == 1) {
                        mDragRecyclerView.setAdapter(mTopUpAdapter);
                        mTopUpAdapter.refresh(mTopUpList);
                    } else if (position == 2) {
                        mDragRecyclerView.setAdapter(mInnerAdapter);
                        mInnerAdapter.refresh(mExpenseList);
                    } else {
                        mDragRecyclerView.setAdapter(mInnerAdapter);
                        mInnerAdapter.refresh(mRedBagList);
                    }
                } else {
                    showToast(creditsDetailBean.getMessage());
                }

            }

            @Override
            public void onFailure(final String error) {
                // Failure also stops the spinner and re-enables pull-to-refresh, so the user can
                // pull again to retry.
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                showToast(error);
            }
        });
    }

    /**
     * 设置 tabLayout 宽度 自适应
     *
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField on getClass() finds the field only if it is declared on the runtime
        // class itself, not on a superclass; the field holds the LinearLayout that contains the
        // tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dips convert to pixels with the system display metrics; for example, 20 dip at density
        // 2.0 becomes 40 px, and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives each tab an equal share of the width left after margins,
            // and the zeroed padding lets the tab content fill that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Binds credit-log rows for the credits, expense and red-packet tabs, reading whatever list
     * the last refresh supplied through the inherited mTList.
     */
    public class InnerAdapter extends MyBaseAdapter<CreditsDetailBean.CreditslogBean> {

        public InnerAdapter(final ArrayList dataList) {
            super(dataList);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_detail, parent, false);
            return new DetailViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            DetailViewHolder itemViewHolder = (DetailViewHolder) holder;
            itemViewHolder.bindPosition(position);
        }

        /**
         * Constructing the holder binds its fields through ButterKnife, so a row view missing any
         * bound id fails at creation.
         */
        class DetailViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_detail)
            TextView mTvDetail;
            @Bind(R.id.tv_data)
            TextView mTvData;
            @Bind(R.id.tv_order_id)
            TextView mTvOrderId;
            @Bind(R.id.tv_card_type)
            TextView mTvCardType;
            @Bind(R.id.iv_icon)
            ImageView mIvIcon;
            @Bind(R.id.tv_change)
            TextView mTvChange;
            @Bind(R.id.tv_area_name)
            RelativeLayout mTvAreaName;

            public DetailViewHolder(final View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }

            public void bindPosition(int position) {
                // Flag "1" rows show creditschange, while expense and red-packet rows show
                // changeprice. Credittype "增加" picks a plus sign and color c78c06e, anything else
                // a minus and cec5453. Expense rows always get the minus. For example, flag "1",
                // credittype "增加" and creditschange "5" display "+5".
                CreditsDetailBean.CreditslogBean creditslogBean = mTList.get(position);
                if ("1".equals(creditslogBean.getIscreprice())) {
                    if ("增加".equals(creditslogBean.getCredittype())) {
                        mIvIcon.setImageResource(R.drawable.icon_income);
                        mTvChange.setTextColor(CardDetailActivity.mContext.getResources().getColor(R.color.c78c06e));
                        mTvChange.setText("+" + creditslogBean.getCreditschange());
                    } else {
                        mIvIcon.setImageResource(R.drawable.icon_expend);
                        mTvChange.setText("-" + creditslogBean.getCreditschange());
                        mTvChange.setTextColor(CardDetailActivity.mContext.getResources().getColor(R.color.cec5453));
                    }
                } else if ("2".equals(creditslogBean.getIscreprice())) {
                    mIvIcon.setImageResource(R.drawable.icon_money_large);
                    mTvChange.setTextColor(CardDetailActivity.mContext.getResources().getColor(R.color.cec5453));
                    mTvChange.setText("-" + creditslogBean.getChangeprice());
                } else {
                    if ("增加".equals(creditslogBean.getCredittype())) {
                        mIvIcon.setImageResource(R.drawable.icon_bag_price);
                        mTvChange.setTextColor(CardDetailActivity.mContext.getResources().getColor(R.color.c78c06e));
                        mTvChange.setText("+" + creditslogBean.getChangeprice());
                    } else {
                        mIvIcon.setImageResource(R.drawable.icon_bag_price);
                        mTvChange.setText("-" + creditslogBean.getChangeprice());
                        mTvChange.setTextColor(CardDetailActivity.mContext.getResources().getColor(R.color.cec5453));
                    }
                }
                // Concatenating with "" turns a null description or time into the text "null"
                // instead of passing null to setText.
                mTvDetail.setText(creditslogBean.getDescr() + "");
                mTvData.setText(creditslogBean.getLogtime() + "");

            }
        }
    }

    /**
     * 充值明细 adapter
     */
    public class TopUpAdapter extends CommonAdapter {

        /**
         * Hands the recharge list and context to CommonAdapter; items are cast to
         * CreditsRechargeTmpBean when bound, so the list must hold only that type.
         */
        public TopUpAdapter(final ArrayList dataList, final Context context) {
            super(dataList, context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
            // Inflates the same row layout as InnerAdapter; only this holder binds and reveals
            // tv_top_up_detail.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_detail, parent, false);
            return new DetailViewHolder(rootView);
        }

        @Override
        protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            DetailViewHolder itemViewHolder = (DetailViewHolder) holder;
            itemViewHolder.bindPosition(position);
        }

        class DetailViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_detail)
            TextView mTvDetail;
            @Bind(R.id.tv_data)
            TextView mTvData;
            @Bind(R.id.tv_order_id)
            TextView mTvOrderId;
            @Bind(R.id.tv_card_type)
            TextView mTvCardType;
            @Bind(R.id.iv_icon)
            ImageView mIvIcon;
            @Bind(R.id.tv_change)
            TextView mTvChange;
            @Bind(R.id.tv_top_up_detail)
            TextView mTvTopUpDetail;
            @Bind(R.id.tv_area_name)
            RelativeLayout mTvAreaName;

            public DetailViewHolder(final View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                CreditsDetailBean.CreditsRechargeTmpBean creditsRechargeTmpBean = (CreditsDetailBean.CreditsRechargeTmpBean) TopUpAdapter.this.mDataList.get(position);
                // Visibility is set on every bind, so the detail line shows on each recharge row.
                // For example, price 100, giveprice 20 and totalprice 120 give the detail "充值金额100
                // 赠送金额20" and the amount "+120".
                mTvTopUpDetail.setVisibility(View.VISIBLE);
                mTvTopUpDetail.setText("充值金额" + creditsRechargeTmpBean.getPrice() + " " + "赠送金额" + creditsRechargeTmpBean.getGiveprice());
                mIvIcon.setImageResource(R.drawable.icon_money_large);
                mTvChange.setTextColor(TopUpAdapter.this.mContext.getResources().getColor(R.color.c78c06e));
                mTvChange.setText("+" + creditsRechargeTmpBean.getTotalprice());
                mTvDetail.setText("充值新增-" + creditsRechargeTmpBean.getRechargename());
                mTvData.setText(creditsRechargeTmpBean.getOperatingtime() + "");

            }
        }
    }


}
