/*
 * Shows one product on screen. After it reads the product ID from the launching intent, it asks
 * the server for the product record and keeps it in mResult. It then refreshes a list whose first
 * two rows are built from that record: a summary card with banner, prices and store info, and a
 * web view of the details, with later positions coming from the base adapter. A scroll listener
 * sums the scroll distance into scrolly to show a two-tab header and mark the current tab, and the
 * tabs jump the list back. The action bar offers sharing and a poster request, and the bottom bar
 * dials the store or opens ordering, through a shop picker when shops were loaded.
 */
package com.cyralin.aiyouma.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.adapter.FragmentAdapter;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.common.CustomShareBoard;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActDetailBean;
import com.cyralin.aiyouma.model.CollectBean;
import com.cyralin.aiyouma.model.EcshopBean;
import com.cyralin.aiyouma.popup.SelectShopPopup;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.poster.PosterActivity;
import com.cyralin.aiyouma.ui.fragment.ImageFragment;
import com.cyralin.aiyouma.ui.fragment.VedioFragment;
import com.cyralin.aiyouma.util.CallPhoneUtils;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.cyralin.youga.aiyouma.R;

public class Ac_GoodsActivity extends BaseActivity {
    @Bind(net.cgsoft.widget.R.id.action_bar)
    ActionBarView actionBarView;

    @Bind(R.id.tv_act_speak)
    TextView tvActSpeak;

    /**
     * Held as a plain View because only its visibility changes; setSelect shows it as the marker
     * for tab 0.
     */
    @Bind(R.id.iv_act_speak)
    View ivActSpeak;

    @Bind(R.id.tv_act_details)
    TextView tvActDetails;

    @Bind(R.id.iv_act_details)
    View ivActDetails;

    @Bind(R.id.ll_top_head)
    LinearLayout llTopHead;

    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView dragRecyclerView;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.iv_collect_bottom)
    ImageView ivCollectBottom;

    @Bind(R.id.tv_collect_bottom)
    TextView tvCollectBottom;

    @Bind(R.id.rl_collect)
    RelativeLayout rlCollect;

    @Bind(R.id.tv_goto_join)
    TextView tvGotoJoin;

    @Bind(R.id.rl_goto_join)
    RelativeLayout rlGotoJoin;

    @Bind(R.id.rootView)
    RelativeLayout mRootView;

    /**
     * Running vertical offset in pixels. The scroll listener adds each dy, and the tab clicks
     * overwrite it after a jump.
     */
    private int scrolly = 0;
    private int selectPosition = 0;
    /**
     * Offset in pixels that the list must be scrolled before the tab header can appear over row 0;
     * init sets it from 270 dp.
     */
    private int mHeight;
    private InnerAdapter innerAdapter;

    private GsonRequest gsonRequest;
    private String mActId;
    /**
     * Height of row 0, measured whenever it is the first visible child, and 0 until that first
     * happens. It is the upper bound of the header range over row 0, and it becomes scrolly when
     * tab 1 is clicked.
     */
    private int oneHeight;
    private int twoHeight;
    private int threeHeight;
    private FragmentManager manager;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> mFragments;
    private ActDetailBean mResult;
    /**
     * Shop names shown by the picker, built from shops in the same order, so a picker position
     * indexes shops directly.
     */
    ArrayList<String> strings = new ArrayList<>();
    private SelectShopPopup selectShopPopup;
    private String type = "";
    private String phone = "";
    private String mSelectShop = "";
    /**
     * Shops from the last successful load; null before that, while strings is still empty.
     */
    private ArrayList<ActDetailBean.Data.Shops> shops;
    private final String videoUrl = "http://mp4.vjshi.com/2016-12-22/e54d476ad49891bd1adda49280a20692.mp4";
    private String imageUrl = "http://img.example/upload/app/20190419/5cb927514a84e.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__goods);
        ButterKnife.bind(this);
        // initData must run before init, because init ends with requestnetwork, which reads mActId
        // and uses gsonRequest, both set in initData. ButterKnife.bind must come before both,
        // because init sets listeners on the bound views.
        initData();
        init();
    }

    private void init() {
        actionBarView.setTitle("商品信息");
        selectShopPopup = new SelectShopPopup(this);
        actionBarView.setBackListener(view -> {
            finish();
        });
        // The layout is disabled while the spinner shows and is re-enabled only in
        // requestnetwork's callbacks, so another pull cannot start a second request while one is
        // pending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(true);
            requestnetwork();
        });
        rlCollect.setOnClickListener(view -> {
            // phone stays empty until a load succeeds, so a tap before then passes an empty
            // number.
            CallPhoneUtils.ShowTelPhone(Ac_GoodsActivity.this, phone);
        });
        actionBarView.setRightImg(R.drawable.share_white);
        actionBarView.getRightMenu().setOnClickListener(v -> {
            // Nothing happens before a successful load or when the record has no share data. The
            // board's callback chooses by message text: one value starts getPoster, and the other
            // copies the share URL to the clipboard, or shows a toast when the URL is empty.
            if (mResult != null) {
                ActDetailBean.Share share = mResult.getShare();
                if (share != null) {
                    CustomShareBoard shareBoard = new CustomShareBoard(mActivity, share.getTitle(), share.getIntro(), share.getUrl(), share.getImg(), new AC_ActDetailsActivity.CustomShareBoardCallBack() {
                        @Override
                        public void dowhat(String message) {
                            if ("生成海报".equals(message)) {
                                getPoster();
                            } else if ("复制链接".equals(message)) {
                                if (!TextUtils.isEmpty(share.getUrl())) {
                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("Label", share.getUrl());
                                    cm.setPrimaryClip(mClipData);
                                    ToastUtil.showMessage("链接复制成功");
                                } else {
                                    ToastUtil.showMessage("链接地址不存在");
                                }
                            }
                        }
                    });
                    shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }
        });
        tvActSpeak.setOnClickListener(view -> {
            // Jumping to row 0 puts the list back at the top, so scrolly is reset to 0 and the
            // header is hidden, which matches what the scroll listener shows below mHeight.
            dragRecyclerView.scrollToPosition(0);
            llTopHead.setVisibility(View.GONE);
            setSelect(0);
            scrolly = 0;
        });

        tvActDetails.setOnClickListener(view -> {
            // After the jump, row 1 is at the top, so scrolly is set to the measured height of row
            // 0, the offset where row 1 begins; for example, oneHeight 1200 gives scrolly 1200.
            dragRecyclerView.scrollToPosition(1);
            setSelect(1);
            scrolly = oneHeight;
        });
        rlGotoJoin.setOnClickListener(view -> {
            // Acts only when loginAlert() returns false. With loaded shop names, the user picks a
            // shop and the order screen gets its id and name; with none, it opens with only
            // good_id.
            if (!loginAlert()) {
                if (strings.size() > 0) {
                    selectShopPopup.setData(strings, new SelectShopPopup.CallBack() {
                        @Override
                        public void clickitem(int position) {
                            // position indexes shops, which holds because strings was filled from
                            // shops in the same order on the last load.
                            mSelectShop = shops.get(position).getId();
                            Intent intent = new Intent(Ac_GoodsActivity.this, Ac_Order_AffrimActivity.class);
                            intent.putExtra("good_id", mActId);
                            intent.putExtra("shop_id", shops.get(position).getId());
                            intent.putExtra("shop_name", shops.get(position).getName());
                            startActivity(intent);
                        }
                    });
                    selectShopPopup.showDialog(mRootView);
                } else {
                    Intent intent = new Intent(Ac_GoodsActivity.this, Ac_Order_AffrimActivity.class);
                    intent.putExtra("good_id", mActId);
                    startActivity(intent);
                }
            }
        });
        // Converts 270 dp to pixels with the display density; for example, density 2.0 gives 540.
        mHeight = (int) (270 * getResources().getDisplayMetrics().density);
        innerAdapter = new InnerAdapter();
        // The adapter is attached before the first request, so both header rows exist but stay
        // blank until mResult is set.
        dragRecyclerView.setAdapter(innerAdapter);
        dragRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means the content moved up, so scrolly grows as the user reads down
                // the list.
                scrolly = scrolly + dy;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The cast requires the list to use a LinearLayoutManager; any other layout
                // manager would throw here.
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                linearManager.findLastVisibleItemPosition();
                int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                View firstView;
                // getChildAt(0) is the top child on screen, so each case records the height of
                // whichever of rows 0 to 2 is currently first visible.
                switch (firstItemPosition) {
                    case 0:
                        // 获取第一个可见性Item的view
                        firstView = recyclerView.getChildAt(0);
                        oneHeight = firstView.getHeight();
                        break;
                    case 1:
                        // 获取第一个可见性Item的view
                        firstView = recyclerView.getChildAt(0);
                        twoHeight = firstView.getHeight();
                        break;
                    case 2:
                        // 获取第一个可见性Item的view
                        firstView = recyclerView.getChildAt(0);
                        threeHeight = firstView.getHeight();
                        break;
                }

                // With row 0 on top, the header shows only while scrolly is between mHeight and
                // oneHeight. For example, with mHeight 540 and oneHeight 1200, it shows at scrolly
                // 600 and hides at 300.
                if (firstItemPosition == 0) {
                    if (mHeight <= scrolly && scrolly <= oneHeight) {
                        llTopHead.setVisibility(View.VISIBLE);
                        setSelect(0);
                    } else {
                        llTopHead.setVisibility(View.GONE);
                    }
                } else if (firstItemPosition == 1) {
                    // With row 1 on top, the header always shows tab 1; when a later row is first,
                    // the header and tab stay as they were.
                    llTopHead.setVisibility(View.VISIBLE);
                    setSelect(1);
                }
            }
        });
        // First load; later loads come only from pull-to-refresh.
        requestnetwork();
    }

    /**
     * Requests a poster for this product with type "2", adding id only when a product ID is known.
     * On code "1" it opens PosterActivity with the returned image; otherwise it shows the server
     * message. Both callbacks dismiss the progress dialog shown first.
     */
    private void getPoster() {
        HashMap<String, String> parms = new HashMap<String, String>();
        if (!TextUtils.isEmpty(mActId)) {
            parms.put("id", mActId);
        }
        parms.put("type", "2");
        showProgressDialog("正在生成海报");
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Poster&a=index&", parms, ActDetailBean.class, new CallBack<ActDetailBean>() {
            @Override
            public void onResponse(ActDetailBean result) {
                dismissProgressDialog();
                if ("1".equals(result.getCode())) {
                    Intent intent = new Intent(Ac_GoodsActivity.this, PosterActivity.class);
                    intent.putExtra("poster", result.getImg());
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage(Ac_GoodsActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                ToastUtil.showMessage(Ac_GoodsActivity.this, error);
            }
        });
    }

    private void initData() {
        // mActId is null when the launching intent has no goods_id extra, and requests then go out
        // without that parameter.
        Intent intent = getIntent();
        mActId = intent.getStringExtra("goods_id");
        // One GsonRequest serves every request on this screen, including those from the header
        // rows.
        gsonRequest = new GsonRequest(this);
    }

    /**
     * Fetches the product record. On code "1" it stores phone, shops, the shop names and mResult,
     * then rebinds the list so both header rows redraw from the new record.
     */
    private void requestnetwork() {
        HashMap<String, String> parms = new HashMap<String, String>();
        if (!TextUtils.isEmpty(mActId)) {
            parms.put("goods_id", mActId);
        }
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=goods&a=good_info&", parms, ActDetailBean.class, new CallBack<ActDetailBean>() {
            @Override
            public void onResponse(ActDetailBean result) {
                // Both callbacks re-enable the refresh layout and stop its spinner, which undoes
                // what the refresh listener set.
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
                // Any other code leaves the earlier data and the list untouched, with no message.
                if (result.getCode().equals("1")) {
                    phone = result.getData().getPhone();
                    shops = result.getData().getShops();
                    // Cleared first so that a refresh replaces the names instead of appending a
                    // second copy.
                    strings.clear();
                    for (ActDetailBean.Data.Shops shop : shops) {
                        strings.add(shop.getName());
                    }
                    // mResult must be set before notifyDataSetChanged, because the header holders
                    // read it when they are rebound.
                    mResult = result;
                    setViewPageData(result);
                    innerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String error) {
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showMessage(error);
            }
        });
    }

    /**
     * Builds a fragment list of one video page and three image pages from the fixed URL fields,
     * and wraps it in a FragmentAdapter kept in a field; each successful load replaces both.
     */
    private void setViewPageData(ActDetailBean result) {
        mFragments = new ArrayList<>();
        mFragments.add(VedioFragment.newInstanse(videoUrl));
        mFragments.add(ImageFragment.newInstanse(imageUrl));
        mFragments.add(ImageFragment.newInstanse(imageUrl));
        mFragments.add(ImageFragment.newInstanse(imageUrl));
        manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, mFragments);
    }

    /**
     * Resets both tabs to a hidden marker and normal text, then marks the chosen one in bold; any
     * value other than 0 or 1 leaves both unmarked.
     */
    private void setSelect(int selectPosition) {
        ivActSpeak.setVisibility(View.GONE);
        ivActDetails.setVisibility(View.GONE);
        tvActSpeak.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvActDetails.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        switch (selectPosition) {
            case 0:
                ivActSpeak.setVisibility(View.VISIBLE);
                tvActSpeak.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                ivActDetails.setVisibility(View.VISIBLE);
                tvActDetails.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    /**
     * Both header rows take their data from the activity's mResult, not from the adapter's own
     * items, so they stay blank until the first load and redraw on notifyDataSetChanged.
     */
    class InnerAdapter extends CommonAdapter<EcshopBean> {
        /**
         * Screen width in pixels, applied to each base row so that it spans the screen.
         */
        private final int mWidth = getResources().getDisplayMetrics().widthPixels;
        RecycleViewDivider mViewDivider = new RecycleViewDivider(
                mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);
        RecycleViewDivider mDivider = new RecycleViewDivider(
                mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim15), Color.WHITE);

        /**
         * onCreateViewHolder switches on these, so they must stay distinct from view types the
         * base adapter returns for later rows.
         */
        static final int ONE = 10;
        static final int TWO = 20;

        public InnerAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each layout is inflated with no parent, so a new row view has no layout params until
            // ViewHolder.bindPosition supplies them for base rows.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case ONE:
                    View view = View.inflate(parent.getContext(), R.layout.item_one_good_top, null);
                    holder = new TopHolder(view);
                    break;
                case TWO:
                    View viewThree = View.inflate(parent.getContext(), R.layout.item_three_good_top, null);
                    holder = new ThreeHolder(viewThree);
                    break;
                default:
                    View viewTwo = View.inflate(parent.getContext(), R.layout.item_act_view, null);
                    holder = new ViewHolder(viewTwo);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 maps to ONE and position 1 to TWO; position 5, for example, takes
            // whatever the base adapter returns for position 5.
            int type = 0;
            switch (position) {
                case 0:
                    type = ONE;
                    break;
                case 1:
                    type = TWO;
                    break;
                default:
                    type = super.getItemViewType(position);
                    break;
            }
            return type;
        }

        @Override
        public int getItemCount() {
            // Adds the two header rows to the base count: 3 base items give 5 rows, and with none
            // the list still holds both headers.
            return super.getItemCount() + 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch is by holder class, which matches the type chosen in onCreateViewHolder;
            // only base rows need the position.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else if (holder instanceof ThreeHolder) {
                ThreeHolder threeHolder = (ThreeHolder) holder;
                threeHolder.bindPosition();
            } else if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // 让条目宽度铺满屏幕
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // params is null for a freshly inflated row because it was inflated without a
                // parent; a recycled row already has params, and only its width is overwritten.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mWidth;
                }
                itemView.setLayoutParams(params);
            }
        }

        class ThreeHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.webView)
            WebView webView;

            ThreeHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition() {
                // Does nothing before the first load; after that, each rebind loads the details
                // value again.
                if (mResult != null) {
                    ActDetailBean.Data data = mResult.getData();
                    initWebView(webView, data.getDetails());
                }
            }

            /**
             * The details string is loaded as a URL; an empty or null one leaves the WebView as it
             * was.
             */
            private void initWebView(WebView webView, String str) {
                if (!TextUtils.isEmpty(str)) {
                    WebSettings settings = webView.getSettings();
                    // 如果是5.0以上的手机，则需要手动去设置是否使用https和http混合模式
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//如果是Android5.0以上版本
                    }
                    webView.getSettings().setBlockNetworkImage(false);    // WebView中加载网页时，要在图片加载完以后在显示出来,解除阻塞
                    webView.getSettings().setJavaScriptEnabled(true);    // 让WebView支持ajax
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            handler.cancel();// 证书有误时取消加载
                        }
                    });
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    });
                    webView.loadUrl(str);     // 加载网页
                }
            }
        }

        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.convenientBanner)
            ConvenientBanner<ActDetailBean.Data.Goods_banne> convenientBanner;

            @Bind(R.id.tv_goods)
            TextView tvGoods;

            @Bind(R.id.tv_vip_price)
            TextView tvVipPrice;

            @Bind(R.id.tv_price)
            TextView tvPrice;

            @Bind(R.id.tv_marketprice)
            TextView mTvMarketPrice;

            @Bind(R.id.tv_gui_ge)
            TextView tvGuiGe;

            @Bind(R.id.tv_yun_fei)
            TextView tvYunFei;

            @Bind(R.id.sdv_shop_avatar)
            SimpleDraweeView sdvShopAvatar;

            @Bind(R.id.iv_watch)
            ImageView ivWatch;

            @Bind(R.id.tv_best)
            ImageView tvBest;

            @Bind(R.id.tv_shop_name)
            TextView tvShopName;

            @Bind(R.id.tv_county_baby)
            TextView tvCountyBaby;

            @Bind(R.id.tv_shop_location_name)
            TextView tvShopLocationName;

            @Bind(R.id.tv_collect_count)
            TextView tvCollectCount;

            @Bind(R.id.ll_shop_cart)
            LinearLayout llShopCart;

            @Bind(R.id.tv_1)
            TextView mTv1;

            @Bind(R.id.tv_2)
            TextView mTv2;

            @Bind(R.id.tv_3)
            TextView mTv3;

            @Bind(R.id.rl_1)
            RelativeLayout mRl1;

            @Bind(R.id.rl_2)
            RelativeLayout mRl2;

            @Bind(R.id.rl_3)
            RelativeLayout mRl3;

            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition() {
                // Skips all work before the first load; otherwise it redraws the banner, prices,
                // store info and follow state from the record.
                if (mResult != null) {
                    ActDetailBean.Data data = mResult.getData();
                    ArrayList<ActDetailBean.Data.Goods_banne> goods_picture = new ArrayList<>();
                    goods_picture.clear();
                    ArrayList<ActDetailBean.Data.Goods_banne> goods_banne = data.getGoods_banne();
                    // The banner shows at most four pictures: 6 entries yield entries 0 to 3,
                    // while 4 or fewer are passed through as the record's own list.
                    if (goods_banne.size() > 4) {
                        for (int index = 0; index < 4; index++) {
                            goods_picture.add(goods_banne.get(index));
                        }
                    } else {
                        goods_picture = goods_banne;
                    }
                    // With no pictures, the banner is hidden, and the auto-turning and click
                    // listener below are skipped.
                    convenientBanner.setVisibility((goods_picture.isEmpty()) ? View.GONE : View.VISIBLE);
                    convenientBanner.setPages(
                            new CBViewHolderCreator<com.bigkoo.convenientbanner.holder.Holder<ActDetailBean.Data.Goods_banne>>() {
                                @Override
                                public com.bigkoo.convenientbanner.holder.Holder<ActDetailBean.Data.Goods_banne> createHolder() {
                                    return new com.bigkoo.convenientbanner.holder.Holder<ActDetailBean.Data.Goods_banne>() {
                                        ImageView imageView;

                                        @Override
                                        public View createView(Context context) {
                                            imageView = new ImageView(Ac_GoodsActivity.this);
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            return imageView;
                                        }

                                        @Override
                                        public void UpdateUI(Context context, int position, ActDetailBean.Data.Goods_banne data) {
                                            Picasso.with(mActivity).load(data.getPicurl()).into(imageView);
                                        }
                                    };
                                }
                            }, goods_picture);
                    // Auto-turning starts only when there is at least one page, flipping every
                    // 5000 ms with the indicator on the right.
                    if (!goods_picture.isEmpty()) {
                        //设置翻页的效果

                        convenientBanner.startTurning(5000)
                                // 轮播图片状态栏
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                // 轮播图片状态栏位置
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }
                        });
                    }
                    // Store state "0" blocks following and shows the server's message. Otherwise
                    // code 1 flips the flag and moves the count by one locally, without reloading.
                    ivWatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!loginAlert()) {
                                if ("0".equals(data.getStore_state())) {
                                    ToastUtil.showMessage(Ac_GoodsActivity.this, data.getStore_state_msg());
                                } else {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("store_id", data.getStore_id());
                                    // type sends the current follow flag as text, for example "0"
                                    // while not following.
                                    params.put("type", data.getFollow() + "");
                                    gsonRequest.function("https://api.example/index.php?g=cgapij&m=Shop&a=follow&", params, CollectBean.class, new CallBack<CollectBean>() {
                                        @Override
                                        public void onResponse(CollectBean form) {
                                            dismissProgressDialog();
                                            // Only code 1 changes the local state; any other code
                                            // just shows the server message.
                                            if (form.getCode() == 1) {
                                                if (data.getFollow() == 0) {
                                                    // Integer.parseInt throws if follow_sum is not a
                                                    // whole number. For example, follow 0 and follow_sum
                                                    // "12" become follow 1 and "13" with the followed
                                                    // icon, and the else branch reverses this.
                                                    int i = Integer.parseInt(data.getFollow_sum());
                                                    data.setFollow_sum((i + 1) + "");
                                                    tvCollectCount.setText((i + 1) + "");
                                                    data.setFollow(1);
                                                    ivWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                                                } else {
                                                    int i = Integer.parseInt(data.getFollow_sum());
                                                    data.setFollow_sum((i - 1) + "");
                                                    tvCollectCount.setText((i - 1) + "");
                                                    data.setFollow(0);
                                                    ivWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                                                }
                                                showToast(form.getMessage());
                                            } else {
                                                showToast(form.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            dismissProgressDialog();
                                            showToast(error);
                                        }
                                    });
                                }
                            }
                        }
                    });
                    tvGoods.setText(data.getGoods_name());
                    // The VIP price line is hidden when the value is empty or null, and otherwise
                    // it is shown with the raw value.
                    if (TextUtils.isEmpty(data.getPrice())) {
                        tvVipPrice.setVisibility(View.GONE);
                    } else {
                        tvVipPrice.setVisibility(View.VISIBLE);
                        tvVipPrice.setText(data.getPrice());
                    }
                    // Both prices get the ￥ prefix, and the market price is struck through further
                    // down.
                    tvPrice.setText("￥" + data.getGoods_price());
                    mTvMarketPrice.setText("￥" + data.getGoods_marketprice());
                    tvGuiGe.setText(data.getExplain());
                    tvYunFei.setText(data.getEms());
                    if (!TextUtils.isEmpty(data.getStore_avatar())) {
                        sdvShopAvatar.setImageURI(Uri.parse(data.getStore_avatar()));
                    }
                    // Each badge row is made visible when its flag is exactly "1".
                    if ("1".equals(data.getIsfibaa())) {
                        mRl3.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(data.getIsshiti())) {
                        mRl2.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(data.getIsquality())) {
                        mRl1.setVisibility(View.VISIBLE);
                    }
                    tvShopName.setText(data.getStore_name());
                    tvCountyBaby.setText(data.getStore_alias());
                    tvShopLocationName.setText(data.getArea_name());
                    tvCollectCount.setText(data.getFollow_sum());
                    // setFlags replaces the paint's flags with strike-through plus anti-aliasing,
                    // so the market price is drawn crossed out.
                    mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // The recommend mark is hidden only for "0"; any other value, null included,
                    // shows it.
                    tvBest.setVisibility("0".equals(data.getStore_recommend()) ? View.GONE : View.VISIBLE);
                    // The follow icon reflects the flag: 0 shows the plain icon, and any other
                    // value shows the followed one.
                    if (data.getFollow() == 0) {
                        ivWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                    } else {
                        ivWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                    }
                    llShopCart.setOnClickListener(view -> {
                        // Uses the same store state check as following: "0" blocks opening the
                        // store page and shows the server's message instead.
                        if ("0".equals(data.getStore_state())) {
                            ToastUtil.showMessage(Ac_GoodsActivity.this, data.getStore_state_msg());
                        } else {
                            Intent intent = new Intent(Ac_GoodsActivity.this, Ac_ActShopDetailsActivity.class);
                            intent.putExtra("store_id", data.getStore_id());
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
