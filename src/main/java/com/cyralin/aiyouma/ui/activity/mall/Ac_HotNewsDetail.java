/*
 * Shows a news post in a web view and lets a signed-in user like it, comment on it, open its
 * comment list or share it. The page URL, title, id and tid come from the starting intent. getInfo
 * fetches the post record, preferring tid over id, and stores the record's own post id in pid,
 * which praise, sendComment and the comment list all send on. getInfo runs on every resume and on
 * pull-to-refresh, and praise calls it again after each like, so the counts and like icon follow
 * the server. Script in the page can open other screens through a bridge object.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_GoodsDetails;
import com.cyralin.aiyouma.activity.Ac_ShopCaseDetails;
import com.cyralin.aiyouma.activity.Ac_ShopDetails;
import com.cyralin.aiyouma.common.CustomShareBoard;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.PostsInfoBean;
import com.cyralin.aiyouma.model.ShareMessage;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.view.refresh.SwipeRefreshHelper;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Ac_HotNewsDetail extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.webcontent)
    WebView webcontent;
    @Bind(R.id.et_comments)
    EditText et_comments;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.ll_noFocus)
    LinearLayout ll_noFocus;
    private Intent intent;
    private String url;
    @Bind(R.id.ll_praise)
    LinearLayout ll_praise;
    @Bind(R.id.ll_comments)
    LinearLayout ll_comments;
    @Bind(R.id.tv_praiseCount)
    TextView tv_praiseCount;
    @Bind(R.id.tv_commentsCount)
    TextView tv_commentsCount;
    @Bind(R.id.iv_praise)
    ImageView iv_praise;
    @Bind(R.id.iv_comments)
    ImageView iv_comments;
    private String name;
    private String id;
    /**
     * Post id from the last successful getInfo. Liking and sending stay blocked until it is
     * filled.
     */
    private String pid = "";
    private GsonRequest gsonRequest;
    /**
     * Last record whose code was "1". It stays null until then, so the share button does nothing
     * before the first successful load.
     */
    private PostsInfoBean postsInfoBean;
    @Bind(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    private SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Points at the most recently created screen; it is set in onCreate and cleared in onDestroy
     * only if it still refers to that screen.
     */
    public static Ac_HotNewsDetail instance;
    /**
     * When non-empty, tid replaces id as the post id that getInfo asks for.
     */
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotnews_detail);
        ButterKnife.bind(this);
        instance = this;
        intent = getIntent();
        url = intent.getStringExtra("url");
        Log.e(TAG, "onCreate: " + url);
        name = intent.getStringExtra("name");
        id = intent.getStringExtra("id");
        tid = intent.getStringExtra("tid");
        initActionBar();

        actionBarView.setRightImg(R.drawable.share_white);
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When loginAlert returns true the share is skipped. The same guard starts each
                // click case in onClick.
                if (loginAlert())
                    return;
                if (postsInfoBean != null) {
                    ShareMessage message = postsInfoBean.getSharemessage();
                    CustomShareBoard shareBoard = new CustomShareBoard(mActivity,
                            message.getShareTitle(),
                            message.getShareText(),
                            message.getShareURL(),
                            message.getShareImage());
                    shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }

            }
        });
        // Created before the refresh listener is attached and before onResume runs getInfo, whose
        // callbacks call refreshComplete on it.
        swipeRefreshHelper = new SwipeRefreshHelper(sw_refresh);

        actionBarView.setTitle(name);
        gsonRequest = new GsonRequest(this);
        // Swaps the bottom bar between the like/comment buttons and the send button as the comment
        // box gains or loses focus. Clearing focus after a sent comment takes the second branch
        // and hides the keyboard.
        et_comments.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) et_comments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    ll_noFocus.setVisibility(View.GONE);
                    tv_send.setVisibility(View.VISIBLE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    ll_noFocus.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(et_comments.getWindowToken(), 0);
                }
            }
        });
        tv_send.setOnClickListener(this);
        ll_praise.setOnClickListener(this);
        ll_comments.setOnClickListener(this);

        initWeb(url);

        // A pull reloads the url field and the post info. The spinner stops when getInfo's reply
        // or failure arrives, not when the page finishes loading.
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                webcontent.loadUrl(url);
                getInfo();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so it covers the first load and refreshes the counts
        // when the user returns from the comment list.
        getInfo();
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer screen that has already replaced instance from being cleared by
        // an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
        // The web view is destroyed before the superclass teardown runs.
        webcontent.destroy();
        super.onDestroy();
    }

    /**
     * Configures the web view and loads url. JavaScript must be on for the page to reach the
     * AndroidWebView bridge added below.
     */
    public void initWeb(String url) {
        WebSettings webSeting = webcontent.getSettings();
        webSeting.setGeolocationEnabled(true);
        webSeting.setJavaScriptEnabled(true);

        // setMixedContentMode exists only from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSeting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSeting.setBlockNetworkImage(false);
        webSeting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSeting.setBuiltInZoomControls(true);

        webcontent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webcontent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Exposes JsInterface to page script under the name AndroidWebView. Only its methods
        // marked @JavascriptInterface can be called from the page.
        webcontent.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        webcontent.loadUrl(url);
    }

    /**
     * Bridge called from page script. mContext is this screen and serves as the source of the
     * intents it builds.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs(String type, String id) {
            Intent intent = null;
            switch (type) {
                case "1":
                    intent = new Intent();
                    intent.setClass(mContext, Ac_ShopDetails.class);
                    intent.putExtra("store_id", id);
                    break;
                case "2":
                    intent = new Intent(mContext, Ac_ShopCaseDetails.class);
                    intent.putExtra("case_id", id);
                    break;
                case "3":
                    intent = new Intent();
                    intent.setClass(mContext, Ac_GoodsDetails.class);
                    intent.putExtra("goods_id", id);
                    break;
                case "4":
                    intent = new Intent();
                    intent.setClass(mContext, Ac_HotComments.class);
                    intent.putExtra("id", id);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webcontent.canGoBack()) {
                webcontent.goBack();//返回上一页面
                return true;
            } else {
                webcontent.loadUrl("about:blank");
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_praise:
                if (loginAlert())
                    return;
                if (TextUtils.isEmpty(pid))
                    return;
                praise();
                break;
            case R.id.ll_comments:
                if (loginAlert())
                    return;
                Intent intent = new Intent(Ac_HotNewsDetail.this, Ac_HotComments.class);
                intent.putExtra("id", pid);
                startActivity(intent);
                break;
            case R.id.tv_send:
                if (loginAlert())
                    return;
                if (TextUtils.isEmpty(pid))
                    return;
                // Only a truly empty box is refused, so text made of spaces alone is still sent.
                if (et_comments.getText().toString().isEmpty()) {
                    CustomToast.makeText(Ac_HotNewsDetail.this, "请添加评论信息").show();
                    return;
                }
                sendComment(et_comments.getText().toString());
                break;
        }
    }

    /**
     * Posts msg for pid behind a progress dialog, which both callbacks close. A failed request
     * only closes the dialog and leaves the typed text in place.
     */
    public void sendComment(String msg) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("posts_id", pid);
        parmars.put("content", msg);
        showLoadingProgressDialog();
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=article&a=postsCommentPost", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // A refused comment keeps its text and shows the server's message.
                if (result.getCode() != 1) {
                    CustomToast.makeText(Ac_HotNewsDetail.this, result.getMessage()).show();
                    return;
                }
                // On success the box is emptied and loses focus, which restores the like and
                // comment buttons through the focus listener. Then the comment list for pid opens.
                et_comments.setText("");
                et_comments.clearFocus();
                Intent intent = new Intent(Ac_HotNewsDetail.this, Ac_HotComments.class);
                intent.putExtra("id", pid);
                startActivity(intent);
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends a like for pid. Any reply, whatever its code, triggers getInfo, so the count and icon
     * show the server's state.
     */
    public void praise() {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("posts_id", pid);
        showLoadingProgressDialog();
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=article&a=postsSetLike", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                getInfo();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Shows no progress dialog. Both callbacks call refreshComplete to stop a running
     * pull-to-refresh.
     */
    public void getInfo() {
        HashMap<String, String> parmars = new HashMap<>();
        // With tid "7" and id "3" the request asks for post "7"; with tid null or empty it asks
        // for "3".
        if (TextUtils.isEmpty(tid)) {
            parmars.put("posts_id", id);
        } else {
            parmars.put("posts_id", tid);
        }
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=article&a=getPostsInfo", parmars, PostsInfoBean.class, new CallBack<PostsInfoBean>() {
            @Override
            public void onResponse(PostsInfoBean result) {
                swipeRefreshHelper.refreshComplete();
                // The code is compared as the string "1". Any other code leaves pid, the counts
                // and postsInfoBean as they were.
                if ("1".equals(result.getCode())) {
                    postsInfoBean = result;
                    if (postsInfoBean != null && postsInfoBean.getPosts() != null) {
                        pid = postsInfoBean.getPosts().getId();
                        tv_praiseCount.setText(postsInfoBean.getPosts().getPost_like());
                        tv_commentsCount.setText(postsInfoBean.getPosts().getComment_count());
                        // Like status "1" shows the liked icon with the accent colour, and "2"
                        // shows the plain icon in grey. Any other value leaves the icon and colour
                        // unchanged.
                        switch (postsInfoBean.getPosts().getLike_status()) {
                            case "1":
                                iv_praise.setImageResource(R.drawable.laud_be);
                                tv_praiseCount.setTextColor(getResources().getColor(R.color.colorAccent));
                                break;
                            case "2":
                                iv_praise.setImageResource(R.drawable.laud);
                                tv_praiseCount.setTextColor(getResources().getColor(R.color.t727272));
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                swipeRefreshHelper.refreshComplete();
            }
        });
    }
}
