/*
 * Shows a shop's contact numbers and accounts and turns taps on them into actions. onCreate binds
 * the views, makes this activity the click handler for eight rows and reads the shop from the
 * starting Intent. When a shop is present, it passes it to setSerivceInfo, which fills only the
 * rows with non-empty values. onClick works from the text shown in each row: phone rows open the
 * dialer with a tel: URI, the tvQq1 and tvQq2 rows open a chat link only when isQQClientAvailable
 * finds a given installed package, and the tvWeixin row copies its text. What is shown is what
 * gets dialed or copied.
 */
package com.cyralin.aiyouma.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MyOrderBean;
import com.cyralin.aiyouma.model.UserMeaagseBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.List;

public class Ac_ServiceCenter extends BaseActivity implements View.OnClickListener {
    GsonRequest gsonRequest;
    @Bind(R.id.tv_phone1)
    TextView tvPhone1;
    @Bind(R.id.rl_phone1)
    RelativeLayout rlPhone1;
    @Bind(R.id.tv_phone2)
    TextView tvPhone2;
    @Bind(R.id.rl_phone2)
    RelativeLayout rlPhone2;
    @Bind(R.id.tv_qq1)
    TextView tvQq1;
    @Bind(R.id.rl_qq1)
    RelativeLayout rlQq1;
    @Bind(R.id.tv_qq2)
    TextView tvQq2;
    @Bind(R.id.rl_qq2)
    RelativeLayout rlQq2;
    @Bind(R.id.tv_weixin)
    TextView tvWeixin;
    @Bind(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    Intent intent;
    @Bind(R.id.ll_phone1)
    LinearLayout ll_phone1;
    @Bind(R.id.ll_phone2)
    LinearLayout ll_phone2;
    @Bind(R.id.ll_qq1)
    LinearLayout ll_qq1;
    @Bind(R.id.ll_qq2)
    LinearLayout ll_qq2;
    @Bind(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @Bind(R.id.tv_taking_pictures)
    TextView tv_taking_pictures;
    @Bind(R.id.ll_taking_pictures)
    LinearLayout ll_taking_pictures;
    @Bind(R.id.tv_sample)
    TextView tv_sample;
    @Bind(R.id.ll_sample)
    LinearLayout ll_sample;
    @Bind(R.id.tv_getphoto)
    TextView tv_getphoto;
    @Bind(R.id.ll_getphoto)
    LinearLayout ll_getphoto;
    private UserMeaagseBean.InfoEntity usermessage;
    private MyOrderBean.ShopInfo mShopinfo;
    String shopid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_service_center);
        // Must come before the setOnClickListener calls below, because the bound fields are null
        // until ButterKnife fills them and a setter call on null would throw a
        // NullPointerException.
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(mActivity);
        // The phone, chat and tvWeixin rows listen on their rl_ views, but the last three listen
        // on their ll_ containers, which is why onClick matches those three by ll_ ids.
        rlPhone1.setOnClickListener(this);
        rlPhone2.setOnClickListener(this);
        rlQq1.setOnClickListener(this);
        rlQq2.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        ll_taking_pictures.setOnClickListener(this);
        ll_sample.setOnClickListener(this);
        ll_getphoto.setOnClickListener(this);
        // Runs before setSerivceInfo, which writes the shop name into actionBarView.
        initActionBar();
        shopid = getIntent().getStringExtra("shopid");
        // With no "shopInfo" extra the cast yields null, so no title or row text is set and every
        // row keeps the state the layout gives it.
        mShopinfo = (MyOrderBean.ShopInfo) getIntent().getSerializableExtra("shopInfo");
        if (mShopinfo != null) {
            setSerivceInfo();
        }
    }

    /**
     * Handles each of the eight values on its own. A non-empty value is written into its TextView
     * and its ll_ row is made visible, while null or "" leaves that row untouched. For example,
     * shoptelcustom set and shoptelsecond empty shows ll_phone1 and does nothing to ll_phone2.
     * Nothing here hides a row.
     */
    public void setSerivceInfo() {
        actionBarView.setTitle(mShopinfo.getName());
        if (!TextUtils.isEmpty(mShopinfo.getShoptelcustom())) {
            tvPhone1.setText(mShopinfo.getShoptelcustom());
            ll_phone1.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mShopinfo.getShoptelsecond())) {
            tvPhone2.setText(mShopinfo.getShoptelsecond());
            ll_phone2.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mShopinfo.getQqfirst())) {
            tvQq1.setText(mShopinfo.getQqfirst());
            ll_qq1.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mShopinfo.getQqsecond())) {
            tvQq2.setText(mShopinfo.getQqsecond());
            ll_qq2.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mShopinfo.getWeixinfirst())){
            tvWeixin.setText(mShopinfo.getWeixinfirst());
            ll_weixin.setVisibility(View.VISIBLE);
        }
        // These three values fill the rows whose ll_ containers are also the click targets for
        // dialing.
        if (!TextUtils.isEmpty(mShopinfo.getShopteldangqi())){
            tv_taking_pictures.setText(mShopinfo.getShopteldangqi());
            ll_taking_pictures.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mShopinfo.getShoptelxuanyang())){
            tv_sample.setText(mShopinfo.getShoptelxuanyang());
            ll_sample.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mShopinfo.getShoptelgetphoto())){
            tv_getphoto.setText(mShopinfo.getShoptelgetphoto());
            ll_getphoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the full installed-package list (flag 0 requests no extra details) and returns true
     * on the first exact name match. A null list or no match gives false. The list is fetched
     * again on each call, so every chat tap rescans it.
     */
    public boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        AppApplication.app.getUserCommon().getData();
        switch (v.getId()) {
            case R.id.rl_phone1:
                // Both numbered phone rows dial only when mayMultiplePermissionOnly returns true
                // for CALL_PHONE. Otherwise the tap does nothing in this method.
                if (mayMultiplePermissionOnly(Manifest.permission.CALL_PHONE)){
                    // The number is the displayed text, so a row showing 0123-456 gives
                    // tel:0123-456. ACTION_DIAL opens the dialer with that number rather than
                    // placing the call.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone1.getText().toString()));
                    startActivity(intent);
                }
                break;
            case R.id.rl_phone2:
                if (mayMultiplePermissionOnly(Manifest.permission.CALL_PHONE)){
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone2.getText().toString()));
                    startActivity(intent);
                }
                break;
            // Unlike the two phone rows above, these three rows dial without the permission check.
            case R.id.ll_taking_pictures:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_taking_pictures.getText().toString()));
                startActivity(intent);
                break;
            case R.id.ll_sample:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_sample.getText().toString()));
                startActivity(intent);
                break;
            case R.id.ll_getphoto:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_getphoto.getText().toString()));
                startActivity(intent);
                break;
            case R.id.rl_qq1:
                // When the package is not found, the user sees the no_qq string as a toast and no
                // Intent is started.
                boolean flag = isQQClientAvailable(this);
                if (flag) {

                    // The uin parameter is the text in tvQq1. For example, 12345 yields a link
                    // ending uin=12345&version=1.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" +tvQq1.getText().toString() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                } else {
                    showToast(getResString(R.string.no_qq));
                }

                break;
            case R.id.rl_qq2:
                if (isQQClientAvailable(this)) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + tvQq2.getText().toString() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    showToast(getResString(R.string.no_qq));
                }
                break;
            case R.id.rl_weixin:
                // Copies rather than opens. The tvWeixin text replaces the current primary clip
                // under a fixed label, and a toast confirms the copy.
                String weChat = tvWeixin.getText().toString();
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("微信公众号", weChat);
                manager.setPrimaryClip(clip); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                showToast("微信公众号已复制到剪贴板");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    Intent mService;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopService runs only when mService holds an Intent, and only after super.onDestroy has
        // run.
        if (mService != null){
            stopService(mService);
        }
    }
}
