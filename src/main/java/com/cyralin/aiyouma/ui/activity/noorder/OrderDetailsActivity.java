/*
 * Shows an order that is awaiting confirmation and lets the user confirm it. onCreate binds the
 * views, then initView reads the order id from the intent extra "id", sets up the web view and the
 * main list, and calls getOrderInfo. getOrderInfo posts the id and fills the text fields and the
 * photo-service list from the reply. Each InnerAdapter row holds a nested list, driven by a new
 * HorizontalAdapter, that shows that entry's goods. The confirm row stays disabled until the agree
 * toggle is on; pressing it posts the id again and, on success, returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.cyralin.aiyouma.ui.activity.noorder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ConfirmBean;
import com.cyralin.aiyouma.model.ConfirmOrderInfo;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for two rows: the agree toggle and the confirm row.
 * onClick keeps the agree flag and the confirm row's state matched.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.iv_agree)
    ImageView mIvAgree;
    @Bind(R.id.rl_agree)
    RelativeLayout mRlAgree;
    @Bind(R.id.tv_yes)
    TextView mTvYes;
    @Bind(R.id.rl_yes)
    RelativeLayout mRlYes;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @Bind(R.id.tv_baby_birthday)
    TextView mTvBabyBirthday;
    @Bind(R.id.tv_baby_name)
    TextView mTvBabyName;
    @Bind(R.id.tv_baby_sex)
    TextView mTvBabySex;
    @Bind(R.id.tv_manname)
    TextView mTvManname;
    @Bind(R.id.tv_manphone)
    TextView mTvManphone;
    @Bind(R.id.tv_manqq)
    TextView mTvManqq;
    @Bind(R.id.tv_man_wx)
    TextView mTvManWx;
    @Bind(R.id.tv_wmenname)
    TextView mTvWmenname;
    @Bind(R.id.tv_wmenphone)
    TextView mTvWmenphone;
    @Bind(R.id.tv_wmenqq)
    TextView mTvWmenqq;
    @Bind(R.id.tv_wmenwx)
    TextView mTvWmenwx;
    @Bind(R.id.tv_subscribe_shop)
    TextView mTvSubscribeShop;
    @Bind(R.id.tv_take_level)
    TextView mTvTakeLevel;
    @Bind(R.id.tv_person_com)
    TextView mTvPersonCom;
    @Bind(R.id.tv_subscribe_date)
    TextView mTvSubscribeDate;
    @Bind(R.id.tv_door)
    TextView mTvDoor;
    @Bind(R.id.tv_net)
    TextView mTvNet;
    @Bind(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @Bind(R.id.tv_combo_name)
    TextView mTvComboName;
    @Bind(R.id.tv_order_total)
    TextView mTvOrderTotal;
    @Bind(R.id.tv_order_debt)
    TextView mTvOrderDebt;
    @Bind(R.id.tv_terms_service)
    TextView mTvTermsService;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    private List<String> mGenderList;
    /**
     * True while the agree box is ticked. It starts false, matching the confirm row being disabled
     * in initView, and each tap on the agree row flips it.
     */
    private boolean agree = false;
    private InnerAdapter mAdapter;
    /**
     * This field is overwritten each time an InnerAdapter row is bound, so it refers only to the
     * adapter of the row bound most recently.
     */
    private HorizontalAdapter mHorizontalAdapter;
    /**
     * Taken from the launching intent's "id" extra. getStringExtra returns null when that extra is
     * missing, and the value goes unchanged into both the load request and the confirm request as
     * "orderid".
     */
    private String mOrderId;
    /**
     * Built once in initView and reused for both the load request and the confirm request.
     */
    private GsonRequest mGsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Views must be bound before initView, because initView uses the bound fields right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mOrderId = getIntent().getStringExtra("id");
        mGsonRequest = new GsonRequest(mActivity);
        initActionBar();
        actionBarView.setTitle("顾客预约合同");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip this call and keep
        // their default handling.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });


        mGenderList = new ArrayList<>();
        mGenderList.add("小帅哥");
        mGenderList.add("小美女");
        mGenderList.add("龙凤胎");
        mGenderList.add("双胞胎");
        mGenderList.add("多胞胎");
        // Both rows send their taps to onClick.
        mRlAgree.setOnClickListener(this);
        mRlYes.setOnClickListener(this);
        // The confirm row starts disabled because agree starts false; onClick enables it only when
        // agree becomes true.
        mRlYes.setEnabled(false);
        // The outer list of photo-service entries is vertical. Each of its rows later gets its own
        // vertical inner list for goods.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mAdapter = new InnerAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The request starts only after the adapter is attached, so the reply's refresh updates a
        // list that is already showing.
        getOrderInfo();
    }

    private void getOrderInfo() {
        // The dialog is dismissed in both onResponse and onFailure, so either outcome closes it.
        showLoadingProgressDialog();
        // The order is identified only by the "orderid" parameter.
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("orderid", mOrderId);
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=unconfirmed_order_info", mParams,
                ConfirmOrderInfo.class, new CallBack<ConfirmOrderInfo>() {
                    @Override
                    public void onResponse(ConfirmOrderInfo result) {
                        dismissProgressDialog();
                        // Only code 1 fills the screen. Any other code closes the dialog and
                        // leaves every field as the layout set it, with no message shown.
                        if (result.getCode() == 1) {
                            String member_babysex = result.getOrder().getBabysex();
                            mTvBabySex.setText(member_babysex);
                            // The same bespeak date value fills both mTvDate and mTvSubscribeDate.
                            mTvDate.setText(result.getOrder().getBespeakdate());
                            mTvOrderNumber.setText(result.getOrder().getOrderpayforkey());
                            mTvBabyBirthday.setText(result.getOrder().getBabybirthdate());
                            mTvBabyName.setText(result.getOrder().getBabyname());
                            mTvManname.setText(result.getOrder().getDadname());
                            mTvManphone.setText(result.getOrder().getDadtel());
                            mTvManqq.setText(result.getOrder().getDadqq());
                            mTvManWx.setText(result.getOrder().getDadwx());
                            mTvWmenname.setText(result.getOrder().getMomname());
                            mTvWmenphone.setText(result.getOrder().getMomtel());
                            mTvWmenqq.setText(result.getOrder().getMomqq());
                            mTvWmenwx.setText(result.getOrder().getMomwx());
                            mTvTakeLevel.setText(result.getOrder().getCombolevelname());
                            mTvDoor.setText(result.getOrder().getBespeaksalesname());
                            mTvPersonCom.setText( result.getOrder().getOrigin_name());
                            mTvShopAddress.setText(result.getOrder().getLocation());
                            mTvSubscribeDate.setText(result.getOrder().getBespeakdate());
                            mTvSubscribeShop.setText( result.getOrder().getBespeaksalesshop());
                            // The combo name is the only value shown with a label prefix; the
                            // others are set as returned.
                            mTvComboName.setText("套系名称:" + result.getOrder().getCombo_name());
                            mTvOrderTotal.setText( result.getOrder().getOrderprice());//订单总价
                            mTvOrderDebt.setText(result.getOrder().getDebt());//订单欠款
                            mTvNet.setText( result.getOrder().getInvitesalesname());
                            // Concatenating with "" turns whatever getComments returns into a
                            // string, so a null value shows as the text "null".
                            mTvRemark.setText(result.getOrder().getComments() + "");//备注
                            mTvTermsService.setText(result.getTerms_of_service());// 合约条款
                            // Only the first entry is marked as expanded here, so its goods panel
                            // is open when the list first appears. An empty list skips this step
                            // and avoids calling get(0) on no items.
                            List<ConfirmOrderInfo.OrderPhotoDataBean> dataList = result.getOrder_photo_data();
                            if (dataList.size() > 0) {
                                dataList.get(0).setIsshow(true);
                            }
                            // refresh hands the entries to InnerAdapter. Each row then reads its
                            // entry's isshow flag to decide whether its panel is open.
                            mAdapter.refresh(dataList);


                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        // The error text from the callback is shown to the user as is.
                        showToast(error);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy sets every bound view field to null through the
        // generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_agree:
                // Each tap flips agree. Turning it on shows the ticked icon, colours the confirm
                // row with colorPrimary and enables it. Turning it off restores the unticked icon
                // and the grey colour and disables the row again.
                if (!agree) {
                    // 同意
                    mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_yes));
                    agree = true;
                    mRlYes.setBackgroundResource(R.color.colorPrimary);
                    mRlYes.setEnabled(true);
                } else {
                    //不同意
                    mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_no));
                    agree = false;
                    mRlYes.setBackgroundResource(R.color.c666666);
                    mRlYes.setEnabled(false);
                }
                break;
            case R.id.rl_yes:
                // A disabled view does not deliver clicks, so this case runs only while agree is
                // true.
                confrimOrder();
                break;
        }
    }

    /**
     * 确认订单
     */
    private void confrimOrder() {
        HashMap<String, String> params = new HashMap<>();
        // Sends the same order id that was used to load the details.
        params.put("orderid", mOrderId);
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=confirm", params,
                ConfirmBean.class, new CallBack<ConfirmBean>() {
                    @Override
                    public void onResponse(ConfirmBean result) {
                        // Code 1 means the order is confirmed: the caller receives RESULT_OK with
                        // an empty intent, and this screen closes. Any other code shows only a
                        // failure toast and keeps the screen open.
                        if (result.getCode() == 1) {
                            showToast("确认成功!");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("确认失败!");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Adapter for the order's photo-service entries. Each row shows counts and a collapsible panel
     * that holds that entry's goods. Rows read their entry by position from the inherited mTList.
     */
    class InnerAdapter extends CommonAdapter<ConfirmOrderInfo.OrderPhotoDataBean> {
        private final int mWidth;
        RecycleViewDivider mViewDivider;
        RecycleViewDivider mDivider;

        public InnerAdapter() {
            // The screen width is read once when the adapter is built and is forced onto every
            // row. For example, on a 1080-pixel-wide screen every row is 1080 pixels wide.
            mWidth = getResources().getDisplayMetrics().widthPixels;
            mViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), -1);
            mDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim15), -1);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent leaves the root view without layout params, which is
            // why bindPosition creates params when none are present.
            View view = View.inflate(parent.getContext(), R.layout.item_take_photo, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // All per-row work happens in the holder, so the adapter only casts the holder and
            // passes on the position.
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_photo_number)
            TextView mTvPhotoNumber;
            @Bind(R.id.tv_vip_number)
            TextView mTvVipNumber;
            @Bind(R.id.tv_number)
            TextView mTvNumber;
            @Bind(R.id.iv_right)
            ImageView mIvRight;
            @Bind(R.id.ll_right)
            LinearLayout mLlRight;
            @Bind(R.id.ll_product)
            LinearLayout mLlProduct;
            @Bind(R.id.recyclerView)
            RecyclerView mRecyclerView;

            ViewHolder(View view) {
                super(view);
                // Binding from the row's root view keeps each holder's fields pointing at that
                // row's own views.
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // On the first bind after inflating, there are no params yet, so new ones are made
                // with full screen width and wrap-content height. On later binds, the existing
                // params only get their width reset.
                if (null == params) {
                    params = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mWidth;
                }

                itemView.setLayoutParams(params);
                final ConfirmOrderInfo.OrderPhotoDataBean orderPhotoDataBean = mTList.get(position);
                // The panel's visibility and the arrow icon follow the entry's isshow flag. A
                // recycled row therefore shows the state of the entry it now holds, not the state
                // of the entry it held before.
                if (orderPhotoDataBean.isshow()) {
                    mLlProduct.setVisibility(View.VISIBLE);
                    mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_bottom));
                } else {
                    mLlProduct.setVisibility(View.GONE);
                    mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_right));
                }
                ConfirmOrderInfo.OrderPhotoDataBean.OrderComboInfoDataBean order_combo_info_data = orderPhotoDataBean.getOrder_combo_info_data();
                // Counts are prefixed with "× ". For example, a photonumber of 30 shows as "× 30".
                mTvPhotoNumber.setText("× " + order_combo_info_data.getPhotonumber());
                mTvVipNumber.setText("× " + order_combo_info_data.getVipphotonumber());
                mTvNumber.setText("× " + order_combo_info_data.getCostumenum());
                // A new listener is set on every bind and captures the current entry, so a tap
                // toggles the entry now shown. The flag is stored on the entry itself, so the open
                // or closed state survives scrolling and rebinding.
                mLlRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderPhotoDataBean.isshow()) {
                            mLlProduct.setVisibility(View.GONE);
                            orderPhotoDataBean.setIsshow(false);
                            mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_right));
                        } else {
                            mLlProduct.setVisibility(View.VISIBLE);
                            orderPhotoDataBean.setIsshow(true);
                            mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_bottom));
                        }

                    }
                });

                mTvName.setText(orderPhotoDataBean.getServicetimes_title());
                // A new HorizontalAdapter is created on every bind, even when the row is recycled,
                // and it replaces the one stored in the activity field.
                mHorizontalAdapter = new HorizontalAdapter();
                // The inner layout manager is set only once per row view; a recycled row keeps its
                // existing one.
                if (null == mRecyclerView.getLayoutManager()) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                }
                // Turning off nested scrolling leaves touch scrolling to the outer list, while the
                // inner list lays out all of its goods.
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setAdapter(mHorizontalAdapter);
                // Fills the inner list with this entry's goods, so the panel always matches the
                // entry bound to the row.
                mHorizontalAdapter.refresh(orderPhotoDataBean.getCombo_goods());

            }

        }
    }


    /**
     * Adapter for the goods of one photo-service entry, with one row per item. Each InnerAdapter
     * row creates its own instance.
     */
    public class HorizontalAdapter extends CommonAdapter<ConfirmOrderInfo.OrderPhotoDataBean.ComboGoodsBean> {
        private final int mWidth;

        RecycleViewDivider mViewDivider;
        RecycleViewDivider mDivider;

        {
            // This initializer runs before the constructor body and reads the screen width and
            // resources through the enclosing activity.
            mWidth = OrderDetailsActivity.this.getResources().getDisplayMetrics().widthPixels;
            mViewDivider = new RecycleViewDivider(OrderDetailsActivity.this.mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20),
                    -1);
            mDivider = new RecycleViewDivider(OrderDetailsActivity.this.mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim15),
                    -1);
        }

        /**
         * The constructor is private, so only code inside OrderDetailsActivity can create these
         * adapters.
         */
        private HorizontalAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // As in InnerAdapter, the row is inflated with a null parent, so it starts without
            // layout params.
            View view = View.inflate(parent.getContext(), R.layout.item_produce_goods, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_number)
            TextView mTvNumber;
            @Bind(R.id.tv_pname)
            TextView mTvPname;
            @Bind(R.id.tv_pnumber)
            TextView mTvPnumber;
            @Bind(R.id.ll_p_number)
            LinearLayout mLlPNumber;
            @Bind(R.id.tv_remark)
            TextView mTvRemark;
            @Bind(R.id.ll_remark)
            LinearLayout mLlRemark;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (null == params) {
                    // Rows are the screen width minus 40 pixels; for example, a 1080-pixel screen
                    // gives 1040. The value -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                    params = new ViewGroup.LayoutParams(mWidth - 40, -2);
                } else {
                    params.width = mWidth - 40;
                }
                itemView.setLayoutParams(params);

                ConfirmOrderInfo.OrderPhotoDataBean.ComboGoodsBean mComboGoodsBean = mTList.get(position);
                mTvName.setText(mComboGoodsBean.getGoodname());
                // For example, an amount of 2 is shown as "× 2".
                mTvNumber.setText("× " + mComboGoodsBean.getGoodamount());
                String goodtypeid = mComboGoodsBean.getGoodtypeid();
                // Only goods whose type id is the string "33" show the extra row with the P count
                // and page count. Calling "33".equals also handles a null id, which hides that
                // row.
                if ("33".equals(goodtypeid)) {
                    mLlPNumber.setVisibility(View.VISIBLE);
                    mTvPname.setText("P数:" + mComboGoodsBean.getGoodpnumber());
                    mTvPnumber.setText("张数:" + mComboGoodsBean.getGoodpagenumber());
                } else {
                    mLlPNumber.setVisibility(View.GONE);
                }
                String remarks = mComboGoodsBean.getProductremark();
                String auth_remark = mComboGoodsBean.getAuth_remark();
                // The remark row appears when either remark is non-empty, and the two remarks are
                // joined with two spaces. A null remark prints as "null": for example, a product
                // remark of "A" and a null auth remark show "A  null" after the label.
                if (!TextUtils.isEmpty(remarks) || !TextUtils.isEmpty(auth_remark)) {
                    mLlRemark.setVisibility(View.VISIBLE);
                    mTvRemark.setText("备注:" + remarks + "  " + auth_remark);
                } else {
                    // Hiding the row when both remarks are empty clears any remark left over from
                    // the goods item this recycled row showed before.
                    mLlRemark.setVisibility(View.GONE);
                }
            }
        }
    }
}
