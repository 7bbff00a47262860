package com.cyralin.aiyouma.ui.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;
import com.cyralin.aiyouma.ui.dialog.LoadDialog;
import com.cyralin.aiyouma.view.time.AlertDialogFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Base of the app's screens: the title bar, the progress dialog, toasts, the keyboard, the
 * guest check, opening screens and asking for permissions.
 */
public class BaseActivity extends AppCompatActivity {

    /** Asks for the permissions of mayMultiplePermission / mayMultiplePermissionOnly. */
    private static final int REQUEST_PERMISSIONS = 0x7a01;

    public final String TAG = getClass().getSimpleName();

    /** This screen, for code in listeners and adapters. */
    public BaseActivity mActivity;

    /** The title bar (id actionBarRoot), set by initActionBar(). */
    public ActionBarView actionBarView;

    private LoadDialog progressDialog;

    /** Receives the date chosen in showPickerDate; the month counts from 1. */
    public interface OnPickerDateListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Finds the title bar of the layout (id actionBarRoot, else action_bar). */
    public void initActionBar() {
        View view = findViewById(R.id.actionBarRoot);
        if (!(view instanceof ActionBarView)) {
            view = findViewById(R.id.action_bar);
        }
        if (view instanceof ActionBarView) {
            actionBarView = (ActionBarView) view;
        }
    }

    public String getResString(int resId) {
        return getResources().getString(resId);
    }

    // ---- progress dialog ----

    public LoadDialog showLoadingProgressDialog() {
        return showProgressDialog("加载中...");
    }

    /** Shows the progress dialog with the text (replacing the text if it is already showing). */
    public LoadDialog showProgressDialog(String text) {
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this);
        }
        if (!isFinishing()) {
            progressDialog.showLoadDialog(text);
        }
        return progressDialog;
    }

    /** Changes the text of the progress dialog while it is showing. */
    public void setProgressDialogMsg(String text) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(text);
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // ---- toasts ----

    /** Shows the text; null, blank or "null" text shows nothing. */
    public void showToast(String text) {
        if (text != null && !"".equals(text.trim()) && !"null".equals(text.trim())) {
            CustomToast.makeText(this, text).show();
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    // ---- keyboard ----

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---- opening screens ----

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Opens cls with the extras and flags of the given intent. */
    public void openActivityIntent(Class<?> cls, Intent intent) {
        intent.setClass(this, cls);
        startActivity(intent);
    }

    // ---- dialogs ----

    /**
     * A confirm dialog; params are title, message, positive and negative button text. The
     * listener gets DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public void showAlertDialog(boolean cancelable, DialogInterface.OnClickListener listener, String... params) {
        AlertDialogFragment.AlertDialogFragmentCallBack callBack = listener == null ? null : listener::onClick;
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(cancelable, callBack, params);
        fragment.show(getSupportFragmentManager(), "AlertDialogFragment");
    }

    /**
     * True, with a prompt offering the login screen, when nobody is logged in (guest); false when
     * a member is logged in.
     */
    public boolean loginAlert() {
        if (TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid())) {
            showAlertDialog(false, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    startActivity(new Intent(mActivity, MvpLoginActivity.class));
                }
            }, "温馨提示", "您当前处于游客状态，部分功能无法使用。", "去登录", "取消");
            return true;
        }
        return false;
    }

    /** A date picker opened at date (today when null). */
    public void showPickerDate(Date date, final OnPickerDateListener listener) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            if (listener != null) {
                listener.onDateSet(year, month + 1, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    // ---- permissions ----

    /** The dangerous permissions the app works with: storage, phone state, location, camera. */
    protected String[] appPermissions() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.CAMERA);
        return permissions.toArray(new String[0]);
    }

    /**
     * True when the app's permissions are all granted. Otherwise asks for the missing ones and
     * returns false; the answer comes to permissionGranted / permissionDenied.
     */
    public boolean mayMultiplePermission() {
        return requestMissing(appPermissions());
    }

    /** The same for one permission. */
    public boolean mayMultiplePermissionOnly(String permission) {
        return requestMissing(new String[]{permission});
    }

    private boolean requestMissing(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        return false;
    }

    /**
     * Reports the answer: when everything asked was granted, one permissionGranted(last, true);
     * otherwise permissionGranted(name, false) for each granted one and one permissionDenied for
     * the first refused one (an empty answer counts as refused).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        if (permissions.length == 0 || grantResults.length == 0) {
            permissionDenied(permissions.length > 0 ? permissions[0] : "");
            return;
        }
        String firstDenied = null;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && firstDenied == null) {
                firstDenied = permissions[i];
            }
        }
        if (firstDenied == null) {
            permissionGranted(permissions[permissions.length - 1], true);
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted(permissions[i], false);
            }
        }
        permissionDenied(firstDenied);
    }

    /** A permission was granted; allGranted when everything asked for was. */
    protected void permissionGranted(String name, boolean allGranted) {
    }

    /** A permission was refused. */
    protected void permissionDenied(String name) {
    }
}
