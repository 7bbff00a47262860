/*
 * Shows the comment list for one activity, with paging, inline replies and a reply popup. init
 * reads the activity and store ids from the intent, wires the action bar, pull-to-refresh,
 * load-more, scroll and send listeners, then fills the shared parms map with first-page values and
 * loads it. requestnetwork always sends that map, while requestnetworkmore sends a fresh map built
 * from pagedefault, the paging state kept from the latest successful response. Tapping a row's
 * reply trigger stores that row's ids in storeid, activity_id and id, which the send button passes
 * to submitMessage; the popup reaches submitMessage through success.
 */
package com.cyralin.aiyouma.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActDetailBean;
import com.cyralin.aiyouma.model.ActFindShopListBean;
import com.cyralin.aiyouma.model.MessagesBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.popup.MessagesPop;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.TextParser;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

import net.cgsoft.widget.R;

public class Ac_ActCommentListActivity extends BaseActivity implements MessagesPop.CallBack {
    @Bind(R.id.action_bar)
    ActionBarView actionBarView;
    @Bind(com.cyralin.youga.aiyouma.R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    private InnerAdapter mAdapter;
    private String mId;
    // request code for the message submit screen
    private final int BACKUP = 111;
    /**
     * Text size and two colours resolved once in init and used by bindPosition to style the
     * store-reply prefix and its message text.
     */
    private int mTextsize, mColor,mBlackcolor;
    @Bind(com.cyralin.youga.aiyouma.R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(com.cyralin.youga.aiyouma.R.id.et_message)
    EditText mEtMessage;
    @Bind(com.cyralin.youga.aiyouma.R.id.rl_send_message)
    LinearLayout  mLlSendMessage;
    @Bind(com.cyralin.youga.aiyouma.R.id.iv_send)
    ImageView mIvSend;
    @Bind(com.cyralin.youga.aiyouma.R.id.rootView)
    LinearLayout mRootView;
    private MessagesPop messagesPop;
    private GsonRequest gsonRequest;
    private String mStore_id;
    /**
     * Paging state from the last successful list response; the load-more listener reads its page
     * and pagetime to build the next request.
     */
    private PageDefault pagedefault;
    /**
     * First-page query filled at the end of init; requestnetwork sends it unchanged, so
     * pull-to-refresh and every reload start again from page 1.
     */
    HashMap<String, String> parms = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_ac__act_comment_list);
        ButterKnife.bind(this);
        gsonRequest=new GsonRequest(this);
        messagesPop = new MessagesPop(this,this);
        init();
    }

    private void init() {
        actionBarView.setTitle("活动留言");
        mId = getIntent().getStringExtra("id");
        mStore_id = getIntent().getStringExtra("store_id");
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        mTextsize=(int)getResources().getDimension(com.cyralin.youga.aiyouma.R.dimen.text_content_size);
        mColor=getResources().getColor(com.cyralin.youga.aiyouma.R.color.textcolor);
        mBlackcolor=getResources().getColor(com.youku.player.ui.R.color.black);
        actionBarView.setRightText("我要留言");
        // Opens the submit screen with the same store and activity ids under request code BACKUP;
        // onActivityResult reloads the list when it returns RESULT_OK.
        actionBarView.setRightTextListener(v -> {
            Intent intent = new Intent(Ac_ActCommentListActivity.this, MessageSubmitActivity.class);
            intent.putExtra("store_id", mStore_id);
            intent.putExtra("id", mId);
             startActivityForResult(intent, BACKUP);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> requestnetwork());
        // Load-more builds its own map so the first-page parms stay untouched: pagetype down, the
        // last pagetime, and the next page number, e.g. a stored page of 2 sends "3".
        mDragRecyclerView.setOnDragListener(() ->{
            HashMap<String, String> mparms = new HashMap<>();
            mparms.put("pagetype", "down");
            mparms.put("pagetime", pagedefault.getPagetime());
            mparms.put("page", (pagedefault.getPage() + 1) + "");
            if (!TextUtils.isEmpty(mId)) {
                mparms.put("activity_id", mId);
            }
            requestnetworkmore(mparms);
        });
        mDragRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical scroll, up or down, hides the reply bar and calls hideKeyboard;
                // purely horizontal movement leaves them.
                if (dy != 0) {
                    mLlSendMessage.setVisibility(View.GONE);
                    hideKeyboard(mEtMessage);
                }
            }
        });
        mIvSend.setOnClickListener(v -> {
            // Blank input only shows a toast; otherwise the text goes out with the row ids that
            // the last reply tap stored in id, activity_id and storeid.
            if (TextUtils.isEmpty(mEtMessage.getText().toString())) {
                ToastUtil.showMessage(Ac_ActCommentListActivity.this, "请输入内容");
            } else {
                submitMessage(mEtMessage.getText().toString(), id, activity_id, storeid);
            }
        });
        if (!TextUtils.isEmpty(mId)) {
            parms.put("activity_id", mId);
        }
        parms.put("pagetype", "up");
        parms.put("page", "1");
        requestnetwork();
    }

    private void requestnetwork() {
        // Swipe is disabled and the spinner shown for the length of the request; both callbacks
        // turn swipe back on and stop the spinner, so a second pull cannot start while one is
        // running.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(true);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=massage_list",parms,
                ActFindShopListBean.class, new CallBack<ActFindShopListBean>() {
                    @Override
                    public void onResponse(ActFindShopListBean result) {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Only code 1 replaces the list and the paging state; any other code keeps
                        // the current rows and pagedefault, with the spinner already stopped.
                        if (result.getCode()==1){
                            pagedefault=result.getPagedefault();
                            // onDragState receives the number of rows in this page;
                            // requestnetworkmore passes -1 instead when a page fails.
                            mDragRecyclerView.onDragState(result.getData().size());
                            mAdapter.refresh(result.getData());
                            if (result.getData().size()==0){
                                mDragRecyclerView.showEmptyView("暂无留言");
                            } else {
                                mDragRecyclerView.showItemView();
                            }
                        }
                    }
                    @Override
                    public void onFailure(String error) {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The error view replaces the list only when no rows are held yet; with
                        // rows on screen, a failed refresh leaves them as they were.
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showErrorView(error);
                        }
                    }
                });
    }

    /**
     * Appends the next page: on code 1 the rows are added and pagedefault moves forward, so the
     * next drag asks for the page after this one.
     */
    private void requestnetworkmore(HashMap<String, String> mparms) {
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=massage_list",mparms,
                ActFindShopListBean.class, new CallBack<ActFindShopListBean>() {
                    @Override
                    public void onResponse(ActFindShopListBean result) {
                        // A non-1 code on load-more marks the page as failed.
                        if (result.getCode()==1){
                            pagedefault=result.getPagedefault();
                            mAdapter.loadMore(result.getData());
                            mDragRecyclerView.onDragState(result.getData().size());
                        } else {
                            mDragRecyclerView.onDragState(-1);
                        }
                    }
                    @Override
                    public void onFailure(String error) {
                        mDragRecyclerView.onDragState(-1);
                    }
                });
    }

    /**
     * Target of the inline reply bar, written by a row's reply-trigger click and read by the send
     * button; they keep the last tapped row's values until another row is tapped.
     */
    private String storeid = "";
    private String activity_id = "";
    private String id = "";

    @Override
    public void success(String message, String messageid, String activityid, String storeid) {
        submitMessage(message, messageid, activityid, storeid);
    }

    /**
     * Posts the four values as massage, id, activity_id and store_id. On code 1 it resets the
     * popup, clears and hides the inline bar and reloads page 1; any other code or a transport
     * failure only shows a toast and keeps the typed text.
     */
    private void submitMessage(String message, String messageid, String activityid, String storeid) {
        HashMap<String, String> parm = new HashMap<>();
        parm.put("massage", message);
        parm.put("id", messageid);
        parm.put("activity_id", activityid);
        parm.put("store_id", storeid);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=massage_child_post&", parm, MessagesBean.class, new CallBack<MessagesBean>() {
            @Override
            public void onResponse(MessagesBean result) {
                if (result.getCode() == 1) {
                    // The popup gets its input cleared and the same ids plus the current user id
                    // passed back in, whether the reply came from it or from the inline bar.
                    if (messagesPop != null) {
                        messagesPop.clearEdittext();
                        String uid = AppApplication.app.getUserCommon().getUid();
                        messagesPop.setData(messageid, activityid, storeid, uid);
                    }
                    mEtMessage.setText("");
                    hideKeyboard(mEtMessage);
                    mLlSendMessage.setVisibility(View.GONE);
                    requestnetwork();
                } else {
                    ToastUtil.showMessage(Ac_ActCommentListActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showMessage(Ac_ActCommentListActivity.this, error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a RESULT_OK from the submit screen reloads page 1; a cancelled return leaves
            // the list as it is.
            case BACKUP:
                if (resultCode == Activity.RESULT_OK) {
                    requestnetwork();
                }
                break;
        }
    }

    /**
     * Adapter for the comment rows, held in CommonAdapter's mTList and fed through refresh on a
     * first-page load and loadMore on later pages.
     */
    class InnerAdapter extends CommonAdapter<ActFindShopListBean.DataBean> {
        private final int mWidth=getResources().getDisplayMetrics().widthPixels;
        RecycleViewDivider mViewDivider=new RecycleViewDivider(mActivity,LinearLayoutManager.HORIZONTAL,getResources().getDimensionPixelOffset(com.cyralin.youga.aiyouma.R.dimen.dim20), Color.WHITE);
        RecycleViewDivider mDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL,getResources().getDimensionPixelOffset(com.cyralin.youga.aiyouma.R.dimen.dim15), Color.WHITE);

        public InnerAdapter() {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent attaches no layout params from the row layout, which is
            // why bindPosition sets the row width itself.
            View view = View.inflate(parent.getContext(), com.cyralin.youga.aiyouma.R.layout.item_act_new_comment_view, null);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mTList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder=(ViewHolder)holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(com.cyralin.youga.aiyouma.R.id.sdv_comment_avatar)
            SimpleDraweeView mSdvCommentAvatar;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_comment_name)
            TextView mTvCommentName;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_comment_time)
            TextView mTvCommentTime;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_hui_fu)
            TextView tvHuiFu;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_message)
            TextView mTvMessage;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_return_message)
            TextView tvReturnMessage;
            @Bind(com.cyralin.youga.aiyouma.R.id.tv_look_message)
            TextView tvLookMessage;
            @Bind(com.cyralin.youga.aiyouma.R.id.rl_return_message)
            RelativeLayout rlReturnMessage;
            @Bind(com.cyralin.youga.aiyouma.R.id.ll_message)
            LinearLayout llMessage;
            @Bind(com.cyralin.youga.aiyouma.R.id.iv_store_shop)
            ImageView mIvStoreShop;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // A row with no params gets new ones of full screen width and wrapped height;
                // existing params only have their width replaced.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mWidth;
                }
                itemView.setLayoutParams(params);
                ActFindShopListBean.DataBean dataBean = mTList.get(position);
                // isshangjia equal to "1" marks a store post: the store icon replaces the name
                // view. The name text is still set below, and the reply hint reads it even when
                // the name view is hidden.
                if ("1".equals(dataBean.getIsshangjia())){
                    mIvStoreShop.setVisibility(View.VISIBLE);
                    mTvCommentName.setVisibility(View.GONE);
                }else {
                    mIvStoreShop.setVisibility(View.GONE);
                    mTvCommentName.setVisibility(View.VISIBLE);
                }
                mSdvCommentAvatar.setImageURI(dataBean.getMember_avatar());
                if (TextUtils.isEmpty(dataBean.getMember_nickname())) {
                    mTvCommentName.setText("匿名用户");
                } else {
                    mTvCommentName.setText(dataBean.getMember_nickname());
                }
                mTvMessage.setText(dataBean.getMassage());
                // A row with a child message shows one reply line; without one, both the reply
                // line and the link to more replies are hidden.
                if (dataBean.getChild_massage() != null) {
                    ActDetailBean.Shop_activity_massage_info.Child_massage child_massage = dataBean.getChild_massage();
                    rlReturnMessage.setVisibility(View.VISIBLE);
                    // Store replies go through TextParser as two styled segments, a fixed prefix
                    // in mColor and the message in mBlackcolor, both at mTextsize; other replies
                    // are plain nickname and message text.
                    if ("1".equals(child_massage.getIsshangjia())){
                        TextParser textParser = new TextParser();
                        textParser.append("商家回复 ： ", mTextsize,mColor);
                        textParser.append(child_massage.getMassage(), mTextsize,mBlackcolor);
                        textParser.parse(tvReturnMessage);
                    }else {
                        tvReturnMessage.setText(child_massage.getMember_nickname()+ "： "+ child_massage.getMassage());
                    }
                    // The count is compared as a string: "0" and "1" hide the link, and any other
                    // value shows it with the count inside its text, e.g. "5" puts 5 into the
                    // link.
                    if (!"0".equals(dataBean.getChild_massage_count())&&!"1".equals(dataBean.getChild_massage_count())){
                        tvLookMessage.setText("查看"+dataBean.getChild_massage_count()+"条回复");
                        tvLookMessage.setVisibility(View.VISIBLE);
                    }else {
                        tvLookMessage.setVisibility(View.GONE);
                    }
                } else {
                    rlReturnMessage.setVisibility(View.GONE);
                    tvLookMessage.setVisibility(View.GONE);
                }
                mTvCommentTime.setText(dataBean.getAddtime());
                // Listeners are set on every bind and capture this position's dataBean, so a
                // recycled holder acts on the row it now shows.
                tvHuiFu.setOnClickListener(v -> {
                    // The reply bar opens only when loginAlert returns false; then the tapped
                    // row's ids become the send target and the hint is built from the row's name
                    // text.
                    if (!loginAlert()) {
                        mLlSendMessage.setVisibility(View.VISIBLE);
                        mEtMessage.requestFocus();
                        mEtMessage.setHint("回复：" + mTvCommentName.getText().toString());
                        storeid = dataBean.getStore_id();
                        activity_id = dataBean.getActivity_id();
                        id = dataBean.getId();
                        showKeyboard(mEtMessage);
                    }
                });
                // Opens the popup over mRootView for this row, passing its id, activity id, store
                // id and the current user id.
                tvLookMessage.setOnClickListener(v -> {
                    if ( dataBean!= null) {
                        if (messagesPop != null) {
                            String uid = AppApplication.app.getUserCommon().getUid();
                            messagesPop.setData(dataBean.getId(), dataBean.getActivity_id(),dataBean.getStore_id(), uid);
                            messagesPop.showPopup(mRootView);
                        }
                    }
                });
            }
        }
    }
}
