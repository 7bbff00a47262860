/*
 * Fetches the arranged clothes-preselection date for one order at one shop and draws it as a row
 * of digit images. When BaseFragment's visibility hook fires, setUserVisibleHint reads the orderId
 * and shopId arguments and calls PreselectionDate. PreselectionDate shows a loading dialog and
 * sends both ids to the bookdressdate endpoint. The response is kept in bookdressdateBean, and its
 * date string is split by formartDate, where getres turns each character into a drawable id. The
 * status label then reports whether drawing the date worked, and both callbacks dismiss the
 * loading dialog.
 */
package com.cyralin.aiyouma.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.BookdressdateBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Frg_ReserveChoiceClothesDate extends BaseFragment {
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
    @Bind(R.id.ll_year)
    LinearLayout ll_year;
    @Bind(R.id.ll_time)
    LinearLayout ll_time;
    @Bind(R.id.service_progress)
    TextView service_progress;
    /**
     * Last response from the bookdressdate request, replaced on every response, null included.
     */
    BookdressdateBean bookdressdateBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_reserve_choice_clothes, container, false);
        // Fills the @Bind fields from rootView; the response handler writes to these views and
        // would hit null fields if it ran before this binding.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        String orderid = getArguments().getString("orderId");
        String shopid = getArguments().getString("shopId");
        PreselectionDate(shopid, orderid);
    }


    public void PreselectionDate(String shopid, String orderid) {
        // Closed again by dismissProgressDialog in both onResponse and onFailure, so every outcome
        // of the request closes the dialog.
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=myorders&a=bookdressdate&", parmars, BookdressdateBean.class, new CallBack<BookdressdateBean>() {
            @Override
            public void onResponse(BookdressdateBean result) {
                bookdressdateBean = result;
                // A null result leaves the digit images and the status label untouched, but the
                // dialog below is still dismissed.
                if (result != null) {
                    String bookdressdate = result.getBookdressdate();
                        try {
                            // Any exception here switches the label to the not-yet-arranged text
                            // (暂未安排). This includes a NullPointerException from a null date and an
                            // index error from a part that is too short. Digits drawn before the
                            // failure stay on screen.
                            formartDate(bookdressdate.trim());
                            service_progress.setText("预选服装时间已安排");
                        } catch (Exception e) {
                            service_progress.setText("暂未安排");
                            e.printStackTrace();
                        }
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(final String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    // Shows a "-"-separated date (year-month-day-hour-minute) as digit images
    public void formartDate(String date) throws Exception {
      String[]datas = date.split("-");
            // The position of each part picks its image group. For 2016-05-20-14-30 the parts give
            // year 2,0,1,6, month 0,5, day 2,0, hour_1/hour_2 1,4 and hour_3/hour_4 3,0. Parts
            // after the fifth are ignored, and with fewer than five parts the later images keep
            // what they showed before.
            for (int i = 0; i < datas.length; i++) {
                switch (i){
                    case 0:
                        // Characters are read at fixed positions, so the year part needs four
                        // characters and the others need two. A shorter part throws
                        // StringIndexOutOfBoundsException to the caller, while extra characters
                        // are ignored.
                        year_1.setImageResource(getres(datas[i].charAt(0)+""));
                        year_2.setImageResource(getres(datas[i].charAt(1)+""));
                        year_3.setImageResource(getres(datas[i].charAt(2)+""));
                        year_4.setImageResource(getres(datas[i].charAt(3)+""));
                        break;
                    case 1:
                        month_1.setImageResource(getres(datas[i].charAt(0)+""));
                        month_2.setImageResource(getres(datas[i].charAt(1)+""));
                        break;
                    case 2:
                        day_1.setImageResource(getres(datas[i].charAt(0)+""));
                        day_2.setImageResource(getres(datas[i].charAt(1)+""));
                        break;
                    case 3:
                        hour_1.setImageResource(getres(datas[i].charAt(0)+""));
                        hour_2.setImageResource(getres(datas[i].charAt(1)+""));
                        break;
                    case 4:
                        hour_3.setImageResource(getres(datas[i].charAt(0)+""));
                        hour_4.setImageResource(getres(datas[i].charAt(1)+""));
                        break;
                    default:
                        break;
                }
            }
    }
    /**
     * Maps a one-character string from 0 to 9 to the drawable time_00 to time_09; any other string
     * leaves res at -1.
     */
    public int getres(String index){
        int res = -1;
        switch (index){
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
            default:
                break;
        }
        return res;
    }

}
