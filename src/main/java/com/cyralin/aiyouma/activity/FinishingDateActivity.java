/*
 * Shows the finishing time of one order as a row of digit images. onCreate takes orderid, shopid
 * and procedureid from the launching intent and calls PreselectionDate, which posts them to the
 * server and, on success, passes the checktruing string to formartDate. formartDate splits that
 * string on dashes and sets each digit view through getres, which maps a single digit character to
 * its drawable. A progress dialog is shown for the request and dismissed whether it succeeds or
 * fails.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.FInishingBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class FinishingDateActivity extends BaseActivity {
    private Intent intent;
    private String orderid, shopid, procedureid;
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
    public static final int TOUPDATE = 1206;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finishing_activity);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.finishing_time));
        // Missing extras come back from getStringExtra as null and are still put into the request
        // map.
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        procedureid = intent.getStringExtra("procedureid");
        // Called after ButterKnife.bind, because the response fills in the bound ImageViews.
        PreselectionDate();
    }

    public void PreselectionDate() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        parmars.put("procedureid", procedureid);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=see_refinement", parmars, FInishingBean.class, new CallBack<FInishingBean>() {
            @Override
            public void onResponse(FInishingBean result) {
                if (null != result) {
                    // Only a non-null value other than the literal 未安排 is drawn; otherwise the
                    // digit views keep whatever the layout set.
                    if (null != result.getSeven().getChecktruing()) {
                        if (!result.getSeven().getChecktruing().equals("未安排")) {
                            // Trimmed so that surrounding whitespace does not shift the character
                            // positions formartDate reads.
                            formartDate(result.getSeven().getChecktruing().trim());
                        }
                    }

                }
                // Dismissed on every response, including a null result, so the dialog closes
                // whether or not a date was drawn.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // The error text from CallBack is shown to the user as it stands.
                showToast(error);
            }
        });
    }

    // Shows each digit of the dash-separated date parts as a digit image
    public void formartDate(String date) {

        // Segments map by index: 0 to the four year views, 1 to month, 2 to day, 3 to hour_1 and
        // hour_2, and 4 to hour_3 and hour_4; any segments beyond these match no case and are
        // skipped. Example: "2016-05-20-09-30" shows 2,0,1,6 then 0,5 then 2,0 then 0,9 then 3,0.
        // Each segment must hold at least as many characters as digits are read from it, or charAt
        // throws.
        String[] datas = date.split("-");
        for (int i = 0; i < datas.length; i++) {
            switch (i){
                case 0:
                    // Prefixing "" turns the char into a String so that it can match getres's
                    // string cases.
                    year_1.setImageResource(getres(""+datas[i].charAt(0)));
                    year_2.setImageResource(getres(""+datas[i].charAt(1)));
                    year_3.setImageResource(getres(""+datas[i].charAt(2)));
                    year_4.setImageResource(getres(""+datas[i].charAt(3)));
                    break;
                case 1:
                    month_1.setImageResource(getres(""+datas[i].charAt(0)));
                    month_2.setImageResource(getres(""+datas[i].charAt(1)));
                    break;
                case 2:
                    day_1.setImageResource(getres(""+datas[i].charAt(0)));
                    day_2.setImageResource(getres(""+datas[i].charAt(1)));
                    break;
                case 3:
                    hour_1.setImageResource(getres(""+datas[i].charAt(0)));
                    hour_2.setImageResource(getres(""+datas[i].charAt(1)));
                    break;
                case 4:
                    hour_3.setImageResource(getres(""+datas[i].charAt(0)));
                    hour_4.setImageResource(getres(""+datas[i].charAt(1)));
                    break;

            }
        }
    }

    /**
     * Compares the string by equals against "0" to "9" and returns the matching time_0N drawable;
     * any other string, such as a letter or an empty string, falls through and returns -1.
     */
    public int getres(String index) {
        int data=-1;
        switch (index){
            case "0":
                data = R.drawable.time_00;
                break;
            case "1":
                data = R.drawable.time_01;
                break;
            case "2":
                data = R.drawable.time_02;
                break;
            case "3":
                data = R.drawable.time_03;
                break;
            case "4":
                data = R.drawable.time_04;
                break;
            case "5":
                data = R.drawable.time_05;
                break;
            case "6":
                data = R.drawable.time_06;
                break;
            case "7":
                data = R.drawable.time_07;
                break;
            case "8":
                data = R.drawable.time_08;
                break;
            case "9":
                data =R.drawable.time_09;
                break;
        }
        return data;
    }

}
