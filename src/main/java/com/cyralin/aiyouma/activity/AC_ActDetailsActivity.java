/*
 * Shows one activity's details as a three-row list (header card, newest message, web description
 * with related activities), with a tab strip that follows scrolling and a bottom bar for
 * favouriting, joining and replying. The activity id comes from the launching intent.
 * requestnetwork loads the details into mResult from init, on every onResume, on pull-to-refresh,
 * after a reply and after a successful payment result. setData then refreshes the bottom bar, and
 * notifyDataSetChanged makes the holders re-read mResult. The holders and click handlers share
 * mResult, id, store_id, messageid and activity_id, so what reads them only works after a
 * successful response. Replies from the inline bar and from MessagesPop both go through
 * submitMessage.
 */
package com.cyralin.aiyouma.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.common.CustomShareBoard;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActDetailBean;
import com.cyralin.aiyouma.model.CollectBean;
import com.cyralin.aiyouma.model.CouponBean;
import com.cyralin.aiyouma.model.EcshopBean;
import com.cyralin.aiyouma.model.MessagesBean;
import com.cyralin.aiyouma.popup.MessagesPop;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.poster.PosterActivity;
import com.cyralin.aiyouma.util.TextParser;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import com.cyralin.youga.aiyouma.R;

/**
 * 活动详情
 */

public class AC_ActDetailsActivity extends BaseActivity implements View.OnClickListener, MessagesPop.CallBack {

    /**
     * Package-private so that the generated ViewBinder in this package can assign it; the same
     * holds for every bound field below.
     */
    @Bind(net.cgsoft.widget.R.id.action_bar)
    ActionBarView action_bar;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.ll_top_head)
    LinearLayout mLlTopHead;
    @Bind(R.id.tv_act_speak)
    TextView mTvActSpeak;
    /**
     * The tab indicators are plain Views because setSelect only toggles their visibility.
     */
    @Bind(R.id.iv_act_speak)
    View mIvActSpeak;
    @Bind(R.id.tv_act_message)
    TextView mTvActMessage;
    @Bind(R.id.iv_act_message)
    View mIvActMessage;
    @Bind(R.id.tv_act_details)
    TextView mTvActDetails;
    @Bind(R.id.iv_act_details)
    View mIvActDetails;
    @Bind(R.id.iv_collect_bottom)
    ImageView mIvCollectBottom;
    @Bind(R.id.tv_collect_bottom)
    TextView mTvCollectBottom;
    @Bind(R.id.tv_goto_join)
    TextView mTvGotoJoin;
    @Bind(R.id.rl_goto_join)
    RelativeLayout mRlGotoJoin;
    @Bind(R.id.rl_collect)
    RelativeLayout mRlcollect;
    @Bind(R.id.rl_send_message)
    LinearLayout mRlSendMessage;
    @Bind(R.id.et_message)
    EditText mEtMessage;
    @Bind(R.id.iv_send)
    ImageView mIvSend;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Activity id from the launching intent; a missing extra leaves it null, and the details and
     * poster requests then omit the id parameter.
     */
    private String mActId;
    /**
     * Latest response with code 1, null until one arrives; all three holders, sharing, favouriting
     * and joining read it.
     */
    private ActDetailBean mResult;
    /**
     * Scroll offset in pixels (350 dp times screen density) from which the tab strip appears while
     * the header row is still first.
     */
    private int mHeight;
    /**
     * Heights of rows 0, 1 and 2, recorded each time that row is first on screen and 0 until then;
     * the tab clicks sum them to reset scrolly.
     */
    private int oneHeight;
    private int twoHeight;
    private int threeHeight;
    /**
     * Reply popup created with this activity as its callback, so a reply sent from it arrives in
     * success.
     */
    private MessagesPop messagesPop;
    /**
     * Coupon from the launching intent, passed on unchanged to the payment screen.
     */
    private CouponBean.Data data;
    /**
     * Shop id from the latest response, sent with replies and to the payment, shop and comment
     * list screens.
     */
    private String store_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ac_act_details);
        ButterKnife.bind(this);
        // initData must run before init: init ends with requestnetwork, which needs the
        // gsonRequest created in initData, and its callbacks reach messagesPop.
        initData();
        init();
    }
    private void initData() {
        mActId = getIntent().getStringExtra("id");
        data = (CouponBean.Data) getIntent().getSerializableExtra("data");
        gsonRequest = new GsonRequest(this);
        messagesPop = new MessagesPop(this,this);

    }

    private void init() {
        action_bar.setTitle("活动信息");
        action_bar.setBackListener(view -> {
            finish();
        });
        // Size and colours are cached here for the two-colour shop reply that TwoHolder builds.
        mTextsize = (int) getResources().getDimension(R.dimen.text_content_size);
        mColor = getResources().getColor(R.color.textcolor);
        mBlackcolor = getResources().getColor(com.youku.player.ui.R.color.black);

        action_bar.setRightImg(R.drawable.share_white);//分享

        // Sharing does nothing until details have loaded and carry share data.
        action_bar.setRightListener(view -> {
            if (mResult != null) {
                ActDetailBean.Share share = mResult.getShare();
                if (share != null) {
                    CustomShareBoard shareBoard = new CustomShareBoard(mActivity, share.getTitle(), share.getIntro(), share.getUrl(), share.getImg(), new CustomShareBoardCallBack() {

                        @Override
                        public void dowhat(String message) {
                            // Acts on the label the board passes back: one builds a poster, the
                            // other copies the share link; any other label is ignored here.
                            if ("生成海报".equals(message)) {
                                getPoster();

                            } else if ("复制链接".equals(message)) {
                                // An empty share link is reported with a toast rather than copied.
                                if (!TextUtils.isEmpty(share.getUrl())) {
                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("Label", share.getUrl());
                                    cm.setPrimaryClip(mClipData);
                                    ToastUtil.showMessage(getApplicationContext(), "链接复制成功");
                                } else {
                                    ToastUtil.showMessage(getApplicationContext(), "链接地址不存在");
                                }
                            }
                        }
                    });
                    shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }

        });

        // Disabling the layout blocks a second pull while the request runs; both response paths
        // enable it again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(true);
            requestnetwork();
        });
        // For example, density 2.0 gives 700 px and density 3.0 gives 1050 px.
        mHeight = (int) (350 * getResources().getDisplayMetrics().density);

        mRlGotoJoin.setOnClickListener(view -> {
            // A true loginAlert result stops the tap here; the same guard precedes favouriting,
            // following and replying.
            if(loginAlert())return;
            // Only the in-progress label set by setData opens the payment screen; the registered
            // label or a server status makes the tap do nothing.
            if("立即抢购".equals(mTvGotoJoin.getText().toString())){//开始报名
                Intent intent = new Intent(this, Ac_ActPayfor_Activity.class);
                intent.putExtra("data", data);
                intent.putExtra("result", mResult);
                // id is the response's data id, not mActId; it is null until the first successful
                // response.
                intent.putExtra("id", id);
                intent.putExtra("store_id", store_id);
                // RECKUP lets onActivityResult reload the details when the payment screen returns
                // RESULT_OK.
                startActivityForResult(intent, RECKUP);
            }



        });
        mRlcollect.setOnClickListener(view -> {
            if (loginAlert()) return;
            collect();
        });
        mIvSend.setOnClickListener(view -> {
            // Empty input is refused with a toast; messageid and activity_id stay empty strings
            // until a response carries message info.
            if (TextUtils.isEmpty(mEtMessage.getText().toString())) {
                ToastUtil.showMessage(this, "请输入回复内容");
                return;
            }
            submitMessage(mEtMessage.getText().toString(), messageid, activity_id, store_id);

        });

        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        mDragRecyclerView.setRequestCount(10);
        // All three tabs share onClick, which dispatches on the view id.
        mTvActSpeak.setOnClickListener(this);
        mTvActMessage.setOnClickListener(this);
        mTvActDetails.setOnClickListener(this);


        mDragRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Running sum of dy, used as the list's scroll offset. Each tab sets it to the
                // offset of the row it jumps to.
                scrolly = scrolly + dy;

                // The cast requires the list to use a LinearLayoutManager.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearManager = ((LinearLayoutManager) layoutManager);
                int endPosition = linearManager.findLastVisibleItemPosition();// 当前位置最底部节点的position
                int startPosition = linearManager.findFirstVisibleItemPosition();// 在当前可视的位置的第一个viw的position整个的position
                // The row first on screen has its height taken from child 0, the topmost view the
                // list holds; rows past 2 record nothing.
                switch (startPosition) {
                    case 0:
                        oneHeight = recyclerView.getChildAt(0).getHeight();
                        break;
                    case 1:
                        twoHeight = recyclerView.getChildAt(0).getHeight();
                        break;
                    case 2:
                        threeHeight = recyclerView.getChildAt(0).getHeight();
                        break;


                }

                // While the header row is first, the strip shows only for scrolly between mHeight
                // and that row's height. With mHeight 700 and a 1500 px header, scrolly 900 shows
                // it with tab 0 selected, and scrolly 400 hides it. With row 1 or 2 first, the
                // strip stays shown with that tab selected; later rows leave it unchanged.
                if (startPosition == 0) {
                    if (mHeight <= scrolly && scrolly <= oneHeight) {
                        mLlTopHead.setVisibility(View.VISIBLE);

                        setSelect(0);
                    } else {
                        mLlTopHead.setVisibility(View.GONE);
                    }
                } else if (startPosition == 1) {
                    mLlTopHead.setVisibility(View.VISIBLE);

                    setSelect(1);
                } else if (startPosition == 2) {
                    mLlTopHead.setVisibility(View.VISIBLE);

                    setSelect(2);
                }

                // Any vertical movement closes the reply bar and keyboard and brings back the
                // bottom bar; dy 0 leaves them as they are.
                if (dy != 0) {
                    mLlBottom.setVisibility(View.VISIBLE);
                    mRlSendMessage.setVisibility(View.GONE);
                    hideKeyboard(mEtMessage);
                }


            }

        });
        requestnetwork();
    }
    /**
     * Request code for the payment screen, checked in onActivityResult.
     */
    private final int RECKUP = 111;


    private String id;
    private GsonRequest gsonRequest;
    /**
     * 0 matches the list being at its top when the screen opens.
     */
    private int scrolly = 0;
    private InnerAdapter mAdapter;
    private int mTextsize;
    private int mColor;
    private int mBlackcolor;

    /**
     * Asks the server for a poster of this activity and opens PosterActivity with the returned
     * image on code 1. Any other code, or a failure, shows a message; both paths close the
     * progress dialog.
     */
    private void getPoster() {

        HashMap<String, String> parms = new HashMap<>();
        if (!TextUtils.isEmpty(mActId)) {
            parms.put("id", mActId);
        }
        parms.put("type","1");
        showProgressDialog("正在生成海报");
        gsonRequest.function("https://portal.example/index.php?g=cgapij&m=Poster&a=index&", parms, com.cyralin.aiyouma.model.ActDetailBean.class, new CallBack<ActDetailBean>() {
            @Override
            public void onResponse(ActDetailBean result) {
                dismissProgressDialog();
                if ("1".equals(result.getCode()))
                {
                    Intent intent = new Intent(AC_ActDetailsActivity.this, PosterActivity.class);
                    intent.putExtra("poster", result.getImg());
                    startActivity(intent);
                }else {
                    ToastUtil.showMessage(AC_ActDetailsActivity.this, result.getMessage());
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                ToastUtil.showMessage(AC_ActDetailsActivity.this, error);
            }
        });

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, including the first show, after init has already
        // requested once.
        requestnetwork();
    }

    /**
     * Loads the details. On code 1 it stores the response, takes the newest message's ids for
     * replies, takes id and store_id, refreshes the bottom bar, then rebinds all rows so the
     * holders read the new mResult.
     */
    private void requestnetwork() {
        HashMap<String, String> parms = new HashMap<>();
        if (!TextUtils.isEmpty(mActId)) {
            parms.put("id", mActId);
        }
        showLoadingProgressDialog();
        gsonRequest.function("https://portal.example/index.php?g=cgapij&m=Activity&a=activity_info&", parms, com.cyralin.aiyouma.model.ActDetailBean.class, new CallBack<ActDetailBean>() {
            @Override
            public void onResponse(ActDetailBean result) {
                dismissProgressDialog();
                // A null layout field means the views are no longer bound, so the response is
                // dropped before touching them.
                if (null == mSwipeRefreshLayout) return;
                mSwipeRefreshLayout.setEnabled(true);
                mSwipeRefreshLayout.setRefreshing(false);

                // Any other code leaves mResult and the rows as they were, and only the spinner is
                // stopped.
                if (result.getCode().equals("1")) {
                    mResult = result;
                    // Without message info, the ids keep their earlier values, which start as
                    // empty strings.
                    if(mResult.getShop_activity_massage_info()!=null){
                        messageid = mResult.getShop_activity_massage_info().getId();
                        activity_id = mResult.getShop_activity_massage_info().getActivity_id();
                    }
                    id = result.getData().getId();
                    store_id = result.getData().getStore_id();
                    setData();
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setEnabled(true);
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtil.showMessage(error);

            }
        });
    }

    /**
     * Collect "0" shows the plain star with the favourite label; any other value shows the
     * selected star. Registration "1" shows the registered label on grey. Otherwise the join
     * button reads the in-progress action only when status equals the in-progress text, and in
     * every other case shows the server's status text on grey.
     */
    private void setData() {
        if (mResult != null) {
            mIvCollectBottom.setImageResource(mResult.getData().getCollect().equals("0") ? R.drawable.icon_bottom_collect : R.drawable.icon_bottom_select_star);
            mTvCollectBottom.setText(mResult.getData().getCollect().equals("0") ? "收藏" : "已收藏");

            if (mResult.getData().getRegistration().equals("1")) {
                mTvGotoJoin.setText("已报名");
                mRlGotoJoin.setBackgroundResource(R.color.c666666);
            } else
            {


                mTvGotoJoin.setText(mResult.getData().getStatus().equals("进行中")?"立即抢购":mResult.getData().getStatus());
                mRlGotoJoin.setBackgroundResource(mResult.getData().getStatus().equals("进行中") ? R.color.colorPrimary : R.color.c666666);
            }
        }
    }

    /**
     * Sends type "0" when collect is "0" and "1" otherwise, then on code 1 flips collect locally
     * instead of reloading. Collect "0" becomes "1", showing the selected star and the success
     * toast; any other value becomes "0".
     */
    private void collect() {
        if (mResult == null) return;
        showLoadingProgressDialog();
        HashMap<String, String> parms = new HashMap<>();

        parms.put("id", mResult.getData().getId());
        parms.put("type", "0".equals(mResult.getData().getCollect()) ? "0" : "1");
        parms.put("store_id", mResult.getData().getStore_id());
        gsonRequest.function("https://portal.example/index.php?g=cgapij&m=Activity&a=collect&", parms, com.cyralin.aiyouma.model.ActDetailBean.class, new CallBack<ActDetailBean>() {

            @Override
            public void onResponse(ActDetailBean result) {
                dismissProgressDialog();
                // A code other than 1 changes nothing and shows no message.
                if (result.getCode().equals("1")) {
                    mResult.getData().setCollect("0".equals(mResult.getData().getCollect())?"1":"0");
                    mIvCollectBottom.setImageResource(mResult.getData().getCollect().equals("0") ? R.drawable.icon_bottom_collect : R.drawable.icon_bottom_select_star);
                    mTvCollectBottom.setText(mResult.getData().getCollect().equals("0") ? "收藏" : "已收藏");
                    ToastUtil.showMessage(AC_ActDetailsActivity.this, mResult.getData().getCollect().equals("0")?"取消收藏成功!":"收藏成功!");
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                ToastUtil.showMessage(AC_ActDetailsActivity.this, error);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_act_speak:
                mDragRecyclerView.scrollToPosition(0);
                // The first tab also hides the strip, since offset 0 is below mHeight.
                mLlTopHead.setVisibility(View.GONE);
                setSelect(0);
                scrolly = 0;
                break;
            case R.id.tv_act_details:
                mDragRecyclerView.scrollToPosition(2);
                setSelect(2);
                scrolly = oneHeight + twoHeight;
                break;
            case R.id.tv_act_message:
                mDragRecyclerView.scrollToPosition(1);
                setSelect(1);
                scrolly = oneHeight;
                break;
        }
    }

    /**
     * Resets all three tabs to normal text with no indicator, then marks only tab i bold with its
     * indicator; any i other than 0, 1 or 2 leaves all three reset.
     */
    private void setSelect(int i) {
        mIvActSpeak.setVisibility(View.GONE);
        mIvActMessage.setVisibility(View.GONE);
        mIvActDetails.setVisibility(View.GONE);
        mTvActSpeak.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvActMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvActDetails.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        switch (i) {
            case 2:
                mIvActDetails.setVisibility(View.VISIBLE);
                mTvActDetails.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 0:
                mIvActSpeak.setVisibility(View.VISIBLE);
                mTvActSpeak.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                break;
            case 1:
                mIvActMessage.setVisibility(View.VISIBLE);
                mTvActMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                break;

        }


    }


    /**
     * Rows 0, 1 and 2 are always the header, message and description rows; items held by
     * CommonAdapter follow as plain rows.
     */
    class InnerAdapter extends CommonAdapter<EcshopBean> {
        /**
         * View types for the three fixed rows. Any other position takes the superclass's type and,
         * unless that equals one of these, gets the plain row layout.
         */
        static final int ONE = 10;
        static final int TWO = 20;
        static final int THREE = 30;
        /**
         * Screen width in pixels, read once when the adapter is created, used to stretch rows to
         * full width.
         */
        private final int mWidth = getResources().getDisplayMetrics().widthPixels;
        RecycleViewDivider mViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);
        RecycleViewDivider mDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim15), Color.WHITE);


        public InnerAdapter() {

        }

        @Override
        public int getItemViewType(int position) {
            switch (position) {
                case 0:
                    return ONE;

                case 1:
                    return TWO;

                case 2:
                    return THREE;
            }
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;
            View view;
            switch (viewType) {
                case ONE:
                    view = View.inflate(parent.getContext(), R.layout.item_one_top, null);
                    holder = new TopHolder(view);
                    break;
                case TWO:

                    view = View.inflate(parent.getContext(), R.layout.item_two_top, null);
                    holder = new TwoHolder(view);
                    break;

                case THREE:
                    view = View.inflate(parent.getContext(), R.layout.item_three_top, null);
                    holder = new ThreeHolder(view);
                    break;

                default:
                    view = View.inflate(parent.getContext(), R.layout.item_act_view, null);
                    holder = new ViewHolder(view);
                    break;
            }

            return holder;


        }


        @Override
        public int getItemCount() {
            // The three fixed rows are added to CommonAdapter's count, so they exist even with no
            // items: 4 items give 7 rows, with rows 3 to 6 plain.
            return super.getItemCount() + 3;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            // Dispatches on holder class, not position; only plain rows take the position.
            if (holder instanceof TopHolder) {
                TopHolder _holder = (TopHolder) holder;
                _holder.bindPosition();
            } else if (holder instanceof TwoHolder) {
                TwoHolder _holder = (TwoHolder) holder;
                _holder.bindPosition();
            } else if (holder instanceof ThreeHolder) {
                ThreeHolder _holder = (ThreeHolder) holder;
                _holder.bindPosition();
            } else if (holder instanceof ViewHolder) {
                ViewHolder _holder = (ViewHolder) holder;
                _holder.bindPosition(position);
            }
        }


        class ViewHolder extends RecyclerView.ViewHolder {


            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // Rows are inflated with no parent, so they may lack layout params; width is
                // forced to the screen width and height wraps content.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mWidth;
                }
                itemView.setLayoutParams(params);

            }
        }

        class TopHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_goods)
            TextView mTvGoods;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_surplus_number)
            TextView mTvSurplusNumber;
            @Bind(R.id.tv_use_number)
            TextView mTvUseNumber;
            @Bind(R.id.tv_location_name)
            TextView mTvLocationName;
            @Bind(R.id.tv_act_start_time)
            TextView mTvActStartTime;
            @Bind(R.id.sdv_shop_avatar)
            SimpleDraweeView mSdvShopAvatar;
            @Bind(R.id.iv_watch)
            ImageView mIvWatch;
            @Bind(R.id.tv_best)
            ImageView mTvBest;
            @Bind(R.id.tv_shop_name)
            TextView mTvShopName;
            @Bind(R.id.tv_county_baby)
            TextView mTvCountyBaby;
            @Bind(R.id.tv_shop_location_name)
            TextView mTvShopLocationName;
            @Bind(R.id.tv_collect_count)
            TextView mTvCollectCount;
            @Bind(R.id.ll_shop_cart)
            LinearLayout mLlShopCart;
            @Bind(R.id.iv_vip)
            ImageView mIvVip;


            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }

            public void bindPosition() {
                // Nothing is filled until details load; the adapter rebinds after each successful
                // response.
                if (mResult != null) {
                    final ActDetailBean.Shop_data shop_data = mResult.getShop_data();
                    ActDetailBean.Data data = mResult.getData();
                    if (!TextUtils.isEmpty(data.getBanner())) {
                        mImageView.setImageURI(data.getBanner());
                    }
                    mTvGoods.setText(data.getTitle());
                    // iszero "0" hides mIvVip; any other value shows it.
                    mIvVip.setVisibility("0".equals(mResult.getIszero())?View.GONE:View.VISIBLE);

                    mTvPrice.setText("￥" + data.getRegistration_fee());
                    mTvUseNumber.setText("已报名" + data.getRegistration_count()+"人");
                    // Seats left is sum minus count: a sum of 50 with 12 registered shows 38.
                    mTvSurplusNumber.setText("/还剩"+(data.getRegistration_sum() - data.getRegistration_count())+"个名额");
                    mTvLocationName.setText(data.getAddress());
                    String start_date = data.getStart_date();
                    String end_date = data.getEnd_date();
                    // Dates split on '-' keep only their second and third parts, so a date with
                    // fewer than three parts throws here.
                    String[] start = start_date.split("-");
                    String[] end = end_date.split("-");
                    String start_hour = data.getStart_hour();
                    // Single-digit values gain a leading zero, so hour "9" and minute "5" show as
                    // 09:05; two-digit values pass unchanged.
                    if(start_hour.length()==1){
                        start_hour="0"+start_hour;
                    }
                    String start_min = data.getStart_min();
                    if(start_min.length()==1){
                        start_min="0"+start_min;
                    }
                    String end_hour = data.getEnd_hour();
                    if(end_hour.length()==1){
                        end_hour="0"+end_hour;
                    }
                    String end_min = data.getEnd_min();
                    if(end_min.length()==1){
                        end_min="0"+end_min;
                    }
                    mTvActStartTime.setText(start[1]+"-"+start[2]+"  "+start_hour+":"+start_min+"  至  "+end[1]+"-"+end[2]+"  "+end_hour + ":"+end_min);

                    if (!TextUtils.isEmpty(shop_data.getStore_avatar())) {
                        mSdvShopAvatar.setImageURI(Uri.parse(shop_data.getStore_avatar()));
                    }
                    mTvShopName.setText("" + shop_data.getStore_name());
                    mTvShopLocationName.setText("" + shop_data.getArea_name());
                    mTvCollectCount.setText("" + shop_data.getFollow_sum());
                    mTvCountyBaby.setText("" + shop_data.getStore_alias());
                    // Store state "0" shows the shop's state message instead of opening the shop;
                    // otherwise the shop screen gets the activity-level store_id.
                    mLlShopCart.setOnClickListener(view -> {
                        if ("0".equals(shop_data.getStore_state())) {
                            ToastUtil.showMessage(AC_ActDetailsActivity.this, shop_data.getStore_state_msg());

                        } else {
                            Intent intent = new Intent(AC_ActDetailsActivity.this, Ac_ActShopDetailsActivity.class);
                            intent.putExtra("store_id", store_id);
                            startActivity(intent);
                        }
                    });
                    // Follow 0 shows the not-followed icon; any other value shows the followed
                    // one.
                    if (shop_data.getFollow() == 0) {
                        mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                    } else {
                        mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                    }
                    if(shop_data.getStore_recommend().equals("0")){

                        mTvBest.setVisibility(View.GONE);


                    }else {

                        mTvBest.setVisibility(View.VISIBLE);
                    }


                    // Sends the current follow value as type, then on code 1 flips it locally and
                    // moves the count by one: follow 0 with a count of "12" becomes follow 1 and
                    // "13".
                    mIvWatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (loginAlert()) return;
                            if ("0".equals(shop_data.getStore_state())) {
                                ToastUtil.showMessage(AC_ActDetailsActivity.this, shop_data.getStore_state_msg());
                            } else {
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("store_id", shop_data.getStore_id());
                                params.put("type", shop_data.getFollow()+"");
                                gsonRequest.function("https://portal.example/index.php?g=cgapij&m=Shop&a=follow&", params, CollectBean.class, new CallBack<CollectBean>() {
                                    @Override
                                    public void onResponse(CollectBean form) {
                                        dismissProgressDialog();
                                        if (form.getCode() == 1) {
                                            if (shop_data.getFollow() == 0) {
                                                int i = Integer.parseInt(shop_data.getFollow_sum());
                                                shop_data.setFollow_sum(""+(i + 1));
                                                mTvCollectCount.setText(""+(i+1));
                                                shop_data.setFollow(1);
                                                mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                                            } else {
                                                int i = Integer.parseInt(shop_data.getFollow_sum());
                                                shop_data.setFollow_sum(""+(i - 1));
                                                mTvCollectCount.setText(""+(i-1));
                                                shop_data.setFollow(0);
                                                mIvWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                                            }
                                            ToastUtil.showMessage(AC_ActDetailsActivity.this, form.getMessage());
                                        } else {
                                            ToastUtil.showMessage(AC_ActDetailsActivity.this, form.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        dismissProgressDialog();
                                        ToastUtil.showMessage(AC_ActDetailsActivity.this, error);
                                    }
                                });
                            }
                        }
                    });
                }
            }


        }

        class TwoHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.sdv_comment_avatar)
            SimpleDraweeView mSdvCommentAvatar;
            @Bind(R.id.tv_comment_name)
            TextView mTvCommentName;
            @Bind(R.id.tv_comment_time)
            TextView mTvCommentTime;
            @Bind(R.id.tv_more_comment)
            TextView mTvMoreComment;
            @Bind(R.id.tv_message)
            TextView mTvMessage;
            @Bind(R.id.ll_message)
            LinearLayout mLlMessage;
            @Bind(R.id.tv_hui_fu)
            TextView mTvHuiFu;
            @Bind(R.id.tv_return_message)
            TextView mTvReturnMess;
            @Bind(R.id.tv_look_message)
            TextView mTvLookMessage;
            @Bind(R.id.rl_return_message)
            RelativeLayout mRlReturnMessage;
            @Bind(R.id.iv_store_shop)
            ImageView ivStoreShop;

            TwoHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition() {
                // The row is stretched to screen width before the mResult check, so it takes full
                // width even before details load.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mWidth;
                }
                itemView.setLayoutParams(params);
                if (mResult != null) {
                    if(mResult.getShop_activity_massage_info()!=null){
                        ActDetailBean.Shop_activity_massage_info shop_activity_massage_info1 = mResult.getShop_activity_massage_info();
                        // isshangjia 1 marks a message from the shop, and the shop icon replaces
                        // the author name.
                        if (1 == shop_activity_massage_info1.getIsshangjia()) {
                            ivStoreShop.setVisibility(View.VISIBLE);
                            mTvCommentName.setVisibility(View.GONE);
                        } else {
                            ivStoreShop.setVisibility(View.GONE);
                            mTvCommentName.setVisibility(View.VISIBLE);
                        }
                        mSdvCommentAvatar.setImageURI(shop_activity_massage_info1.getMember_avatar());
                        // An empty nickname shows the anonymous label instead.
                        if (TextUtils.isEmpty(shop_activity_massage_info1.getMember_nickname())) {
                            mTvCommentName.setText("匿名用户");
                        } else {
                            mTvCommentName.setText(shop_activity_massage_info1.getMember_nickname());
                        }
                        mTvMessage.setText(shop_activity_massage_info1.getMassage());
                        mTvCommentTime.setText(shop_activity_massage_info1.getAddtime());
                        mTvMoreComment.setText("共有" + shop_activity_massage_info1.getCount() + "条留言");

                        mLlMessage.setVisibility(View.VISIBLE);

                        mTvLookMessage.setVisibility(View.GONE);
                        // The replies link shows only when the child count is neither "0" nor "1":
                        // "3" shows a link for 3 replies, while "1" keeps it hidden.
                        if (!"0".equals(shop_activity_massage_info1.getChild_massage_count())) {
                            if (!"1".equals(shop_activity_massage_info1.getChild_massage_count())) {
                                mTvLookMessage.setVisibility(View.VISIBLE);
                                mTvLookMessage.setText("查看" + shop_activity_massage_info1.getChild_massage_count() + "条回复");


                            }
                        }

                        ActDetailBean.Shop_activity_massage_info.Child_massage child_massage = shop_activity_massage_info1.getChild_massage();

                        if (child_massage != null) {
                            mRlReturnMessage.setVisibility(View.VISIBLE);
                            // A shop reply is built with TextParser in two colours, the label in
                            // the cached content colour and the text in black; other replies are
                            // shown as plain nickname and text.
                            if ("1".equals(child_massage.getIsshangjia())) {//商家

                                TextParser textParser = new TextParser();
                                textParser.append("商家回复 ： ", mTextsize, mColor);

                                textParser.append(child_massage.getMassage(), mTextsize, mBlackcolor);
                                textParser.parse(mTvReturnMess);
                            } else {
                                mTvReturnMess.setText(child_massage.getMember_nickname() + "： " + child_massage.getMassage());

                            }
                        } else {

                            // With no child reply, the reply block is hidden.
                            mRlReturnMessage.setVisibility(View.GONE);
                        }


                    }else {
                        // Without message info, the message block is hidden and the count line
                        // becomes an invitation to leave a message; it still opens the comment
                        // list.
                        mLlMessage.setVisibility(View.GONE);
                        mTvMoreComment.setText("我要去留言");
                    }

                    mTvHuiFu.setOnClickListener(view -> {
                        if (loginAlert()) return;
                        // Opens the reply bar only when it is not already shown; scrolling or a
                        // sent reply closes it again.
                        if (!mRlSendMessage.isShown()) {
                            mRlSendMessage.setVisibility(View.VISIBLE);
                            mLlBottom.setVisibility(View.GONE);
                            mEtMessage.requestFocus();
                            showKeyboard(mEtMessage);
                        }

                    });

                    // The comment list gets the response's id and store_id, both null before the
                    // first successful load.
                    mTvMoreComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, Ac_ActCommentListActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("store_id", store_id);
                            startActivity(intent);
                        }
                    });

                    mTvLookMessage.setOnClickListener(view -> {
                        if (mResult == null) return;
                        if (mResult.getShop_activity_massage_info() == null) return;
                        ActDetailBean.Shop_activity_massage_info shop_activity_massage_info = mResult.getShop_activity_massage_info();
                        // The popup gets the newest message's ids and the current user's uid, and
                        // is anchored to the bottom bar.
                        String uid = AppApplication.app.getUserCommon().getUid();
                        messagesPop.setData(shop_activity_massage_info.getId(),shop_activity_massage_info.getActivity_id(),shop_activity_massage_info.getStore_id(),uid);
                        messagesPop.showPopup(mLlBottom);
                    });
                }
            }


        }


        class ThreeHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.webView)
            WebView mWebView;
            @Bind(R.id.sdv_more_photo)
            SimpleDraweeView mSdvMorePhoto;
            @Bind(R.id.tv_more_title)
            TextView mTvMoreTitle;
            @Bind(R.id.tv_more_location_name)
            TextView mTvMoreLocationName;
            @Bind(R.id.tv_more_act_time)
            TextView mTvMoreActTime;
            @Bind(R.id.tv_more_price)
            TextView mTvMorePrice;
            @Bind(R.id.sdv_more_photo_two)
            SimpleDraweeView mSdvMorePhotoTwo;
            @Bind(R.id.tv_more_title_two)
            TextView mTvMoreTitleTwo;
            @Bind(R.id.tv_more_location_name_two)
            TextView mTvMoreLocationNameTwo;
            @Bind(R.id.tv_more_act_time_two)
            TextView mTvMoreActTimeTwo;
            @Bind(R.id.tv_more_price_two)
            TextView mTvMorePriceTwo;
            @Bind(R.id.ll_act_one)
            LinearLayout ll_act_one;
            @Bind(R.id.ll_act_two)
            LinearLayout ll_act_two;

            ThreeHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Reloads the description page on every bind, then fills previews for the first two
             * related activities only; a third or later one is not shown. This method only sets
             * the preview blocks visible, never hidden.
             */
            public void bindPosition() {
                if (mResult != null) {
                    initWebView(mWebView);
                    final ArrayList<ActDetailBean.Shop_activity_data> shop_activity_data = mResult.getShop_activity_data();
                    if (shop_activity_data.size() > 0) {
                        ll_act_one.setVisibility(View.VISIBLE);

                        final ActDetailBean.Shop_activity_data shop_activity_data0 = shop_activity_data.get(0);
                        mSdvMorePhoto.setImageURI(shop_activity_data0.getBanner());
                        mTvMoreTitle.setText(shop_activity_data0.getTitle());
                        mTvMoreLocationName.setText(shop_activity_data0.getAddress());
                        mTvMoreActTime.setText(shop_activity_data0.getStart_date());
                        mTvMorePrice.setText("¥" + shop_activity_data0.getRegistration_fee());
                        ll_act_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a preview opens another instance of this screen with
                                // that activity's id.
                                Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                                intent.putExtra("id", shop_activity_data0.getId());
                                startActivity(intent);
                            }
                        });
                    }
                    if (shop_activity_data.size() > 1) {
                        ll_act_two.setVisibility(View.VISIBLE);
                        final ActDetailBean.Shop_activity_data shop_activity_data1 = shop_activity_data.get(1);
                        mSdvMorePhotoTwo.setImageURI(shop_activity_data1.getBanner());
                        mTvMoreTitleTwo.setText(shop_activity_data1.getTitle());
                        mTvMoreLocationNameTwo.setText(shop_activity_data1.getAddress());
                        mTvMoreActTimeTwo.setText(shop_activity_data1.getStart_date());
                        mTvMorePriceTwo.setText("¥" + shop_activity_data1.getRegistration_fee());
                        ll_act_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                                intent.putExtra("id", shop_activity_data1.getId());
                                startActivity(intent);
                            }
                        });
                    }


                }

            }

            /**
             * Builds the description page address from mActId and loads it with JavaScript enabled
             * and network images allowed.
             */
            private void initWebView(WebView mWebView) {
                String url = "https://portal.example/index.php?g=Portal&m=XmsArticle&a=activity&id=" + mActId;
                WebSettings webSetings = mWebView.getSettings();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On API 21 and later, compatibility mode lets the page load some insecure
                    // content alongside its secure content.
                    webSetings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                // 允许webview加载网络图片
                webSetings.setBlockNetworkImage(false);
                // 设置webview支持javascript
                webSetings.setJavaScriptEnabled(true);
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view,
                                                   SslErrorHandler handler, SslError error) {
                        handler.cancel(); // 证书错误时不加载

                    }
                });
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                });
                System.out.println("url==" + url);
                mWebView.loadUrl(url);

            }
        }


    }

    /**
     * The share board reports the chosen option's label through dowhat.
     */
    public interface CustomShareBoardCallBack {
        void dowhat(String message);
    }

    /**
     * Ids of the newest message, set by requestnetwork and used by the inline reply bar.
     */
    private String messageid = "";
    private String activity_id = "";
    /**
     * 发送留言回复
     *   @param message
     * @param messageid
     * @param activityid
     * @param storeid
     */
    private void submitMessage(String message, String messageid, String activityid, String storeid) {

        // Posts a reply to the given message. On code 1 it refreshes the popup for the same
        // message, clears and closes the inline bar and keyboard, and reloads the details. Other
        // codes and failures only show a toast, keeping the typed text.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("massage", message);
        parms.put("id", messageid);
        parms.put("activity_id", activityid);
        parms.put("store_id", storeid);
        gsonRequest.function("https://portal.example/index.php?g=cgapij&m=Activity&a=massage_child_post&", parms, MessagesBean.class, new CallBack<MessagesBean>() {
            @Override
            public void onResponse(MessagesBean result) {
                if (result.getCode() == 1) {
                    if (messagesPop != null) {
                        // The popup is refreshed even when the reply came from the inline bar.
                        messagesPop.clearEdittext();
                        String uid = AppApplication.app.getUserCommon().getUid();
                        messagesPop.setData(messageid,activityid,storeid,uid);
                    }
                    mEtMessage.setText("");
                    mLlBottom.setVisibility(View.VISIBLE);
                    mRlSendMessage.setVisibility(View.GONE);
                    hideKeyboard(mEtMessage);
                    requestnetwork();

                } else {
                    ToastUtil.showMessage(AC_ActDetailsActivity.this, result.getMessage());
                }

            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showMessage(AC_ActDetailsActivity.this, error);
            }
        });
    }

    @Override
    protected void onDestroy() {


        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment screen's RESULT_OK reloads; other results and request codes are
        // ignored.
        switch (requestCode) {
            case RECKUP:
                if (resultCode == RESULT_OK) {
                    requestnetwork();
                }

                break;
        }
    }


    @Override
    public void success(String message, String messageid, String activityid, String storeid) {
        // MessagesPop calls this with its own message and ids, so popup replies share
        // submitMessage and its refresh steps with the inline bar.
        submitMessage(message,messageid,activityid,storeid);
    }
}
