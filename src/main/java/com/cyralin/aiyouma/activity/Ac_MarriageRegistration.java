/*
 * Fetches the registration steps in one request that takes no parameters and shows each step as a
 * two-line row, title above content, in the platform's simple_list_item_2 layout. No click
 * listener is set, so the list is for reading only.
 */
package com.cyralin.aiyouma.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MarriProcessBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结婚登记: the steps of registering a marriage (title and what to do), from the server.
 */
public class Ac_MarriageRegistration extends BaseActivity {
    @Bind(R.id.lv_list)
    ListView mLvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("结婚登记");
        showLoadingProgressDialog();
        new GsonRequest(this).function(MarryConstant.MARRIPROCESS, null, MarriProcessBean.class, new CallBack<MarriProcessBean>() {
            @Override
            public void onResponse(MarriProcessBean result) {
                dismissProgressDialog();
                // A code other than 1 shows the server message, and the list is left with no
                // adapter, so it stays empty.
                if (result.getCode() != 1) {
                    showToast(result.getMessage());
                    return;
                }
                List<Map<String, String>> rows = new ArrayList<>();
                for (MarriProcessBean.Step step : result.getInfo()) {
                    Map<String, String> row = new HashMap<>();
                    row.put("title", step.getTitle());
                    row.put("content", step.getContent());
                    rows.add(row);
                }
                // title fills text1 and content fills text2, matched by array position. Rows keep
                // the order in which the server sent the steps.
                mLvList.setAdapter(new SimpleAdapter(mActivity, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
