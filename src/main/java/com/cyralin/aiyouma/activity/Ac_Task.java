/*
 * Lists the member's wedding tasks in a multiple-choice ListView with a count of how many are
 * done, and lets the user tick tasks or add new ones. load fetches the tasks and rebuilds the
 * adapter and the ticks from them. Every change goes through post, which sends it and then calls
 * load again, so the screen is redrawn from the server's answer rather than from local edits.
 * mTasks is the shared list that maps a row position back to its task id.
 */
package com.cyralin.aiyouma.activity;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.TaskForm;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 婚礼任务: the member's wedding tasks by date with how many are done. Ticking a task marks it done
 * (unticking, to do); a new task is added from the bottom bar.
 */
public class Ac_Task extends BaseActivity {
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
    private List<TaskForm.Task> mTasks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("婚礼任务");
        mRequest = new GsonRequest(this);
        // The screen reuses Ac_ShopList's layout and turns on its summary line and bottom bar,
        // which the shop list leaves alone.
        mTvSummary.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        mEtInput.setHint("新任务");
        mBtnSubmit.setText("添加");
        // Multiple choice lets each row keep its own tick, which load sets from each task's
        // status.
        mLvList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", mTasks.get(position).getId());
                // ListView toggles the row's checked state before calling this listener, so
                // isItemChecked gives the new state. Ticking sends status "1" and unticking sends
                // "0".
                params.put("status", mLvList.isItemChecked(position) ? "1" : "0");
                post(MarryConstant.EDIT_METHOD, params);
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入任务内容");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("title", title);
                // The input is cleared before the request is sent, so the typed text is gone even
                // if adding fails.
                mEtInput.setText("");
                post(MarryConstant.ADD_METHOD, params);
            }
        });
        load();
    }

    private void load() {
        mRequest.function(MarryConstant.GETTASKDATE, null, TaskForm.class, new CallBack<TaskForm>() {
            @Override
            public void onResponse(TaskForm result) {
                // A refused load leaves the previous rows, ticks and summary in place.
                if (result.getCode() != 1) {
                    showToast(result.getMessage());
                    return;
                }
                mTasks = result.getInfo();
                List<String> rows = new ArrayList<>();
                int done = 0;
                for (TaskForm.Task task : mTasks) {
                    rows.add(task.getTitle() + "  " + task.getDate());
                }
                // A new adapter is set on each load. Setting it clears the list's check states, so
                // the ticks must be applied after it, not before.
                mLvList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, rows));
                for (int i = 0; i < mTasks.size(); i++) {
                    boolean checked = "1".equals(mTasks.get(i).getStatus());
                    mLvList.setItemChecked(i, checked);
                    done += checked ? 1 : 0;
                }
                // For three tasks with status "1", "0" and "1", this reads "已完成 2/3".
                mTvSummary.setText("已完成 " + done + "/" + mTasks.size());
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Sends a change, then reloads the list (also after a refusal, so the ticks show the server's
     * state again).
     */
    private void post(String url, HashMap<String, String> params) {
        mRequest.function(url, params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                if (result.getCode() != 1) {
                    showToast(result.getMessage());
                }
                load();
            }

            @Override
            public void onFailure(String error) {
                // Reloading after a transport failure also undoes a tick the server never
                // received.
                showToast(error);
                load();
            }
        });
    }
}
