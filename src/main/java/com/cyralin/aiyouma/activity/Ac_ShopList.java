/*
 * Requests the shops for the "sc_id" and "CityId" extras once on create and shows them through a
 * SimpleAdapter built from one map per shop. mShops keeps the beans in the same order as those
 * rows, so a row's position picks the shop whose store_id is passed to Ac_ShopDetails.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFindShopListBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家列表: the shops of one service class in a city (extras "sc_id", "name" and "CityId" from the
 * wedding-services page). A shop opens its page.
 */
public class Ac_ShopList extends BaseActivity {
    @Bind(R.id.lv_list)
    ListView mLvList;
    private List<ActFindShopListBean.DataBean> mShops = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_list);
        ButterKnife.bind(this);
        initActionBar();
        // The page title is the service class name passed by the caller.
        actionBarView.setTitle(getIntent().getStringExtra("name"));
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_ShopDetails.class);
                // position indexes mShops directly. This holds because the rows are built from
                // mShops in order, and no adapter exists before the first successful response.
                intent.putExtra("store_id", mShops.get(position).getStore_id());
                startActivity(intent);
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("sc_id", getIntent().getStringExtra("sc_id"));
        // The extra is read as "CityId" but sent as "cityid".
        params.put("cityid", getIntent().getStringExtra("CityId"));
        showLoadingProgressDialog();
        new GsonRequest(this).function(MarryConstant.GETSHOPS, params, ActFindShopListBean.class, new CallBack<ActFindShopListBean>() {
            @Override
            public void onResponse(ActFindShopListBean result) {
                dismissProgressDialog();
                // On a refused response, mShops and the list stay as they were.
                if (result.getCode() != 1) {
                    showToast(result.getMessage());
                    return;
                }
                mShops = result.getData();
                List<Map<String, String>> rows = new ArrayList<>();
                for (ActFindShopListBean.DataBean shop : mShops) {
                    Map<String, String> row = new HashMap<>();
                    row.put("pic", shop.getStore_avatar());
                    row.put("title", shop.getStore_name());
                    row.put("desc", shop.getStore_alias());
                    row.put("extra", shop.getArea_name());
                    rows.add(row);
                }
                // For a String value bound to an ImageView, SimpleAdapter uses it as a drawable id
                // if it parses as an integer. Otherwise it passes it as a URI to setImageURI.
                mLvList.setAdapter(new SimpleAdapter(mActivity, rows, R.layout.item_wedding_row,
                        new String[]{"pic", "title", "desc", "extra"},
                        new int[]{R.id.iv_pic, R.id.tv_title, R.id.tv_desc, R.id.tv_extra}));
                // An empty data list still gets an empty adapter, and the toast then tells the
                // user there are no shops.
                if (mShops.isEmpty()) {
                    showToast("暂无商家");
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
