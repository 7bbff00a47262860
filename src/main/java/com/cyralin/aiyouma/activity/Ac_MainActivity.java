/*
 * Main tabbed screen: a five-page ViewPager controlled by a bottom bar. Bar clicks, page swipes
 * and incoming intents all lead to setCheckDiscovery, which recolours the bar. On creation and on
 * each new intent it reads a link URI or push extras, then opens a detail screen or selects a
 * page. On every resume it reports the push registration ID and asks the server about unconfirmed
 * orders and unclaimed coupons. It checks for a newer build and downloads it on a worker thread
 * that reports through handler; the file is installed only if its signature matches the installed
 * app. Before posting to the circle it requires a nickname and avatar, chaining image pick, crop,
 * upload and profile save through onActivityResult.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.adapter.FragmentAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.ProgressListener;
import com.cyralin.aiyouma.http.okhttp.FileRequest;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.http.okhttp.OkHttpUtil;
import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.model.ConfirmBean;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.OrderBean;
import com.cyralin.aiyouma.model.PushBean;
import com.cyralin.aiyouma.model.TopicDetailForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.model.VersionBean;
import com.cyralin.aiyouma.newui.newFragment.MySelfFragment;
import com.cyralin.aiyouma.service.NotificationUtil;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.circle.AllCircleActivity;
import com.cyralin.aiyouma.ui.activity.circle.MarriageCircleFragment;
import com.cyralin.aiyouma.ui.activity.circle.MyCouponActivity;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.ui.activity.noorder.NoOrderListActivity;
import com.cyralin.aiyouma.ui.dialog.DownDialog;
import com.cyralin.aiyouma.ui.dialog.NickImageDialog;
import com.cyralin.aiyouma.ui.dialog.UpdateDialog;
import com.cyralin.aiyouma.ui.dialog.UserAgreeDialog;
import com.cyralin.aiyouma.ui.dialog.YHQDialog;
import com.cyralin.aiyouma.ui.fragment.DiscoveryFragment;
import com.cyralin.aiyouma.ui.fragment.LocationHomeFragment;
import com.cyralin.aiyouma.ui.fragment.OrderFragment;
import com.cyralin.aiyouma.util.CameraUtil;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.aiyouma.view.viewpager.CustomViewPager;
import com.cyralin.youga.aiyouma.R;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * APP主界面
 */
public class Ac_MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the single-image picker started from the nickname dialog. Its result starts
     * the crop step.
     */
    private static final int REQUEST_IMAGE = 444;
    /**
     * Request code for the crop screen. Only a result code of 999 coming back under it starts the
     * avatar upload.
     */
    private static final int CROP_PHOTO_REQUEST_CODE = 555;
    public static String TOPIC = "HomeCircleActivity";
    /**
     * Logged-in user cached by the application. It may be null, and every use checks for that
     * before reading or updating it.
     */
    private UserCommon mUserCommon;
    CircleForm.Circle mCircle;
    /**
     * 底部栏
     */
    @Bind(R.id.ll_order)
    LinearLayout ll_order;
    @Bind(R.id.ll_sale)
    LinearLayout ll_sale;
    @Bind(R.id.ll_task)
    LinearLayout ll_task;
    @Bind(R.id.ll_mine)
    LinearLayout ll_mine;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.ll_discovery)
    LinearLayout ll_discovery;
    @Bind(R.id.iv_message)
    ImageView iv_message;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.tv_order)
    TextView tv_order;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.tv_task)
    TextView tv_task;
    @Bind(R.id.tv_mine)
    TextView tv_mine;
    @Bind(R.id.iv_order)
    ImageView iv_order;
    @Bind(R.id.iv_sale)
    ImageView iv_sale;
    @Bind(R.id.iv_task)
    ImageView iv_task;
    @Bind(R.id.iv_mine)
    ImageView iv_mine;
    @Bind(R.id.iv_discovery)
    ImageView iv_discovery;
    @Bind(R.id.tv_discovery)
    TextView tv_discovery;
    @Bind(R.id.vp_main_fragment)
    CustomViewPager viewPager;
    /**
     * Pages in adapter order. Positions 0 to 4 are the indices used by onClick, setCheckDiscovery
     * and the instantiateItem lookups.
     */
    private List<Fragment> mFragments;
    FragmentManager manager;
    private FragmentAdapter fragmentAdapter;
    /**
     * Both dialogs are created in initView before initViewPage attaches callbacks to them.
     */
    private UpdateDialog mUpdateDialog;
    private DownDialog mDownDialog;
    private FileRequest mFileRequest;
    /**
     * Set by the response in requestUpdate and read by loadFile on the download thread. The update
     * dialog that starts a download is only shown from that response, so the value is set by then.
     */
    private VersionBean mVersionBean;
    /**
     * Stays null until the user sends the download to the background. While it is null, progress
     * appears only in mDownDialog.
     */
    private NotificationUtil mNotificationUtil;
    /**
     * Circle page at position 2. selectCircle or selectParent looks it up on first use, and later
     * calls reuse it.
     */
    private MarriageCircleFragment mFragment;
    private String mCurrent_order_id;
    NickImageDialog mNickImageDialog;
    /**
     * Avatar path shared by the nickname flow. It starts from the cached user, is replaced by the
     * server avatar in checkNick or the uploaded path in uploadFile, and is sent by
     * updateUserInfo.
     */
    private String mImageUrl;
    @Bind(R.id.iv_issue_topic)
    ImageView mIvIssueTopic;
    private GsonRequest mRequest;
    @Bind(R.id.iv_home)
    ImageView mIvHome;
    @Bind(R.id.tv_home)
    TextView mTvHome;
    @Bind(R.id.ll_home)
    LinearLayout mLlHome;
    @Bind(R.id.iv_watch)
    ImageView mIvWatch;
    @Bind(R.id.tv_watch)
    TextView mTvWatch;
    @Bind(R.id.ll_watch)
    LinearLayout mLlWatch;

    private static final int REQ_TOPIC = 333;
    private static final int EDIT_TOPIC = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        // Binding must happen before initView, which registers click listeners on the bound views.
        ButterKnife.bind(this);
        Uri uri = getIntent().getData();
        if (uri != null){
            String uriString = uri.toString();
            // Drops the first 13 characters of the URI string, then reads two '&'-separated pairs
            // and keeps only the value after each '='. For example, a remainder of "a=goods&b=42"
            // opens the goods page with goods_id "42". A shorter string, a missing '&' or a pair
            // without '=' is logged and opens nothing.
            try {
            String substring = uriString.substring(13);
            String[] strings = substring.split("&");
            String type = strings[0];
            String[] split = type.split("=");
            String id = strings[1];
            String[] splitid = id.split("=");
            String linkType = split[1];
            String linkId = splitid[1];
            if ("goods".equals(linkType)){
                Intent intent = new Intent(Ac_MainActivity.this, Ac_GoodsActivity.class);
                intent.putExtra("goods_id",linkId);
                startActivity(intent);

            }else {
                //跳转到活动详情
                Intent intent = new Intent(Ac_MainActivity.this,AC_ActDetailsActivity.class);
                intent.putExtra("id",linkId);
                startActivity(intent);
            }
            } catch (IndexOutOfBoundsException e) {
                Log.w(TAG, "deep link", e);
            }
        }
        // Created before initView because initViewPage and requestUpdate both send requests
        // through it.
        mRequest = new GsonRequest(mActivity);
        initView();
        // The tab its starter names (Ac_Welcome and the guides put "EXTRA_FRAGMENT_INDEX";
        // "POSITION" comes to a running main screen through onNewIntent).
        int index = getIntent().getIntExtra("EXTRA_FRAGMENT_INDEX", 3);
        // Switches without animation. setCheckDiscovery is called explicitly because the page
        // listener does not fire when the page is already current. For example, the default index
        // 3 matches the page initViewPage has already selected.
        viewPager.setCurrentItem(index, false);
        setCheckDiscovery(index);
        // The service agreement and privacy policy are asked once, until agreed; "out" leaves.
        if (!"yes".equals(SpUtil.getStringSharedPreferences(this, "agree"))) {
            // The callback finishes the activity on every call, whatever string it receives.
            new UserAgreeDialog(this, str -> finish()).showDialog();
        }
    }


    private void initView() {
        // The download dialog must exist before initViewPage, whose update callback opens it.
        mUpdateDialog = new UpdateDialog(mActivity);
        mDownDialog = new DownDialog(mActivity);
        ll_order.setOnClickListener(this);
        ll_sale.setOnClickListener(this);
        ll_task.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        mIvIssueTopic.setOnClickListener(this);
        mLlHome.setOnClickListener(this);
        mLlWatch.setOnClickListener(this);
        mFileRequest = new FileRequest(mActivity);
        mUserCommon = AppApplication.app.getUserCommon();
        // Without a logged-in user, mImageUrl stays null, so the nickname dialog later asks for an
        // avatar before saving.
        if (mUserCommon != null) {
            mImageUrl = mUserCommon.getData().getAvatar();
        }
        // initViewPage runs before requestUpdate, so the update callbacks are attached before any
        // update dialog can appear.
        initViewPage();
        requestUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume. Returning from any screen therefore re-sends the
        // registration ID and re-checks pending orders.
        sendJPushid();
        getHaveOrder();
    }

    /**
     * 判断是否有订单未确认
     */
    private void getHaveOrder() {
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters of its own. The answer depends only on what the request helper sends
        // for the current user.
        mRequest.function("https://api.app.example/index.php?g=cgapij&m=Index&a=is_confirm", params, ConfirmBean.class, new CallBack<ConfirmBean>() {
            @Override
            public void onResponse(ConfirmBean result) {
                // Only code 1 is acted on. The coupon flag and the confirmation flag are checked
                // separately, so one response can open both the coupon dialog and the order list.
                if (result.getCode() == 1) {
                    int app_confirm = result.getApp_confirm();
                    int isticket = result.getIsticket();
                    if (isticket == 1){
                        //有未领取的优惠券
                            new YHQDialog(Ac_MainActivity.this, new YHQDialog.CallBack() {
                                @Override
                                public void click() {
                                    // When loginAlert returns true, the coupon screen is not
                                    // opened.
                                    if (loginAlert()) return;
                                    startActivity(new Intent(Ac_MainActivity.this, MyCouponActivity.class));
                                }
                            }).showDialog();
                    }
                    if (app_confirm == 1) {
                        startActivity(new Intent(mActivity, NoOrderListActivity.class));
                    }
                }
            }

            // Failures are ignored. The check runs again on the next resume or tab click.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    // 发送极光的registrationID
    private void sendJPushid() {
        HashMap<String, String> params = new HashMap<>();
        // The push registration ID is sent under the key "code". The response and any failure are
        // ignored.
        params.put("code", JPushInterface.getRegistrationID(this));
        mRequest.function("https://api.app.example/index.php?g=cgapij&m=Login&a=sendcode", params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
    /**
     * 发布话题前先检查是否有头像和昵称
     */
    public void checkNick() {
        HashMap<String, String> params = new HashMap<>();
        // The progress dialog is dismissed in both the response and the failure callback.
        showLoadingProgressDialog();
        mRequest.function("https://api.app.example/index.php?g=cgapij&m=theme&a=checknickname", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm form) {
                dismissProgressDialog();
                // Code 1 means the nickname and avatar already exist and goes straight to choosing
                // a circle. Code 1000 opens the nickname dialog. Any other code only shows the
                // server message.
                if (form.getCode() == 1) {
                    // 有头像昵称调到发布页面
                    Intent intent = new Intent(mActivity, AllCircleActivity.class);
                    intent.putExtra("jump","选择圈子");
                    startActivity(intent);
                } else if (form.getCode() == 1000) {
                    // 弹出对话框
                    mNickImageDialog = new NickImageDialog(mActivity, new NickImageDialog.Callback() {
                        @Override
                        public void submit(String nick) {
                            // An avatar is required before saving. Submitting while mImageUrl is
                            // empty only shows a toast.
                            if (TextUtils.isEmpty(mImageUrl)) {
                                showToast("请选择您的头像");
                            } else {
                                updateUserInfo(nick);
                            }
                        }

                        @Override
                        public void callImage() {
                            // Opens the gallery picker for exactly one image, with no camera
                            // entry. The result returns under REQUEST_IMAGE.
                            Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                            intent.putExtra("show_camera", false);
                            intent.putExtra("max_select_count", 1);
                            intent.putExtra("select_count_mode", 0);
                            startActivityForResult(intent, REQUEST_IMAGE);
                        }
                    });
                    // An avatar from the server replaces the cached path and is previewed, so the
                    // user can submit without picking a new image.
                    if (form.getData().getAvatar() != null) {
                        mImageUrl = form.getData().getAvatar();
                        mNickImageDialog.showImage(mImageUrl);
                    }
                    mNickImageDialog.show();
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
    private void updateUserInfo(final String nick) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", nick);
        // filepath is sent only when an avatar path exists. On the dialog path, submit has already
        // ensured one.
        if (!TextUtils.isEmpty(mImageUrl)) {
            params.put("filepath", mImageUrl);
        }
        showLoadingProgressDialog();
        mRequest.function("https://api.app.example/index.php?g=cgapij&m=usermessage&a=save_user", params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                dismissProgressDialog();
                // On code 1 the dialog closes and the cached user gets the new avatar and nickname
                // and is saved, so later screens see them. The post flow then continues as in
                // checkNick. The server message is shown whatever the code.
                if (entity.getCode() == 1) {
                    mNickImageDialog.dismiss();
                    if (mUserCommon != null) {
                        mUserCommon.getData().setAvatar(mImageUrl);
                        mUserCommon.getData().setUser_nicename(nick);
                        SpUtil.putEntityPreferences(mActivity, mUserCommon);
                    }
                    Intent intent = new Intent(mActivity, AllCircleActivity.class);
                    intent.putExtra("jump","选择圈子");
                    startActivity(intent);
                }
                showToast(entity.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    // 返回已选择的图片数据
                    List<String> selectPath = data.getStringArrayListExtra("select_result");

                    Log.i(TAG, "selectPath:" + selectPath.get(0));
                    Uri uri = Uri.fromFile(new File(selectPath.get(0)));
                    Intent crop = new Intent(mActivity, PhotoCropActivity.class);
                    crop.putExtra("SOURCE_URI", uri);
                    startActivityForResult(crop, CROP_PHOTO_REQUEST_CODE);
                }
            case CROP_PHOTO_REQUEST_CODE:
                // The crop screen reports a finished crop with the custom result code 999, not
                // RESULT_OK.
                if(resultCode == 999){
                    uploadFile();
                }
                break;
        }
    }

    /**
     * Lets other code relabel the fourth tab. setCheckDiscovery changes that tab's colours but
     * never its label.
     */
    public void setWatchTools(){
        mTvWatch.setText("工具");
    }
    public void setWatchActivity(){
        mTvWatch.setText("生活");
    }

    private void uploadFile() {
        String url = "https://upload.app.example/upload.php";
        // Uploads the image file that CameraUtil.getImageFile returns, together with the fixed
        // application parameter.
        File file = CameraUtil.getImageFile();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("application", "xms");
        showLoadingProgressDialog();
        mFileRequest.uploadFile(url, file, params, new ProgressListener() {
            // The start, progress and finish callbacks only log byte counts. Only onCallBack
            // changes state.
            @Override
            public void onStart(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIStart()--currentBytes:" + currentBytes);
            }

            @Override
            public void onProgress(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIProgress()--currentBytes:" + currentBytes);
            }

            @Override
            public void onFinish(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIFinish()--currentBytes:" + currentBytes);
            }

            @Override
            public void onCallBack(Entity entity) {
                // On code 1 the returned save path becomes mImageUrl and is previewed in the
                // dialog. Any other code shows a failure toast. Exceptions in this block are
                // printed and swallowed.
                dismissProgressDialog();
                try {
                    if (entity.getCode() == 1) {
                        mImageUrl = entity.getSavepath();
                        if (!TextUtils.isEmpty(mImageUrl)) {
                            // The preview goes through runOnUiThread, so it touches the dialog on
                            // the main thread whichever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mNickImageDialog.showImage(mImageUrl);
                                }
                            });
                        }
                    } else {
                        ToastUtil.showMessage("上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initViewPage() {
        // The current order id is read from the cached user when there is one and passed to the
        // order page. With no user it stays null.
        mCurrent_order_id = null;
        if (mUserCommon != null && mUserCommon.getData() != null) {
            mCurrent_order_id = mUserCommon.getData().getCurrent_order_id();
        }
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new LocationHomeFragment());
        mFragments.add(OrderFragment.newInstance(mCurrent_order_id,"",""));
        mFragments.add(new MarriageCircleFragment());
        mFragments.add(new DiscoveryFragment());
        mFragments.add(new MySelfFragment());
        manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, mFragments);
        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so no page is destroyed for being far from
        // the current one.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Selects page 3 before the page listener below is registered, so the bar is coloured by
        // onClick's own setCheckDiscovery call. This also triggers an order check.
        onClick(mLlWatch);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCheckDiscovery(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // loadFile blocks on the network, so it runs on a new thread. The download dialog opens at
        // 0 percent before the thread starts.
        mUpdateDialog.setUpdateDialogCallBack(new UpdateDialog.UpdateDialogCallBack() {
            @Override
            public void onUpdate() {
                mDownDialog.showDialog(0);
                new Thread() {
                    public void run() {
                        loadFile();
                    }
                }.start();
            }
        });
        mDownDialog.setDownDialogCallBack(new DownDialog.DownDialogCallBack() {
            // Creating the notification helper is what makes progress also appear as a
            // notification. handler checks it for null on every message.
            @Override
            public void backgroundUpdate() {
                mNotificationUtil = new NotificationUtil(mActivity);
            }
        });
    }

    public void selectCircle() {
        onClick(ll_message);
        // The fragment is looked up once and cached in mFragment. Later calls reuse it without
        // asking the adapter again.
        if (mFragment == null) {
            mFragment = (MarriageCircleFragment) fragmentAdapter.instantiateItem(viewPager, 2);
        }
        mFragment.clickCircle();
    }

    public void selectParent() {
        onClick(ll_message);
        if (mFragment == null) {
            mFragment = (MarriageCircleFragment) fragmentAdapter.instantiateItem(viewPager, 2);
        }
        mFragment.clickParent();
    }

    public void selectWatch() {
        onClick(mLlWatch);
    }

    @Override
    public void onClick(View v) {
        // Each tab click re-checks pending orders, switches page without animation and recolours
        // the bar itself. Views with no case here do nothing on click.
        switch (v.getId()) {
            case R.id.ll_home:
                getHaveOrder();
                viewPager.setCurrentItem(0, false);
                setCheckDiscovery(0);
                break;
            case R.id.ll_order:
                getHaveOrder();
                viewPager.setCurrentItem(1, false);
                setCheckDiscovery(1);
                break;
            case R.id.ll_message:
                getHaveOrder();
                viewPager.setCurrentItem(2, false);
                setCheckDiscovery(2);
                break;
            case R.id.ll_watch:
                getHaveOrder();
                viewPager.setCurrentItem(3, false);
                setCheckDiscovery(3);
                break;
            case R.id.ll_mine:
                getHaveOrder();
                viewPager.setCurrentItem(4, false);
                setCheckDiscovery(4);
                break;
            // The post button first requires login, then checks the nickname and avatar before
            // opening the post flow.
            case R.id.iv_issue_topic:
                if (!loginAlert()) {
                    checkNick();
                } break;
        }
    }

    /**
     * Resets all five tab icons and labels to grey, then highlights the one for status. The circle
     * tab's label and the post button also change; the post button is visible only for status 2. A
     * status outside 0 to 4 leaves every tab grey.
     */
    public void setCheckDiscovery(int status) {
        mIvHome.setImageResource(R.drawable.main_home_normal);
        mTvHome.setTextColor(getResources().getColor(R.color.t727272));
        iv_order.setImageResource(R.drawable.write_no);
        tv_order.setTextColor(getResources().getColor(R.color.t727272));
        iv_message.setImageResource(R.drawable.mom_circle_no);
        tv_message.setTextColor(getResources().getColor(R.color.t727272));
        mIvWatch.setImageResource(R.drawable.main_watch_normal);
        mTvWatch.setTextColor(getResources().getColor(R.color.t727272));
        iv_mine.setImageResource(R.drawable.myselect_no);
        tv_mine.setTextColor(getResources().getColor(R.color.t727272));
        switch (status) {
            case 0:
                tv_message.setText("妈妈圈");
                mIvIssueTopic.setVisibility(View.GONE);
                mIvHome.setImageResource(R.drawable.main_home_select);
                mTvHome.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 1:
                tv_message.setText("妈妈圈");
                mIvIssueTopic.setVisibility(View.GONE);
                iv_order.setImageResource(R.drawable.write);
                tv_order.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 2:
                iv_message.setImageResource(R.drawable.mom_circle);
                tv_message.setText("发帖");
                mIvIssueTopic.setVisibility(View.VISIBLE);
                tv_message.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 3:
                tv_message.setText("妈妈圈");
                mIvIssueTopic.setVisibility(View.GONE);
                mIvWatch.setImageResource(R.drawable.main_watch_select);
                mTvWatch.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 4:
                tv_message.setText("妈妈圈");
                mIvIssueTopic.setVisibility(View.GONE);
                iv_mine.setImageResource(R.drawable.myselect);
                tv_mine.setTextColor(getResources().getColor(R.color.te64b50));
                break;
        }
    }

    public void requestUpdate() {
        // Sends null parameters. The response compares the installed version code with the server
        // build: installed 20 and build 21 shows the dialog, while 21 and 21 does nothing.
        mRequest.function("https://api.app.example/index.php?g=Publicapi&m=version&a=app_android", null, VersionBean.class, new CallBack<VersionBean>() {
            @Override
            public void onResponse(VersionBean versionBean) {
                mVersionBean = versionBean;
                int versionCode = Tools.getVersionCode(mActivity);
                int serverVersion = versionBean.getBuild();
                if (versionCode < serverVersion) {
                    //有最新版本
                    if (!TextUtils.isEmpty(versionBean.getIsForcibly()) && versionBean.getIsForcibly().equals("1")) {
                        //强制更新
                        mUpdateDialog.setCancelable(false);
                        mUpdateDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        mUpdateDialog.showDialog(versionBean.getAppdesc());
                    } else {
                        //非强制更新
                        mUpdateDialog.showDialog(versionBean.getAppdesc());
                    }
                }

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    public void loadFile() {
        // The download runs only when external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            OkHttpClient okHttpClient = OkHttpUtil.getInstance().getOkHttpClient();
            Request request = new Request.Builder().url(mVersionBean.getAppurl()).build();
            Response response = null;
            FileOutputStream fos = null;
            try {
                response = okHttpClient.newCall(request).execute();
                InputStream is = response.body().byteStream();
                float fileLength = response.body().contentLength();
                // The APK is always written to aym.apk under Tools.getRootDir, the same path
                // handler checks and installs when the download completes.
                File file = new File(Tools.getRootDir(), "aym.apk");
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                float total = 0;
                int count = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    count++;
                    // Progress is posted every 100 reads of up to 1024 bytes each. For example,
                    // with a 2,048,000-byte body, 100 full reads bring total to 102,400, so the
                    // rate is 102,400 * 100 / 2,048,000 = 5.
                    if (count == 100) {
                        sendMsg(1, (int) (total * 100 / fileLength));
                        count = 0;
                    }
                }
                // Completion is posted before the streams are closed. The finally block then
                // closes the file stream again and the response body.
                sendMsg(2, 0);
                fos.close();
                bis.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException reaches handler as message -1 with the exception text under
                // "error". The handler dismisses the dialog and shows that text.
                Message msg = new Message();
                msg.what = -1;
                Bundle data = new Bundle();
                data.putString("error", e.toString());
                msg.setData(data);
                handler.sendMessage(msg);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (response != null) {
                    try {
                        response.body().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Accepts the archive only if it parses, has signatures, has this app's package name, and its
     * signature array equals the installed app's element by element in order. Any missing piece or
     * failed lookup returns false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * flag becomes what and value becomes arg1. Flag 1 carries a percentage and flag 2 marks
     * completion.
     */
    private void sendMsg(int flag, int value) {
        Message msg = new Message();
        msg.what = flag;
        msg.arg1 = value;
        handler.sendMessage(msg);
    }

    /**
     * Created on the thread that constructs the activity, so messages posted from the download
     * thread are handled there. It handles -1, 1 and 2 and returns false for every message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case -1:
                        mDownDialog.dismiss();
                        String error = msg.getData().getString("error");
                        showToast(error);
                        break;
                    case 1:
                        int rate = msg.arg1;
                        mDownDialog.showDialog(rate);
                        if (mNotificationUtil != null) {//如果当前已切换到后台
                            mNotificationUtil.displayNotificationMessage(rate);
                        }
                        break;
                    case 2:
                        mDownDialog.dismiss();
                        if (mNotificationUtil != null) {//如果当前已切换到后台
                            mNotificationUtil.cancelNotification();
                        }
                        File file = new File(Tools.getRootDir(), "aym.apk");
                        // Installs only a file that passes the signature check. Otherwise the file
                        // is deleted and a toast is shown.
                        if (isSignedLikeThisApp(file.getAbsolutePath())) {
                            Tools.installApk(mActivity, file.getAbsolutePath());
                        } else {
                            file.delete();
                            showToast("安装包校验失败");
                        }
                        break;
                }
            }
            return false;
        }
    });

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the double-press exit. super.onKeyDown is never called, and false is
        // returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * True during the 2000 ms window after a first back press. A timer thread resets it to false.
     */
    private Boolean isExit = false;

    /**
     * A first press sets the flag and shows the exit hint. A second press within 2 seconds
     * finishes the activity. Each first press starts its own Timer.
     */
    private void exitBy2Click() {
        if (isExit == false) {
            isExit = true;
            showToast(R.string.exit);
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }

    public CityForm.City getLocationCity() {
        // Looks up the page at position 3 on every call and casts it to DiscoveryFragment, so that
        // page must stay at index 3.
        DiscoveryFragment fragment = (DiscoveryFragment) fragmentAdapter.instantiateItem(viewPager, 3);
        return fragment.getLocationCity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null){
            // Unlike onCreate, this first moves to page 3 with animation. It then parses the link
            // the same way and opens the same screens.
            viewPager.setCurrentItem(3);
            String uriString = uri.toString();
            try {
            String substring = uriString.substring(13);
            String[] strings = substring.split("&");
            String type = strings[0];
            String[] split = type.split("=");
            String id = strings[1];
            String[] splitid = id.split("=");
            String linkType = split[1];
            String linkId = splitid[1];
            if ("goods".equals(linkType)){
                Intent intent2 = new Intent(Ac_MainActivity.this, Ac_GoodsActivity.class);
                intent2.putExtra("goods_id",linkId);
                startActivity(intent2);

            }else {
                //跳转到活动详情
                Intent intent3 = new Intent(Ac_MainActivity.this,AC_ActDetailsActivity.class);
                intent3.putExtra("id",linkId);
                startActivity(intent3);
            }
            } catch (IndexOutOfBoundsException e) {
                Log.w(TAG, "deep link", e);
            }
        }else {
            // Push payloads are dispatched on typeid. 13 marks the order page and shows it; 21
            // opens a topic built from theme_id; 22 opens activity details by theme_id; 23 opens a
            // news detail. Otherwise a non-empty order_photo_id refreshes the order page.
            if ("JPUSH_MESSAGE".equals(intent.getAction())){
                String order_photo_id = intent.getStringExtra("order_photo_id");
                String typeid = intent.getStringExtra("typeid");
                PushBean pushBean = (PushBean) intent.getSerializableExtra("pushBean");
                if (typeid.equals("13")){
                    // Explicit setCheckDiscovery before switching covers the case where page 1 is
                    // already current and the listener would not fire.
                    OrderFragment systemOrderFragment = (OrderFragment) fragmentAdapter.instantiateItem(viewPager, 1);
                    systemOrderFragment.toRed();
                    setCheckDiscovery(1);
                    viewPager.setCurrentItem(1);
                }else if (typeid.equals("21")){
                    //跳转到话题详情
                    TopicForm.Theme theme = new TopicForm.Theme();
                    theme.setTheme_id(pushBean.getTheme_id());
                    Intent intent1 = new Intent(mActivity, TopicActivity.class);
                    intent1.putExtra("Theme",theme);
                    startActivity(intent1);
                }else if (typeid.equals("22")){
                    //跳转到活动详情
                    Intent intent2 = new Intent(mActivity,AC_ActDetailsActivity.class);
                    intent2.putExtra("id",pushBean.getTheme_id());
                    startActivity(intent2);
                }else if (typeid.equals("23")){
                    //跳转到资讯详情
                    Intent intent3 = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent3.putExtra("url", pushBean.getUrl());
                    intent3.putExtra("name",pushBean.getPost_title());
                    intent3.putExtra("id", pushBean.getId());
                    intent3.putExtra("tid", pushBean.getTid());
                    startActivity(intent3);
                }else if (!TextUtils.isEmpty(order_photo_id)){
                    OrderFragment systemOrderFragment = (OrderFragment) fragmentAdapter.instantiateItem(viewPager, 1);
                    systemOrderFragment.refreshJpushBean(order_photo_id,typeid);
                    setCheckDiscovery(1);
                    viewPager.setCurrentItem(1);
                }
            }else if("JPUSH_YHQ".equals(intent.getAction())){
                //有未领取的优惠券
                new YHQDialog(mActivity, new YHQDialog.CallBack() {
                    @Override
                    public void click() {
                        if (loginAlert()) return;
                        startActivity(new Intent(Ac_MainActivity.this, MyCouponActivity.class));
                    }
                }).showDialog();
            }else {
                // With no link or push action, POSITION picks the page and defaults to 0. A value
                // of 3 shows page 3. Any other value shows the order page, first refreshing it
                // with the order_photo_id of an "order" extra when one is present.
                int index = intent.getIntExtra("POSITION", 0);
                if (index == 3) {
                    viewPager.setCurrentItem(3);
                } else {
                    OrderBean bean = (OrderBean) intent.getSerializableExtra("order");
                    if (bean != null) {
                        // The bar is recoloured here only when an order extra exists. Otherwise
                        // the page listener does it if the page changes.
                        OrderFragment systemOrderFragment = (OrderFragment) fragmentAdapter.instantiateItem(viewPager, 1);
                        systemOrderFragment.refreshOrderBean(bean.getOrder_photo_id());
                        setCheckDiscovery(1);
                    }
                    viewPager.setCurrentItem(1);
                }
            }
        }
    }
}
