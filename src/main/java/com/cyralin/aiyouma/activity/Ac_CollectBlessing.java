/*
 * Shows the list titled 收集的祝福 for one entry. onCreate reads the id and shopid extras, attaches an
 * adapter backed by an initially empty list, then requests the data from the server. The info list
 * from the response is handed to the adapter. Because the adapter is set before the request, the
 * ListView shows no rows until the response arrives.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.BlessAdpater;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CollectBless;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Ac_CollectBlessing extends BaseActivity {
    BlessAdpater blessAdpater;
    String id, shopid;
    Intent intent;
    /**
     * This list is handed to the adapter at construction. New rows arrive later through
     * setBlessList.
     */
    ArrayList<CollectBless.InfoEntity> infoEntityList = new ArrayList<>();

    @Bind(R.id.lv_collect_bless)
    ListView lv_collect_bless;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collect_blessing);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("收集的祝福");
        intent = getIntent();
        shopid = intent.getStringExtra("shopid");
        id = intent.getStringExtra("id");
        // The adapter is attached before GetCollectBless runs, so the response callback always has
        // an adapter to update.
        blessAdpater = new BlessAdpater(this, infoEntityList);
        lv_collect_bless.setAdapter(blessAdpater);
        GetCollectBless();

    }

    public void GetCollectBless() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> pramars = new HashMap<>();
        pramars.put("id", id);
        pramars.put("shopid", shopid);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=bless&a=blesscount&", pramars, CollectBless.class,
                new CallBack<CollectBless>() {
                    @Override
                    public void onResponse(CollectBless result) {
                        // The response's info list is passed to the adapter before the dialog
                        // closes. On failure the dialog is only dismissed and the list stays as it
                        // was.
                        blessAdpater.setBlessList(result.getInfo());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                    }
                });
    }
}
