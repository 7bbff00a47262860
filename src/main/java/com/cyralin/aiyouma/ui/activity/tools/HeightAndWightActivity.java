/*
 * Computes a body-mass index from a height and a weight typed into two fields and shows it with a
 * status phrase. onCreate sets the layout, binds the views through ButterKnife, then initView
 * wires three click handlers. The calculate image reaches onClick, which validates and parses both
 * fields, computes the index and picks a phrase band. The underlined link shows the explanation
 * panel in place of the result, and the confirm text hides the hint panel.
 */
package com.cyralin.aiyouma.ui.activity.tools;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

public class HeightAndWightActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_baby_height)
    EditText mEtBabyHeight;
    @Bind(R.id.et_baby_weight)
    EditText mEtBabyWeight;
    @Bind(R.id.iv_cal_height)
    ImageView mIvCalHeight;
    @Bind(R.id.ll_bmi)
    LinearLayout mLlBmi;
    @Bind(R.id.tv_result_status)
    TextView mTvResultStatus;
    @Bind(R.id.tv_result_number)
    TextView mTvResultNumber;
    @Bind(R.id.ll_result)
    LinearLayout mLlResult;
    @Bind(R.id.ll_hint)
    LinearLayout mLlHint;
    @Bind(R.id.tv_unknow_bmi)
    TextView mTvUnknowBmi;
    @Bind(R.id.tv_yes)
    TextView mTvYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height_and_wight);
        // Binding must run before initView, which sets listeners on the bound fields; those fields
        // are still null until then.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // initActionBar is called before actionBarView is used to set the title.
        initActionBar();
        actionBarView.setTitle("身高体重计算");
        mIvCalHeight.setOnClickListener(this);
        mTvUnknowBmi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The link switches the panels to explanation mode (hint and BMI shown, result hidden); a
        // successful calculation shows the hint and the result and hides BMI.
        mTvUnknowBmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlHint.setVisibility(View.VISIBLE);
                mLlBmi.setVisibility(View.VISIBLE);
                mLlResult.setVisibility(View.GONE);
            }
        });

        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlHint.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cal_height:
                String height = mEtBabyHeight.getText().toString();
                String weight = mEtBabyWeight.getText().toString();
                // Height is checked first, so with both fields empty only the height prompt
                // appears. Text that is not a number gets the same prompt as an empty field.
                if (TextUtils.isEmpty(height)){
                    showToast("请输入身高");
                    return;
                } else if (TextUtils.isEmpty(weight)){
                    showToast("请输入体重");
                    return;
                }
                double h;
                double w;
                // A parse failure gets the same prompt as an empty field and returns before any
                // panel changes.
                try {
                    h = Double.valueOf(height);
                } catch (NumberFormatException e) {
                    showToast("请输入身高");
                    return;
                }
                try {
                    w = Double.valueOf(weight);
                } catch (NumberFormatException e) {
                    showToast("请输入体重");
                    return;
                }
                mLlHint.setVisibility(View.VISIBLE);
                mLlBmi.setVisibility(View.GONE);
                mLlResult.setVisibility(View.VISIBLE);
                // The scale of 10000 fits height in centimetres and weight in kilograms: 170 and
                // 65 give 65 / 28900 * 10000 ≈ 22.49. A height of 0 gives Infinity or NaN from
                // double division rather than an exception.
                double i = w/(h*h)*10000;
                Log.e(TAG, "onClick: iiiii" +i );
                double bmi = Tools.format1(i);
                Log.e(TAG, "onClick: " + bmi);
                mTvResultNumber.setText(""+ bmi);
                // Bands are tested on the value returned by Tools.format1: up to 18.4 is thin,
                // 18.5 to 23.9 normal, 24 to 27.9 heavier, and 28 and above heavy; a value such as
                // 22.5 lands in the normal band.
                if (bmi <= 18.4) {
                    mTvResultStatus.setText("有点偏瘦喔~");
                } else if (bmi >= 18.5 && bmi <= 23.9){
                    mTvResultStatus.setText("正常范围内喔~");
                } else if (bmi >= 24 && bmi <= 27.9){
                    mTvResultStatus.setText("有点偏重喔~");
                } else if (bmi >= 28) {
                    mTvResultStatus.setText("有点发胖喔~");
                }

                break;
        }
    }
}
