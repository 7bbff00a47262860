/*
 * Supplies the day cells of a month grid to an AdapterView. The constructor stores the display
 * strings for the month and calls init. init walks a Calendar forward from the Sunday on or before
 * the 1st and builds one DateModel per cell, marking each as before, inside or after the month.
 * refreshDate swaps in a new ScheduleDate list, rebuilds the grid and notifies the view. getView
 * then draws cells outside the month with transparent text.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.model.DateModel;
import com.cyralin.aiyouma.model.ScheduleDate;
import com.cyralin.aiyouma.util.Util;

import java.util.ArrayList;
import java.util.Calendar;

import net.cgsoft.widget.R;

public class CalendarAdapter extends BaseAdapter {
    Context mContext;
    /**
     * 接前一个界面传递过来的数据集合
     */
    ArrayList<ScheduleDate> mDateList;

    /**
     * 详细数据集合，包括日期、是否当月份，用于展示
     */
    ArrayList<DateModel> mDateModelArrays;
    /**
     * 字符化数据集合
     */
    ArrayList<String> mDateString;

    /**
     * Always a multiple of 7 after init; it equals the size of mDateModelArrays and is what
     * getCount reports.
     */
    private int mCount; // 用于显示存在格子的个数
    private final int mWhite; // 白色
    private final int mBlack; // 黑色
    private final int mTransparent; // 透明

    //做一个标识，用于标注是显示的当前日期所在月
    String mCurrentDate;

    /**
     * Set only in the constructor, as is mCurrentDate; refreshDate rebuilds the grid but does not
     * reassign either, so getCurrentMonth keeps returning the constructor's month.
     */
    String mCurrentMonth;    //当前月份，用作界面显示使用
    private static final String TAG = "CalendarAdapter";

    public CalendarAdapter(Context context, Calendar calendar, ArrayList<ScheduleDate> date) {
        this.mContext = context;
        // A null list becomes an empty one so init can iterate it without a null check;
        // refreshDate applies the same rule.
        this.mDateList = date == null ? new ArrayList<ScheduleDate>() : date;
        //初始化resource
        mWhite = mContext.getResources().getColor(R.color.white);
        mBlack = mContext.getResources().getColor(com.youku.player.ui.R.color.black);
        mTransparent = mContext.getResources().getColor(com.youku.player.ui.R.color.transparent);

        // Formatted before init runs, because init moves the calendar across two months and only
        // restores its year, month and day.
        mCurrentDate = Util.mDateFormat.format(calendar.getTime());
        mCurrentMonth = Util.mMonthFormat.format(calendar.getTime());

        init(calendar);

    }

    /**
     * 初始化数据
     *
     * @param calendar 当前日期
     */
    private void init(Calendar calendar) {
        //取出日期字符集合
        mDateString = new ArrayList<>();
        // Rebuilt from scratch on every init, with one entry per ScheduleDate in list order and
        // duplicates kept.
        for (ScheduleDate scheduleDate : mDateList) {
            mDateString.add(scheduleDate.getDate());
        }

        // Read before the calendar is moved: daysOfMonth and the year/month/day triple describe
        // the month being shown, and the triple puts the caller's Calendar back at the end.
        int daysOfMonth = calendar.getActualMaximum(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);    //记录住当前年
        int month = calendar.get(Calendar.MONTH);    //记录住当前月
        int day = calendar.get(Calendar.DATE);        //记录住当前日期
        Log.e(TAG, "init:daysOfMonth " + daysOfMonth + "      year" + year + "     month" + month + "     day" + day);
        Log.e(TAG, "init: mCurrentDate " + mCurrentDate);
        Log.e(TAG, "init: DAY_OF_WEEK " + calendar.get(Calendar.DAY_OF_WEEK));
        // These three steps land on the last day of the previous month: go back a month, set its
        // 1st, then roll DATE by -1, which wraps inside that month from the 1st to its last day
        // without changing the month, unlike add.
        calendar.add(Calendar.MONTH, -1);
        Log.e(TAG, "init: 减一个月后的日期 " + Util.mDateFormat.format(calendar.getTime()));
        calendar.set(Calendar.DATE, 1);
        Log.e(TAG, "init: 把日期设置为当月第一天的日期 " + Util.mDateFormat.format(calendar.getTime()));
        calendar.roll(Calendar.DATE, -1);
        Log.e(TAG, "init: 把日期回滚一天后的日期 " + Util.mDateFormat.format(calendar.getTime()));
        // The weekday of that last day (1 = Sunday to 7 = Saturday) equals the number of leading
        // previous-month cells needed so the grid starts on a Sunday.
        int DAY_OF_WEEK = calendar.get(Calendar.DAY_OF_WEEK);
        Log.e(TAG, "init: 当前日期是星期几 1=星期日 2= 星期一 以此类推  " + DAY_OF_WEEK);
        // A previous month ending on Saturday needs no leading cells; the calendar stays on that
        // Saturday because the loop adds a day before each cell, so cell 0 is the 1st.
        if (DAY_OF_WEEK == 7) {
            DAY_OF_WEEK = 0;
        } else {
            // Otherwise step back DAY_OF_WEEK days to the Saturday before the first leading cell;
            // a Wednesday (4) goes back 4 days, and the loop's first add lands on the Sunday.
            calendar.add(Calendar.DATE, -DAY_OF_WEEK);
            Log.e(TAG, "init: 把日期调到开始要展示的位置" + Util.mDateFormat.format(calendar.getTime()));
        }
        //格子总数补齐到整周
        int count = DAY_OF_WEEK + daysOfMonth;
        // Pads to whole weeks with next-month cells: 5 leading cells plus 31 days gives 36, 36 % 7
        // = 1, so 6 are added for 42 cells; 4 plus 31 is 35 and needs no padding.
        if (count % 7 != 0) {
            count += 7 - (count % 7);
        }
        this.mCount = count;
        mDateModelArrays = new ArrayList<>();
        //生成数据
        for (int i = 0; i < mCount; i++) {
            // The day is advanced before each model is built, which is why the start position sits
            // one day before cell 0.
            calendar.add(Calendar.DATE, 1);
            Log.e(TAG, "init: 每一条展示的日期" + Util.mDateFormat.format(calendar.getTime()));
            int ret = 0;
            // Cells below DAY_OF_WEEK get -1 (previous month), cells from DAY_OF_WEEK +
            // daysOfMonth onward get 1 (next month), and the rest get 0.
            if (i < DAY_OF_WEEK) {
                ret = -1;
            } else if (i >= (daysOfMonth + DAY_OF_WEEK)) {
                ret = 1;
            } else {
                ret = 0;
            }
            // The same Calendar instance is handed to every cell and keeps moving after this call.
            mDateModelArrays.add(new DateModel(calendar, ret));
        }
        // Puts the caller's Calendar back on its original year, month and day after init moved it.
        calendar.set(year, month, day);
    }

    /**
     * 更新数据
     *
     * @param calendar   设置日期
     * @param dateEntity 设置点数据
     */
    public void refreshDate(Calendar calendar, ArrayList<ScheduleDate> dateEntity) {
        // Replaces the list and rebuilds the whole grid from the given calendar;
        // notifyDataSetChanged then makes the view query getCount and getView again.
        this.mDateList = dateEntity == null ? new ArrayList<ScheduleDate>() : dateEntity;
        init(calendar);
        notifyDataSetChanged();
    }

    /**
     * 获取当月时间
     */
    public String getCurrentMonth() {
        return mCurrentMonth;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        // position must be below getCount, or ArrayList throws IndexOutOfBoundsException.
        return mDateModelArrays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row carries its ViewHolder in its tag, so findViewById runs only once per
        // inflated row.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(com.cyralin.youga.aiyouma.R.layout.by_calendar_item_two, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DateModel dateModel = mDateModelArrays.get(position);
        viewHolder.textTop.setText(dateModel.getStringDay());

        // States -1 and 1 share a branch: the day number is set but drawn transparent and the
        // bottom text is cleared, so neighbouring-month cells keep their grid slot yet look empty.
        switch (dateModel.getMonthState()) {
            case -1:
            case 1: //不是本月
                viewHolder.textTop.setTextColor(mTransparent);
                viewHolder.textBottom.setText("");
                break;
            case 0:
                dateModel.getDate().compareTo(mCurrentDate);
                viewHolder.textTop.setTextColor(mBlack);
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * 不可用状态封装方法
     *
     * @param viewHolder 需要不可用的布局
     */
    private void close(ViewHolder viewHolder) {
        // Turns a cell into its unavailable look: black day text, a transparent item background,
        // and a bottom line that is both transparent and emptied.
        viewHolder.textTop.setTextColor(mBlack);
        viewHolder.item.setBackgroundColor(mTransparent);
        viewHolder.textBottom.setTextColor(mTransparent);
        viewHolder.textBottom.setText("");
    }

    /**
     * 当前可操作封装方法
     *
     * @param viewHolder 需要操作的布局
     */
    private void operate(ViewHolder viewHolder, DateModel model) {
        viewHolder.textTop.setTextColor(mBlack);
    }

    /**
     * Holds the three child views of one by_calendar_item_two row, looked up once at inflation and
     * reached again through the row's tag.
     */
    private class ViewHolder {
        TextView textTop;
        TextView textBottom;
        LinearLayout item;

        public ViewHolder(View view) {
            textTop = (TextView) view.findViewById(com.cyralin.youga.aiyouma.R.id.text_top);
            textBottom = (TextView) view.findViewById(com.cyralin.youga.aiyouma.R.id.text_bottom);
            item = (LinearLayout) view.findViewById(com.cyralin.youga.aiyouma.R.id.item);
        }
    }
}
