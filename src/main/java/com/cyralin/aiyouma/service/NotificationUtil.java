package com.cyralin.aiyouma.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * The notification that shows the progress of the app update download while the app is in the
 * background.
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 0x1001;

    private final Context mContext;
    private final NotificationManager mManager;
    private final NotificationCompat.Builder mBuilder;

    public NotificationUtil(Context context) {
        mContext = context.getApplicationContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用更新",
                    NotificationManager.IMPORTANCE_LOW);
            mManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(mContext.getApplicationInfo().icon)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(false);
    }

    /** Shows or updates the notification at the given percent (0-100). */
    public void displayNotificationMessage(int rate) {
        mBuilder.setProgress(100, rate, false)
                .setContentText("已下载" + rate + "%");
        mManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /** Removes the notification (the download has finished). */
    public void cancelNotification() {
        mManager.cancel(NOTIFICATION_ID);
    }
}
