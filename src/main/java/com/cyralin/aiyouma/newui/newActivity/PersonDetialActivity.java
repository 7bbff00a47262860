/*
 * Shows a member's profile (avatar, nickname, login name, sex and status) from the MemberList
 * passed in the starting intent, and lets the user change these items. onCreate binds the views,
 * wires the row clicks to onClick and fills the screen through initData. Edits go through child
 * activities or a dialog: nickname and status come back in onActivityResult, while a sex choice
 * goes straight to changeGender. An avatar change runs as a chain of steps: image picker, then
 * crop, then uploadFile, then HttpUpHead. Every successful change stores the app-wide user,
 * persists it with SpUtil and sets UPDATE_SUCCESS as this activity's result.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.PhotoCropActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.ProgressListener;
import com.cyralin.aiyouma.http.okhttp.FileRequest;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.listener.CustomOnClick;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.MemberList;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.user.UserModifyInfoActivity;
import com.cyralin.aiyouma.ui.dialog.CustomDateDialog;
import com.cyralin.aiyouma.ui.dialog.LiveSelectDialog;
import com.cyralin.aiyouma.util.CameraUtil;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Handles its own row clicks through View.OnClickListener; the sex dialog instead reports through
 * the separate onClick CustomOnClick field.
 */
public class PersonDetialActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.activity_person_detial)
    LinearLayout mActivityPersonDetial;
    @Bind(R.id.background_photo)
    SimpleDraweeView mBackgroundPhoto;
    @Bind(R.id.ll_photo)
    LinearLayout mLlPhoto;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.ll_nickname)
    LinearLayout mLlNickname;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.ll_sex)
    LinearLayout mLlSex;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_status)
    TextView mTvstatus;
    @Bind(R.id.ll_phone_number)
    LinearLayout mLlPhoneNumber;

    private UserCommon.User mUser;
    private GsonRequest mGsonRequest;
    private FileRequest mFileRequest;
    private String[] mGenderItems;
    private CustomDateDialog mDateDialog;
    private LiveSelectDialog liveSelectDialog;
    /**
     * Holds the current sex code as a string. It is read from the member bean, compared against
     * dialog choices, and updated only after the server accepts a change.
     */
    private String sex;//1男 2女 0 保密
    @Bind(R.id.my_state)
    LinearLayout mMyState;
    /**
     * The member being shown. It is replaced wholesale when MyStateActivity returns an edited
     * copy.
     */
    private MemberList mMemberBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_detial);
        // Binding must run after setContentView and before any field is touched, since the
        // listeners set below depend on the views being present.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("个人信息");
        mMyState.setOnClickListener(this);
        mLlPhoto.setOnClickListener(this);
        mLlNickname.setOnClickListener(this);
        mLlSex.setOnClickListener(this);
        mLlPhoneNumber.setOnClickListener(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        mGsonRequest = new GsonRequest(mActivity);
        mFileRequest = new FileRequest(mActivity);
        // The caller must supply a Parcelable MemberList under the "data" extra.
        mMemberBean = getIntent().getExtras().getParcelable("data");

        String user_nicename = mMemberBean.getMember_nickname();
        if (mMemberBean != null) {
            sex = mMemberBean.getMember_sex();
            String type = mMemberBean.getMember_type();

            // Member type codes map to status labels: "1", "2" and "3" each get a label, and any
            // other value leaves the label unchanged.
            if (type.equals("2")) {
                mTvstatus.setText("宝妈");
            } else if (type.equals("1")) {
                mTvstatus.setText("孕妈");
            } else if (type.equals("3")) {
                mTvstatus.setText("备孕");
            }
        }
        String user_login = mMemberBean.getMember_name();
        String avatar = mMemberBean.getMember_avatar();
        String type = mMemberBean.getMember_type();
        mTvNickname.setText(user_nicename == null ? "" : user_nicename);
        mTvPhone.setText(user_login == null ? "" : user_login);
        // The dialog starts with the current sex code preselected, parsed to an int; for example
        // "2" gives 2, while an empty or null sex falls back to 0.
        liveSelectDialog = new LiveSelectDialog(this, null, !TextUtils.isEmpty(sex) ? Integer.parseInt(sex) : 0, onClick);
        liveSelectDialog.setTitle("选择性别");
        mGenderItems = mActivity.getResources().getStringArray(R.array.sex_dialog);
        // With no avatar URL, a placeholder is chosen by member type instead, with photo_normal
        // for unknown types; if the type is empty, no image is set at all.
        if (TextUtils.isEmpty(avatar)) {
            if (!TextUtils.isEmpty(mMemberBean.getMember_type())) {
                if ("2".equals(mMemberBean.getMember_type())) {
                    mBackgroundPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_have_a_baby));
                } else if ("1".equals(mMemberBean.getMember_type())) {
                    mBackgroundPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_yes_baby));
                } else if ("3".equals(mMemberBean.getMember_type())) {
                    mBackgroundPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_baby));
                } else {
                    mBackgroundPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo_normal));
                }
            }
        } else {
            mBackgroundPhoto.setImageURI(Uri.parse(avatar));
        }
        // A null sex is mapped to "" so the switch on a String cannot throw, and any unknown code
        // leaves the sex text blank.
        switch (sex == null ? "" : sex) {
            case "0":
                mTvSex.setText("保密");
                break;
            case "1":
                mTvSex.setText("男");
                break;
            case "2":
                mTvSex.setText("女");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_state:
                Intent intent = new Intent(this, MyStateActivity.class);
                intent.putExtra("bean", mMemberBean);
                // MyStateActivity receives the current bean and, on RESULT_OK, returns the edited
                // one under "bean", which is handled in onActivityResult.
                startActivityForResult(intent, UPDATE_MY_STATUS);
                break;
            case R.id.ll_photo:
                Intent intentPhoto = new Intent(mActivity, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intentPhoto.putExtra("show_camera", false);
                // 最大图片选择数量
                intentPhoto.putExtra("max_select_count", 1);
                // 设置模式 (单选)
                intentPhoto.putExtra("select_count_mode", 0);
                startActivityForResult(intentPhoto, REQUEST_IMAGE);
                break;
            case R.id.ll_nickname:
                Intent intentDetail = new Intent(mActivity, UserModifyInfoActivity.class);
                intentDetail.putExtra("flag", NICK_NAME);
                // The returned nickname is not read from the intent; onActivityResult takes it
                // from the app-wide user object.
                startActivityForResult(intentDetail, UPDATE_USER_INFO);

                break;
            case R.id.ll_sex:
                liveSelectDialog.show();
                break;
            case R.id.ll_phone_number:

                break;
        }
    }
    /**
     * The request codes 12, 13, 123 and 999 must stay distinct, because onActivityResult
     * dispatches on them alone.
     */
    public static final int UPDATE_USER_INFO = 12;
    public static final int UPDATE_MY_STATUS = 13;
    CustomOnClick onClick = new CustomOnClick() {
        @Override
        public void click(View v, String str) {
            // A request is sent only when the choice differs from the current code. For example,
            // picking "1" while sex is "1" does nothing, and picking "2" sends changeGender(2).
            if (sex == null || !sex.equals(str)) {
                changeGender(Integer.parseInt(str));
            }
        }
    };

    /**
     * The position is both the sex code sent to the server and an index into mGenderItems, so the
     * sex_dialog array must list its labels in code order: 0, 1, 2.
     */
    private void changeGender(final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", position + "");
        showLoadingProgressDialog();
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=usermessage&a=change_sex&", params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                dismissProgressDialog();
                // Code 1 means success. Local state, the app-wide user and the saved preferences
                // are changed only then, so a rejected change leaves the screen as it was.
                if (entity.getCode() == 1) {
                    AppApplication.app.getUserCommon().getData().setSex(position + "");
                    sex = position + "";
                    SpUtil.putEntityPreferences(mActivity, AppApplication.app.getUserCommon());
                    setResult(UPDATE_SUCCESS);
                    mTvSex.setText(mGenderItems[position]);
                }
                // The server's message is shown whether or not the change succeeded.
                ToastUtil.showMessage(entity.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                ToastUtil.showMessage(error);
            }
        });
    }

    public static final int NICK_NAME = 2;
    public static final int QIANMING = 3;
    public static final int REQUEST_IMAGE = 123;
    public static final int UPDATE_SUCCESS = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UPDATE_USER_INFO:
                if (resultCode == RESULT_OK) {
                    // Any accepted edit marks the result as UPDATE_SUCCESS so the caller can tell
                    // that the profile changed.
                    setResult(UPDATE_SUCCESS);
                    mUser = AppApplication.app.getUserCommon().getData();
                    mTvNickname.setText(mUser.getUser_nicename());
                }
                break;
            case UPDATE_MY_STATUS:
                if (resultCode == RESULT_OK) {
                    setResult(UPDATE_SUCCESS);
                    mMemberBean = data.getParcelableExtra("bean");
                    if (mMemberBean != null) {
                        sex = mMemberBean.getMember_sex();
                        String type = mMemberBean.getMember_type();
                        // This repeats the status mapping from initData. The sex text and avatar
                        // are not redrawn here, although sex itself is refreshed.
                        if (type.equals("2")) {
                            mTvstatus.setText("宝妈");
                        } else if (type.equals("1")) {
                            mTvstatus.setText("孕妈");
                        } else if (type.equals("3")) {
                            mTvstatus.setText("备孕");
                        }
                    }
                }
                break;
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The picker is limited to one image, so only the first path is used.
                    ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                    Log.i(TAG, "selectPath:" + selectPath.get(0));
                    Uri sourceUri = Uri.fromFile(new File(selectPath.get(0)));
                    // 跳转裁剪
                    Intent intent = new Intent(mActivity, PhotoCropActivity.class);
                    intent.putExtra("SOURCE_URI", sourceUri);
                    startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
                }
                break;
            case CROP_PHOTO_REQUEST_CODE:
                // The crop step signals success by returning 999 as its result code rather than
                // RESULT_OK, so only that value starts the upload.
                if (resultCode == CROP_PHOTO_REQUEST_CODE) {
                    uploadFile();
                }
                break;
        }
    }
    private static final int CROP_PHOTO_REQUEST_CODE = 999;

    private void uploadFile() {
        String filePath = "https://upload.example/upload.php";
        // The file sent is whatever CameraUtil.getImageFile returns, not a path taken from the
        // crop result.
        File imageFile = CameraUtil.getImageFile();
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");
        // The loading dialog opened here stays up through both requests. It is dismissed on upload
        // failure, or by HttpUpHead once the profile update finishes.
        showLoadingProgressDialog();
        mFileRequest.uploadFile(filePath, imageFile, params, new ProgressListener() {

            // The progress callbacks only log the byte counts; the outcome is handled in
            // onCallBack.
            @Override
            public void onStart(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIStart()--currentBytes:" + currentBytes);
            }

            @Override
            public void onProgress(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIProgress()--currentBytes:" + currentBytes);
            }

            @Override
            public void onFinish(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIFinish()--currentBytes:" + currentBytes);
            }

            @Override
            public void onCallBack(Entity entity) {
                if (entity.getCode() == 1) {
                    // The saved path returned by the upload becomes the new avatar URL sent to the
                    // profile request.
                    HttpUpHead(entity.getSavepath());//个人头像上传
                } else {
                    dismissProgressDialog();
                    ToastUtil.showMessage("上传失败");
                }
            }
        });
    }


    /**
     * Tells the server to use an uploaded file as the avatar. This second request is the point at
     * which the avatar change is recorded on the profile.
     */
    public void HttpUpHead(final String url) {
        // A fresh GsonRequest is built for each call rather than reusing mGsonRequest.
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("filepath", url);
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=usermessage&a=change_avatar&", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // On success the same URL is shown in the view, written into the app-wide user and
                // persisted, so other screens read the new avatar.
                if (result.getCode() == 1) {
                    mBackgroundPhoto.setImageURI(Uri.parse(url));
                    System.out.println("url=" + url);
                    UserCommon userCommon = AppApplication.app.getUserCommon();
                    userCommon.getData().setAvatar(url);
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    setResult(UPDATE_SUCCESS);
                    ToastUtil.showMessage("上传成功");
                } else {
                    ToastUtil.showMessage("上传失败");
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                ToastUtil.showMessage("上传失败");
            }
        });
    }
}
