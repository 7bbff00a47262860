/*
 * Shows one month at a time in a grid and marks the server's auspicious days for that month. One
 * Calendar holds the shown month and is shared by the grid adapter and the two step buttons. Each
 * step moves it and calls showMonth, which redraws the grid with no marks and requests that month.
 * When the answer arrives, the dates are marked in the grid and listed as text through days. An
 * answer that arrives after the month has moved on is dropped by comparing month strings.
 */
package com.cyralin.aiyouma.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AuspiciousDayForm;
import com.cyralin.aiyouma.model.ScheduleDate;
import com.cyralin.aiyouma.ui.activity.tools.CalendarAdapter;
import com.cyralin.youga.aiyouma.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 黄道吉日: a month grid, starting at the current month, with the month's auspicious wedding days
 * from the server below it; 上月/下月 step through the months.
 */
public class AuspiciousCalendarActivity extends BaseActivity {
    @Bind(R.id.btn_prev)
    Button mBtnPrev;
    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.gv_calendar)
    GridView mGvCalendar;
    @Bind(R.id.tv_days)
    TextView mTvDays;
    /**
     * Holds the shown month and is changed in place by both buttons; the same instance is handed
     * to the adapter, so both always see one month.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private CalendarAdapter mAdapter;
    private GsonRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auspicious_calendar);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("黄道吉日");
        mRequest = new GsonRequest(this);
        // Starts with no marked dates; the showMonth call at the end of onCreate loads the first
        // month.
        mAdapter = new CalendarAdapter(this, mCalendar, null);
        mGvCalendar.setAdapter(mAdapter);
        mBtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add also carries into the year: stepping back from January 2024 gives
                // December 2023.
                mCalendar.add(Calendar.MONTH, -1);
                showMonth();
            }
        });
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendar.add(Calendar.MONTH, 1);
                showMonth();
            }
        });
        showMonth();
    }

    private void showMonth() {
        mTvMonth.setText(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(mCalendar.getTime()));
        mTvDays.setText("");
        // Clears the previous month's marks at once, so old days never show while the new request
        // is pending.
        mAdapter.refreshDate(mCalendar, null);
        // Captured for the callback's check; the key sent to the server is, for example, 2024-03
        // for March 2024.
        final String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(mCalendar.getTime());
        HashMap<String, String> params = new HashMap<>();
        params.put("month", month);
        mRequest.function("https://api.example/index.php?g=cgapij&m=task&a=auspicious_days", params,
                AuspiciousDayForm.class, new CallBack<AuspiciousDayForm>() {
            @Override
            public void onResponse(AuspiciousDayForm result) {
                // An answer for a month no longer shown is dropped.
                if (!month.equals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(mCalendar.getTime()))) {
                    return;
                }
                // A code other than 1 is an error answer; its message is toasted, and the grid and
                // day text stay empty.
                if (result.getCode() != 1) {
                    showToast(result.getMessage());
                    return;
                }
                mAdapter.refreshDate(mCalendar, result.getInfo());
                mTvDays.setText(days(month, result.getInfo()));
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * "宜嫁娶：8日 12日" for the dates (yyyy-MM-dd) in month (yyyy-MM), or "本月暂无吉日".
     */
    static String days(String month, Iterable<ScheduleDate> dates) {
        StringBuilder text = new StringBuilder();
        for (ScheduleDate date : dates) {
            // Only dates that start with the month plus a hyphen are kept, so 2024-03-08 in month
            // 2024-03 becomes 8日; parseInt drops the leading zero, and substring(8, 10) expects
            // the full yyyy-MM-dd form.
            if (date.getDate() != null && date.getDate().startsWith(month + "-")) {
                text.append(text.length() == 0 ? "宜嫁娶：" : " ")
                        .append(Integer.parseInt(date.getDate().substring(8, 10))).append("日");
            }
        }
        // An empty list, or a list with no date in this month, gives the no-days text.
        return text.length() == 0 ? "本月暂无吉日" : text.toString();
    }
}
