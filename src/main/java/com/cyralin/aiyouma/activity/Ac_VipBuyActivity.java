/*
 * Shows the membership-upgrade screen: a pull-to-refresh, drag-to-load list whose first row is a
 * header describing the user's VIP state and whose other rows are goods from a paged endpoint.
 * initView requests the first page with pagetype "up". Each successful response stores the paging
 * cursor in pagedefault, and a first-page response also keeps the whole result in mform for the
 * header. Later pages are requested with pagetype "down" and appended. The adapter offsets every
 * position by one for the header, and onDestroy unbinds the views, which is why the callbacks
 * check swRefresh for null.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.HomeMoreActBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.aiyouma.ui.dialog.MessageDialog;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

import net.cgsoft.widget.R;

/**
 * 描述: vip 升级
 */
public class Ac_VipBuyActivity extends BaseActivity {

    @Bind(R.id.action_bar)
    ActionBarView actionBar;

    @Bind(com.cyralin.youga.aiyouma.R.id.recyclerView)
    DragRecyclerView recyclerView;


    @Bind(com.cyralin.youga.aiyouma.R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    /**
     * Created in onCreate; both list loaders send their requests through it.
     */
    private GsonRequest gsonRequest;
    private String cityname;
    /**
     * Explanation texts copied from the member data each time the header binds. The renew button's
     * dialog shows one of them, and they stay empty until the first bind.
     */
    private String tq_explain = "";
    private String kt_explain = "";
    /**
     * VIP flag as last bound by the header, cleared to empty for guests. It chooses which
     * explanation the dialog shows.
     */
    private String is_vip;
    /**
     * Last successful first-page response. It is null until then, and in that case the header
     * binds nothing.
     */
    private HomeMoreActBean mform;

    /**
     * Paging cursor from the latest successful response of either kind. The drag listener reads
     * its time and page.
     */
    private PageDefault pagedefault;

    private Inadapter inadapter;

    /**
     * Base query for first-page loads: pagetype "up" plus cityname when one is stored. Next-page
     * loads copy it instead of changing it.
     */
    HashMap<String, String> mParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_ac__vip_buy);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        // Read before initView, which adds it to the requests when it is non-empty.
        cityname = SpUtil.getStringSharedPreferences(this, "cityname");
        initView();
    }

    private void initView() {
        actionBar.setTitle("爱优妈会员");
        inadapter = new Inadapter();
        recyclerView.setAdapter(inadapter, true);
        // Loads the next page. mParams is copied so that overriding pagetype with "down" leaves
        // the base query untouched, then pagetime and a page value derived from pagedefault are
        // added. This relies on a successful response having set pagedefault first.
        recyclerView.setOnDragListener(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.putAll(mParams);
            params.put("pagetype", "down");
            if (!TextUtils.isEmpty(cityname))
                params.put("cityname", cityname);
            params.put("pagetime", pagedefault.getPagetime());
            params.put("page", pagedefault.getPage() + 1 + "");
            moreOrderList(params);
        });

        actionBar.setBackListener(view -> finish());

        // Swipe is disabled while the request runs so a second pull can't overlap it; both
        // callbacks enable it again. The refresh reuses mParams, so it always reloads the first
        // page.
        swRefresh.setOnRefreshListener(() -> {
            swRefresh.setEnabled(false);
            swRefresh.setRefreshing(true);
            refreshOrderList(mParams);
        });

        // The base query is filled after the listeners are set and before the first load, which
        // starts at once.
        mParams.put("pagetype", "up");
        if (!TextUtils.isEmpty(cityname))
            mParams.put("cityname", cityname);
        refreshOrderList(mParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 刷新
     */
    public void refreshOrderList(HashMap<String, String> params) {
        gsonRequest.function("https://shop.example/index.php?g=cgapij&m=goods&a=member&", params, HomeMoreActBean.class, new CallBack<HomeMoreActBean>() {

            // Runs when the request finishes. It returns early when onDestroy has already unbound
            // the views.
            @Override
            public void onResponse(HomeMoreActBean form) {
                if (swRefresh == null)
                    return;
                swRefresh.setEnabled(true);
                swRefresh.setRefreshing(false);
                dismissProgressDialog();
                // Only code 1 changes data. Any other code just stops the spinner and leaves the
                // list as it was.
                if (form.getCode() == 1) {
                    mform = form;
                    pagedefault = form.getPagedefault();
                    // Replaces the goods while the header stays at position 0, then reports the
                    // number received to the list's drag state.
                    inadapter.refresh(form.getGoods());
                    recyclerView.onDragState(form.getGoods().size());
                    // An empty first page shows the empty-data view instead of rows.
                    if (form.getGoods().size() == 0) {
                        recyclerView.showEmptyView("", com.cyralin.youga.aiyouma.R.drawable.icon_null_data);
                    } else {
                        recyclerView.showItemView();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if (swRefresh == null)
                    return;
                swRefresh.setEnabled(true);
                swRefresh.setRefreshing(false);
                // The count includes the header, so a count of one or less means no goods rows are
                // on screen. Only then does the error view replace the list; the toast appears
                // every time.
                if (inadapter.getItemCount() <= 1)
                    recyclerView.showErrorView(error);
                showToast(error);
            }
        });
    }

    /**
     * 加载更多
     */
    public void moreOrderList(HashMap<String, String> params) {
        gsonRequest.function("https://shop.example/index.php?g=cgapij&m=goods&a=member&", params, HomeMoreActBean.class, new CallBack<HomeMoreActBean>() {

            @Override
            public void onResponse(HomeMoreActBean form) {
                if (swRefresh == null)
                    return;
                swRefresh.setEnabled(true);
                swRefresh.setRefreshing(false);
                dismissProgressDialog();
                if (form.getCode() == 1) {
                    // Unlike a refresh, this keeps mform and the empty/item view state unchanged
                    // and appends the new goods after the existing ones.
                    pagedefault = form.getPagedefault();
                    inadapter.addMore(form.getGoods());
                    recyclerView.onDragState(form.getGoods().size());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if (swRefresh == null)
                    return;
                swRefresh.setEnabled(true);
                swRefresh.setRefreshing(false);
                // Same test as in the refresh failure: the error view appears only when the list
                // holds just the header.
                if (inadapter.getItemCount() <= 1)
                    recyclerView.showErrorView(error);
                showToast(error);
            }
        });
    }

    /**
     * Adapter over the goods kept in MyBaseAdapter's mTList, plus one extra header row at adapter
     * position 0.
     */
    public class Inadapter extends MyBaseAdapter<HomeMoreActBean.Goodslist> {
        /**
         * View type used only for position 0; every other position gets MyBaseAdapter's own type.
         */
        static final int ONE = 10;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;
            // ONE inflates the header layout; any other type inflates a goods row.
            switch (viewType) {
                case ONE:
                    view = View.inflate(parent.getContext(), com.cyralin.youga.aiyouma.R.layout.item_vip_buy_top, null);
                    holder = new TopHolder(view);
                    break;
                default:
                    view = View.inflate(parent.getContext(), com.cyralin.youga.aiyouma.R.layout.item_vip_buy, null);
                    holder = new ViewHodler(view);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            switch (position) {
                case 0:
                    return ONE;
            }
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount() + 1;   //别忘了添加头部为1就是加一
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch is by holder class. The header takes no position because it reads mform
            // instead of the list.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else if (holder instanceof ViewHodler) {
                ViewHodler twoHolder = (ViewHodler) holder;
                twoHolder.bindPosition(position);
            }
        }

        public class ViewHodler extends RecyclerView.ViewHolder {
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_good_pic)
            SimpleDraweeView ivGoodPic;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_des)
            TextView tvDes;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_vip_price)
            TextView tvVipPrice;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_really_price)
            TextView tvReallyPrice;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_you_hui_price)
            TextView tvYouHuiPrice;
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_panic_buy)
            ImageView ivPanicBuy;
            @Bind(com.cyralin.youga.aiyouma.R.id.rl_item)
            LinearLayout rlItem;
            @Bind(com.cyralin.youga.aiyouma.R.id.view_line)
            View viewLine;

            public ViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                // the first adapter position is the header
                position = position - 1;
                HomeMoreActBean.Goodslist goodslist = mTList.get(position);
                // For example, adapter position 1 maps to index 0. With 3 goods, position 3 maps
                // to index 2, the last, so its divider is hidden.
                if (position == mTList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                tvDes.setText(goodslist.getGoods_name());
                // Visibility is set in both branches because holders are recycled and may still
                // carry the previous row's state.
                if (TextUtils.isEmpty(goodslist.getVipgoodprice())) {
                    tvVipPrice.setVisibility(View.GONE);
                } else {
                    tvVipPrice.setText(goodslist.getVipgoodprice());
                    tvVipPrice.setVisibility(View.VISIBLE);
                }
                tvReallyPrice.setText("\uffe5" + goodslist.getGoods_price());
                tvYouHuiPrice.setText("\uffe5" + goodslist.getGoods_marketprice());
                // setFlags replaces the paint's flags with strike-through plus anti-alias, which
                // crosses out the market price.
                tvYouHuiPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // Without a picture URL the image view keeps whatever it showed before.
                if (!TextUtils.isEmpty(goodslist.getPicurl()))
                    ivGoodPic.setImageURI(Uri.parse(goodslist.getPicurl()));


                // Type "0" opens the goods page with goods_id. Any other type opens the details
                // page and passes the same id under the key "id".
                itemView.setOnClickListener(view -> {
                    if (goodslist.getType().equals("0")) {
                        Intent intent = new Intent(Ac_VipBuyActivity.this, Ac_GoodsActivity.class);
                        intent.putExtra("goods_id", goodslist.getGoods_id());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Ac_VipBuyActivity.this, AC_ActDetailsActivity.class);
                        intent.putExtra("id", goodslist.getGoods_id());
                        startActivity(intent);
                    }
                });
            }
        }

        /**
         * Header row: it shows the member's name, photo and VIP status from mform, a banner image,
         * and an explanation page in the web view.
         */
        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(com.cyralin.youga.aiyouma.R.id.iv)
            ImageView iv;
            @Bind(com.cyralin.youga.aiyouma.R.id.photo)
            CircleImageView photo;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_name)
            TextView tvName;
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_vip_log)
            ImageView ivVipLog;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_vip_status)
            TextView tvVipStatus;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_lose_time)
            TextView tvLoseTime;
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_xu_fei)
            ImageView ivXuFei;
            @Bind(com.cyralin.youga.aiyouma.R.id.webView)
            WebView webView;
            @Bind(com.cyralin.youga.aiyouma.R.id.img)
            ImageView img;

            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition() {
                // Before the first successful refresh, mform is null and the header keeps its
                // layout defaults.
                if(mform==null){
                    return;
                }
                HomeMoreActBean.Member member = mform.getMember();
                if (member != null) {
                    // Stored on the activity so the dialog listener below reads the values from
                    // the latest bind. tq_explain holds getXf_explain's value.
                    tq_explain = member.getXf_explain();
                    kt_explain = member.getKt_explain();
                    is_vip = member.getIs_vip();
                    // A VIP flag of "0" or empty counts as not a member.
                    if ("0".equals(member.getIs_vip()) || TextUtils.isEmpty(member.getIs_vip())) {
                        ivXuFei.setImageResource(com.cyralin.youga.aiyouma.R.drawable.icon_kaitong);
                        tvVipStatus.setText("未开通");
                        tvLoseTime.setText("开通爱优妈VIP年卡享更多折扣");
                        // No uid means a guest. The header shows the default name and photo, and
                        // is_vip is cleared so the dialog shows the activation text.
                        if (TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid())) {
                            tvName.setText("游客");
                            tvVipStatus.setText("未开通");
                            is_vip = "";
                            tvLoseTime.setText("开通爱优妈VIP年卡享更多折扣");
                            photo.setImageDrawable(getResources().getDrawable(com.cyralin.youga.aiyouma.R.drawable.photo_normal));
                        } else {
                            tvName.setText(member.getNickname());
                            if (!TextUtils.isEmpty(member.getImg()))
                                Picasso.with(Ac_VipBuyActivity.this).load(Uri.parse(member.getImg())).into(photo);
                        }
                    } else {
                        // In the member branch, the name and photo are set only when the member
                        // has an image URL.
                        ivXuFei.setImageResource(com.cyralin.youga.aiyouma.R.drawable.icon_xu_fei);
                        tvVipStatus.setText("超级会员");
                        if (!TextUtils.isEmpty(member.getImg())) {
                            Picasso.with(Ac_VipBuyActivity.this).load(Uri.parse(member.getImg())).into(photo);
                            tvName.setText(member.getNickname());
                        }
                        // Shows the start and expiry times separated by tabs.
                        tvLoseTime.setText(member.getVip_time() + "\t至\t" + member.getVip_expire_time() + "\t到期");
                    }


                    if (!TextUtils.isEmpty(mform.getImgurl()))
                        Picasso.with(Ac_VipBuyActivity.this).load(mform.getImgurl()).into(img);

                    // Loads the page named by getTq_explain; initWebView skips an empty URL. This
                    // runs on every header bind, so the page reloads each time.
                    initWebView(webView, member.getTq_explain());

                    // Members with a non-empty flag other than "0" get tq_explain in the dialog;
                    // everyone else gets kt_explain.
                    ivXuFei.setOnClickListener(view1 -> new MessageDialog(Ac_VipBuyActivity.this, (!TextUtils.isEmpty(is_vip) && !"0".equals(is_vip)) ? tq_explain : kt_explain).showDialog());
                }
            }
        }
    }

    /**
     * 加载说明页面
     */
    private void initWebView(WebView webView, String url) {
        // With an empty URL the web view is left untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebSettings settings = webView.getSettings();
        // setMixedContentMode exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 允许加载网络图片
        settings.setBlockNetworkImage(false);
        // 启用js
        settings.setJavaScriptEnabled(true);
        // 覆盖WebViewClient.onReceivedSslError
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }
        });
        // 自定义WebViewClient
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
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every bound view field through the generated binders. Callbacks that arrive later
        // see swRefresh as null and return.
        ButterKnife.unbind(this);
    }
}
