package com.cyralin.aiyouma.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Asks before opening the dialer with a number.
 */
public class CallPhoneUtils {

    /**
     * Shows the number in a dialog; "拨打" opens the dialer with it filled in (the user still
     * places the call). An empty number only shows a toast.
     */
    public static void ShowTelPhone(final Activity activity, final String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage(activity, "暂无联系电话");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setPositiveButton("拨打", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
