/*
 * Serves as the base for the app's fragments. It keeps the host cast to BaseActivity, reports page
 * start and end to the analytics agent under the class's simple name, and offers helpers for a
 * single progress dialog, filtered toasts, an alert dialog fragment, a guest login prompt, digit
 * drawables and a dial prompt. The boolean setUserVisibleHint forwards to the no-argument hook
 * only once a view and an activity exist and the fragment is visible. onActivityCreated replays
 * the current hint, so a fragment that was marked visible before its view existed still gets the
 * hook.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.dialog.LoadDialog;
import com.cyralin.aiyouma.view.time.AlertDialogFragment;
import com.cyralin.youga.aiyouma.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    /**
     * Taken from the runtime class, so each subclass logs and is counted in analytics under its
     * own name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected BaseActivity mActivity;
    private LoadDialog progressDialog;
    private AlertDialog alertDialog;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a BaseActivity; every helper below
        // relies on mActivity being set here.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes that arrive before the view exists are dropped here and picked up by the
        // replay in onActivityCreated.
        if (getView() != null && getActivity() != null) {
            if (isVisibleToUser) {
                setUserVisibleHint();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replays the stored hint now that the view and the activity exist; a subclass's hook can
        // therefore run here and again on later hint changes.
        setUserVisibleHint(getUserVisibleHint());
    }

    protected void setUserVisibleHint() {
        // The default only logs; subclasses override it to do their work on becoming visible.
        Log.e(TAG, "setUserVisibleHint()");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面，以类名为页面名称
        // Passes 2000 ms as the session continuation interval on every resume.
        MobclickAgent.setSessionContinueMillis(2000);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same TAG, so each resume-pause span is
        // counted as one page visit.
        MobclickAgent.onPageEnd(TAG);
    }

    protected LoadDialog showLoadingProgressDialog() {
        showProgressDialog("加载中...");

        // Returns null when the fragment is detached, or the dialog already showing, whose text is
        // left unchanged.
        return progressDialog;
    }

    /**
     * 显示进度对话框
     */
    protected LoadDialog showProgressDialog(String text) {
        // Only the first call after a dismiss creates and shows the dialog, and later text is ignored.
        // dismissProgressDialog clears the reference, so the next call creates and shows a new
        // dialog. Returns null when detached.
        if (progressDialog == null && getActivity() != null) {
            progressDialog = new LoadDialog(getActivity());
            progressDialog.showLoadDialog(text);
        }
        return progressDialog;
    }

    /**
     * 取消进度对话框
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference is what allows the next showProgressDialog call to create a
            // new dialog.
            progressDialog = null;
        }
    }

    /**
     * 显示Toast
     */
    protected void showToast(String text) {
        // Drops null, blank and the literal "null" after trimming; for example " null " shows
        // nothing.
        if (text != null && !"".equals(text.trim()) && !"null".equals(text.trim())) {
            CustomToast.makeText(mActivity,
                    text).show();
        }
    }

    /**
     * 显示Toast
     */
    protected void showToast(int resId) {
        // getString needs the fragment to be attached; when detached it throws instead of showing
        // anything.
        showToast(getString(resId));
    }

    public void showAlertDialog(boolean cancelable, AlertDialogFragment.AlertDialogFragmentCallBack callBack, String... params) {
        // Each call adds a new fragment under the same tag, with no check for one that is already
        // showing.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(cancelable, callBack, params);
        alertDialogFragment.show(mActivity.getSupportFragmentManager(), "AlertDialogFragment");
    }

    public boolean loginAlert() {
        // A null or empty uid counts as a guest; returning true tells the caller that the prompt
        // was shown and the action should stop.
        if (TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid())) {
            showAlertDialog(false, (dialog, which) -> {
                // Only the positive button opens the login screen; any other button just closes
                // the prompt.
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    startActivity(new Intent(mActivity, MvpLoginActivity.class));
                }
            }, "温馨提示", "您当前处于游客状态，部分功能无法使用。", "去登录", "取消");
            return true;
        }
        return false;
    }

    public Drawable checkNum(String num) {
        Drawable numDrawable = null;
        // A switch on a String throws NullPointerException for null; any other value, for example
        // "10" or " 1", matches no case and returns null.
        switch (num) {
            case "1":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_01);
                break;
            case "2":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_02);
                break;
            case "3":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_03);
                break;
            case "4":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_04);
                break;
            case "5":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_05);
                break;
            case "6":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_06);
                break;
            case "7":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_07);
                break;
            case "8":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_08);
                break;
            case "9":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_09);
                break;
            case "0":
                numDrawable = mActivity.getResources().getDrawable(R.drawable.time_00);
                break;
        }
        return numDrawable;
    }


    /**
     * 弹出拨号对话框
     * 提示预约是否成功
     */
    public void showTelephoneDialog(String msg, final String phone) {
        // The dialog is shown before its window content is replaced, so the custom layout's views
        // exist in the window when findViewById runs below.
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();


        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_appointment);
        TextView appointment_context = (TextView) window.findViewById(R.id.appointment_context);
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        appointment_context.setText(msg);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null phone makes confirm only close the dialog; otherwise
                // ACTION_DIAL opens the dialer with "tel:" plus the number filled in and does not
                // place the call.
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent1);
                }
                alertDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

}
