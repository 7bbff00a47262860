package com.cyralin.aiyouma.ui.activity.baby;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.BabyDetailsBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 记录宝宝身高体重
 */
public class RecordBabyHeightActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_baby_date)
    TextView mTvBabyDate;
    @Bind(R.id.et_baby_height)
    EditText mEtBabyHeight;
    @Bind(R.id.et_baby_weight)
    EditText mEtBabyWeight;
    @Bind(R.id.iv_cal_height)
    ImageView mIvCalHeight;
    private GsonRequest mGsonRequest;
    /**
     * This date string comes unchanged from the launching intent's "date" extra and is sent as it
     * is with the record.
     */
    private String mDate;
    /**
     * The baby id is read once in initView, and commitBaby sends it without checking it.
     */
    private String mBabyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_baby_height);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("宝宝信息");
        mIvCalHeight.setOnClickListener(this);
        mGsonRequest = new GsonRequest(mActivity);
        Intent intent = getIntent();
        mDate = intent.getStringExtra("date");
        mBabyid = SpUtil.getStringSharedPreferences(mActivity, "babyid");
        // Prefixing an empty string turns a missing (null) date into the text "null" instead of
        // throwing.
        mTvBabyDate.setText("" + mDate);

        Calendar ca=Calendar.getInstance();//得到一个Calendar的实例

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String str = df.format(new Date());

        Log.e(TAG, "initView: "+str);
    }

    public void commitBaby(String height,String weight){
        showLoadingProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("babyid", mBabyid);
        map.put("date", mDate);
        map.put("height", height);
        map.put("weight", weight);

        String url = "https://app.example/index.php?g=cgapij&m=Index&a=baby_health_add_post";
        mGsonRequest.<BabyDetailsBean>function(url, map, BabyDetailsBean.class, new CallBack<BabyDetailsBean>() {
            @Override
            public void onResponse(BabyDetailsBean babyDetailsBean) {
                dismissProgressDialog();
                // Only a code of 1 counts as success; any other code just closes the progress
                // dialog and leaves the screen open with the input kept.
                if (babyDetailsBean.getCode() == 1) {
                    showToast("添加成功");
                    // -1 is RESULT_OK, so a caller that started this screen for a result can tell
                    // that a record was added.
                    setResult(-1);
                    finish();
                }
            }

            @Override
            public void onFailure(String result) {
                dismissProgressDialog();
                showToast(result);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cal_height:
                String height = mEtBabyHeight.getText().toString();
                String weight = mEtBabyWeight.getText().toString();
                // Height is checked first, so when both fields are empty only the height prompt
                // appears.
                if (TextUtils.isEmpty(height)) {
                    showToast("请输入身高");
                } else if(TextUtils.isEmpty(weight)){
                    showToast("请输入体重");
                }else {
                    commitBaby(height,weight);
                }
                break;
        }
    }
}
