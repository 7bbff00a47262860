/*
 * Edits the nickname. onCreate fills the field from the stored member and wires the action bar's
 * right text to save(). save() checks the input, posts the trimmed name, and on success updates
 * and persists the member it holds in memory before finishing.
 */
package com.cyralin.aiyouma.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * Changes the member's nickname (opened with "flag" = PersonDetialActivity.NICK_NAME). "保存" sends
 * it with usermessage/save_user; on code 1 the stored member gets the new nickname and the screen
 * answers RESULT_OK, after which the caller reads it back from the stored member.
 */
public class UserModifyInfoActivity extends BaseActivity {

    @Bind(R.id.et_nickname)
    EditText mEtNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_modify_info);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("修改昵称");
        actionBarView.setRightText("保存");
        actionBarView.setRightTextListener(v -> save());
        // Requires a logged-in member, since getUserCommon() and its data are dereferenced without
        // checks.
        String nick = AppApplication.app.getUserCommon().getData().getUser_nicename();
        if (!TextUtils.isEmpty(nick)) {
            mEtNickname.setText(nick);
            // Puts the cursor after the last character. For a 4-character name that is index 4.
            mEtNickname.setSelection(nick.length());
        }
    }

    private void save() {
        // Trimming makes whitespace-only input count as empty, so it is rejected before any
        // request is sent.
        final String nick = mEtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast("请输入昵称");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", nick);
        showLoadingProgressDialog();
        new GsonRequest(this).function("https://api.example/index.php?g=cgapij&m=usermessage&a=save_user", params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                dismissProgressDialog();
                if (entity.getCode() == 1) {
                    UserCommon userCommon = AppApplication.app.getUserCommon();
                    // The captured nick is stored, not the field's current text, so edits typed
                    // after tapping save are not written. The member is updated in memory and then
                    // written to preferences through SpUtil.
                    userCommon.getData().setUser_nicename(nick);
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    setResult(RESULT_OK);
                    finish();
                }
                // The server's message is toasted on every reply. That includes code 1, where it
                // shows just after finish().
                showToast(entity.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
