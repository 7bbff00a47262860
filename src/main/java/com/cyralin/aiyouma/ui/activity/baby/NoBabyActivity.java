/*
 * Collects the user's status (not pregnant, pregnant or already has a child) with the cycle or
 * child details that go with it, and posts them to the server. On creation it binds the views,
 * builds the picker option lists, selects the not-pregnant panel and fetches the member's saved
 * data to prefill fields. Three status icons set the paired type and position, and show() swaps
 * the visible panel. Each picker callback writes both a TextView and a matching string field; the
 * submit icon checks those fields for the current type before commitData sends only that type's
 * values. On success the screen closes with the chosen type as its result, and a side panel can
 * ask the server to compute a due date from a start date and cycle length.
 */
package com.cyralin.aiyouma.ui.activity.baby;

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
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CalProductBean;
import com.cyralin.aiyouma.model.MemberInfoBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NoBabyActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * Selects the panel that show() highlights: 1 is not pregnant, 2 is pregnant and 3 has a
     * child. Every place that sets it also sets type to the matching code ("3", "1", "2"), so the
     * two must change together.
     */
    private int position = 1;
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

    private GsonRequest mGsonRequest;

    private String type = "3";  //用户类型   1：怀孕 2：已有宝宝 3：未怀孕

    /**
     * These six hold the values to be submitted, all as strings. An empty string means "not yet
     * chosen", which is exactly what the submit checks test for. Server values equal to the epoch
     * date or "0" are not copied in, so those fields stay empty.
     */
    private String emmenia_start_date = "";//末次月经开始日期
    private String emmenia_continued_day = "";//月经持续天数
    private String menses = "";//月经周期
    private String member_term = "";//宝宝预产期
    private String member_babysex = "";//宝宝性别
    private String member_babybrithday = "";//宝宝生日

    /**
     * Each picker returns an index into one of these lists, and its handler turns that index back
     * into the number that is sent. The list contents and those offsets must therefore stay in
     * step.
     */
    private List<String> mList;
    private List<String> mWeekList;
    private List<String> mGenderList;
    @Bind(R.id.ll_yes_layout)
    LinearLayout mLlYesLayout;
    @Bind(R.id.tv_no_month_start_time)
    TextView mTvNoMonthStartTime;
    @Bind(R.id.tv_no_month_week_time)
    TextView mTvNoMonthWeekTime;
    @Bind(R.id.iv_cal)
    ImageView mIvCal;
    @Bind(R.id.ll_time)
    LinearLayout mLlTime;
    @Bind(R.id.iv_cancle)
    ImageView mIvCancle;
    @Bind(R.id.et_baby_name)
    EditText mEtBabyName;
    /**
     * Filled from the server, then overwritten with the trimmed EditText text when the child's
     * details are submitted.
     */
    private String mBabyName;

    /**
     * Start date and cycle length chosen in the due-date panel, kept separate from the
     * not-pregnant values.
     */
    private String dialogMonth = "";
    private String dialogWeek = "";

    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks the views up in it. bind
        // must run before initView, which sets listeners on the bound fields.
        setContentView(R.layout.activity_yes_baby);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Called once from onCreate. It registers listeners, builds the option lists, shows the first
     * panel and starts the member-info request.
     */
    private void initView() {
        initActionBar();
        actionBarView.setTitle("月经周期");
        mGsonRequest = new GsonRequest(mActivity);
        // These views all route to the shared onClick switch; the due-date panel's views below get
        // their own anonymous listeners instead.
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
        // Underlines the prompt that opens the due-date panel.
        mTvUnknowStartTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mList = new ArrayList<>();
        // Holds 1 through 14 days, 14 entries, so index i stands for i + 1 days, which selectDay
        // relies on.
        for (int i = 1; i < 15; i++) {
            mList.add(i + "天");
        }
        mWeekList = new ArrayList<>();
        // Holds 14 through 60 days, 47 entries, so index i stands for i + 14 days. For example,
        // index 14 is "28天", and the pickers then send "28".
        for (int i = 14; i < 61; i++) {
            mWeekList.add(i + "天");
        }

        // Order matters: each entry's 1-based position is the gender code stored in member_babysex
        // and read back from the server.
        mGenderList = new ArrayList<>();
        mGenderList.add("小帅哥");
        mGenderList.add("小美女");
        mGenderList.add("龙凤胎");
        mGenderList.add("双胞胎");
        mGenderList.add("多胞胎");

        // The panel's start-date label has its own picker that writes dialogMonth rather than
        // emmenia_start_date. Computing a due date therefore leaves the not-pregnant values alone.
        mTvNoMonthStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Formats the chosen date as year-month-day in the device's default time
                        // zone, the same form the due-date request sends.
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String format1 = format.format(date);
                        mTvNoMonthStartTime.setText(format1);
                        dialogMonth = format1;
                    }
                })
                        .setTitleText("末次月经开始日期")
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(Color.GRAY)
                        .build();
                pvTime.show();
            }
        });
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
                        // Stores the day count rather than the label, so the value matches what
                        // the server is sent.
                        dialogWeek = (options1 + 14) + "";
                    }
                })
                        .build();
                pvOptions.setPicker(mWeekList);//一级选择器
                pvOptions.setTitleText("月经周期");
                pvOptions.show();
            }
        });
        mIvCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both panel values must be chosen before the request is made. The first missing
                // one is reported, and nothing is sent.
                if (TextUtils.isEmpty(dialogMonth)) {
                    showToast("请选择末次月经开始日期");
                } else if (TextUtils.isEmpty(dialogWeek)) {
                    showToast("请选择月经周期");
                } else {
                    setCheckTimeData(dialogMonth, dialogWeek);
                }
            }
        });
        // Returns to the pregnancy form without touching member_term.
        mIvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlYesLayout.setVisibility(View.VISIBLE);
                mLlTime.setVisibility(View.GONE);
            }
        });
        // The screen starts on the not-pregnant status. The member-info response never changes
        // type or position, so this panel is shown whatever data is fetched.
        position = 1;
        type = "3";
        show(position);
        getUserInfo();
    }

    /**
     * Loads the member's stored details and copies each meaningful value into both its field and
     * its TextView. A prefilled value can therefore pass the submit checks without being picked
     * again.
     */
    private void getUserInfo() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=member_info", params,
                MemberInfoBean.class, new CallBack<MemberInfoBean>() {
            @Override
            public void onResponse(MemberInfoBean result) {
                dismissProgressDialog();
                // Any code other than 1 only closes the progress dialog and leaves every field
                // empty.
                if (result.getCode() == 1) {
                    String memmenia_start_date = result.getMember().getEmmenia_start_date();
                    // The epoch date is treated as "no date saved" and skipped, so the field stays
                    // empty and the label keeps its default text.
                    if (!"1970-01-01".equals(memmenia_start_date)) {
                        emmenia_start_date = memmenia_start_date;
                        mTvMonthStartTime.setText(emmenia_start_date);
                    }
                    String memmenia_continued_day = result.getMember().getEmmenia_continued_day();
                    // "0" likewise means no value. Other values get the 天 suffix: "5" shows as
                    // "5天" while the field keeps "5".
                    if (!"0".equals(memmenia_continued_day)) {
                        emmenia_continued_day = memmenia_continued_day;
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
                    // Child details arrive in a separate object. When it is absent, the name,
                    // gender and birthday fields all stay empty.
                    if (member_baby_info != null) {
                        mBabyName = member_baby_info.getMember_babyname();
                        if (!TextUtils.isEmpty(mBabyName)) {
                            mEtBabyName.setText(mBabyName);
                            // Moves the cursor to the end of the prefilled name.
                            mEtBabyName.setSelection(mBabyName.length());
                        }

                        String mmember_babysex = member_baby_info.getMember_babysex();
                        if (!TextUtils.isEmpty(mmember_babysex)) {
                            // The server gender code is 1-based. A code of "0" or below gives a
                            // negative index, shows no text and leaves member_babysex "".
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
        // Runs the binder's unbind, which nulls every bound view field, so code that touches the
        // views after this point finds null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Central dispatcher for the views registered in initView; any other id falls through with
        // no effect.
        switch (v.getId()) {
            case R.id.tv_baby_gender:
                selectBabyGender();
                break;
            case R.id.tv_baby_birthday:
                selectBabyBirthdayTime();
                break;
            case R.id.iv_mine_status_yes:
                // Checks follow the current type. Only the first missing value is reported, and
                // commitData runs only when every value for that type is present.
                if ("3".equals(type)) {
                    if (TextUtils.isEmpty(emmenia_start_date)) {
                        showToast("请选择末次月经开始日期");
                    } else if (TextUtils.isEmpty(emmenia_continued_day)) {
                        showToast("请选择月经持续天数");
                    } else if (TextUtils.isEmpty(menses)) {
                        showToast("请选择月经周期");
                    } else {
                        commitData();
                    }
                } else if ("1".equals(type)) {
                    if (TextUtils.isEmpty(member_term)) {
                        showToast("请选择你的预产期");
                    } else {
                        commitData();
                    }
                } else if ("2".equals(type)) {
                    // The name is re-read here instead of being tracked on each edit, so
                    // commitData sends exactly the trimmed text at submit time; a name of only
                    // spaces counts as empty.
                    mBabyName = mEtBabyName.getText().toString().trim();
                    if (TextUtils.isEmpty(mBabyName)) {
                        showToast("请输入宝宝姓名");
                    } else if (TextUtils.isEmpty(member_babysex)) {
                        showToast("请选择宝宝性别");
                    } else if (TextUtils.isEmpty(member_babybrithday)) {
                        showToast("请选择宝宝生日");
                    } else {
                        commitData();
                    }
                }
                break;
            case R.id.iv_no_baby:
                // Switching status only swaps panels. Values already chosen for other statuses
                // stay in their fields, but commitData sends only the current type's values.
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
            case R.id.tv_unknow_start_time:
                // Swaps the due-date form for the start-date and cycle panel; a successful
                // setCheckTimeData or the cancel icon swaps back.
                mLlYesLayout.setVisibility(View.GONE);
                mLlTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Posts the type plus only the fields that belong to it. For example, type "1" sends just type
     * and member_term; type "2" sends gender code, birthday and name.
     */
    private void commitData() {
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
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=member_info_post", params,
                CalProductBean.class, new CallBack<CalProductBean>() {
            @Override
            public void onResponse(CalProductBean bean) {
                // On code 1 the result is set before finish, so the caller receives userType, and
                // commitDate is started just before the activity closes. Any other code leaves the
                // user on the screen with no message.
                if (bean.getCode() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("userType", type);
                    setResult(RESULT_OK, intent);
                    commitDate();
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Sends today's date as year-month-day in the device's default time zone; it is called only
     * after a successful status submission.
     */
    private void commitDate() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        HashMap<String, String> params = new HashMap<>();
        params.put("time", today);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=by_time_post", params,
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
     * On confirm, the label and emmenia_start_date get the same year-month-day string, so what is
     * shown is what is sent.
     */
    private void selectMonthTime() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                mTvMonthStartTime.setText(format1);
                emmenia_start_date = format1;
            }
        })
                .setTitleText("末次月经开始日期")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

    /**
     * Same pattern as selectMonthTime, writing the birthday label and member_babybrithday.
     */
    private void selectBabyBirthdayTime() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                mTvBabyBirthday.setText(format1);
                member_babybrithday = format1;
            }
        })
                .setTitleText("宝宝生日")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

    /**
     * Converts the picked index to the 1-based gender code; getUserInfo applies the inverse when
     * prefilling.
     */
    private void selectBabyGender() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mGenderList.get(options1);
                mTvBabyGender.setText(tx);
                // For example, index 0, "小帅哥", stores "1", and index 4 stores "5".
                member_babysex = (options1 + 1) + "";
            }
        })
                .build();
        pvOptions.setPicker(mGenderList);//一级选择器
        pvOptions.setTitleText("宝宝性别");
        pvOptions.show();
    }

    private void selectDay() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mList.get(options1);
                mTvMonthHavaTime.setText(tx);
                // For example, index 4 shows "5天" and stores "5".
                emmenia_continued_day = (options1 + 1) + "";
            }
        })
                .build();
        pvOptions.setPicker(mList);//一级选择器
        pvOptions.setTitleText("月经持续天数");
        pvOptions.show();
    }

    private void selectWeek() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mWeekList.get(options1);
                mTvMonthWeekTime.setText(tx);
                // The offset 14 matches mWeekList's first entry, so index 0 stores "14".
                menses = (options1 + 14) + "";
            }
        })
                .build();
        pvOptions.setPicker(mWeekList);//一级选择器
        pvOptions.setTitleText("月经周期");
        pvOptions.show();
    }

    /**
     * Sets the due date directly. setCheckTimeData writes the same field and label, so whichever
     * of the two runs last wins.
     */
    private void selectMonthProductTime() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                mTvBabyStartTime.setText(format1);
                member_term = format1;
            }
        })
                .setTitleText("你的预产期")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

    private void showDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.unknow_popup_single, null);
        final TextView dialogMonthStartTime = (TextView) view.findViewById(R.id.tv_month_start_time);
        final TextView dialogMonthWeekTime = (TextView) view.findViewById(R.id.tv_month_week_time);
        final ImageView dialogCal = (ImageView) view.findViewById(R.id.iv_cal);
        ImageView dialogCanvle = (ImageView) view.findViewById(R.id.iv_cancle);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.update();
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                setBackgroundAlpha(1f);
            }
        });
        mPopupWindow.showAtLocation(mTvUnknowStartTime, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
        dialogMonthStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        mPopupWindow.showAtLocation(mTvUnknowStartTime, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String format1 = format.format(date);
                        dialogMonthStartTime.setText(format1);
                        dialogMonth = format1;
                    }
                })
                        .setTitleText("末次月经开始日期")
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(Color.GRAY)
                        .build();
                pvTime.show();
            }
        });

        dialogMonthWeekTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mPopupWindow.showAtLocation(mTvUnknowStartTime, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                        //返回的分别是三个级别的选中位置
                        String tx = mWeekList.get(options1);
                        dialogMonthWeekTime.setText(tx);
                        Log.e(TAG, "onOptionsSelect: " + (options1 + 14));
                        dialogWeek = (options1 + 14) + "";
                    }
                })
                        .build();
                pvOptions.setPicker(mWeekList);//一级选择器
                pvOptions.setTitleText("月经周期");
                pvOptions.show();
            }
        });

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

    /**
     * The parameters shadow the fields of the same names. Callers pass the panel values, so the
     * not-pregnant fields are left untouched. On code 1 the returned due date fills member_term
     * and its label, and the form comes back into view; any other code changes nothing.
     */
    private void setCheckTimeData(String emmenia_start_date, String menses) {
        HashMap<String, String> params = new HashMap<>();
        params.put("emmenia_start_date", emmenia_start_date);
        params.put("menses", menses);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=member_term", params,
                CalProductBean.class,
                new CallBack<CalProductBean>() {
                    @Override
                    public void onResponse(CalProductBean bean) {
                        if (bean.getCode() == 1) {
                            mTvBabyStartTime.setText(bean.getMember_term() + "");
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

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the opacity of the whole activity window, where 1f is fully opaque; each call
        // replaces the previous value.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * First resets all three status icons to unselected and shows the due-date form in place of
     * the date panel, then highlights one icon and shows its panel. A value outside 1 to 3 leaves
     * every icon unselected and the three status panels as they were.
     */
    private void show(int position) {
        mIvNoBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_baby_no));
        mIvYesBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_yes_baby_no));
        mIvHavaABabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_hava_a_baby_no));
        mLlYesLayout.setVisibility(View.VISIBLE);
        mLlTime.setVisibility(View.GONE);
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
