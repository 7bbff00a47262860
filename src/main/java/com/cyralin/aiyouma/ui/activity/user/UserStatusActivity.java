/*
 * Lets the user pick one of three status groups, fill in that group's form with date and option
 * pickers, and submit it to the server. The status code in type and the section index in position
 * always change together: initView derives them from the stored user, the three status icons set
 * them, and show redraws the sections. Picker callbacks write their choices into string fields
 * that stay empty until set. The submit click checks only the active group before commitData posts
 * it. A successful post either returns the code to the caller or restarts the main screen.
 */
package com.cyralin.aiyouma.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CalProductBean;
import com.cyralin.aiyouma.model.MemberInfoBean;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the status icons, the form labels and the submit button itself through onClick; the
 * due-date estimation controls get separate anonymous listeners in initView.
 */
public class UserStatusActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_month_start_time)
    TextView mTvMonthStartTime;
    @Bind(R.id.tv_month_hava_time)
    TextView mTvMonthHavaTime;
    @Bind(R.id.tv_month_week_time)
    TextView mTvMonthWeekTime;
    @Bind(R.id.ll_no_baby)
    LinearLayout mLlNoBaby;
    @Bind(R.id.tv_baby_start_time)
    TextView mTvBabyStartTime;
    @Bind(R.id.tv_unknow_start_time)
    TextView mTvUnknowStartTime;
    @Bind(R.id.ll_yes_baby)
    LinearLayout mLlYesBaby;
    @Bind(R.id.tv_baby_gender)
    TextView mTvBabyGender;
    @Bind(R.id.tv_baby_birthday)
    TextView mTvBabyBirthday;
    @Bind(R.id.ll_have_a_baby)
    LinearLayout mLlHaveABaby;
    @Bind(R.id.iv_mine_status_yes)
    ImageView mIvMineStatusYes;
    @Bind(R.id.iv_no_baby)
    ImageView mIvNoBaby;
    @Bind(R.id.iv_no_baby_status)
    ImageView mIvNoBabyStatus;
    @Bind(R.id.iv_yes_baby)
    ImageView mIvYesBaby;
    @Bind(R.id.iv_yes_baby_status)
    ImageView mIvYesBabyStatus;
    @Bind(R.id.iv_have_a_baby)
    ImageView mIvHaveABaby;
    @Bind(R.id.iv_hava_a_baby_status)
    ImageView mIvHavaABabyStatus;
    @Bind(R.id.ll_yes_layout)
    LinearLayout mLlYesLayout;
    @Bind(R.id.tv_no_month_start_time)
    TextView mTvNoMonthStartTime;
    @Bind(R.id.tv_no_month_week_time)
    TextView mTvNoMonthWeekTime;
    @Bind(R.id.iv_cal)
    ImageView mIvCal;
    @Bind(R.id.iv_cancle)
    ImageView mIvCancle;
    @Bind(R.id.ll_time)
    LinearLayout mLlTime;
    @Bind(R.id.et_baby_name)
    EditText mEtBabyName;
    /**
     * Created anew by each showDialog call; the picker listeners inside it reuse it to hide the
     * popup and show it again around a picker.
     */
    private PopupWindow mPopupWindow;
    /**
     * Shared by every request in this class; it is created in initView, so no request can run
     * before initView.
     */
    private GsonRequest mGsonRequest;
    /**
     * Holds the bleeding-length labels; index i stands for i + 1 days.
     */
    private List<String> mList;
    /**
     * Holds the cycle-length labels; index i stands for i + 14 days, so index 14 means 28.
     */
    private List<String> mWeekList;
    /**
     * Gender labels; the server code for a label is its index + 1, so codes run from 1 to 5.
     */
    private List<String> mGenderList;
    /**
     * Always 1, 2 or 3; it picks the section that show displays.
     */
    private int position = 1;
    /**
     * Status code sent to the server: "3" pairs with position 1, "1" with position 2 and "2" with
     * position 3. Any other code makes submit stop with a toast.
     */
    private String type = "3";
    /**
     * Filled only from the loaded baby info and sent with every submit; it stays "" when nothing
     * was loaded.
     */
    private String babyid = "";
    /**
     * These form values stay "" until a picker or the loaded info sets them, and submit treats ""
     * as not filled in.
     */
    private String emmenia_start_date = "";
    private String emmenia_continued_day = "";
    private String menses = "";
    private String member_term = "";
    private String member_babysex = "";
    private String member_babybrithday = "";
    private String mBabyName;
    /**
     * Inputs for due-date estimation only. They are kept apart from emmenia_start_date and menses,
     * so estimating a due date never changes the cycle form.
     */
    private String dialogMonth = "";
    private String dialogWeek = "";
    /**
     * True only when the caller passed the isHome extra; it decides whether earlier info is loaded
     * and how a successful submit leaves the screen.
     */
    private boolean isHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_status);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and initView uses them straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("我的状态");
        // Must exist before getUserInfo below and before any click that sends a request.
        mGsonRequest = new GsonRequest(mActivity);
        isHome = getIntent().getBooleanExtra("isHome", false);
        UserCommon userCommon = AppApplication.app.getUserCommon();
        type = userCommon.getType();
        // A stored code of "0" is treated as "3", so a user with no recorded status starts on the
        // first section.
        if ("0".equals(type)) {
            type = "3";
        }
        // Maps the code to a section index. An unknown code leaves position at 1, while type keeps
        // the unknown value.
        if (type.equals("3")) {
            position = 1;
        } else if (type.equals("1")) {
            position = 2;
        } else if (type.equals("2")) {
            position = 3;
        }
        show(position);

        mIvNoBaby.setOnClickListener(this);
        mIvYesBaby.setOnClickListener(this);
        mIvHaveABaby.setOnClickListener(this);
        mTvUnknowStartTime.setOnClickListener(this);
        mTvMonthStartTime.setOnClickListener(this);
        mTvMonthHavaTime.setOnClickListener(this);
        mTvMonthWeekTime.setOnClickListener(this);
        mTvBabyStartTime.setOnClickListener(this);
        mTvBabyGender.setOnClickListener(this);
        mTvBabyBirthday.setOnClickListener(this);
        mIvMineStatusYes.setOnClickListener(this);
        // Underlines the text that opens the inline due-date estimation panel.
        mTvUnknowStartTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mList = new ArrayList<>();
        // i runs from 1 to 14, giving 14 labels.
        for (int i = 1; i < 15; i++) {
            mList.add(i + "天");
        }
        mWeekList = new ArrayList<>();
        // i runs from 14 to 60, giving 47 labels.
        for (int i = 14; i < 61; i++) {
            mWeekList.add(i + "天");
        }
        mGenderList = new ArrayList<>();
        mGenderList.add("小帅哥");
        mGenderList.add("小美女");
        mGenderList.add("龙凤胎");
        mGenderList.add("双胞胎");
        mGenderList.add("多胞胎");
        // Date field of the inline estimation panel. It stores the picked date as yyyy-MM-dd in
        // dialogMonth, not in emmenia_start_date.
        mTvNoMonthStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String format1 = dateFormat.format(date);
                        mTvNoMonthStartTime.setText(format1);
                        dialogMonth = format1;
                    }
                }).setTitleText("末次月经开始日期")
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(Color.GRAY)
                        .build();
                pvTime.show();
            }
        });
        // Uses the same cycle list as selectWeek, but the value goes to dialogWeek; for example,
        // index 14 gives "28".
        mTvNoMonthWeekTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = mWeekList.get(options1);
                        mTvNoMonthWeekTime.setText(tx);
                        Log.e(TAG, "onOptionsSelect: " + (options1 + 14));
                        dialogWeek = (options1 + 14) + "";
                    }
                }).build();
                pvOptions.setPicker(mWeekList);
                pvOptions.setTitleText("月经周期");
                pvOptions.show();
            }
        });
        // Estimates only when both inputs are set, and checks the date first; the result arrives
        // asynchronously through setCheckTimeData.
        mIvCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(dialogMonth)) {
                    showToast("请选择末次月经开始日期");
                } else if (TextUtils.isEmpty(dialogWeek)) {
                    showToast("请选择月经周期");
                } else {
                    setCheckTimeData(dialogMonth, dialogWeek);
                }
            }
        });
        // Closes the estimation panel without clearing dialogMonth, dialogWeek or their labels, so
        // reopening the panel keeps the earlier choices.
        mIvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlYesLayout.setVisibility(View.VISIBLE);
                mLlTime.setVisibility(View.GONE);
            }
        });
        // Earlier info is fetched only when the screen was opened with isHome. Otherwise the form
        // starts empty and setLeftInvisible is applied to the action bar.
        if (isHome) {
            getUserInfo();
        } else {
            actionBarView.setLeftInvisible();
        }
    }

    /**
     * 获取用户之前填写的信息
     */
    private void getUserInfo() {
        // The loading dialog is dismissed in both the response and the failure callback.
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=member_info", params,
                MemberInfoBean.class, new CallBack<MemberInfoBean>() {
            @Override
            public void onResponse(MemberInfoBean result) {
                dismissProgressDialog();
                // On any code other than 1 the form is left as it is, and no message is shown.
                if (result.getCode() == 1) {
                    String memmenia_start_date = result.getMember().getEmmenia_start_date();
                    // The server sends "1970-01-01" for an unset date and "0" for an unset count.
                    // Such values leave both the field and the label empty, so submit still asks
                    // for them.
                    if (!"1970-01-01".equals(memmenia_start_date)) {
                        emmenia_start_date = memmenia_start_date;
                        mTvMonthStartTime.setText(emmenia_start_date);
                    }
                    String memmenia_continued_day = result.getMember().getEmmenia_continued_day();
                    if (!"0".equals(memmenia_continued_day)) {
                        emmenia_continued_day = memmenia_continued_day;
                        // The label adds the day suffix, while the field keeps the bare number
                        // that submit sends.
                        mTvMonthHavaTime.setText(emmenia_continued_day + "天");
                    }
                    String mmenses = result.getMember().getMenses();
                    if (!"0".equals(mmenses)) {
                        menses = mmenses;
                        mTvMonthWeekTime.setText(menses + "天");
                    }
                    String mmember_term = result.getMember().getMember_term();
                    if (!"1970-01-01".equals(mmember_term)) {
                        member_term = mmember_term;
                        mTvBabyStartTime.setText(member_term);
                    }
                    MemberInfoBean.MemberBabyInfoBean member_baby_info = result.getMember_baby_info();
                    // Baby info may be absent; in that case babyid stays "" and the baby form
                    // stays empty.
                    if (member_baby_info != null) {
                        mBabyName = member_baby_info.getMember_babyname();
                        if (!TextUtils.isEmpty(mBabyName)) {
                            mEtBabyName.setText(mBabyName);
                            // Puts the cursor after the restored name.
                            mEtBabyName.setSelection(mBabyName.length());
                        }
                        String mmember_babysex = member_baby_info.getMember_babysex();
                        if (!TextUtils.isEmpty(mmember_babysex)) {
                            // The server code is 1-based, matching selectBabyGender. A code of 0
                            // or below leaves the label blank and member_babysex "".
                            int i = Integer.valueOf(mmember_babysex) - 1;
                            if (i >= 0) {
                                member_babysex = mmember_babysex;
                                mTvBabyGender.setText(mGenderList.get(i));
                            }
                        }
                        String mmember_babybrithday = member_baby_info.getMember_babybrithday();
                        if (!"1970-01-01".equals(mmember_babybrithday)) {
                            member_babybrithday = mmember_babybrithday;
                            mTvBabyBirthday.setText(member_babybrithday);
                        }
                        // babyid is kept even when the other baby fields were unset, so the next
                        // submit sends it back.
                        babyid = member_baby_info.getId();
                        Log.e(TAG, "onResponse: " + babyid);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references that were bound in onCreate.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the views registered with this in initView reach this switch; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_baby_gender:
                selectBabyGender();
                break;
            case R.id.tv_baby_birthday:
                selectBabyBirthdayTime();
                break;
            // Submit. It checks the active group's fields in order and stops with a toast at the
            // first empty one, so commitData runs only when that group is complete.
            case R.id.iv_mine_status_yes:
                if ("3".equals(type)) {
                    if (TextUtils.isEmpty(emmenia_start_date)) {
                        showToast("请选择末次月经开始日期");
                        return;
                    }
                    if (TextUtils.isEmpty(emmenia_continued_day)) {
                        showToast("请选择月经持续天数");
                        return;
                    }
                    if (TextUtils.isEmpty(menses)) {
                        showToast("请选择月经周期");
                        return;
                    }
                } else if ("1".equals(type)) {
                    if (TextUtils.isEmpty(member_term)) {
                        showToast("请选择你的预产期");
                        return;
                    }
                } else if ("2".equals(type)) {
                    // The baby name is read from the EditText only here, and it is trimmed, so a
                    // name of only spaces counts as empty.
                    mBabyName = mEtBabyName.getText().toString().trim();
                    if (TextUtils.isEmpty(mBabyName)) {
                        showToast("请输入宝宝姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(member_babysex)) {
                        showToast("请选择宝宝性别");
                        return;
                    }
                    if (TextUtils.isEmpty(member_babybrithday)) {
                        showToast("请选择宝宝生日");
                        return;
                    }
                } else {
                    showToast("请选择状态");
                    return;
                }
                commitData();
                break;
            // The three status icons set type and position together and redraw. Values already
            // entered for other groups are kept, but they are sent only while their group is
            // active.
            case R.id.iv_no_baby:
                position = 1;
                type = "3";
                show(position);
                break;
            case R.id.iv_yes_baby:
                type = "1";
                position = 2;
                show(position);
                break;
            case R.id.iv_have_a_baby:
                type = "2";
                position = 3;
                show(position);
                break;
            case R.id.tv_month_start_time:
                selectMonthTime();
                break;
            case R.id.tv_month_hava_time:
                selectDay();
                break;
            case R.id.tv_month_week_time:
                selectWeek();
                break;
            case R.id.tv_baby_start_time:
                selectMonthProductTime();
                break;
            // Shows the inline estimation panel in place of the status form.
            case R.id.tv_unknow_start_time:
                mLlYesLayout.setVisibility(View.GONE);
                mLlTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void commitData() {
        // Posts type, the active group's fields and babyid; fields of the other groups are not
        // sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        if ("3".equals(type)) {
            params.put("emmenia_start_date", emmenia_start_date);
            params.put("emmenia_continued_day", emmenia_continued_day);
            params.put("menses", menses);
        } else if ("1".equals(type)) {
            params.put("member_term", member_term);
        } else if ("2".equals(type)) {
            params.put("member_babysex", member_babysex);
            params.put("member_babybrithday", member_babybrithday);
            params.put("member_babyname", mBabyName);
        }
        // babyid goes with every type, and it is "" when none was loaded.
        params.put("babyid", babyid);
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=member_info_post", params,
                CalProductBean.class, new CallBack<CalProductBean>() {
            @Override
            public void onResponse(CalProductBean bean) {
                // Nothing happens on a code other than 1, and the user sees no message.
                if (bean.getCode() == 1) {
                    // When opened from home, the caller receives the new code as userType and this
                    // screen closes.
                    if (isHome) {
                        Intent intent = new Intent();
                        intent.putExtra("userType", type);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        // NEW_TASK together with CLEAR_TASK leaves the main screen as the only
                        // activity in the task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(mActivity, Ac_MainActivity.class);
                        startActivity(intent);
                        // The new code is saved in memory and in preferences, so initView picks
                        // the same section the next time this screen opens.
                        UserCommon userCommon = AppApplication.app.getUserCommon();
                        userCommon.setType(type);
                        AppApplication.app.setUserCommon(userCommon);
                        SpUtil.putEntityPreferences(mActivity, userCommon);
                    }
                    // For type "3" today's date is posted as well. For type "2" the babyid
                    // returned by the server is kept in shared preferences.
                    if (type.equals("3")) {
                        commitDate();
                    }
                    if (type.equals("2")) {
                        SpUtil.setStringSharedPerference("babyid", bean.getBabyid());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /*
    提交今天的日期
     */
    private void commitDate() {
        // Formats today's date as yyyy-MM-dd in the device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date());
        HashMap<String, String> params = new HashMap<>();
        params.put("time", date);
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=by_time_post", params,
                CalProductBean.class, new CallBack<CalProductBean>() {
            @Override
            public void onResponse(CalProductBean bean) {
                if (bean.getCode() == 1) {
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 末次月经开始日期
     */
    private void selectMonthTime() {
        // The picked date fills both the label and emmenia_start_date as yyyy-MM-dd. The callback
        // runs only on a confirmed pick.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = dateFormat.format(date);
                mTvMonthStartTime.setText(format1);
                emmenia_start_date = format1;
            }
        }).setTitleText("末次月经开始日期")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

    /**
     * 选择宝宝出生日期
     */
    private void selectBabyBirthdayTime() {
        // No range is set here, unlike the due-date picker, so any date the picker offers is
        // accepted.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = dateFormat.format(date);
                mTvBabyBirthday.setText(format1);
                member_babybrithday = format1;
            }
        }).setTitleText("宝宝生日")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

    /**
     * 选择宝宝性别
     */
    private void selectBabyGender() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mGenderList.get(options1);
                mTvBabyGender.setText(tx);
                // Stores the 1-based code, so the third label gives "3"; getUserInfo maps it back
                // by subtracting one.
                member_babysex = (options1 + 1) + "";
            }
        }).build();
        pvOptions.setPicker(mGenderList);
        pvOptions.setTitleText("宝宝性别");
        pvOptions.show();
    }

    /**
     * 选择每次经期几天
     */
    @SuppressWarnings("unchecked")
    private void selectDay() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mList.get(options1);
                mTvMonthHavaTime.setText(tx);
                // Index 0 gives "1" and index 13 gives "14", matching the label text.
                emmenia_continued_day = (options1 + 1) + "";
            }
        }).build();
        pvOptions.setPicker(mList);
        pvOptions.setTitleText("月经持续天数");
        pvOptions.show();
    }

    /**
     * 选择每月经期周期
     */
    @SuppressWarnings("unchecked")
    private void selectWeek() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mWeekList.get(options1);
                mTvMonthWeekTime.setText(tx);
                // The offset of 14 matches the first label, so index 0 gives "14" and index 46
                // gives "60".
                menses = (options1 + 14) + "";
            }
        }).build();
        pvOptions.setPicker(mWeekList);
        pvOptions.setTitleText("月经周期");
        pvOptions.show();
    }

    /**
     * 选择预产期
     * 范围为今天到280天后
     */
    private void selectMonthProductTime() {
        Calendar startDate = Calendar.getInstance();// 今天

        Calendar endDate = Calendar.getInstance();
        // Adds 280 days to now; Calendar carries the month and year over when needed.
        endDate.add(Calendar.DAY_OF_YEAR, 280);
        int eyear = endDate.get(Calendar.YEAR);
        int emonth = endDate.get(Calendar.MONTH) - 0;
        int eday = endDate.get(Calendar.DATE);
        // Calendar.MONTH is 0-based and set takes the same 0-based month, so the date stays the
        // same; the time-of-day fields are not touched.
        endDate.set(eyear, emonth, eday);
        // 时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = dateFormat.format(date);
                mTvBabyStartTime.setText(format1);
                member_term = format1;
            }
        })
                .setTitleText("你的预产期")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        pvTime.show();
    }

    private void showDialog() {
        // Popup form of the inline estimation panel. Its views share ids with the activity layout
        // but are looked up in the inflated popup view, so they are separate instances.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.unknow_popup_single, null);
        final TextView dialogMonthStartTime = (TextView) view.findViewById(R.id.tv_month_start_time);
        final TextView dialogMonthWeekTime = (TextView) view.findViewById(R.id.tv_month_week_time);
        final ImageView dialogCal = (ImageView) view.findViewById(R.id.iv_cal);
        ImageView dialogCanvle = (ImageView) view.findViewById(R.id.iv_cancle);
        // The true last argument makes the popup focusable. The background drawable is what lets a
        // touch outside the popup dismiss it.
        mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.update();
        mPopupWindow.setOutsideTouchable(true);
        // Every dismissal, including the one before a picker opens, restores the window alpha to
        // 1, and each re-show dims it to 0.5 again.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        mPopupWindow.showAtLocation(mTvUnknowStartTime, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
        dialogMonthStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is hidden while the picker is up and is shown again only from the
                // selection callback, which writes dialogMonth just as the inline panel does.
                mPopupWindow.dismiss();
                TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mPopupWindow.showAtLocation(mTvUnknowStartTime, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String format1 = dateFormat.format(date);
                        dialogMonthStartTime.setText(format1);
                        dialogMonth = format1;
                    }
                }).setTitleText("末次月经开始日期")
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(Color.GRAY)
                        .build();
                pvTime.show();
            }
        });
        dialogMonthWeekTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the date field: the popup comes back only from the selection
                // callback, and that callback writes dialogWeek as index + 14.
                mPopupWindow.dismiss();
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        mPopupWindow.showAtLocation(mTvUnknowStartTime, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                        String tx = mWeekList.get(options1);
                        dialogMonthWeekTime.setText(tx);
                        Log.e(TAG, "onOptionsSelect: " + (options1 + 14));
                        dialogWeek = (options1 + 14) + "";
                    }
                }).build();
                pvOptions.setPicker(mWeekList);
                pvOptions.setTitleText("月经周期");
                pvOptions.show();
            }
        });
        // Runs the same checks as the inline mIvCal; the popup itself is not dismissed here.
        dialogCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(dialogMonth)) {
                    showToast("请选择末次月经开始日期");
                } else if (TextUtils.isEmpty(dialogWeek)) {
                    showToast("请选择月经周期");
                } else {
                    setCheckTimeData(dialogMonth, dialogWeek);
                }
            }
        });
        dialogCanvle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void setCheckTimeData(String emmenia_start_date, String menses) {
        // The parameter names shadow the fields of the same name, so this sends the estimation
        // inputs, not the values of the cycle form.
        HashMap<String, String> params = new HashMap<>();
        params.put("emmenia_start_date", emmenia_start_date);
        params.put("menses", menses);
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=member_term", params,
                CalProductBean.class, new CallBack<CalProductBean>() {
            @Override
            public void onResponse(CalProductBean bean) {
                // On success the computed due date fills member_term, so a type "1" submit sends
                // it, and the estimation panel closes back to the form. Other codes are ignored.
                if (bean.getCode() == 1) {
                    mTvBabyStartTime.setText(bean.getMember_term()+"");
                    member_term = bean.getMember_term();
                    mLlYesLayout.setVisibility(View.VISIBLE);
                    mLlTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    //设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 1 is fully opaque; showDialog dims
        // it to 0.5 and restores 1 on dismiss.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    private void show(int position) {
        // All three icons are reset to their unselected drawables and the estimation panel is
        // closed before the chosen icon is highlighted, so only that icon shows as selected.
        mIvNoBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_baby_no));
        mIvYesBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_yes_baby_no));
        mIvHavaABabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_hava_a_baby_no));
        mLlYesLayout.setVisibility(View.VISIBLE);
        mLlTime.setVisibility(View.GONE);
        // Each case shows one of the three section containers and hides the other two.
        switch (position) {
            case 1:
                mIvNoBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_baby_yes));
                mLlNoBaby.setVisibility(View.VISIBLE);
                mLlYesBaby.setVisibility(View.GONE);
                mLlHaveABaby.setVisibility(View.GONE);
                break;
            case 2:
                mIvYesBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_yes_baby_yes));
                mLlNoBaby.setVisibility(View.GONE);
                mLlYesBaby.setVisibility(View.VISIBLE);
                mLlHaveABaby.setVisibility(View.GONE);
                break;
            case 3:
                mIvHavaABabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_hava_a_baby_yes));
                mLlNoBaby.setVisibility(View.GONE);
                mLlYesBaby.setVisibility(View.GONE);
                mLlHaveABaby.setVisibility(View.VISIBLE);
                break;
        }
    }
}
