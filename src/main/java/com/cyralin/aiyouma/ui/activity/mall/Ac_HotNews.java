package com.cyralin.aiyouma.ui.activity.mall;

import android.os.Bundle;

import com.cyralin.aiyouma.fragment.Frag_HotRecommend;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

/**
 * 热门资讯: the recommended articles (Frag_HotRecommend with term id "-1", as the parenting page
 * shows first); a row opens Ac_HotNewsDetail.
 */
public class Ac_HotNews extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parenting);
        initActionBar();
        actionBarView.setTitle("热门资讯");
        Frag_HotRecommend fragment = new Frag_HotRecommend();
        Bundle bundle = new Bundle();
        bundle.putString("id", "-1");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
    }
}
