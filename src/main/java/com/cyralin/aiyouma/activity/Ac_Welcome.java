/*
 * Runs the launch screen: it goes fullscreen, requests a splash ad into the mTencentAd container,
 * and once the ad is dismissed or none is served, mRunnable picks the next screen from a stored
 * version string and a saved UserCommon. The ad is requested from onCreate when
 * mayMultiplePermission() returns true, and otherwise from the permission callbacks inherited from
 * BaseActivity. getAd is a second ad path: it loads an image into mSdv through controllerListener,
 * which makes mSdv clickable only after the final image arrives. mInfoEntity is the state they
 * share: getAd's response writes it and that click handler reads it.
 */
package com.cyralin.aiyouma.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.data.AppConfig;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AdvconBean;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.newui.newActivity.ViewPagerActivity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class Ac_Welcome extends BaseActivity implements SplashADListener {

    @Bind(R.id.tencent_ad)
    RelativeLayout mTencentAd;
    @Bind(R.id.sdv)
    SimpleDraweeView mSdv;
    /**
     * Holds the most recent ad object built by fetchSplashAD; each call replaces it.
     */
    private SplashAD splashAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole splash screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gate);
        // Binding must follow setContentView, because Ac_Welcome$$ViewBinder looks up mTencentAd
        // and mSdv in the inflated layout and fails if either is missing.
        ButterKnife.bind(this);
        // When this returns false, no ad is requested here, and the request waits for
        // permissionGranted or permissionDenied below.
        if (mayMultiplePermission()) {
            fetchSplashAD(this, mTencentAd, null, AppConfig.APPID, AppConfig.SplashPosID, this, 0);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void permissionGranted(String name, boolean allpermissionok) {
        super.permissionGranted(name, allpermissionok);
        // A call with allpermissionok false requests nothing, so the ad waits until the callback
        // reports that every permission was granted.
        if (allpermissionok) {
            fetchSplashAD(this, mTencentAd, null, AppConfig.APPID, AppConfig.SplashPosID, this, 0);


        }
    }

    @Override
    protected void permissionDenied(String deny) {
        // A denied permission still requests the ad, so the splash flow and the routing in
        // mRunnable go on without that permission.
        fetchSplashAD(this, mTencentAd, null, AppConfig.APPID, AppConfig.SplashPosID, this, 0);

    }

    /**
     * Chooses the next screen and finishes this one. Example: a stored "12" with current version
     * 12 gives equal strings, so a saved UserCommon leads to Ac_MainActivity with fragment index 0
     * and no saved user leads to ViewPagerActivity; a stored "11" with current version 13, or
     * nothing stored at all, also leads to ViewPagerActivity.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String currentVersion = Tools.getVersionCode(mActivity) + "";
            // Read before the write on the next line; reading afterwards would always match
            // currentVersion and hide both first launches and upgrades.
            String cacheVersion = SpUtil.getStringSharedPreferences(mActivity, "version");
            // Stores the current version before branching, so the next launch compares against it
            // whichever branch runs now.
            SpUtil.setStringSharedPerference("version", currentVersion);
            if (cacheVersion == null) {
                Intent intent = new Intent(Ac_Welcome.this, ViewPagerActivity.class);
                startActivity(intent);
                finish();
            } else if (currentVersion.equals(cacheVersion)) {
                // A saved user is handed to AppApplication.app before Ac_MainActivity is started.
                UserCommon userCommon = (UserCommon) SpUtil.getEntityPreferences(Ac_Welcome.this, UserCommon.class);
                if (userCommon != null) {
                    Log.e(TAG, "run: ");
                    AppApplication.app.setUserCommon(userCommon);
                    Intent intent = new Intent(Ac_Welcome.this, Ac_MainActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_INDEX", 0);
                    startActivity(intent);
                    finish();

                } else {
                    Intent intent = new Intent(Ac_Welcome.this, ViewPagerActivity.class);
                    startActivity(intent);
                    finish();
                }


            } else {
                Intent intent = new Intent(Ac_Welcome.this, ViewPagerActivity.class);
                startActivity(intent);
                finish();
            }

        }
    };

    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮
     * @param appId         应用ID
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // Constructing SplashAD is the whole request here; its results come back through
        // adListener's callbacks, and every call from this class passes this activity as that
        // listener.
        splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    /**
     * Returns false for every key without calling super, so the base activity's key handling is
     * skipped while this screen is shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // run() is called directly rather than posted, so the next screen is started within this
        // callback.
        mRunnable.run();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                error.getErrorMsg()));
        // A failed or empty ad request leads to the same routing as a dismissed ad.
        mRunnable.run();

    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked");
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");

    }


    /**
     * Requests the advcon data with an empty parameter map; on a non-null result it stores the
     * info entity in preferences and loads its image into mSdv. A failed request leaves mSdv and
     * mInfoEntity as they were.
     */
    public void getAd() {
        GsonRequest gsonRequest = new GsonRequest(mActivity);

        gsonRequest.function("https://app.example/index.php?g=cgapij&m=information&a=advcon&", new HashMap<String, String>(), AdvconBean.class, new CallBack<AdvconBean>() {
            @Override
            public void onResponse(AdvconBean result) {
                if (result != null) {
                    mInfoEntity = result.getInfo();
                    SpUtil.putEntityPreferences(mActivity, mInfoEntity);
                    DraweeController controller = Fresco.newDraweeControllerBuilder().
                            setControllerListener(controllerListener).
                            setUri(Uri.parse(mInfoEntity.getImage())).build();
                    // controllerListener is attached so that the click handler is added only once
                    // the final image is set.
                    mSdv.setController(controller);

                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Assigned in getAd's response before the image load starts, so it is already set by the time
     * the click listener reads it.
     */
    AdvconBean.InfoEntity mInfoEntity;
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            // Fresco may report a final image without ImageInfo; no click listener is installed in
            // that case, so taps on the image do nothing.
            if (imageInfo == null) {
                return;
            }
            QualityInfo qualityInfo = imageInfo.getQualityInfo();
            Logger.d("Final image received! " +
                            "Size %d x %d" +
                            "Quality level %d, good enough: %s, full quality: %s",
                    imageInfo.getWidth(),
                    imageInfo.getHeight(),
                    qualityInfo.getQuality(),
                    qualityInfo.isOfGoodEnoughQuality(),
                    qualityInfo.isOfFullQuality());
            // Installed only after a final image arrives, so taps made while the image is still
            // loading do nothing.
            mSdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty href makes the tap do nothing and leaves the splash routing as it
                    // was.
                    if (!mInfoEntity.getHref().isEmpty()) {
                        // Removes any pending post of mRunnable from mSdv's queue, so it cannot
                        // route again after the details screen opens.
                        mSdv.removeCallbacks(mRunnable);
                        Intent intent = new Intent();
                        intent.putExtra("address",mInfoEntity.getHref());
                        intent.putExtra("title",mInfoEntity.getTitle());
                        // The details screen receives the link under "address" and the title under
                        // "title"; finish then removes the splash from the back stack.
                        openActivityIntent(Ac_AdvconDetails.class,intent);
                        finish();
                    }

                }
            });

        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            Logger.d("Intermediate image received");
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            Logger.e(throwable, "Error loading %s", id);
        }
    };
}
