/*
 * Shows a scheduled date and time as twelve digit images. onCreate binds the views, reads three
 * ids from the launching intent and calls PreselectionDate, which posts them to the server and
 * shows a progress dialog until the callback arrives. On a usable response, formartDate splits the
 * returned date into parts, and getres maps each digit to a drawable that is set on the matching
 * image view. On failure, the error text is shown as a toast.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.TEmplateBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class TemplateActivity extends BaseActivity {
    public static final int TOUPDATE = 1207;
    private Intent intent;
    /**
     * These intent extras are forwarded unchanged as request parameters; a missing extra is stored
     * as null.
     */
    private String orderid;
    private String shopid;
    private String procedureid;
    @Bind(R.id.year_1)
    ImageView year_1;
    @Bind(R.id.year_2)
    ImageView year_2;
    @Bind(R.id.year_3)
    ImageView year_3;
    @Bind(R.id.year_4)
    ImageView year_4;
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.day_1)
    ImageView day_1;
    @Bind(R.id.day_2)
    ImageView day_2;
    @Bind(R.id.hour_1)
    ImageView hour_1;
    @Bind(R.id.hour_2)
    ImageView hour_2;
    @Bind(R.id.hour_3)
    ImageView hour_3;
    @Bind(R.id.hour_4)
    ImageView hour_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_activity);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.template_date));
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        procedureid = intent.getStringExtra("procedureid");
        Log.e(orderid + "", shopid + "");
        PreselectionDate();
    }

    public void PreselectionDate() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        parmars.put("procedureid", procedureid);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=see_version_date", parmars, TEmplateBean.class,
                new CallBack<TEmplateBean>() {
                    // The dialog is dismissed after the date check, including when result is null.
                    @Override
                    public void onResponse(TEmplateBean result) {
                        if (result != null) {
                            // A compareDate equal to this placeholder text means there is no date
                            // to show, so the digit images keep their layout defaults. Any other
                            // value is trimmed and drawn.
                            if (!result.getEight().getCompareDate().equals("未安排")) {
                                formartDate(result.getEight().getCompareDate().trim());
                            }
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    /**
     * Expects dash-separated parts: a four-digit year, then two-digit month, day and two hour
     * parts. For example, "2016-03-07-09-30" sets the year views to 2,0,1,6, the month to 0,3, the
     * day to 0,7, hour_1/hour_2 to 0,9 and hour_3/hour_4 to 3,0. Fewer parts leave the later views
     * unchanged, and parts past the fifth are ignored. A part shorter than the digits read from it
     * makes charAt throw.
     */
    public void formartDate(String date) {
        String[] datas = date.split("-");
        for (int i = 0; i < datas.length; i++) {
            switch (i) {
                case 0:
                    year_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    year_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    year_3.setImageResource(getres(datas[i].charAt(2) + ""));
                    year_4.setImageResource(getres(datas[i].charAt(3) + ""));
                    break;
                case 1:
                    month_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    month_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 2:
                    day_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    day_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 3:
                    hour_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 4:
                    hour_3.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_4.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
            }
        }
    }

    /**
     * Maps a one-character string "0" to "9" onto drawable time_00 to time_09; any other string
     * returns -1.
     */
    public int getres(String index) {
        int res = -1;
        switch (index) {
            case "0":
                res = R.drawable.time_00;
                break;
            case "1":
                res = R.drawable.time_01;
                break;
            case "2":
                res = R.drawable.time_02;
                break;
            case "3":
                res = R.drawable.time_03;
                break;
            case "4":
                res = R.drawable.time_04;
                break;
            case "5":
                res = R.drawable.time_05;
                break;
            case "6":
                res = R.drawable.time_06;
                break;
            case "7":
                res = R.drawable.time_07;
                break;
            case "8":
                res = R.drawable.time_08;
                break;
            case "9":
                res = R.drawable.time_09;
                break;
        }
        return res;
    }

}
