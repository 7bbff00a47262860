package com.cyralin.aiyouma.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.model.DishesGoodsBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.DishesGoodsAdapter;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * 婚宴: the wedding banquet of the saved city's feast ("CITY" preference, feastid) with its menu,
 * one row per menu part. "找酒店" on the right opens the banquet hotels.
 */
public class Ac_WeddingParty extends BaseActivity {
    @Bind(R.id.lv_list)
    ListView mLvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("婚宴");
        actionBarView.setRightText("找酒店");
        actionBarView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Ac_FindHotle.class);
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("feastid", feastId(this));
        showLoadingProgressDialog();
        new GsonRequest(this).function(MarryConstant.BanquetDetails, params, DishesGoodsBean.class, new CallBack<DishesGoodsBean>() {
            @Override
            public void onResponse(DishesGoodsBean result) {
                dismissProgressDialog();
                if (result.getCookbook() == null) {
                    showToast("暂无婚宴菜单");
                } else {
                    mLvList.setAdapter(new DishesGoodsAdapter(mActivity, result.getCookbook().getAssembly()));
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * The feast id of the city saved under "CITY" (the wedding-services page copies it there), or
     * null when no city is saved.
     */
    static String feastId(BaseActivity activity) {
        String json = SpUtil.getStringSharedPreferences(activity, "CITY");
        return json == null ? null : new Gson().fromJson(json, CityForm.City.class).getFeastid();
    }
}
