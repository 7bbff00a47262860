/*
 * Lets the user edit one baby's name, gender, birthday and avatar, then posts the changes to the
 * server. onCreate binds the views and fills them from the BabyDetailsBean.MemberBabyInfoBean
 * passed in the intent. The gender picker, the birthday picker and the avatar upload then
 * overwrite the member_babysex, member_babybrithday and member_babyavatar fields, which commitData
 * checks and commitBaby sends. The avatar is changed through a chain of activity results: the
 * image selector returns a path, the crop screen is started on it, and its result triggers
 * uploadFile, whose returned save path becomes the avatar sent on commit.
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
import com.cyralin.aiyouma.model.BabyDetailsBean;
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

public class UpdateBabyActivity extends BaseActivity implements View.OnClickListener {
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
     * Holds the five gender labels. A label's list index plus one is the sex code sent to the
     * server, so reordering the labels changes which code each one sends.
     */
    private List<String> mGenderList;
    private String mBabyName;
    private BabyDetailsBean.MemberBabyInfoBean mBean;
    private String mBabyId;
    /**
     * These three strings hold the values that commitBaby sends. They start from the bean and are
     * replaced by picker and upload results.
     */
    private String member_babysex = "";
    private String member_babybrithday = "";
    private String member_babyavatar = "";
    private GsonRequest mGsonRequest;
    private FileRequest mFileRequest;

    /**
     * Request codes that onActivityResult uses to tell the image selector's result apart from the
     * crop screen's result.
     */
    public static final int REQUEST_IMAGE = 123;
    private static final int CROP_PHOTO_REQUEST_CODE = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_baby);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        initActionBar();
        actionBarView.setTitle("宝宝信息修改");
        // The activity must be started with a serializable "baby" extra, because the lines below
        // dereference mBean with no null check.
        mBean = (BabyDetailsBean.MemberBabyInfoBean) getIntent().getSerializableExtra("baby");
        //获取宝宝ID
        mBabyId = SpUtil.getStringSharedPreferences(mActivity, "babyid");

        mGsonRequest = new GsonRequest(mActivity);
        mFileRequest = new FileRequest(mActivity);
        // 设置监听事件
        mTvBabyGender.setOnClickListener(this);
        mTvBabyBirthday.setOnClickListener(this);
        mIvMineStatusYes.setOnClickListener(this);
        mIvBabyPhoto.setOnClickListener(this);

        //性别选项
        mGenderList = new ArrayList<>();
        mGenderList.add("小帅哥");
        mGenderList.add("小美女");
        mGenderList.add("龙凤胎");
        mGenderList.add("双胞胎");
        mGenderList.add("多胞胎");

        // 获取宝宝数据
        member_babysex = mBean.getMember_babysex();
        // Turns the year, month and day characters into dashes so the birthday matches the
        // dash-separated text the date picker writes; for example, "Y年M月D日" becomes "Y-M-D".
        // Digits are left unchanged, so a single-digit month stays one digit.
        member_babybrithday = mBean.getMember_babybrithday().replace("年", "-").replace("月", "-").replace("日", "").toString();
        mBabyName = mBean.getMember_babyname();
        member_babyavatar = mBean.getMember_babyavatar();

        // The sex code must be a decimal integer string. Code "1" maps to index 0. Zero or below
        // leaves the gender text blank and member_babysex "".
        int i = Integer.valueOf(mBean.getMember_babysex()) - 1;
        if (i >= 0) {
            mTvBabyGender.setText(mGenderList.get(i));
        } else {
            member_babysex = "";
        }
        mTvBabyBirthday.setText(member_babybrithday);
        mEtBabyName.setText(mBabyName);
        // Places the cursor after the last character of the prefilled name.
        mEtBabyName.setSelection(mBabyName.length());
        if (!TextUtils.isEmpty(member_babyavatar)) {
            // An empty avatar path shows the bundled placeholder drawable instead.
            mIvBabyPhoto.setImageURI(Uri.parse(member_babyavatar));
        } else {
            mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_baby_photo));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                // Only a successful selection starts cropping; cancelling the selector leaves the
                // avatar unchanged.
                if (resultCode == RESULT_OK) {
                    // Get the result list of select image paths
                    ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                    // The selector was opened with max_select_count 1, so the first path is the
                    // only one used.
                    Log.i(TAG, "selectPath:" + selectPath.get(0));
                    //裁剪所选图片
                    Uri sourceUri = Uri.fromFile(new File(selectPath.get(0)));
                    Intent intent = new Intent(mActivity, PhotoCropActivity.class);
                    intent.putExtra("SOURCE_URI", sourceUri);
                    startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
                }
                break;
            case CROP_PHOTO_REQUEST_CODE:
                //裁剪完成后上传
                if (resultCode == CROP_PHOTO_REQUEST_CODE) {
                    uploadFile();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传宝宝头像
     */
    private void uploadFile() {
        // Sends the file returned by CameraUtil.getImageFile together with an application form
        // field. The first three progress callbacks below only log byte counts.
        String url = "https://upload.example/upload.php";
        File imageFile = CameraUtil.getImageFile();
        HashMap<String, String> map = new HashMap<>();
        map.put("application", "xms");
        mFileRequest.uploadFile(url, imageFile, map, new ProgressListener() {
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
                // Code 1 means success. The returned save path replaces member_babyavatar, so the
                // next commitBaby sends it, and the preview update is posted through
                // runOnUiThread.
                if (entity.getCode() == 1) {
                    member_babyavatar = entity.getSavepath();
                    Log.e(TAG, "onCallBack: " + entity.getSavepath());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This check covers a callback that arrives after onDestroy, when
                            // unbind has already set the view field to null.
                            if (mIvBabyPhoto != null) {
                                mIvBabyPhoto.setImageURI(Uri.parse(member_babyavatar));
                            }
                        }
                    });
                } else {
                    // On failure the previous member_babyavatar stays in place, so a later commit
                    // keeps the old avatar.
                    dismissProgressDialog();
                    ToastUtil.showMessage("上传失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baby_photo:  //上传宝宝头像
                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", false);// 是否显示相机
                intent.putExtra("max_select_count", 1);// 最大可选择图片数量
                intent.putExtra("select_count_mode", 0);// 选择模式
                startActivityForResult(intent, REQUEST_IMAGE);// 发起图片选择的请求
                break;
            case R.id.tv_baby_gender:  //选择宝宝性别
                selectBabyGender();
                break;
            case R.id.tv_baby_birthday: //选择宝宝生日
                selectBabyBirthdayTime();
                break;
            case R.id.iv_mine_status_yes:  //完成
                // 保存信息 && 提交
                commitData();
                break;
        }
    }

    /**
     * 提交填写的信息
     */
    private void commitData() {
        // The checks run in the order name, gender, birthday and stop at the first empty value,
        // showing a single toast. The name is trimmed first, so whitespace alone counts as empty.
        mBabyName = mEtBabyName.getText().toString().trim();
        if (TextUtils.isEmpty(mBabyName)) {
            showToast("请输入宝宝姓名");
        } else if (TextUtils.isEmpty(member_babysex)) {
            showToast("请选择宝宝性别");
        } else if (TextUtils.isEmpty(member_babybrithday)) {
            showToast("请选择宝宝生日");
        } else {
            commitBaby();
        }
    }

    /**
     * 提交修改后的宝宝信息
     */
    public void commitBaby() {
        // The loading dialog is dismissed in both callbacks below.
        showLoadingProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("member_babysex", member_babysex);
        map.put("member_babybrithday", member_babybrithday);
        map.put("member_babyname", mBabyName);
        map.put("member_babyavatar", member_babyavatar);//当前头像
        map.put("babyid", mBabyId);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=baby_edit_post", map, BabyHomeBean.class, new CallBack<BabyHomeBean>() {
            @Override
            public void onResponse(BabyHomeBean result) {
                dismissProgressDialog();
                // Code 1 returns RESULT_OK to the caller and closes the screen, and code 1001
                // shows the server's message. Any other code only hides the dialog and leaves the
                // screen open.
                if (result.getCode() == 1) {
                    showToast("修改成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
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
                //返回的分别是三个级别的选中位置
                String tx = mGenderList.get(options1);
                mTvBabyGender.setText(tx);
                // Stores the index plus one as a string; for example, picking the third entry
                // (options1 = 2) sets member_babysex to "3". This is the inverse of the minus-one
                // mapping in initView.
                member_babysex = options1 + 1 + "";
            }
        }).build();

        pvOptions.setPicker(mGenderList);//一级选择器
        pvOptions.setTitleText("宝宝性别");
        pvOptions.show();
    }

    /**
     * 选择宝宝生日
     */
    private void selectBabyBirthdayTime() {
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the date as yyyy-MM-dd, the same dash-separated form that initView
                // derives from the bean, so member_babybrithday keeps one layout whichever way it
                // was set.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = dateFormat.format(date);
                mTvBabyBirthday.setText(format);
                member_babybrithday = format;
            }
        })
                .setTitleText("宝宝生日")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(Color.GRAY)
                .build();
        pvTime.show();
    }

}
