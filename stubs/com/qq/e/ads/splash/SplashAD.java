package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent ad SDK's SplashAD. There are no ads here: constructing one posts
 * onNoAD to the listener on the main thread, so the splash screen moves on.
 */
public class SplashAD {
    /** Error code reported when no ad is available. */
    private static final int NO_AD = 5004;

    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, "no ad available"));
            }
        });
    }
}
