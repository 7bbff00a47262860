/*
 * Lets the user post a comment made of name, content and honey text, lists the comments fetched
 * from a server, and deletes one after a long press and a confirmation. onCreate binds the views,
 * creates the GsonRequest that all three requests share and installs an adapter before the first
 * query. submit re-queries after any response it gets, and delete re-queries only when the
 * response code is 1, so the list is always reloaded from the server rather than edited locally.
 * The adapter is an inner, non-static class so that its rows can call the activity's delete.
 */
package com.cyralin.aiyouma.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.CommonAdapter;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class MytestActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.content)
    EditText mContent;
    @Bind(R.id.honey)
    EditText mHoney;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    /**
     * Created in onCreate, so submit, query and delete must not run before onCreate has.
     */
    private GsonRequest mGsonRequest;
    //提交地址
    private static final String TEST_URL = "http://192.168.199.204:80/index.php?g=home&m=comment&a=add_comment";
    //查询地址
    private static final String TEST_URL_QUERY = "http://192.168.199.204:80/index.php?g=home&m=comment&a=query";
    //删除地址
    private static final String TEST_URL_DELETE = "http://192.168.199.204:80/index.php?g=home&m=comment&a=delete";
    private myAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytest);
        // Must follow setContentView, because the views are looked up in the layout just set;
        // every @Bind field is null until this call.
        ButterKnife.bind(this);
        initActionBar();
        mGsonRequest = new GsonRequest(this);
        actionBarView.setTitle(getString(R.string.mine_test));

        mBtnSubmit.setOnClickListener(view -> submit());
        //初始化适配器
        mAdapter = new myAdapter(null, this);
        mDragRecyclerView.setAdapter(mAdapter);
        query();

    }

    /**
     * 提交内容
     */
    public void submit() {

        // Values are trimmed, so input made only of spaces is sent as an empty string.
        HashMap<String, String> maps = new HashMap<>();
        String name = mEtName.getText().toString().trim();
        String content = mContent.getText().toString().trim();
        String honey = mHoney.getText().toString().trim();
        maps.put("name", name);
        maps.put("content", content);
        maps.put("honey", honey);


        mGsonRequest.function(TEST_URL, maps, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                Toast.makeText(mActivity, result.getMessage(), Toast.LENGTH_SHORT).show();
                // The form is cleared on both success and failure, but only success reloads the
                // list.
                mEtName.setText("");
                mContent.setText("");
                mHoney.setText("");
                //提交成功后刷新数据
                query();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                mEtName.setText("");
                mContent.setText("");
                mHoney.setText("");
            }
        });
    }

    /**
     * 查询内容
     */
    public void query() {

        // No parameters are sent. A failure is only logged, so the rows already shown stay as they
        // are.
        mGsonRequest.function(TEST_URL_QUERY, null, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                //这是显示查询到的数据
                mAdapter.refresh(result.getMsg());
            }

            @Override
            public void onFailure(String error) {
                Log.d("error", error);
            }
        });
    }

    /**
     * 删除item内容
     *
     * @param id
     */
    public void delete(String id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        mGsonRequest.function(TEST_URL_DELETE, maps, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                Toast.makeText(mActivity, result.getMessage(), Toast.LENGTH_SHORT).show();
                // Any code other than 1 still shows the server message, but the row stays visible
                // because the list is not reloaded.
                if (result.getCode() == 1) {
                    query();
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    class myAdapter extends CommonAdapter<Entity.Msg> {
        public myAdapter(ArrayList<Entity.Msg> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.test_msg_item, null);
            return new ViewHolder(view);
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The row's entity is captured at bind time, so the long-press handler deletes the id
            // of the row that was bound to this view.
            final Entity.Msg entity = mDataList.get(position);
            viewHolder.mTvName.setText("用户：" + entity.getName());
            viewHolder.mTvContent.setText(entity.getContent());
            viewHolder.mTvTime.setText(entity.getTime());
            viewHolder.mTvHoney.setText(entity.getHoney());
            // Returning true consumes the long press. delete runs only when the dialog's positive
            // button is pressed.
            viewHolder.itemView.setOnLongClickListener(v -> {
                showAlertDialog(false, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        delete(entity.getId());
                    }
                }, new String[]{"提醒", "你确定要删除吗？", "确定", "取消"});
                return true;
            });
        }

    }

    /**
     * Static, so it holds no reference to the activity. Its constructor binds the five row views
     * through the matching ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_honey)
        TextView mTvHoney;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.ll_item)
        LinearLayout item;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
