/*
 * Collects a baby's name, gender, birthday and avatar, then posts them to the server to create a
 * baby record. Gender and birthday come from picker dialogs that store their values in fields. The
 * avatar goes through an image selector, then PhotoCropActivity, then a file upload whose returned
 * save path becomes the avatar value. Tapping the confirm image runs commitData, which sends the
 * request only after every field is filled. On a success code the new baby id is saved to shared
 * preferences and the screen closes.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.activity.PhotoCropActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.ProgressListener;
import com.cyralin.aiyouma.http.okhttp.FileRequest;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.BabyHomeBean;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.CameraUtil;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 添加宝宝
 */
public class AddBabyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The bound views are filled during ButterKnife.bind in onCreate and set back to null in
     * onDestroy, so code running later than that must check them for null.
     */
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.iv_baby_photo)
    SimpleDraweeView mIvBabyPhoto;
    @Bind(R.id.baby_photo)
    RelativeLayout mBabyPhoto;
    @Bind(R.id.et_baby_name)
    EditText mEtBabyName;
    @Bind(R.id.ll_baby_name)
    LinearLayout mLlBabyName;
    @Bind(R.id.tv_baby_gender)
    TextView mTvBabyGender;
    @Bind(R.id.tv_baby_birthday)
    TextView mTvBabyBirthday;
    @Bind(R.id.ll_have_a_baby)
    LinearLayout mLlHaveABaby;
    @Bind(R.id.iv_mine_status_yes)
    ImageView mIvMineStatusYes;
    @Bind(R.id.ll_yes_layout)
    LinearLayout mLlYesLayout;
    /**
     * Used as the request code when starting PhotoCropActivity, and onActivityResult also requires
     * it as that activity's result code before uploading.
     */
    private static final int CROP_PHOTO_REQUEST_CODE = 999;
    public static final int REQUEST_IMAGE = 123;
    private List<String> mGenderList;
    /**
     * Gender, birthday and avatar start empty, and commitData treats an empty value as not yet
     * chosen. Gender ends up as "1" to "5", and the avatar is the upload's save path.
     */
    private String member_babysex = "";
    private String mBabyName;
    private String member_babybrithday = "";
    private String member_babyavatar = "";
    private GsonRequest mGsonRequest;
    private FileRequest mFileRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baby);
        // Binding must come before initView, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("宝宝信息");
        mGsonRequest = new GsonRequest(mActivity);
        mFileRequest = new FileRequest(mActivity);
        mTvBabyGender.setOnClickListener(this);
        mTvBabyBirthday.setOnClickListener(this);
        mIvMineStatusYes.setOnClickListener(this);
        mIvBabyPhoto.setOnClickListener(this);

        // The list order defines the gender codes: an entry's index plus one is what gets sent.
        mGenderList = new ArrayList<>();
        mGenderList.add("小帅哥");
        mGenderList.add("小美女");
        mGenderList.add("龙凤胎");
        mGenderList.add("双胞胎");
        mGenderList.add("多胞胎");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the view fields are null, which is why the upload callback checks
        // mIvBabyPhoto before using it.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar flow takes two steps: a selector result starts the crop, and a crop result
        // starts the upload.
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    //图片路径 list
                    ArrayList<String> selectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    // Only the first path is used, since the selector was opened in single mode
                    // with a limit of one.
                    Log.i(TAG, "selectPath:" + selectPath.get(0));
                    Uri sourceUri = Uri.fromFile(new File(selectPath.get(0)));
                    Intent intent = new Intent(mActivity, PhotoCropActivity.class);
                    intent.putExtra("SOURCE_URI", sourceUri);
                    startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
                }
                break;
            case CROP_PHOTO_REQUEST_CODE://裁剪照片成功
                // The crop result is accepted only when its result code equals
                // CROP_PHOTO_REQUEST_CODE; RESULT_OK from the crop screen is ignored.
                if (resultCode == CROP_PHOTO_REQUEST_CODE) {
                    uploadFile();
                }
                break;
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile() {
        String url = "https://upload.example/upload.php";
        // The uploaded file is the one CameraUtil.getImageFile returns, not a path taken from the
        // result intent.
        File imageFile = CameraUtil.getImageFile();
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");
        mFileRequest.uploadFile(url, imageFile, params, new ProgressListener() {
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
                // A code of 1 means success, and the save path is stored before the image update
                // is posted to the UI thread. The view update has to run on that thread, and the
                // null check there covers an activity already destroyed.
                if (entity.getCode() == 1) {
                    member_babyavatar = entity.getSavepath();
                    Log.e(TAG, "onCallBack: " + entity.getSavepath());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mIvBabyPhoto != null) {
                                mIvBabyPhoto.setImageURI(Uri.parse(member_babyavatar));
                            }
                        }
                    });
                } else {
                    // The failure branch closes any progress dialog and shows a toast; the avatar
                    // value keeps whatever it held before.
                    dismissProgressDialog();
                    ToastUtil.showMessage("上传失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each clickable view registered in initView maps to one action here, and clicks from
        // other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_baby_photo:
                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
                // 最大图片选择数量
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.tv_baby_gender:
                selectBabyGender();
                break;
            case R.id.tv_baby_birthday:
                selectBabyBirthdayTime();
                break;
            case R.id.iv_mine_status_yes:
                commitData();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void commitData() {
        // Trimming makes a name of only spaces count as empty.
        mBabyName = mEtBabyName.getText().toString().trim();
        // The checks run in order: name, gender, birthday, avatar. The first missing value shows
        // its toast and stops, so at most one message appears per tap.
        if (TextUtils.isEmpty(mBabyName)) {
            showToast("请输入宝宝姓名");
        } else if (TextUtils.isEmpty(member_babysex)) {
            showToast("请选择宝宝性别");
        } else if (TextUtils.isEmpty(member_babybrithday)) {
            showToast("请选择宝宝生日");
        } else if (TextUtils.isEmpty(member_babyavatar)) {
            showToast("上传宝宝头像");
        } else {
            commitBaby();
        }
    }

    public void commitBaby() {
        // The loading dialog shown here is dismissed in both the response and the failure
        // callbacks.
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("member_babysex", member_babysex);
        params.put("member_babybrithday", member_babybrithday);
        params.put("member_babyname", mBabyName);
        params.put("member_babyavatar", member_babyavatar);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=baby_add_post", params,
                BabyHomeBean.class, new CallBack<BabyHomeBean>() {
            @Override
            public void onResponse(BabyHomeBean result) {
                dismissProgressDialog();
                // Code 1 stores the returned babyid under "babyid" and closes the screen, and 1001
                // shows the server's message. Any other code only closes the dialog and leaves the
                // form open.
                if (result.getCode() == 1) {
                    showToast("添加成功");
                    SpUtil.setStringSharedPerference("babyid", result.getBabyid());
                    finish();
                } else if (result.getCode() == 1001) {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }


    /**
     * 选择宝宝性别
     */
    private void selectBabyGender() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mGenderList.get(options1);
                mTvBabyGender.setText(tx);
                // The expression is evaluated left to right, adding numbers first and then joining
                // to text. Picking the third entry gives options1 = 2, then 2 + 1 = 3, and finally
                // "3".
                member_babysex = options1 + 1 + "";
            }
        }).build();
        pvOptions.setPicker(mGenderList);
        pvOptions.setTitleText("宝宝性别");
        pvOptions.show();
    }

    /**
     * 选择宝宝生日时间
     */
    private void selectBabyBirthdayTime() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is formatted as a zero-padded year-month-day string, and that
                // same text is both displayed and sent as member_babybrithday.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = dateFormat.format(date);
                mTvBabyBirthday.setText(format);
                member_babybrithday = format;
            }
        }).setTitleText("宝宝生日")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary)) //确定按钮文字颜色
                .setCancelColor(Color.GRAY) //取消按钮文字颜色
                .build();
        // The picker only shows a dialog here; the field changes only when a date is confirmed, so
        // cancelling keeps the earlier value.
        pvTime.show();
    }
}
