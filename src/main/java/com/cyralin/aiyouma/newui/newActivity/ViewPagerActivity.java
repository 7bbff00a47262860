package com.cyralin.aiyouma.newui.newActivity;

import android.content.Intent;
import android.os.Bundle;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.WelcomeActivity;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

/**
 * The first-launch guide that Ac_Welcome opens: WelcomeActivity's pager of four pictures, ending
 * in the main screen (tab 0) for a guest too, since the main screen lets guests in and asks for a
 * login where one is needed. A stored member is restored first.
 */
public class ViewPagerActivity extends WelcomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_next).setOnClickListener(v -> {
            UserCommon userCommon = (UserCommon) SpUtil.getEntityPreferences(mActivity, UserCommon.class);
            if (userCommon != null) {
                AppApplication.app.setUserCommon(userCommon);
            }
            Intent intent = new Intent(mActivity, Ac_MainActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_INDEX", 0);
            startActivity(intent);
            finish();
        });
    }
}
