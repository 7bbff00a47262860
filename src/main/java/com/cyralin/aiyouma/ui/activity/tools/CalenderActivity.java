/*
 * Shows one month as a grid of days, pages between months by arrows or horizontal swipes, and
 * marks days with status loaded from a server. The inner adapter builds DateModel cells for the
 * month and writes the shown month and date into activity fields, which getData then sends as its
 * query; answers come back through refresh or refreshStatus. Tapping a day of the shown month
 * selects it, and drawing the selected cell calls getAiAi, which stores that day's flag in
 * isSelect and selectDate. The select row posts the flipped flag and, on success, reloads the
 * markers without rebuilding the cells.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AiAiBean;
import com.cyralin.aiyouma.model.CalenderListBean;
import com.cyralin.aiyouma.model.DateModel;
import com.cyralin.aiyouma.model.ToolsProductBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.baby.NoBabyActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.util.Util;
import com.cyralin.youga.aiyouma.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class CalenderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.rl_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_today)
    TextView mTvToday;
    @Bind(R.id.rl_cal_left)
    RelativeLayout mRlCalLeft;
    @Bind(R.id.rl_cal_right)
    RelativeLayout mRlCalRight;
    @Bind(R.id.rl_grid)
    RelativeLayout mRlGrid;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.gridView)
    GridView mGridView;
    @Bind(R.id.iv_select)
    ImageView mIvSelect;
    @Bind(R.id.ll_select)
    LinearLayout mLlSelect;
    @Bind(R.id.iv_content)
    ImageView mIvContent;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.ll_today_aiai)
    LinearLayout mLlTodayAiai;
    @Bind(R.id.ll_to_today)
    LinearLayout mLlToToday;

    /**
     * The month being shown. The adapter's init reads it, moves it while building cells, and sets
     * it back, so the arrows and swipes step from it.
     */
    Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Stands for now: it feeds the title and the adapter when jumping back to today, and it is
     * replaced by a fresh instance each time that happens.
     */
    Calendar mCurrentCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Set one month before now in initView; the previous-month arrow refuses to go to a month
     * earlier than this one.
     */
    Calendar mStartCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Passed to the adapter on construction and on every month change. Nothing in this class adds
     * to it, so a month change clears the markers until getData answers.
     */
    ArrayList<CalenderListBean.DataBean> dateList = new ArrayList<>();
    /**
     * Formats the year and month shown in the title.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy\u5e74M\u6708", Locale.CHINA);
    private int verticalMinistance = 100;// minimum swipe distance
    private int minVelocity = 10;// minimum swipe velocity
    private CalendarAdapter mAdapter;
    int x = 0;
    private int mR, mL, mT, mB;
    private int dx;
    float moveX;
    private long currentMS;
    private long moveTime;
    private GsonRequest mGsonRequest;
    /**
     * Request code for NoBabyActivity; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private int REQUEST = 0x01;
    /**
     * Today as text in Util.mDateFormat. Cells are matched to it by string equality, and clicked
     * dates are ordered against it with compareTo.
     */
    private String mToday;
    /**
     * Holds one DateModel per grid position. The adapter's init rebuilds it, and getView and the
     * item click handler read it, so a grid position is an index into this list.
     */
    ArrayList<DateModel> mDateModelArrays = new ArrayList<>();
    /**
     * Server entries for the shown month. mDateString holds their dates in the same order, so an
     * index found in one list is valid in the other.
     */
    ArrayList<CalenderListBean.DataBean> mDateList;
    String mCurrentDate;
    ArrayList<String> mDateString;
    /**
     * Month of the shown calendar in Util.mMonthFormat, set by the adapter's init and sent as the
     * date of each month query.
     */
    String mCurrentMonth;
    private int mPostion = 0;
    /**
     * Server flag for the selected day, set only when getAiAi answers; updateStatus sends its
     * opposite.
     */
    private int isSelect = 0;
    /**
     * Date last passed to getAiAi, which updateStatus posts back.
     */
    private String selectDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        // Must run before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mGsonRequest = new GsonRequest(mActivity);
        // Lower bound for paging: one month before now.
        mStartCalendar.add(Calendar.MONTH, -1);
        mToday = Util.mDateFormat.format(mCurrentCalendar.getTime());
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Built before getData runs, because the adapter's init sets mCurrentMonth, the month that
        // the query sends.
        mAdapter = new CalendarAdapter(mActivity, mCalendar, dateList);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only cells of the shown month (state 0) react; padding cells from the previous
                // or next month are ignored. A click clears every selection, marks this cell and
                // redraws, and redrawing the selected cell triggers getAiAi for its date.
                DateModel dateModel = mDateModelArrays.get(i);
                int monthState = dateModel.getMonthState();
                if (monthState == 0) {
                    for (int j = 0; j < mDateModelArrays.size(); j++) {
                        mDateModelArrays.get(j).setSelet(false);
                    }
                    Log.e(TAG, "onItemClick: " + i);
                    Log.e(TAG, "onItemClick:    id" + l);
                    DateModel dateModelTwo = mDateModelArrays.get(i);
                    dateModelTwo.setSelet(true);
                    mAdapter.notifyDataSetChanged();
                    String date = dateModelTwo.getDate();
                    // Dates compare as text against mToday. Equal shows only mLlTodayAiai; earlier
                    // also shows mTvToday; later shows only mLlToToday.
                    int compareTo = date.compareTo(mToday);
                    if (compareTo == 0) {
                        mLlToToday.setVisibility(View.GONE);
                        mTvToday.setVisibility(View.GONE);
                        mLlTodayAiai.setVisibility(View.VISIBLE);
                    } else if (compareTo < 0) {
                        mLlToToday.setVisibility(View.GONE);
                        mTvToday.setVisibility(View.VISIBLE);
                        mLlTodayAiai.setVisibility(View.VISIBLE);
                    } else {
                        mLlToToday.setVisibility(View.VISIBLE);
                        mTvToday.setVisibility(View.GONE);
                        mLlTodayAiai.setVisibility(View.GONE);
                    }
                }
            }
        });
        mTvTitle.setText(mDateFormat.format(mCalendar.getTime()));
        mRlCalLeft.setOnClickListener(this);
        mRlCalRight.setOnClickListener(this);
        mLlToToday.setOnClickListener(this);
        mTvToday.setOnClickListener(this);
        mRlRight.setOnClickListener(this);
        // Passing null makes the listener build its own GestureDetector. Set as the grid's touch
        // listener, it turns horizontal flings into month changes.
        MYGestureListener gestureListener = new MYGestureListener(mActivity, null);
        mGridView.setOnTouchListener(gestureListener);

        mLlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the field's current value, which updateStatus flips into the status it
                // posts.
                updateStatus(isSelect);
            }
        });

        mLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, Ac_ProductDetail.class);
                intent.putExtra("name", "\u7231\u4f18\u5988");
                String url = "https://api.example/index.php?g=Portal&m=XmsArticle&a=calendar_info&";
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // Loads the markers for the month the adapter has just set up.
        getData();

    }

    /**
     * Posts the opposite of isSelect for selectDate: 0 sends "1", and any other value sends "0".
     * On code 1 it sets the icon to the new state and reloads the month's markers. The parameter
     * shadows the field; the field is updated by getAiAi, which the redraw after getStatusData
     * calls for the selected cell.
     */
    private void updateStatus(final int isSelect) {
        HashMap<String, String> params = new HashMap<>();
        String status = "";
        if (isSelect == 0) {
            status = "1";
        } else {
            status = "0";
        }
        params.put("status", status);
        params.put("date", selectDate);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=by_calendar_today_post", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean bean) {
                if (bean.getCode() == 1) {
                    if (isSelect == 0) {
                        mIvSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_yes));
                    } else {
                        mIvSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_no));
                    }
                    getStatusData();

                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Shows the loading dialog and asks for the markers of mCurrentMonth. On code 1 it rebuilds
     * the cells with the new list through refresh. The dialog is closed on both outcomes, and a
     * failure is shown as a toast.
     */
    private void getData() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("date", mCurrentMonth);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=index&a=by_calendar", params, CalenderListBean.class, new CallBack<CalenderListBean>() {
            @Override
            public void onResponse(CalenderListBean bean) {
                dismissProgressDialog();
                if (bean.getCode() == 1) {
                    // refresh reruns init, so the selection moves back to today's cell if today is
                    // in the grid.
                    mAdapter.refresh(bean.getData());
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
     * Sends the same query as getData, but the answer goes to refreshStatus, which keeps the
     * current cells and selection and only swaps the marker data.
     */
    private void getStatusData() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("date", mCurrentMonth);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=index&a=by_calendar", params, CalenderListBean.class, new CallBack<CalenderListBean>() {
            @Override
            public void onResponse(CalenderListBean bean) {
                dismissProgressDialog();
                if (bean.getCode() == 1) {
                    mAdapter.refreshStatus(bean.getData());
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
     * Handles the arrows, the back-to-today views and the right header button. The gesture
     * listeners also call it with the arrow views to reuse the same paging.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                Intent intent = new Intent(mActivity, NoBabyActivity.class);
                startActivityForResult(intent,REQUEST);
                break;
            case R.id.rl_cal_left:
                // Steps back first, then undoes the step with a toast when the new month, compared
                // as formatted text, comes before mStartCalendar's month. The break in that case
                // skips the reload.
                mCalendar.add(Calendar.MONTH, -1);
                String previousMonth = Util.mMonthFormat.format(mCalendar.getTime());
                if (previousMonth.compareTo(Util.mMonthFormat.format(mStartCalendar.getTime())) < 0) {
                    mCalendar.add(Calendar.MONTH, 1);
                    Toast.makeText(mActivity, "\u4e0d\u80fd\u67e5\u770b\u4e4b\u524d\u7684\u65e5\u671f\u5662", Toast.LENGTH_SHORT).show();
                    break;
                }
                mTvTitle.setText(mDateFormat.format(mCalendar.getTime()));
                // Rebuilds the grid with the empty dateList before the server answers; this also
                // updates mCurrentMonth, which getData then sends.
                mAdapter.refreshDate(mCalendar, dateList);
                getData();
                break;
            case R.id.tv_today:
            case R.id.ll_to_today:
                // Resets both calendars to now and rebuilds the grid around mCurrentCalendar;
                // later arrow steps pass the fresh mCalendar instance to the adapter. The panels
                // are set as for a click on today.
                mTvTitle.setText(mDateFormat.format(mCurrentCalendar.getTime()));
                mCurrentCalendar = Calendar.getInstance(Locale.CHINA);
                mCalendar = Calendar.getInstance(Locale.CHINA);
                mAdapter.refreshDate(mCurrentCalendar, dateList);
                mLlToToday.setVisibility(View.GONE);
                mTvToday.setVisibility(View.GONE);
                mLlTodayAiai.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.rl_cal_right:
                // Moving forward has no limit, unlike the previous-month arrow.
                mCalendar.add(Calendar.MONTH, 1);
                mTvTitle.setText(mDateFormat.format(mCalendar.getTime()));

                mAdapter.refreshDate(mCalendar, dateList);
                getData();
                break;
        }
    }

    /**
     * On RESULT_OK from NoBabyActivity, returns to today the same way as the today views do and
     * reloads the month.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST) {
                mTvTitle.setText(mDateFormat.format(mCurrentCalendar.getTime()));
                mCurrentCalendar = Calendar.getInstance(Locale.CHINA);
                mCalendar = Calendar.getInstance(Locale.CHINA);
                mAdapter.refreshDate(mCurrentCalendar, dateList);
                mLlToToday.setVisibility(View.GONE);
                mTvToday.setVisibility(View.GONE);
                mLlTodayAiai.setVisibility(View.VISIBLE);
                getData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    /**
     * Feeds every touch on the grid to a GestureDetector that calls back into this same object.
     */
    public class MYGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        private GestureDetector gDetector;

        /**
         * A null detector is replaced by one built on this listener, so the caller may pass its
         * own detector or none.
         */
        public MYGestureListener(Context con, GestureDetector gDetector) {
            if (gDetector == null)
                gDetector = new GestureDetector(con, this);
            this.gDetector = gDetector;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        /**
         * A horizontal travel over verticalMinistance pixels at a speed over minVelocity pages the
         * calendar. For example, a fling from x 400 to x 250 travels 150, which is more than 100,
         * so the next month opens. Left is tested first, so a diagonal fling that passes both the
         * horizontal and vertical tests pages the calendar. Returning false leaves the event
         * unconsumed.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // swipe left: next month
            if (e1.getX() - e2.getX() > verticalMinistance
                    && Math.abs(velocityX) > minVelocity) {
                onClick(mRlCalRight);
            }
            // swipe right: previous month
            else if (e2.getX() - e1.getX() > verticalMinistance
                    && Math.abs(velocityX) > minVelocity) {
                onClick(mRlCalLeft);
            }
            // vertical swipes are ignored
            else if (e1.getY() - e2.getY() > verticalMinistance
                    && Math.abs(velocityY) > minVelocity) {
            } else if (e2.getY() - e1.getY() > verticalMinistance
                    && Math.abs(velocityY) > minVelocity) {
            }
            return false;

        }

        /**
         * Returns the detector's result, which decides whether the grid still receives the event
         * for its own scrolling and item clicks.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return gDetector.onTouchEvent(motionEvent);
        }

        public GestureDetector getDector() {
            return gDetector;
        }
    }

    /**
     * Applies the same fling rule as MYGestureListener, for a GestureDetector that is given this
     * object as its listener.
     */
    public class LearnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // swipe left: next month
            if (e1.getX() - e2.getX() > verticalMinistance
                    && Math.abs(velocityX) > minVelocity) {
                onClick(mRlCalRight);
            }
            // swipe right: previous month
            else if (e2.getX() - e1.getX() > verticalMinistance
                    && Math.abs(velocityX) > minVelocity) {
                onClick(mRlCalLeft);
            }
            // vertical swipes are ignored
            else if (e1.getY() - e2.getY() > verticalMinistance
                    && Math.abs(velocityY) > minVelocity) {
            } else if (e2.getY() - e1.getY() > verticalMinistance
                    && Math.abs(velocityY) > minVelocity) {
            }
            return false;
        }

        /**
         * Returning true from onDown lets a view that returns the detector's result keep receiving
         * the rest of the gesture, so the fling can be seen.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

    }

    /**
     * As an inner class, it reads and writes the activity's shared fields (mDateModelArrays,
     * mDateList, mDateString, mCurrentDate, mCurrentMonth, mToday) rather than its own copies.
     * getView and the click handler both rely on mDateModelArrays matching the grid.
     */
    class CalendarAdapter extends BaseAdapter {
        private static final String TAG = "CalendarAdapter";
        private final int mWhite;
        private final int mBlack;
        private final int mTransparent;
        private Calendar mCalendar;
        private int mCount;
        Context mContext;

        /**
         * A null list is stored as an empty one. The colors are read once, then init builds the
         * first grid.
         */
        public CalendarAdapter(Context context, Calendar calendar, ArrayList<CalenderListBean.DataBean> list) {

            this.mContext = context;
            mDateList = list == null ? new ArrayList<CalenderListBean.DataBean>() : list;
            mWhite = mContext.getResources().getColor(R.color.white);
            mBlack = mContext.getResources().getColor(R.color.black);
            mTransparent = mContext.getResources().getColor(R.color.transparent);
            init(calendar);
        }

        /**
         * Builds a grid that starts on a Sunday and covers whole weeks. It finds the last day of
         * the previous month and steps back by that day's weekday number so the next day is a
         * Sunday, then walks forward one day per cell. The passed calendar is moved during the
         * walk and set back at the end.
         */
        private void init(Calendar calendar) {
            mCalendar = calendar;
            // Taken from the passed calendar, so it is the shown date, not always today.
            mCurrentDate = Util.mDateFormat.format(calendar.getTime());
            mCurrentMonth = Util.mMonthFormat.format(calendar.getTime());
            // Rebuilt in the order of mDateList, so indexOf here gives the matching entry there.
            mDateString = new ArrayList<>();
            mDateString.clear();
            for (CalenderListBean.DataBean date : mDateList) {
                mDateString.add(date.getDate());
            }

            // Saved before the calendar is moved, for the cell count and for the restore at the
            // end.
            int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Log.e(TAG, "init:daysOfMonth " + daysOfMonth + "      year" + year + "     month" + month + "     day" + day);
            Log.e(TAG, "init: mCurrentDate " + mCurrentDate);
            Log.e(TAG, "init: DAY_OF_WEEK " + calendar.get(Calendar.DAY_OF_WEEK));
            // step back to the previous month
            calendar.add(Calendar.MONTH, -1);
            Log.e(TAG, "init: \u51cf\u4e00\u4e2a\u6708\u540e\u7684\u65e5\u671f " + Util.mDateFormat.format(calendar.getTime()));

            // Day 1 of the previous month. roll then wraps the day to that month's last day
            // without changing the month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Log.e(TAG, "init: \u628a\u65e5\u671f\u8bbe\u7f6e\u4e3a\u5f53\u6708\u7b2c\u4e00\u5929\u7684\u65e5\u671f " + Util.mDateFormat.format(calendar.getTime()));

            // roll to the last day of that month
            calendar.roll(Calendar.DATE, -1);
            Log.e(TAG, "init: \u628a\u65e5\u671f\u56de\u6eda\u4e00\u5929\u540e\u7684\u65e5\u671f " + Util.mDateFormat.format(calendar.getTime()));

            // Example: a 31-day month whose previous month ends on a Thursday gives 5. Stepping
            // back 5 days puts the calendar on the previous Saturday, so the first add in the loop
            // lands on a Sunday and 5 padding cells come before day 1.
            int DAY_OF_WEEK = calendar.get(Calendar.DAY_OF_WEEK);
            Log.e(TAG, "init: \u5f53\u524d\u65e5\u671f\u662f\u661f\u671f\u51e0 1=\u661f\u671f\u65e5 2= \u661f\u671f\u4e00 \u4ee5\u6b64\u7c7b\u63a8  " + DAY_OF_WEEK);
            // A Saturday ends the week, so no padding is needed and the walk starts right after
            // that day. Zero keeps the count and the state math below correct.
            if (DAY_OF_WEEK == 7) {
                DAY_OF_WEEK = 0;
            } else {
                calendar.add(Calendar.DATE, -DAY_OF_WEEK);
                Log.e(TAG, "init: \u628a\u65e5\u671f\u8c03\u5230\u5f00\u59cb\u8981\u5c55\u793a\u7684\u4f4d\u7f6e" + Util.mDateFormat.format(calendar.getTime()));
            }
            // pad the cell count up to full weeks
            int countNumber = daysOfMonth + DAY_OF_WEEK;
            // Continuing the example, 31 + 5 = 36 is not a multiple of 7, so 6 is added for 42
            // cells, which is six full weeks.
            if (countNumber % 7 != 0) {
                countNumber += (7 - countNumber % 7);
            }
            mCount = countNumber;

            // Cleared in place, so the list object that the activity and getView read stays the
            // same.
            mDateModelArrays.clear();
            for (int i = 0; i < mCount; i++) {
                // Advances before building, since the calendar starts one day before the first
                // cell.
                calendar.add(Calendar.DATE, 1);
                // -1 marks the leading cells of the previous month, 0 the shown month, and 1 the
                // trailing cells. In the example, indexes 0 to 4 get -1, 5 to 35 get 0, and 36 to
                // 41 get 1.
                int monthResult = i < DAY_OF_WEEK ? -1 : (i >= DAY_OF_WEEK + daysOfMonth ? 1 : 0);
                DateModel dateModel = new DateModel(calendar, monthResult);
                // Each rebuild selects today's cell, if the grid holds it, and keeps its index in
                // mPostion.
                if(dateModel.getDate().equals(mToday)){
                    dateModel.setSelet(true);
                    mPostion = i;
                    Log.e(TAG, "init: " + mPostion);
                }
                mDateModelArrays.add(dateModel);
            }
            // Sets the caller's calendar back to its saved date; without this, the arrows would
            // step from the end of the grid.
            calendar.set(year, month, day);
        }

        /**
         * Switches to another calendar and list, rebuilds the cells and redraws.
         */
        public void refreshDate(Calendar calendar, ArrayList<CalenderListBean.DataBean> list) {
            mDateList = list == null ? new ArrayList<CalenderListBean.DataBean>() : list;
            init(calendar);
            notifyDataSetChanged();
        }

        /**
         * Keeps the calendar and rebuilds the cells with new server data, which resets the
         * selection to today.
         */
        public void refresh(ArrayList<CalenderListBean.DataBean> dateList) {
            mDateList = dateList == null ? new ArrayList<CalenderListBean.DataBean>() : dateList;
            init(mCalendar);
            notifyDataSetChanged();
        }

        /**
         * Does not call init, so the cells and the selection stay as they are. mDateString is
         * rebuilt from the new list so it stays parallel to mDateList.
         */
        public void refreshStatus(ArrayList<CalenderListBean.DataBean> dateList) {
            mDateList = dateList == null ? new ArrayList<CalenderListBean.DataBean>() : dateList;
            mDateString = new ArrayList<>();
            for (CalenderListBean.DataBean date : mDateList) {
                mDateString.add(date.getDate());
            }
            notifyDataSetChanged();
        }

        public String getCurrentMonth() {
            return mCurrentMonth;
        }

        /**
         * Always a multiple of 7, as set by init.
         */
        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Object getItem(int position) {
            return mDateModelArrays.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Resets every marker on each call because views are recycled. It then turns markers on
         * from the server entry that matches the cell's date.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates once and keeps the looked-up child views in a tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.by_calendar_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }
            DateModel dateModel = mDateModelArrays.get(position);
            viewHolder.textNumber.setText(dateModel.getStringDay());

            int monthResult = dateModel.getMonthState();
            switch (monthResult) {
                case 0:
                    boolean selet = dateModel.isSelet();
                    String date = dateModel.getDate();
                    if (dateModel.getDate().compareTo(mCurrentDate) < 0) {
                        close(viewHolder);
                    } else {
                        operate(viewHolder, dateModel);
                    }
                    // Clears marker state left from a recycled view before this cell's data is
                    // applied.
                    viewHolder.textNumber.setTextColor(mBlack);
                    viewHolder.ivCalSafe.setVisibility(View.GONE);
                    viewHolder.ivCalStars.setVisibility(View.GONE);
                    viewHolder.ivCalHavaAiai.setVisibility(View.GONE);
                    // Drawing the selected cell requests that day's flag, so getAiAi runs again on
                    // every redraw of this cell.
                    if(selet){
                        viewHolder.ivCalSelect.setVisibility(View.VISIBLE);
                        String date1 = dateModel.getDate();
                        getAiAi(date1);
                    }else{
                        viewHolder.ivCalSelect.setVisibility(View.GONE);
                    }
                    date = dateModel.getDate();
                    // Entries are matched by date text; the index from mDateString picks the entry
                    // from mDateList.
                    if (mDateString.contains(dateModel.getDate())) {
                        CalenderListBean.DataBean dataBean = mDateList.get(mDateString.indexOf(dateModel.getDate()));
                        // is_select 1 shows the ivCalHavaAiai marker; any other value leaves it
                        // hidden.
                        switch (dataBean.getIs_select()) {
                            case 0:
                                viewHolder.ivCalHavaAiai.setVisibility(View.GONE);
                                break;
                            case 1:
                                viewHolder.ivCalHavaAiai.setVisibility(View.VISIBLE);
                                break;
                        }
                        // Types 1 to 4 each set a text color, and types 2 and 4 also show an icon.
                        // Any other value keeps black text with no icon.
                        switch (dataBean.getType()) {
                            case 1:
                                viewHolder.textNumber.setTextColor(Color.parseColor("#EE8A33"));
                                break;
                            case 2:
                                viewHolder.textNumber.setTextColor(Color.parseColor("#FFFFFF"));
                                viewHolder.ivCalSafe.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                viewHolder.textNumber.setTextColor(Color.parseColor("#9CE48D"));
                                break;
                            case 4:
                                viewHolder.ivCalStars.setVisibility(View.VISIBLE);
                                viewHolder.textNumber.setTextColor(Color.parseColor("#EE8A33"));
                                break;
                        }
                    }

                    break;
                // Padding cells keep their place in the grid but draw no text or markers.
                case -1:
                case 1:
                    viewHolder.textNumber.setTextColor(mTransparent);
                    viewHolder.ivCalSafe.setVisibility(View.GONE);
                    viewHolder.ivCalStars.setVisibility(View.GONE);
                    viewHolder.ivCalHavaAiai.setVisibility(View.GONE);
                    viewHolder.ivCalSelect.setVisibility(View.GONE);
                    break;
            }
            return convertView;
        }

        private void close(ViewHolder viewHolder) {
        }

        private void operate(ViewHolder viewHolder, DateModel dateModel) {
        }


        /**
         * Holds the child views of one cell so getView skips findViewById on reuse.
         */
        private class ViewHolder {
            TextView textNumber;
            ImageView ivCalSelect;
            ImageView ivCalSafe, ivCalStars, ivCalHavaAiai;


            public ViewHolder(View view) {
                textNumber = (TextView) view.findViewById(R.id.text_number);
                ivCalSelect = (ImageView) view.findViewById(R.id.iv_cal_select);
                ivCalStars = (ImageView) view.findViewById(R.id.iv_cal_stars);
                ivCalHavaAiai = (ImageView) view.findViewById(R.id.iv_cal_hava_aiai);
                ivCalSafe = (ImageView) view.findViewById(R.id.iv_cal_safe);

            }

        }


    }

    /**
     * Asks for the flag of one date and remembers that date in selectDate for updateStatus. On
     * code 1 the flag goes to isSelect and sets the select icon. The dialog is closed on both
     * outcomes.
     */
    private void getAiAi(String date) {
        selectDate = date;
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=by_calendar_today", params, AiAiBean.class, new CallBack<AiAiBean>() {
            @Override
            public void onResponse(AiAiBean bean) {
                dismissProgressDialog();
                if (bean.getCode() == 1) {
                    isSelect = bean.getIs_select();
                    if (isSelect == 0) {
                        mIvSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_no));
                    } else {
                        mIvSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_yes));
                    }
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
