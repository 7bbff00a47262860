package com.cyralin.aiyouma.fragment;

import android.content.Intent;

import com.cyralin.aiyouma.activity.Ac_ShopCaseDetails;
import com.cyralin.aiyouma.model.FavoritesBean;

/**
 * "My favourites" tab of shop cases; a row opens the case.
 */
public class FragmentCase extends FragmentStore {

    @Override
    protected String type() {
        return "3";
    }

    @Override
    protected void open(FavoritesBean.Favorite favorite) {
        Intent intent = new Intent(mActivity, Ac_ShopCaseDetails.class);
        intent.putExtra("case_id", favorite.getId());
        startActivity(intent);
    }
}
