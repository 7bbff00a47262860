/*
 * Runs the settings screen: it shows the app version, the total size of three cache locations and
 * a login or logout label, and routes taps through one onClick. Clearing the cache goes through a
 * confirm dialog whose button calls delAllFile on the image cache path and deleteFile on the
 * internal and external cache directories. The size shown at start comes from
 * getTotalSizeOfFilesInDir and countDirSize, which both walk directories recursively and sum file
 * lengths. The login label calls exitLogin. That method either opens the login screen or posts the
 * user id and, on code 1, clears the stored user before opening login.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.data.AppConfig;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.ui.activity.user.Ac_UpdatePaswoed;
import com.cyralin.aiyouma.ui.dialog.LiveDialog;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.io.File;
import java.util.HashMap;

/**
 *设置界面
 * 修改密码，推出登陆等等
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.tv_cache)
    TextView tv_cache;
    @Bind(R.id.ll_cache)
    LinearLayout ll_cache;
    @Bind(R.id.ll_updatepassword)
    LinearLayout ll_updatepassword;
    @Bind(R.id.tv_unloging)
    TextView tv_unloging;

    @Bind(R.id.tv_url)
    TextView mTvUrl;

    @Bind(R.id.btn_change)
    Button mBtnChange;

    @Bind(R.id.ll_debug)
    LinearLayout mLlDebug;

    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Bind(R.id.ll_yin_si)
    LinearLayout mLlYinsi;

    @Bind(R.id.ll_xie_yi)
    LinearLayout mLlXieyi;


    /**
     * Created once in onCreate; its confirm listener is attached on each cache tap, just before
     * the dialog is shown.
     */
    private LiveDialog liveDialog;

    /** 网络请求*/
    private GsonRequest mGsonRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Created in onCreate before any click can reach exitLogin, which uses it.
        mGsonRequest = new GsonRequest(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.setting));

        tvVersion.setText("V " + getVersion());

        // An empty or null uid counts as logged out; exitLogin branches on the same test, so the
        // label and the action it triggers agree.
        if (TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid())) {
            tv_unloging.setText("登录");
        } else {
            tv_unloging.setText("退出登录");
        }
        //计算缓存目录的总大小(M)
        File externalCacheDir = getExternalCacheDir();
        // Sizes are added in bytes and divided twice by 1024 to give megabytes; for example
        // 3,145,728 bytes shows as 3.0M. getExternalCacheDir returns null when external storage is
        // unavailable, and that case adds 0.
        float size = (getTotalSizeOfFilesInDir(new File(AppConfig.PATH_CACHE_IMAGES)) + countDirSize(getCacheDir()) + (externalCacheDir == null ? 0 : countDirSize(externalCacheDir))) / 1024f / 1024f;

        tv_cache.setText(size + "M");
        liveDialog = new LiveDialog(this);
        liveDialog.setContent("您确定要清除缓存数据吗？");

        ll_cache.setOnClickListener(this);
        ll_updatepassword.setOnClickListener(this);
        tv_unloging.setOnClickListener(this);
        //点击进入隐私政策界面
        mLlYinsi.setOnClickListener(this);

        // 点击进入服务协议界面mLlXieyi
        mLlXieyi.setOnClickListener(this);

        // The debug row is hidden every time the screen is created.
        mLlDebug.setVisibility(View.GONE);
    }


    /**
     * 缓存获取
     * @param dir
     * @return
     */
    long countDirSize(File dir) {
        // A file contributes its length; anything else sums its children. When listFiles returns
        // null, as for a missing or unreadable path, that path adds 0. Example: a directory
        // holding files of 100 and 50 bytes and a subdirectory with one 10-byte file gives 160.
        long sum = 0;
        if (dir.isFile()) {
            sum += dir.length();
        } else {
            if (dir.listFiles() != null)
                for (File file : dir.listFiles()) {
                    sum += countDirSize(file);
                }
        }
        return sum;
    }

    /**
     * 删除缓存
     * @param dir
     * @return
     */
    public boolean deleteFile(File dir) {
        // Removes files only, so the directories themselves remain. The &= keeps deleting after a
        // failed file delete, but the result stays false once any delete has failed.
        boolean allDeleted = true;
        if (dir.isFile()) {
            allDeleted = dir.delete();
        } else {
            for (File file : dir.listFiles()) {
                allDeleted &= deleteFile(file);
            }
        }
        return allDeleted;
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_updatepassword:
                // When loginAlert() returns true nothing further happens here; otherwise the
                // password change screen opens.
                if (loginAlert()) {
                } else {
                    Intent intent = new Intent(this, Ac_UpdatePaswoed.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_yin_si:
                // Both document entries open Ac_ProductDetail with a title in "name" and a page
                // address in "url".
                Intent intentConceal = new Intent(mActivity, Ac_ProductDetail.class);
                intentConceal.putExtra("name", "隐私政策");
                String concealurl = "https://app.example/index.php?g=Portal&m=XmsArticle&a=privacy_policy&";
                intentConceal.putExtra("url", concealurl);
                startActivity(intentConceal);
                break;
            case R.id.ll_xie_yi:
                Intent intent = new Intent(mActivity, Ac_ProductDetail.class);
                intent.putExtra("name", "服务协议");
                String url = "https://app.example/index.php?g=Portal&m=XmsArticle&a=service_agreement&";
                intent.putExtra("url", url);
                startActivity(intent);
                break;

            // 清除缓存数据
            case R.id.ll_cache:
                // The listener is attached at tap time, and the deleting happens only after the
                // user presses confirm.
                liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delAllFile(AppConfig.PATH_CACHE_IMAGES);
                        boolean flaginner = deleteFile(getCacheDir());
                        File externalCacheDir = getExternalCacheDir();
                        // A missing external cache directory counts as deleted; both results are
                        // only logged, and the label is reset to 0.0M whatever they are.
                        boolean flagoutside = externalCacheDir == null || deleteFile(externalCacheDir);
                        Log.i(TAG, "deleteCacheDir:" + flaginner);
                        Log.i(TAG, "deleteExternalCacheDir:" + flagoutside);
                        CustomToast.makeText(SettingActivity.this, "清除完成").show();
                        tv_cache.setText("0.0M");
                        liveDialog.dismiss();
                    }
                });
                liveDialog.show();
                break;
            case R.id.tv_unloging:
                    exitLogin();
                break;
            default:

                break;
        }
    }


    /**
     * Same recursive sum as countDirSize, with listFiles called once per directory; a path that
     * does not exist is not a file and lists as null, so it gives 0.
     */
    private long getTotalSizeOfFilesInDir(final File file) {
        if (file.isFile()) {
            return file.length();
        }
        final File[] children = file.listFiles();
        long total = 0;
        if (children != null) {
            for (final File child : children) {
                total += getTotalSizeOfFilesInDir(child);
            }
        }
        return total;
    }


    /**
     * Empties the directory at path, deleting files directly and recursing into subdirectories,
     * and returns true if it met any subdirectory. It returns false when path does not exist or is
     * not a directory, and true when listing the directory fails.
     */
    public boolean delAllFile(String path) {
        showProgressDialog("正在清除缓存...");
        boolean foundSubfolder = false;
        File file = new File(path);
        if (!file.exists()) {
            dismissProgressDialog();
            return foundSubfolder;
        }
        if (!file.isDirectory()) {
            dismissProgressDialog();
            return foundSubfolder;
        }
        String[] names = file.list();
        //如果缓存中没有数据
        if (names == null) {
            dismissProgressDialog();
           return true;
        }
        File entry = null;
        for (int i = 0; i < names.length; i++) {
            // Adds a separator only when path lacks a trailing one, which avoids a doubled
            // separator; the recursive calls below join with "/" instead.
            if (path.endsWith(File.separator)) {
                entry = new File(path + names[i]);
            } else {
                entry = new File(path + File.separator + names[i]);
            }
            if (entry.isFile()) {
                entry.delete();
            }
            if (entry.isDirectory()) {
                //先删除文件夹里面的文件
                delAllFile(path + "/" + names[i]);
                //再删除空文件夹
                delFolder(path + "/" + names[i]);
                foundSubfolder = true;
            }
        }
        dismissProgressDialog();
        return foundSubfolder;
    }


    /**
     * 删除文件夹
     * @param folderPath
     */
    public void delFolder(String folderPath) {
        // Empties the folder via delAllFile and then deletes it; File.delete on a folder that
        // still has contents returns false, and that result is not checked. Any exception is
        // printed and then ignored.
        try {
            delAllFile(folderPath); //删除完里面所有内容
            String filePath = folderPath;
            filePath = filePath.toString();
            java.io.File myFilePath = new java.io.File(filePath);
            myFilePath.delete(); //删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }







/**
 * 版本获取
 * @return 版本号
 */
public String getVersion() {


        // Reads versionName for this package; if the lookup throws, an empty string is returned
        // and the screen shows "V ".
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }


        }


    /**
     * 退出登录
     */
    public void exitLogin() {
        // With no uid the user is sent to the login screen and this screen closes, and no request
        // is made.
        if (TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid())) {
            // 跳转到登录界面
            Intent intent = new Intent(mActivity,MvpLoginActivity.class);
            startActivity(intent);
            finish();
        }else{
        String uid = AppApplication.app.getUserCommon().getUid();
        HashMap<String,String >map = new HashMap<>();
        // The request carries the uid and an empty code value.
        map.put("code","");
        map.put("uid",uid);
       showLoadingProgressDialog();
       mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Login&a=sendcode", map, new CallBack<Entity>() {
           @Override
           public void onResponse(Entity entity) {
               dismissProgressDialog();
               // Only code 1 logs out: the result is set to RESULT_OK, the in-memory user is
               // cleared, the "version" and "UserName" entries are removed through SpUtil,
               // Ac_MainActivity is finished by its simple name, and the login screen opens. Any
               // other code shows the server's message instead.
               if (entity.getCode() == 1) {
                   setResult(RESULT_OK);
                   AppApplication.app.setUserCommon(null);
                   SpUtil.cleanData(mActivity, "version", "UserName");
                   AppApplication.app.finishActivity(Ac_MainActivity.class.getSimpleName());
                   Intent intent = new Intent(mActivity, MvpLoginActivity.class);
                   startActivity(intent);
                   finish();
               } else {
                   showToast(entity.getMessage());
               }
           }

           @Override
           public void onFailure(String error) {
               // On a failed request the user stays logged in and sees the error text.
               dismissProgressDialog();
               showToast(error);
           }
       });
   }
    }
    }
