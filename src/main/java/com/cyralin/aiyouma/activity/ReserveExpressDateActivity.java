/*
 * Shows the pickup appointment time for an express order as a row of digit images. onCreate reads
 * orderid, shopid and state from the starting intent, makes the details row open Ac_PickUpDetails
 * with the same ids, and then calls HttpPickup. HttpPickup posts the two ids and, on a response,
 * hands the returned date string to formartDate. formartDate splits that string on '-' and asks
 * getres for the drawable of each character. The extras must be read before HttpPickup runs, since
 * both the request and its callback use them.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.GetphotodateBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * 快递取件预约时间显示(TOUPDATE)
 * 时间年月日都是由单个的图片来组成
 */
public class ReserveExpressDateActivity extends BaseActivity {


    /**
     * Result code set in HttpPickup's response when the "state" extra is "1".
     */
    public static final int TOUPDATE = 1205;

    @Bind(R.id.year_1)
    ImageView year_1;

    @Bind(R.id.year_2)
    ImageView year_2;

    @Bind(R.id.year_3)
    ImageView year_3;

    @Bind(R.id.year_4)
    ImageView year_4;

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

    @Bind(R.id.month_1)
    ImageView month_1;

    @Bind(R.id.month_2)
    ImageView month_2;

    @Bind(R.id.rl_pick_up_details)
    RelativeLayout rl_pick_up_details;

    /**
     * Copied from the starting intent in onCreate; orderid and shopid go into both the request and
     * the details intent, while states only decides whether TOUPDATE is set.
     */
    private String orderid;
    private String shopid;
    private String states;
    Intent intent;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_express);
        // Binding needs the inflated layout, so it must follow setContentView; the image fields
        // are null until this call.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.yuyue_qujiantime));
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        shopid = intent.getStringExtra("shopid");
        states = intent.getStringExtra("state");

        rl_pick_up_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("shopid", shopid);
                intent.putExtra("orderid", orderid);
                openActivityIntent(Ac_PickUpDetails.class, intent);

            }
        });
        HttpPickup();

    }

    public void HttpPickup(){
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String,String> parmars = new HashMap<String,String>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=pickup_date&", parmars, GetphotodateBean.class, new CallBack<GetphotodateBean>() {
            @Override
            public void onResponse(GetphotodateBean result) {
                // When the "state" extra is "1", the result TOUPDATE is set whatever date comes
                // back.
                if(states.equals("1")){
                    ReserveExpressDateActivity.this.setResult(TOUPDATE);
                }
                // A date equal to the text of string resource xuanyang_title_null is not parsed,
                // which leaves the digit images as the layout draws them.
                if(!result.getGetphotodate().equals(getResources().getString(R.string.xuanyang_title_null))){
                    formartDate(result.getGetphotodate());
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                // The loading dialog opened at the start of HttpPickup is closed on failure too,
                // with no message or retry.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 时间的切割显示
     * 显示年月日的单个图片
     * @param date
     */
    public void formartDate(String date){
        //按照字符串中 - 分割
        String[] datas = date.split("-");
        // Segments are handled by position: 0 fills the four year images, 1 and 2 fill two images
        // each for month and day, 3 fills hour_1 and hour_2, and 4 fills hour_3 and hour_4. A
        // sixth or later segment matches no case and is ignored, and a missing segment leaves its
        // images unchanged. Each segment needs at least as many characters as the images it fills,
        // or charAt throws StringIndexOutOfBoundsException. For example, a string shaped
        // YYYY-MM-DD-hh-mm splits into five segments of lengths 4, 2, 2, 2 and 2.
        for (int i=0;i<datas.length;i++) {
            switch (i){
                case 0:
                    //年
                    year_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    year_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    year_3.setImageResource(getres(datas[i].charAt(2) + ""));
                    year_4.setImageResource(getres(datas[i].charAt(3) + ""));
                    break;
                case 1:
                    // 月
                    month_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    month_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 2:
                    //日
                    day_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    day_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 3:
                    // 时分秒
                    hour_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 4:
                    // 时分秒
                    hour_3.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_4.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
            }
        }

    }

    /**
     * Maps a one-character string from "0" to "9" to the drawable time_00 to time_09 with the same
     * digit, so "7" gives R.drawable.time_07; any other string, including a longer one, returns
     * -1.
     */
    public int getres(String index){
        int imgres = -1;
        switch (index){
            case "0":
                imgres = R.drawable.time_00;
                break;
            case "1":
                imgres = R.drawable.time_01;
                break;
            case "2":
                imgres = R.drawable.time_02;
                break;
            case "3":
                imgres = R.drawable.time_03;
                break;
            case "4":
                imgres = R.drawable.time_04;
                break;
            case "5":
                imgres = R.drawable.time_05;
                break;
            case "6":
                imgres = R.drawable.time_06;
                break;
            case "7":
                imgres = R.drawable.time_07;
                break;
            case "8":
                imgres = R.drawable.time_08;
                break;
            case "9":
                imgres = R.drawable.time_09;
                break;
        }
        return imgres;

    }
}
