/*
 * Builds a budget from ticked plan rows. onCreate shows the summary and bottom bar, prefills the
 * phone with the member's login and loads the form. The response stores the form in mForm, builds
 * one multiple-choice row per plan, ticks submitted plans and calls showTotal. Each tap reruns
 * showTotal, which sums the ranges of checked rows through price(). submit joins the checked plan
 * ids and posts them with the phone. Row positions index mForm's info list in both methods, so the
 * rows must keep that list's order.
 */
package com.cyralin.aiyouma.ui.budget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.model.WeddingBudgetForm;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 婚礼预算: the budget items of a wedding, each with a price range. The member ticks the items
 * wanted; the total of the ticked ranges is shown and the ticked plans are sent with a phone for a
 * planner to call back. Items already sent (plan_submit_status 1) start ticked.
 */
public class WeddingBudgetActivity extends BaseActivity {
    @Bind(R.id.tv_summary)
    TextView mTvSummary;
    @Bind(R.id.lv_list)
    ListView mLvList;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    private GsonRequest mRequest;
    private WeddingBudgetForm mForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("婚礼预算");
        mRequest = new GsonRequest(this);
        mTvSummary.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        mEtInput.setHint("手机号码");
        UserCommon user = AppApplication.app.getUserCommon();
        // Without a member or member data, the phone field stays empty and can be typed in.
        if (user != null && user.getData() != null) {
            mEtInput.setText(user.getData().getUser_login());
        }
        mBtnSubmit.setText("提交预算");
        // In multiple-choice mode the ListView toggles a row's check itself on a tap. That is why
        // the click listener only has to recompute the total.
        mLvList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showTotal();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        showLoadingProgressDialog();
        // No parameters are sent for the form request.
        mRequest.function(MarryConstant.WEDDING_BUDGET + "index", null, WeddingBudgetForm.class, new CallBack<WeddingBudgetForm>() {
            @Override
            public void onResponse(WeddingBudgetForm result) {
                dismissProgressDialog();
                if (result.getCode() != 1) {
                    showToast(result.getMessage());
                    return;
                }
                mForm = result;
                List<String> rows = new ArrayList<>();
                for (WeddingBudgetForm.WeddingBudget plan : result.getInfo()) {
                    // A plan named Photo with prices "3000" and "5000" becomes the row "Photo
                    // ￥3000-5000".
                    rows.add(plan.getPlan_name() + "  ￥" + plan.getPlan_price_from() + "-" + plan.getPlan_price_to());
                }
                mLvList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, rows));
                // Checks are set only after setAdapter, because they refer to adapter positions.
                // Each row is set explicitly, true or false, from its plan's status.
                for (int i = 0; i < rows.size(); i++) {
                    mLvList.setItemChecked(i, result.getInfo().get(i).getPlan_submit_status() == 1);
                }
                showTotal();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * The intro text, then "预算合计：￥from ~ ￥to" over the ticked plans. A price that is not a
     * number counts as 0.
     */
    void showTotal() {
        // Checked plans of 1000–2000 and 500–1500.5 give from 1500 and to 3500.5. The format
        // "0.##" drops trailing zeros, so this shows "￥1500 ~ ￥3500.5". With nothing checked both
        // totals are 0.
        double from = 0, to = 0;
        for (int i = 0; i < mForm.getInfo().size(); i++) {
            if (mLvList.isItemChecked(i)) {
                from += price(mForm.getInfo().get(i).getPlan_price_from());
                to += price(mForm.getInfo().get(i).getPlan_price_to());
            }
        }
        DecimalFormat format = new DecimalFormat("0.##");
        // The ternary binds looser than +, so the newline is added only when baseinfo exists.
        String intro = mForm.getBaseinfo() == null ? "" : mForm.getBaseinfo().getContent() + "\n";
        mTvSummary.setText(intro + "预算合计：￥" + format.format(from) + " ~ ￥" + format.format(to));
    }

    /**
     * Trims before parsing. So " 2500 " gives 2500.0, while null or "abc" gives 0 instead of
     * throwing.
     */
    private static double price(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private void submit() {
        // A tap before the form has loaded does nothing.
        if (mForm == null) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mForm.getInfo().size(); i++) {
            if (mLvList.isItemChecked(i)) {
                // A comma goes before every id but the first, so checked plans with ids 3 and 7
                // give "3,7".
                ids.append(ids.length() == 0 ? "" : ",").append(mForm.getInfo().get(i).getPlan_id());
            }
        }
        // With nothing checked, only a toast is shown and no request is made.
        if (ids.length() == 0) {
            showToast("请选择预算项目");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("plan_ids", ids.toString());
        // The phone is sent trimmed as typed, and may be empty.
        params.put("plan_member_tel", mEtInput.getText().toString().trim());
        showLoadingProgressDialog();
        mRequest.function(MarryConstant.WEDDING_BUDGET + "plan_submit", params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // The message is shown whatever the code. The checks and the screen are left as
                // they are.
                showToast(result.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
