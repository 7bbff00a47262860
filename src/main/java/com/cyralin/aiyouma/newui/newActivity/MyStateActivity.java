/*
 * Lets the member pick one of three states, pregnant, baby already born or menstrual tracking, and
 * posts the matching details to the server. onCreate binds the views and reads the member bean and
 * the vaccine flag from the intent. initView then fills the option lists, wires the click
 * listeners and preselects a state from the bean. onClick keeps the string field type in step with
 * which of the three panels is visible. The action bar's save text routes on type: "3" goes to
 * commitData with the picked menstrual values, and any other type goes to submit with the baby
 * fields.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.listener.CustomOnClick;
import com.cyralin.aiyouma.model.CalProductBean;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.MemberList;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.dialog.LiveSelectDialog;
import com.cyralin.aiyouma.util.Lunar;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the nine option rows. initView also calls onClick directly to
 * preselect a state.
 */
public class MyStateActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.ll_fetation)
    LinearLayout mLlFetation;
    @Bind(R.id.ll_no_baby)
    LinearLayout mLlNoBaby;
    @Bind(R.id.ll_out)
    LinearLayout mLlOut;
    @Bind(R.id.ll_baby_fetation)
    LinearLayout mLlBabyFetation;
    @Bind(R.id.ll_babyout)
    LinearLayout mLlBabyout;
    @Bind(R.id.ll_baby_no)
    LinearLayout mLlBabyNo;
    @Bind(R.id.activity_my_state)
    LinearLayout mActivityMyState;
    @Bind(R.id.ll_baby_name)
    LinearLayout mLlBabyName;
    @Bind(R.id.ll_baby_sex)
    LinearLayout mLlBabySex;
    @Bind(R.id.ll_baby_birthday)
    LinearLayout mLlBabyBirthday;
    @Bind(R.id.tv_baby_fetation)
    TextView mTvBabyFetation;
    @Bind(R.id.et_baby_name)
    EditText mEtBabyName;
    @Bind(R.id.tv_baby_sex)
    TextView mTvBabySex;
    @Bind(R.id.tv_baby_birthday)
    TextView mTvBabyBirthday;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.tv_year_of_birth)
    TextView mTvYearOfBirth;
    @Bind(R.id.tv_constellation)
    TextView mTvConstellation;
    @Bind(R.id.tv_lunar_birthday)
    TextView mTvLunarBirthday;
    @Bind(R.id.tv_month_start_time)
    TextView mTvMonthStartTime;
    @Bind(R.id.ll_month_start_time)
    LinearLayout mLlMonthStartTime;
    @Bind(R.id.tv_month_hava_time)
    TextView mTvMonthHavaTime;
    @Bind(R.id.ll_month_have_time)
    LinearLayout mLlMonthHaveTime;
    @Bind(R.id.tv_month_week_time)
    TextView mTvMonthWeekTime;
    @Bind(R.id.ll_month_week_time)
    LinearLayout mLlMonthWeekTime;
    /**
     * The position in this list is the baby-sex code sent to the server and read from the member
     * bean, so the order of the six entries filled in initView must not change. Position 0 is the
     * unchosen prompt.
     */
    private ArrayList<String> mBabySexArrayList = new ArrayList<>();
    private LiveSelectDialog liveSelectDialog;
    private Calendar mCalendar;
    private GsonRequest mRequest;
    private MemberList mMemberBean;
    /**
     * State code: "1" pregnant, "2" born, "3" menstrual. Only onClick's three state cases set it;
     * the save handler and commitData read it. It starts as "0" until a state row is chosen.
     */
    private String type = "0";
    /**
     * Sex code as a numeric string taken from the bean, or "0" when there is no bean; initView
     * parses it as an index into mBabySexArrayList.
     */
    private String mBabysex;
    private boolean mIsvaccine;
    /**
     * These three values are filled only by the picker callbacks, and commitData requires each to
     * be non-empty. They start empty, so a save without all three picks is refused.
     */
    private String emmenia_start_date = "";//月经开始日期
    private String emmenia_continued_day = "";//月经持续天数
    private String menses = "";//月经周期
    private List<String> mList;
    private List<String> mWeekList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_state);
        // initView reads the bound fields, so binding has to follow setContentView and come before
        // initView.
        ButterKnife.bind(this);
        initActionBar();
        // The bean may be absent. initView then uses sex code "0" and preselects no state from it.
        mMemberBean = getIntent().getParcelableExtra("bean");
        mIsvaccine = getIntent().getBooleanExtra("isvaccine", false);
        actionBarView.setTitle("我的状态");
        actionBarView.setRightText("保存");

        initView();
    }


    private void initView() {
        mList = new ArrayList<>();
        // Fourteen labels, "1天" to "14天"; position p means p + 1 days, which selectDay relies on.
        for (int i = 1; i < 15; i++) {
            mList.add(i + "天");
        }

        mWeekList = new ArrayList<>();
        // Forty-seven labels, "14天" to "60天"; position p means p + 14 days, as selectWeek
        // computes.
        for (int i = 14; i < 61; i++) {
            mWeekList.add(i + "天");
        }

        mRequest = new GsonRequest(mActivity);
        // Today at 00:00, captured once here: the expected-date check compares the picked day
        // (also at 00:00) against it, so today itself may be picked.
        mCalendar = Calendar.getInstance(Locale.CHINA);
        mCalendar.setTime(getDate(Tools.mDataFormat.format(new Date())));
        mLlFetation.setOnClickListener(this);
        mLlNoBaby.setOnClickListener(this);
        mLlOut.setOnClickListener(this);
        mLlBabyFetation.setOnClickListener(this);
        mLlBabySex.setOnClickListener(this);
        mLlBabyBirthday.setOnClickListener(this);
        mLlMonthStartTime.setOnClickListener(this);
        mLlMonthHaveTime.setOnClickListener(this);
        mLlMonthWeekTime.setOnClickListener(this);
        mBabySexArrayList.add("请选择");
        mBabySexArrayList.add("小帅哥");
        mBabySexArrayList.add("小美女");
        mBabySexArrayList.add("龙凤胎");
        mBabySexArrayList.add("双胞胎");
        mBabySexArrayList.add("多胞胎");
        // The dialog hands back the chosen position as a string, which is parsed back into an
        // index into mBabySexArrayList.
        CustomOnClick onClick = (v, date) -> mTvBabySex.setText(mBabySexArrayList.get(Integer.parseInt(date)));
        if (mMemberBean != null) {
            mBabysex = mMemberBean.getMember_babysex();
        } else {
            mBabysex = "0";
        }

        if (mIsvaccine) {//这里是疫苗接种过来的不让修改

            // Calls the click handler directly to force the born state (type "2") and its panel.
            // The other two state rows are then hidden.
            onClick(mLlOut);
            mLlFetation.setVisibility(View.GONE);//不显示这个选项
            mLlNoBaby.setVisibility(View.GONE);//不显示这个选项
        }

        // mBabysex must be a numeric string from 0 to 5, because it serves both as the dialog's
        // initial selection and as an index into the six-entry list.
        liveSelectDialog = new LiveSelectDialog(this, mBabySexArrayList, Integer.parseInt(mBabysex), onClick);
        mTvBabySex.setText(mBabySexArrayList.get(Integer.parseInt(mBabysex)));
        liveSelectDialog.setTitle("选择宝宝性别");

        if (mMemberBean != null) {
            Log.e(TAG, "initView: mMemberBean" + mMemberBean.getMember_type());
            // When coming from vaccination, the pregnant and menstrual branches are skipped. Only
            // a born member is prefilled, and the forced born state stays.
            if (!mIsvaccine && mMemberBean.getMember_type().equals("1")) {
                onClick(mLlFetation);
                // The stored term goes through getDate and back through Tools.mDataFormat, so a
                // term that doesn't parse is shown as the current date.
                mTvBabyFetation.setText(Tools.mDataFormat.format(getDate(mMemberBean.getMember_term())));
            } else if (mMemberBean.getMember_type().equals("2")) {
                onClick(mLlOut);
                mEtBabyName.setText(mMemberBean.getMember_babyname());
                mTvBabyBirthday.setText(Tools.mDataFormat.format(getDate(mMemberBean.getMember_babybrithday())));
            } else if (!mIsvaccine && mMemberBean.getMember_type().equals("3")) {
                onClick(mLlNoBaby);
            }
        }
        // Save routes on type rather than on which row is selected. "3" posts the menstrual data,
        // while "1", "2" and the initial "0" all go to submit.
        actionBarView.getRightText().setOnClickListener(v -> {
            if (type.equals("3")) {
                commitData();
            } else {
                submit();
            }
        });
    }

    private void submit() {
        Log.e(TAG, "submit:--------- ");
        HashMap<String, String> map = new HashMap<>();
        // Values are read back from the shown text at save time; an untouched field gives an empty
        // string.
        String term = mTvBabyFetation.getText().toString().trim();
        String birthday = mTvBabyBirthday.getText().toString().trim();
        // The sex code is the position of the shown text in mBabySexArrayList; for example, "小美女"
        // gives "2", and the prompt "请选择" gives "0" (not chosen).
        String sex = String.valueOf(mBabySexArrayList.indexOf(mTvBabySex.getText()));
        String babyName = mEtBabyName.getText().toString().trim();
        String member_type;
        // The member type comes from the pregnant row's selected flag, not from type, so every
        // state other than pregnant is posted as "2".
        if (mLlFetation.isSelected()) {
            member_type = "1";
        } else {
            member_type = "2";
        }
        map.put("member_type", member_type);//用户状态 1已经怀孕，2已经分娩 3经期
        // A pregnant member needs only the expected date. A born member needs birthday, sex and
        // name, checked in that order, so only the first missing one is reported.
        if (member_type.equals("1")) {

            if (TextUtils.isEmpty(term)) {
                showToast("请选择预产期");
                return;
            }

        } else {
            if (TextUtils.isEmpty(birthday)) {
                showToast("请选择宝宝生日");
                return;
            } else if ("0".equals(sex)) {
                showToast("请选择宝宝性别");
                return;
            } else if (TextUtils.isEmpty(babyName)) {
                showToast("请输入宝宝姓名");
                return;
            }
        }

        // All four fields are sent whatever the member type, so the fields of the state not chosen
        // go along as shown, possibly empty.
        map.put("member_term", term);//预产期
        map.put("member_babybrithday", birthday);//宝宝生日
        map.put("member_babysex", sex); //1 小帅哥 2 小美女 3 龙凤胎 4 双胞胎 5多胞胎
        map.put("member_babyname", babyName);//宝宝姓名
        showLoadingProgressDialog();
        mRequest.function("https://app.example/index.php?g=cgapij&m=usermessage&a=change_type", map, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // Only code 1 returns the new member list to the caller and closes the screen. The
                // server message is shown for every response, success or not.
                if (result.getCode() == 1) {
                    Log.e(TAG, "onResponse: " + result.getCode());
                    setResult(RESULT_OK, new Intent().putExtra("bean", result.getMember_list()));
                    finish();
                }
                showToast(result.getMessage());
            }

            @Override
            public void onFailure(String error) {
                // The progress dialog is dismissed in both callbacks, so it does not stay up after
                // either kind of reply.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // The first three cases keep exactly one state row selected and one of the three panels
        // visible, and set type to match.
        switch (view.getId()) {
            case R.id.ll_no_baby:
                type = "3";
                mLlOut.setSelected(false);
                mLlNoBaby.setSelected(true);
                mLlFetation.setSelected(false);
                mLlBabyFetation.setVisibility(View.GONE);
                mLlBabyout.setVisibility(View.GONE);
                mLlBabyNo.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_fetation:
                type = "1";
                mLlFetation.setSelected(true);
                mLlOut.setSelected(false);
                mLlNoBaby.setSelected(false);
                mLlBabyFetation.setVisibility(View.VISIBLE);
                mLlBabyout.setVisibility(View.GONE);
                mLlBabyNo.setVisibility(View.GONE);
                break;
            case R.id.ll_out:
                type = "2";
                mLlOut.setSelected(true);
                mLlNoBaby.setSelected(false);
                mLlFetation.setSelected(false);
                mLlBabyFetation.setVisibility(View.GONE);
                mLlBabyout.setVisibility(View.VISIBLE);
                mLlBabyNo.setVisibility(View.GONE);
                break;
            case R.id.ll_baby_fetation://预产期
                // The starting date passed in is the shown date, or the current time when the text
                // does not parse.
                showPickerDate(getDate(mTvBabyFetation.getText().toString()), (year, monthOfYear, dayOfMonth) -> {
                    // The picked parts are joined with dashes and no zero padding, so month 3 and
                    // day 7 end in "-3-7". The string is parsed back through getDate for the
                    // comparison.
                    String mData = year + "-" + monthOfYear + "-" + dayOfMonth;
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.setTime(getDate(mData));
                    // Rejects any day before today.
                    if (calendar.before(mCalendar)) {
                        ToastUtil.showMessage(this, "不能选择今日之前的日期");
                    } else {
                        mTvBabyFetation.setText(mData);
                    }
                });
                break;
            case R.id.ll_month_start_time:
                selectMonthTime();
                break;
            case R.id.ll_month_have_time:
                selectDay();
                break;
            case R.id.ll_month_week_time:
                selectWeek();
                break;
            case R.id.ll_baby_sex:
                liveSelectDialog.show();
                break;
            case R.id.ll_baby_birthday:
                // No range is checked for the birthday.
                showPickerDate(getDate(mTvBabyBirthday.getText().toString()), (year, monthOfYear, dayOfMonth) -> {
                    String mData = year + "-" + monthOfYear + "-" + dayOfMonth;
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.setTime(getDate(mData));
                    // setDataInfo fills mTvYearOfBirth, mTvConstellation, mTvLunarBirthday and
                    // mTvAge from the picked text before the birthday label is set.
                    setDataInfo(mData);
                    mTvBabyBirthday.setText(mData);

                });
                break;
        }
    }

    /**
     * 选择月经持续天数
     */
    private void selectDay() {
        // A fresh picker is built on each tap. The chosen label is shown and the day count is
        // stored as position + 1, so position 4 ("5天") stores "5".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mList.get(options1);
                mTvMonthHavaTime.setText(tx);
                emmenia_continued_day = "" + (options1 + 1);
            }
        }).build();
        pvOptions.setPicker(mList);
        pvOptions.setTitleText("月经持续天数");
        pvOptions.show();
    }

    private void selectWeek() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = mWeekList.get(options1);
                mTvMonthWeekTime.setText(tx);
                // Position 0 is "14天", so the cycle length is position + 14; position 14 ("28天")
                // stores "28".
                menses = "" + (options1+14);
            }
        }).build();

        pvOptions.setPicker(mWeekList);
        pvOptions.setTitleText("月经周期");
        pvOptions.show();
    }

    /**
     * 选择月经开始时间
     */
    private void selectMonthTime() {
        // The date is stored zero-padded as yyyy-MM-dd, both in the label and in
        // emmenia_start_date. commitData sends the field, not the label.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                mTvMonthStartTime.setText(format1);
                emmenia_start_date = format1;
            }
        }).setTitleText("末次月经开始日期")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY).build();
        pvTime.show();
    }


    private void commitData() {
        // Checks start date, then duration, then cycle, and reports only the first missing one.
        if (TextUtils.isEmpty(emmenia_start_date)) {
            showToast("请选择末次月经开始日期");
            return;
        } else if (TextUtils.isEmpty(emmenia_continued_day)) {
            showToast("请选择月经持续天数");
            return;
        }else if (TextUtils.isEmpty(menses)) {
            showToast("请选择月经周期");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // The menstrual fields are attached only for type "3", the only type the save handler
        // routes here.
        if ("3".equals(type)) {
            params.put("emmenia_start_date", emmenia_start_date);
            params.put("emmenia_continued_day", emmenia_continued_day);
            params.put("menses", menses);
        }
        showLoadingProgressDialog();
        mRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=member_info_post", params, CalProductBean.class, new CallBack<CalProductBean>() {
            @Override
            public void onResponse(CalProductBean bean) {
                dismissProgressDialog();
                // Unlike submit, this shows the message before the code check. On code 1 the
                // result also carries type, so the caller receives the new state.
                showToast(bean.getMessage());
                if (bean.getCode() == 1) {
                    setResult(RESULT_OK, new Intent().putExtra("bean", bean.getMember_list()).putExtra("type", type));
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);

            }
        });
    }

    //转化时间所用的方法
    private Date getDate(String dates) {
        // Starts from the current time, so a parse failure, including empty text, returns now
        // rather than null.
        Date mData = new Date();
        try {
            mData = Tools.mDataFormat.parse(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mData;
    }

    /**
     * 设置日期
     */
    public void setDataInfo(String dateText) {
        // Expects a dash-separated year-month-day string, like the one the birthday picker builds.
        // With fewer than three parts, nothing is updated.
        String[] split = dateText.split("-");
        if (split.length >= 3) {
            String year = split[0];
            String monthOfYear = split[1];
            String dayOfMonth = split[2];
            Calendar calendarDate = Calendar.getInstance();
            try {
                // If Lunar.chineseDateFormat can't parse the text, calendarDate keeps the current
                // time, and the lunar date is computed for now.
                calendarDate.setTime(Lunar.chineseDateFormat.parse(dateText));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Lunar lunar = new Lunar(calendarDate);
            String lunarDate = lunar.getLunar();
            // The year, month and day parts are parsed as integers here, so each part must be
            // numeric.
            String birth = Tools.getYear(Integer.valueOf(year));
            String constellation = Tools.getConstellation(Integer.valueOf(monthOfYear), Integer.valueOf(dayOfMonth));

            // Each label is updated only when its value is non-null, so a null result leaves that
            // label's earlier text in place.
            if (birth != null) {
                mTvYearOfBirth.setText(birth);

            }
            if (constellation != null) {
                mTvConstellation.setText(constellation);
            }
            if (lunarDate != null) {
                mTvLunarBirthday.setText(lunarDate);
            }
            String age = Tools.getAge(dateText);
            if (age != null) {
                mTvAge.setText(age);
            }

        }
    }
}
