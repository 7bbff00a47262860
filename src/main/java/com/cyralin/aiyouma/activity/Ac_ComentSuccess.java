/*
 * Shows a fixed confirmation with a title and one label; tapping the label is the only click
 * handled, and it finishes the screen.
 */
package com.cyralin.aiyouma.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

/**
 * 评价成功: shown by Ac_Coment after a review was saved; "完成" closes it.
 */
public class Ac_ComentSuccess extends BaseActivity {

    @Bind(R.id.tv_finish)
    TextView mTvFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_coment_success);
        // Has to follow setContentView, since binding looks up tv_finish in the inflated layout.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("评价成功");
        mTvFinish.setOnClickListener(v -> finish());
    }
}
