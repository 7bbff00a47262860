/*
 * Collects the user's maternity status and its details, posts them to a server, and returns the
 * chosen status to the caller. Three modes are switched through show(): preparing (type "3",
 * position 1), pregnant (type "1", position 2, the default) and has a baby (type "2", position 3).
 * Each mode's pickers fill string fields that commitData later reads. The confirm icon first
 * validates the fields of the current type; on a success code the activity finishes with RESULT_OK
 * and the type under "userType". In pregnant mode the server can also compute the due date from a
 * last-period date and a cycle length, through setCheckTimeData.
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
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * This activity's onClick handles the clicks of the form views, while the calculation panel's
 * views get their own anonymous listeners in initView.
 */
public class YesBabyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_no_baby)
    ImageView mIvNoBaby;
    @Bind(R.id.iv_yes_baby)
    ImageView mIvYesBaby;
    @Bind(R.id.iv_have_a_baby)
    ImageView mIvHaveABaby;
    @Bind(R.id.iv_mine_status_yes)
    ImageView mIvMineStatusYes;
    @Bind(R.id.ll_no_baby)
    LinearLayout mLlNoBaby;
    @Bind(R.id.ll_yes_baby)
    LinearLayout mLlYesBaby;
    @Bind(R.id.ll_have_a_baby)
    LinearLayout mLlHaveABaby;
    @Bind(R.id.tv_month_start_time)
    TextView mTvMonthStartTime;
    @Bind(R.id.tv_month_hava_time)
    TextView mTvMonthHavaTime;
    @Bind(R.id.tv_month_week_time)
    TextView mTvMonthWeekTime;
    @Bind(R.id.iv_no_baby_status)
    ImageView mIvNoBabyStatus;
    @Bind(R.id.iv_yes_baby_status)
    ImageView mIvYesBabyStatus;
    @Bind(R.id.iv_hava_a_baby_status)
    ImageView mIvHavaABabyStatus;
    @Bind(R.id.tv_unknow_start_time)
    TextView mTvUnknowStartTime;
    @Bind(R.id.tv_baby_start_time)
    TextView mTvBabyStartTime;
    @Bind(R.id.tv_baby_gender)
    TextView mTvBabyGender;
    @Bind(R.id.tv_baby_birthday)
    TextView mTvBabyBirthday;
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

    private List<String> mList;//月经持续天数数据
    private List<String> mWeekList;//月经周期数据
    private List<String> mGenderList;//宝宝性别数据

    /**
     * Created once in initView and reused by every request, so it exists before any click can
     * reach commitData or setCheckTimeData.
     */
    private GsonRequest mGsonRequest;

    /**
     * Panel index passed to show(), 1, 2 or 3; every mode switch changes it together with type.
     */
    private int position = 1;
    private PopupWindow mPopupWindow;

    /**
     * Code sent as "type" and returned as "userType". The initializer "3" is overwritten with "1"
     * at the end of initView, so the screen opens in pregnant mode.
     */
    private String type = "3";
    /**
     * These fields hold each picker's last choice as a string ready for the request, and an empty
     * string means nothing has been chosen yet, which is what the confirm checks test with
     * TextUtils.isEmpty. The fields survive mode switches, so a value chosen in one mode is still
     * set after switching away and back.
     */
    private String emmenia_start_date = "";
    private String emmenia_continued_day = "";
    private String menses = "";
    private String member_term = "";
    private String member_babysex = "";
    private String member_babybrithday = "";
    /**
     * Read from the EditText only when the user confirms in type "2", so it stays null in the
     * other modes; commitData sends it only for that type.
     */
    private String mBabyName;

    // 用于Dialog选择时间
    private String dialogMonth = "";
    /**
     * dialogMonth and dialogWeek are the inputs of the due-date calculation. They are kept apart
     * from emmenia_start_date and menses, so computing a due date leaves the preparing-mode values
     * untouched.
     */
    private String dialogWeek = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks up the views in the
        // inflated layout, and bind must run before initView, which uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yes_baby);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("预产期设置");

        mGsonRequest = new GsonRequest(mActivity);

        // These views all route to this activity's onClick; the calculation panel's views get
        // separate listeners below.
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

        // 添加下滑线
        mTvUnknowStartTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // 初始化日期数据
        mList = new ArrayList<>();
        // Duration options run from 1 to 14 days, 14 entries, so index k stands for k+1 days;
        // selectDay relies on that offset.
        for (int i = 1; i < 15; i++) {
            mList.add(i + "天");
        }

        mWeekList = new ArrayList<>();
        // Cycle options run from 14 to 60 days, 47 entries, so index k stands for k+14 days; for
        // example, index 14 is 28 days. Both cycle pickers add the 14 back.
        for (int i = 14; i < 61; i++) {
            mWeekList.add(i + "天");
        }

        // The order of these entries matters: selectBabyGender sends index+1, so the five entries
        // map to the codes 1 to 5 in this order.
        mGenderList = new ArrayList<>();
        mGenderList.add("小帅哥");
        mGenderList.add("小美女");
        mGenderList.add("龙凤胎");
        mGenderList.add("双胞胎");
        mGenderList.add("多胞胎");

        // 月份
        mTvNoMonthStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the chosen date as yyyy-MM-dd to both the label and dialogMonth,
                // formatted in the device's default time zone.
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
                        .setCancelColor(Color.GRAY).build();
                pvTime.show();
            }
        });

        // 周期
        mTvNoMonthWeekTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The label comes from the list, while the value sent is computed from the
                        // index; for example, index 0 gives "14".
                        String tx = mWeekList.get(options1);
                        mTvNoMonthWeekTime.setText(tx);
                        Log.e(TAG, "onOptionsSelect: " + (options1 + 14));
                        dialogWeek = options1 + 14 + "";
                    }
                }).build();
                pvOptions.setPicker(mWeekList);
                pvOptions.setTitleText("月经周期");
                pvOptions.show();
            }
        });

        // 计算
        mIvCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calculation inputs must be set before any request goes out, and only the
                // first missing one is reported.
                if(TextUtils.isEmpty(dialogMonth)){
                    showToast("请选择末次月经开始日期");
                }else if(TextUtils.isEmpty(dialogWeek)){
                    showToast("请选择月经周期");
                }else{
                    setCheckTimeData(dialogMonth,dialogWeek);

                }
            }
        });

        // 返回
        mIvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns from the calculation panel to the form without sending a request; values
                // already picked in the panel stay in dialogMonth and dialogWeek.
                mLlYesLayout.setVisibility(View.VISIBLE);
                mLlTime.setVisibility(View.GONE);
            }
        });

        // Opens in pregnant mode; show() also puts the form back in place of the calculation
        // panel.
        type = "1";
        position = 2;

        show(position);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so a callback that arrives later must check a field for
        // null before touching it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

        // Mode icons set type and position together before calling show(). Pickers only record
        // values, and nothing is sent until iv_mine_status_yes is clicked.
        switch (v.getId()) {

            case R.id.tv_baby_gender:// 选择宝宝性别
                selectBabyGender();
                break;

            case R.id.tv_baby_birthday:// 选择宝宝日期
                selectBabyBirthdayTime();
                break;

            case R.id.iv_mine_status_yes:// 选择好
                // Each type checks its required fields in order and shows a message for the first
                // empty one, so commitData runs only once that type's fields are all filled.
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
                    // The name is trimmed, so input made only of spaces counts as empty.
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
                } else {
                    // Any other type skips validation and commits only the type parameter.
                    commitData();
                }
                break;

            case R.id.iv_no_baby:// 备孕
                position = 1;
                type = "3";
                show(position);
                break;

            case R.id.iv_yes_baby:// 怀孕
                type = "1";
                position = 2;
                show(position);
                break;

            case R.id.iv_have_a_baby:// 已生宝宝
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
            //选择预产期
            case R.id.tv_baby_start_time:
                selectMonthProductTime();
                break;

            // Shows the due-date calculation panel in place of the form; mIvCal (after a
            // successful calculation) or mIvCancle brings the form back.
            case R.id.tv_unknow_start_time:
                mLlYesLayout.setVisibility(View.GONE);
                mLlTime.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void commitData() {

        // Always sends "type", plus only the fields that belong to that type; for example, type
        // "1" sends just type and member_term.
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

        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=member_info_post", params, CalProductBean.class, new CallBack<CalProductBean>() {
            @Override
            public void onResponse(CalProductBean bean) {
                // Only code 1 finishes the activity. Any other code leaves the screen open and
                // unchanged, while a request failure shows the error text.
                if (bean.getCode() == 1) {
                    Intent intent = new Intent();
                    // The caller receives the submitted type under "userType", together with
                    // RESULT_OK.
                    intent.putExtra("userType", type);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });

    }

    private void commitDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date());

        HashMap<String, String> params = new HashMap<>();
        params.put("time", date);

        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=by_time_post", params, CalProductBean.class, new CallBack<CalProductBean>() {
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
     * Records the last period start for preparing mode; unlike the due-date picker, this picker
     * sets no date range.
     */
    private void selectMonthTime() {
        //时间选择器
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
                .setCancelColor(Color.GRAY).build();
        pvTime.show();
    }

    private void selectBabyBirthdayTime() {
        //时间选择器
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
                .setCancelColor(Color.GRAY).build();
        pvTime.show();
    }

    private void selectBabyGender() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mGenderList.get(options1);
                mTvBabyGender.setText(tx);
                // Stores the gender as a 1-based code while the label shows the list text; for
                // example, the second entry becomes "2".
                member_babysex = (options1 + 1) + "";
            }
        }).build();
        pvOptions.setPicker(mGenderList);
        pvOptions.setTitleText("宝宝性别");
        pvOptions.show();
    }

    private void selectDay() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mList.get(options1);
                mTvMonthHavaTime.setText(tx);
                // Index k means k+1 days; for example, index 4 is sent as "5".
                emmenia_continued_day = (options1 + 1) + "";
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
                String tx = mWeekList.get(options1);
                mTvMonthWeekTime.setText(tx);
                // Uses the same offset as mWeekList; for example, index 14 is sent as "28".
                menses = (options1 + 14) + "";
            }
        }).build();
        pvOptions.setPicker(mWeekList);
        pvOptions.setTitleText("月经周期");
        pvOptions.show();
    }

    private void selectMonthProductTime() {
        //Start 和 end 是日期范围限制：当前时间到 +280 天
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, 280);
        int eyear = endDate.get(Calendar.YEAR);
        int emonth = endDate.get(Calendar.MONTH);
        int eday = endDate.get(Calendar.DAY_OF_MONTH);
        endDate.set(eyear, emonth, eday);

        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = dateFormat.format(date);
                mTvBabyStartTime.setText(format1);
                // setCheckTimeData also writes member_term, so whichever runs last, this picker or
                // the calculation, sets the value that gets submitted.
                member_term = format1;
            }
        }).setTitleText("你的预产期")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY).setRangDate(startDate, endDate).build();
        pvTime.show();
    }

    private void showDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.unknow_popup_single, null);
        final TextView dialogMonthStartTime = (TextView) view.findViewById(R.id.tv_month_start_time);
        final TextView dialogMonthWeekTime = (TextView) view.findViewById(R.id.tv_month_week_time);
        ImageView dialogCal = (ImageView) view.findViewById(R.id.iv_cal);
        ImageView dialogCanvle = (ImageView) view.findViewById(R.id.iv_cancle);

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.update();
        mPopupWindow.setOutsideTouchable(true);

        //实现消失时恢复透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        mPopupWindow.showAtLocation(mTvUnknowStartTime, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);

        // 选择末次月经开始日期
        dialogMonthStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                //时间选择器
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
                        .setCancelColor(Color.GRAY).build();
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
                        String tx = mWeekList.get(options1);
                        dialogMonthWeekTime.setText(tx);
                        Log.e(TAG, "onOptionsSelect: " + (options1 + 14));
                        dialogWeek = options1 + 14 + "";
                    }
                }).build();
                pvOptions.setPicker(mWeekList);
                pvOptions.setTitleText("月经周期");
                pvOptions.show();
            }
        });

        dialogCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(dialogMonth)){
                    showToast("请选择末次月经开始日期");
                }else if(TextUtils.isEmpty(dialogWeek)){
                    showToast("请选择月经周期");
                }else{
                    setCheckTimeData(dialogMonth,dialogWeek);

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
     * The parameters shadow the fields of the same names, so this request uses the calculation
     * inputs and leaves the preparing-mode fields unchanged.
     */
    private void setCheckTimeData(String emmenia_start_date,String menses) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("emmenia_start_date", emmenia_start_date);
        params.put("menses", menses);

        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=member_term", params, CalProductBean.class, new CallBack<CalProductBean>() {
            @Override
            public void onResponse(CalProductBean bean) {
                // The null check covers a reply that arrives after onDestroy has unbound the
                // views. On success the computed date becomes member_term, so the type "1" confirm
                // check then passes.
                if (bean.getCode() == 1 && mTvBabyStartTime != null) {
                    mTvBabyStartTime.setText(bean.getMember_term() + "");
                    member_term = bean.getMember_term();

                    // Switches back to the form, where the computed date is now shown.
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
     * PoupWindow 调用
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole window's layout attributes: 0.5 dims the screen and 1.0
        // restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Resets all three status icons to their unselected images and shows the form instead of the
     * calculation panel, then marks the chosen mode and shows only its container. A position other
     * than 1 to 3 leaves all icons unselected and does not change the containers' visibility.
     */
    private void show(int position) {
        // 默认状态
        mIvNoBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_baby_no));
        mIvYesBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_yes_baby_no));
        mIvHavaABabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_hava_a_baby_no));

        mLlYesLayout.setVisibility(View.VISIBLE);
        mLlTime.setVisibility(View.GONE);


        switch (position) {
            case 1:// 备孕
                // Each case sets the visibility of all three containers, so switching modes always
                // hides the other two.
                mIvNoBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_baby_yes));// 选中
                mLlNoBaby.setVisibility(View.VISIBLE);
                mLlYesBaby.setVisibility(View.GONE);
                mLlHaveABaby.setVisibility(View.GONE);
                break;

            case 2:// 怀孕
                mIvYesBabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_yes_baby_yes));// 选中
                mLlNoBaby.setVisibility(View.GONE);
                mLlYesBaby.setVisibility(View.VISIBLE);
                mLlHaveABaby.setVisibility(View.GONE);
                break;
            case 3:// 已生产宝宝
                mIvHavaABabyStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_hava_a_baby_yes));// 选中
                mLlNoBaby.setVisibility(View.GONE);
                mLlYesBaby.setVisibility(View.GONE);
                mLlHaveABaby.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }

    }
}
