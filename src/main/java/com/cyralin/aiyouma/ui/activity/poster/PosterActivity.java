/*
 * Shows one poster image. The address comes from the "poster" extra and is handed to the Fresco
 * SimpleDraweeView, which loads it. A back listener on the action bar closes the screen.
 */
package com.cyralin.aiyouma.ui.activity.poster;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows the share poster made for an activity or a goods (extra "poster": the image address).
 */
public class PosterActivity extends BaseActivity {

    @Bind(R.id.sdv_poster)
    SimpleDraweeView mSdvPoster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("海报");
        // The action bar's back control is routed to finish, so it simply closes this screen.
        actionBarView.setBackListener(v -> finish());
        String poster = getIntent().getStringExtra("poster");
        // A missing or empty extra leaves the image view blank instead of loading an empty
        // address.
        if (!TextUtils.isEmpty(poster)) {
            mSdvPoster.setImageURI(poster);
        }
    }
}
