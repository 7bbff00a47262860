package com.cyralin.aiyouma.fragment;

import android.content.Intent;

import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.model.FavoritesBean;

/**
 * "My favourites" tab of goods; a row opens the goods page.
 */
public class FragmentGoods extends FragmentStore {

    @Override
    protected String type() {
        return "2";
    }

    @Override
    protected void open(FavoritesBean.Favorite favorite) {
        Intent intent = new Intent(mActivity, Ac_GoodsActivity.class);
        intent.putExtra("goods_id", favorite.getId());
        startActivity(intent);
    }
}
