/*
 * Lets the user name an album, pick one cover image, choose 3 to 15 photos and background music,
 * then uploads the images and submits the album form. The action-bar right menu checks the input
 * and, on a worker thread, calls saveCovers, which either reuses the stored cover URL or uploads
 * the cover file. It then runs triangle over mUriList, which calls uploadImg once per photo in
 * list order. Each photo's URL is appended to the shared urls list while holding the activity's
 * lock, and whichever completion makes urls as long as mUriList calls formJson; formJson stores
 * the image set in UploadpParmars and calls savePhotos to post the form. When started with an
 * AlbumDetilBean in the "info" extra, the screen prefills from it and adds its id and typeid to
 * the form.
 */
package com.cyralin.aiyouma.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyralin.aiyouma.adapter.VoucherAdapter;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.ProgressListener;
import com.cyralin.aiyouma.http.okhttp.FileRequest;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AlbumDetilBean;
import com.cyralin.aiyouma.model.AlbumInfoBean;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.ImageTwoBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;

/**
 * @Usage 发布相册
 */

public class Ac_PhotosEditor extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.gv_photo)
    GridView gv_photo;//发布照片GridView
    @Bind(R.id.gv_photocovers)
    GridView gv_photocovers;
    @Bind(R.id.ll_photoMusic)
    LinearLayout ll_photoMusic;//背景音乐LinearLayout
    @Bind(R.id.tv_music)
    TextView tv_music;//音乐名称TextView
    @Bind(R.id.et_albumname)
    EditText et_albumname;//相册名称EditText

    /**
     * Posts the album form in savePhotos and maps the reply to AlbumInfoBean.
     */
    private GsonRequest gsonRequest;
    private FileRequest mFileRequest;//文件上传API
    private Intent intent;
    private VoucherAdapter voucherAdapter = null;// 凭证适配器
    /**
     * Photos in display order; the adapter is built on this list object, so it is changed in place
     * after creation.
     */
    private ArrayList<File> mUriList = new ArrayList<>();// 凭证集合
    private ArrayList<String> selectPath = new ArrayList<>();

    private VoucherAdapter coversAdapter = null;// 封面凭证适配器
    private ArrayList<File> coversUriList = new ArrayList<>();// 封面凭证集合
    private ArrayList<String> selectcoversPath = new ArrayList<>();

    /**
     * Sent as "musictypeid"; replaced by the "index" extra returned from the music picker.
     */
    private int musicId = 0;//音乐索引
    private String musicname = "";// 音乐名称

    private AlbumDetilBean albumDetilBean;
    private String shopid;//店铺Id
    /**
     * Cover file passed in the "coverimg" extra when editing; it becomes the first entry of
     * coversUriList.
     */
    private File coverimg;//相册封面

    /**
     * Set false by a failed photo upload so triangle issues no more uploads; saveCovers sets it
     * true again at the start of each photo pass.
     */
    private Boolean uploadState = true;//控制是否上传
    /**
     * URLs of the photos already resolved in this submission, filled from upload callbacks and
     * from stored-photo matches; its size is compared with mUriList to know when every photo is
     * done.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Form fields for savePhotos; a new map is made for each submission and again after a failed
     * upload.
     */
    private HashMap<String, String> UploadpParmars = new HashMap<>();//提交参数（Map）
    /**
     * Each picker result is sorted by these request codes in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 10086;
    private static final int REQUEST_IMAGE_COVERS = 10076;
    private static final int REQUEST_MUSIC = 10055;
    /**
     * Result code sent back with the saved album when the server answers with code 1.
     */
    public static final int PHOTOS_SUCCESS = 10000;//提交成功的结果码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_photos_editor);
        ButterKnife.bind(this);
        mFileRequest = new FileRequest(this);
        gsonRequest = new GsonRequest(this);
        initActionBar();
        intent = getIntent();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_albumname.getWindowToken(), 0);

        actionBarView.setTitle("相册编辑");
        actionBarView.setRightText(getString(R.string.cropcave));
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_albumname.getText().toString())) {
                    CustomToast.makeText(Ac_PhotosEditor.this, "请填写相册名称").show();
                } else {
                    // Order of checks: album name, then a cover, then a photo count from 3 to 15;
                    // e.g. with 2 photos the "3-15" toast shows and nothing is uploaded.
                    if (coversUriList != null && coversUriList.size() != 0) {
                        if (mUriList != null && mUriList.size() >= 3 && mUriList.size() <= 15) {
                            showProgressDialog("上传封面");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Fresh params and URL list for each press, so values from an
                                    // earlier or failed attempt are not counted again.
                                    UploadpParmars = new HashMap<String, String>();
                                    urls = new ArrayList<String>();
                                    // Only the first cover is used; the cover picker allows one
                                    // image.
                                    saveCovers(coversUriList.get(0));
                                }
                            }).start();
                        } else {
                            CustomToast.makeText(Ac_PhotosEditor.this, "请上传3-15张相册照片").show();
                        }
                    } else {
                        CustomToast.makeText(Ac_PhotosEditor.this, "请上传相册封面").show();
                    }

                }
            }
        });

        albumDetilBean = (AlbumDetilBean) intent.getSerializableExtra("info");
        if (albumDetilBean != null) {
            et_albumname.setText(albumDetilBean.getAlbumname());
            musicId = albumDetilBean.getMusictypeid();
            shopid = albumDetilBean.getShopid();
            tv_music.setText(albumDetilBean.getMusictypename());
            // Replaces mUriList before voucherAdapter is built further down, so the adapter is
            // given the prefilled list.
            mUriList = (ArrayList<File>) intent.getSerializableExtra("imgset");
            coverimg = (File) intent.getSerializableExtra("coverimg");
            coversUriList.add(coverimg);
        }

        ll_photoMusic.setOnClickListener(this);
        /*发布照片添加*/
        voucherAdapter = new VoucherAdapter(this, mUriList, 15);
        gv_photo.setAdapter(voucherAdapter);
        voucherAdapter.setVoucherOnClickListener(new VoucherAdapter.VoucherOnClickListener() {
            @Override
            public void voucherOnClick(String viewType, File Uri) {
                switch (viewType) {
                    case "delete":
                        // Removes by File.equals, so the entry with the same path is dropped.
                        mUriList.remove(Uri);
                        voucherAdapter.notifyDataSetChanged();
                        break;
                    case "add":
                        Intent intent = new Intent(Ac_PhotosEditor.this, MultiImageSelectorActivity.class);
                        // 是否显示拍摄图片
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
                        // 最大图片选择数量
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 15);
                        // 设置模式 (支持 单选/多选 MultiImageSelectorActivity.MODE_single OR MultiImageSelectorActivity.MODE_MULTI)
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                        //默认选择
                        ArrayList<String> mSelectPath = new ArrayList<String>();
                        // Passes the current photos as the picker's preselection, so its result is
                        // the whole new selection, not an addition.
                        for (File file : mUriList) {
                            mSelectPath.add(file.getAbsolutePath());
                        }
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                        startActivityForResult(intent, REQUEST_IMAGE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Cover grid capped at one image.
        coversAdapter = new VoucherAdapter(this, coversUriList, 1);
        gv_photocovers.setAdapter(coversAdapter);
        coversAdapter.setVoucherOnClickListener(new VoucherAdapter.VoucherOnClickListener() {
            @Override
            public void voucherOnClick(String viewType, File Uri) {
                switch (viewType) {
                    /*删除*/
                    case "delete":
                        coversUriList.remove(Uri);
                        coversAdapter.notifyDataSetChanged();
                        break;
                    /*添加*/
                    case "add":
                        Intent intent = new Intent(Ac_PhotosEditor.this, MultiImageSelectorActivity.class);
                        // 是否显示拍摄图片
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
                        // 最大图片选择数量
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                        // 设置模式 (支持 单选/多选 MultiImageSelectorActivity.MODE_single OR MultiImageSelectorActivity.MODE_MULTI)
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                        //默认选择
                        ArrayList<String> mSelectPath = new ArrayList<String>();
                        for (File file : coversUriList) {
                            mSelectPath.add(file.getAbsolutePath());
                        }
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
                        startActivityForResult(intent, REQUEST_IMAGE_COVERS);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    //返回多选图片路径
                    selectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    // Cleared and refilled rather than reassigned, because voucherAdapter keeps a
                    // reference to this same list object.
                    mUriList.clear();
                    for (String s : selectPath) {
                        mUriList.add(new File(s));
                    }
                    voucherAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_IMAGE_COVERS:
                if (resultCode == RESULT_OK) {
                    //返回多选图片路径
                    selectcoversPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    // Same in-place refresh for the cover list that coversAdapter holds.
                    coversUriList.clear();
                    for (String s : selectcoversPath) {
                        coversUriList.add(new File(s));
                    }
                    coversAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_MUSIC:
                if (resultCode == RESULT_OK) {
                    // Falls back to 0 when the picker returns no index.
                    musicId = data.getIntExtra("index", 0);
                    musicname = data.getStringExtra("musicname");
                    tv_music.setText(musicname);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open when the screen is destroyed.
        dismissProgressDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_photoMusic:
                Intent intent = new Intent(Ac_PhotosEditor.this, Ac_music.class);
                // Sends the current music index as "id" to the music picker.
                intent.putExtra("id", musicId);
                startActivityForResult(intent, REQUEST_MUSIC);
                break;
            default:
                break;

        }
    }

    /**
     * Starts uploads for the last n files of UriList, front to back: at step n it takes the index
     * size - n, so with 4 files n=4,3,2,1 gives indexes 0,1,2,3. It stops early when n reaches 0
     * or uploadState is false. Uploads run asynchronously, so a failure only stops the steps that
     * come after its callback. The return value is n + (n-1) + … for the steps taken, e.g. 10 for
     * n=4.
     */
    public int triangle(int n, ArrayList<File> UriList) {
        int count;
        if (n == 0 || uploadState == false)
            count = 0;
        else {
            uploadImg(UriList.get(UriList.size() - n));
            count = n + triangle(n - 1, UriList);
        }
        return count;
    }

    /**
     * 相册图片上传
     *
     * @param file
     */
    private void uploadImg(File file) {

        // When editing, a photo whose file name matches a stored photo is not uploaded again; its
        // stored URL is reused instead.
        if (albumDetilBean != null && checkUploadState(file, albumDetilBean.getImgset()) != null) {
            synchronized (Ac_PhotosEditor.this) {
                for (int i = 0; i < albumDetilBean.getImgset().size(); i++) {
                    // The String overload matches on the name after the last '/'; the stored photo's
                    // full URL is kept, once for every stored photo with that name.
                    String path = checkUploadState(file, albumDetilBean.getImgset().get(i).getUrl());
                    if (path != null) {
                        urls.add(albumDetilBean.getImgset().get(i).getUrl());
                    }
                }
                // Done under the same lock as the upload callbacks, so only the completion that
                // fills urls to mUriList's size triggers the submit.
                if (urls.size() == mUriList.size()) {
                    formJson();
                }
            }
        } else {

            // 1-based position of the photo, used in the failure message.
            final int photoNo = mUriList.indexOf(file) + 1;
            String url = "https://upload.example/upload.php";

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("application", "xms");
            mFileRequest.uploadFile(url, file, params, new ProgressListener() {
                @Override
                public void onStart(long startTime, long fileSize) {
                }

                @Override
                public void onProgress(long progresses, long total) {

                }

                @Override
                public void onFinish(long endTime, long fileSize) {

                }

                @Override
                public void onCallBack(Entity entity) {
                    synchronized (Ac_PhotosEditor.this) {
                        // Code 1 means the upload was accepted; its server path becomes the
                        // photo's URL.
                        if (entity.getCode() == 1) {
                            Ac_PhotosEditor.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The count is read when the UI runnable runs, which may be
                                    // after this URL has already been added.
                                    showProgressDialog("正在上传" + urls.size() + "/" + mUriList.size() + "张");
                                }
                            });
                            urls.add(entity.getSavepath());
                        } else {
                            Ac_PhotosEditor.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomToast.makeText(Ac_PhotosEditor.this, "第" + photoNo + "张照片提交失败，请重试！").show();
                                    dismissProgressDialog();
                                }
                            });
                            // On failure the params are dropped and uploadState stops further
                            // uploads; urls then cannot reach the full count from this photo, so
                            // no submit follows.
                            UploadpParmars = new HashMap<String, String>();
                            uploadState = false;
                        }
                        if (urls.size() == mUriList.size()) {
                            formJson();
                        }
                    }
                }
            });
        }

    }

    /**
     * Builds two forms of urls: a plain JSON array, which is returned, and a Gson-serialized
     * ImageTwoBean where each URL gets sort "0", which is stored as "imgset". Both branches end by
     * calling savePhotos. With an empty or null urls list, "imgset" is set to an empty string and
     * an empty string is returned. Example: urls ["a","b"] returns ["a","b"] and adds two
     * PhotoBean entries.
     */
    public String formJson() {
        String json = "";
        if (urls != null && urls.size() > 0) {
            JSONArray array = new JSONArray();
            for (String str : urls) {
                array.put(str);
            }

            ImageTwoBean bean = new ImageTwoBean();
            for (String url : urls) {
                ImageTwoBean.PhotoBean phoneBean = new ImageTwoBean.PhotoBean();
                phoneBean.setUrl(url);
                phoneBean.setSort("0");
                bean.getPhoto().add(phoneBean);
            }

            Gson gson = new Gson();
            String str = gson.toJson(bean);
            Log.e(TAG, "formJson: " + str);
            UploadpParmars.put("imgset", str);
            savePhotos();
            json = array.toString();

        } else {
            UploadpParmars.put("imgset", "");
            savePhotos();
        }

        return json;
    }

    /**
     * Called on a worker thread from the save click. When editing and the file name matches the
     * stored cover, the stored cover URL is kept and no upload happens. Otherwise the file is
     * uploaded. After either path, a new thread uploads the photos through triangle, or calls
     * formJson straight away when there are none.
     */
    private void saveCovers(File file) {
        if (albumDetilBean != null) {
            Log.d("asd00011", albumDetilBean.getCoverimg());
        }
        // The String overload compares only the part after the last '/', so the same name in
        // another folder counts as a match.
        if (albumDetilBean != null && checkUploadState(file, albumDetilBean.getCoverimg()) != null) {
            UploadpParmars.put("coverimg", albumDetilBean.getCoverimg());
            // Reset here so an earlier failed run does not stop this run's photo uploads.
            uploadState = true;
            // 启动新线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mUriList != null && mUriList.size() > 0) {
                        triangle(mUriList.size(), mUriList);
                    } else {
                        formJson();
                    }
                }
            }).start();

        } else {

            String url = "https://upload.example/upload.php";
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("application", "xms");
            mFileRequest.uploadFile(url, file, params, new ProgressListener() {
                @Override
                public void onStart(long startTime, long fileSize) {
                }

                @Override
                public void onProgress(long progresses, long total) {

                }

                @Override
                public void onFinish(long endTime, long fileSize) {

                }

                @Override
                public void onCallBack(Entity entity) {
                    if (entity.getCode() == 1) {
                        ToastUtil.showMessage("相册封面上传成功！");
                        // The server's save path is used as the cover URL in the form.
                        UploadpParmars.put("coverimg", entity.getSavepath());
                        uploadState = true;
                        // 启动新线程
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (mUriList != null && mUriList.size() > 0) {
                                    triangle(mUriList.size(), mUriList);
                                } else {
                                    formJson();
                                }
                            }
                        }).start();
                    } else {
                        // Cover upload failed: params are cleared and no photo uploads start.
                        dismissProgressDialog();
                        UploadpParmars = new HashMap<String, String>();
                        ToastUtil.showMessage("相册封面提交失败，请重试！");
                    }
                }
            });

        }
    }

    /**
     * 发布相册提交
     */
    public void savePhotos() {
        // Sets the form fields before posting; "id" and "typeid" are added only when editing an
        // existing album, and "shopid" only when it is not empty.
        if (albumDetilBean != null) {
            UploadpParmars.put("id", albumDetilBean.getId() + "");
        }
        UploadpParmars.put("albumname", et_albumname.getText().toString());
        UploadpParmars.put("musictypeid", musicId + "");
        if (!TextUtils.isEmpty(shopid)) {
            UploadpParmars.put("shopid", shopid);
        }
        if (albumDetilBean != null) {
            UploadpParmars.put("typeid", albumDetilBean.getTypeid());
        }
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=albumphoto&a=albumadd", UploadpParmars, AlbumInfoBean.class, new CallBack<AlbumInfoBean>() {
            @Override
            public void onResponse(AlbumInfoBean albumDetilBean) {
                dismissProgressDialog();
                // On code 1 the returned bean goes back to the caller under "albumdetil" with
                // PHOTOS_SUCCESS, and the screen closes; otherwise the server message is shown.
                if (albumDetilBean.getCode() == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("albumdetil", albumDetilBean);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(PHOTOS_SUCCESS, intent);
                    finish();
                } else {
                    CustomToast.makeText(Ac_PhotosEditor.this, albumDetilBean.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // The error text is passed through handler so the toast is shown from the
                // handler's thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = error;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created with the activity, so its no-argument constructor ties it to the thread that builds
     * the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CustomToast.makeText(Ac_PhotosEditor.this, String.valueOf(msg.obj)).show();
            super.handleMessage(msg);
        }
    };

    /**
     * Returns the full URL of the first stored photo whose last path segment equals the file's
     * name, or null when none matches. For /sdcard/DCIM/a.jpg and a stored ".../img/a.jpg" it
     * returns ".../img/a.jpg".
     */
    public String checkUploadState(File file, List<AlbumDetilBean.PhotoBean> pathSet) {
        // lastIndexOf returns -1 when there is no '/', so +1 keeps the whole path as the name.
        String path = file.getPath().substring(file.getPath().lastIndexOf("/") + 1, file.getPath().length());
        for (AlbumDetilBean.PhotoBean str : pathSet) {
            String newPath = str.getUrl().substring(str.getUrl().lastIndexOf("/") + 1, str.getUrl().length());
            if (newPath.equals(path)) {
                return str.getUrl();
            }
        }
        return null;
    }

    /**
     * Unlike the list overload, a match returns the bare file name, not the full URL; callers only
     * test it against null.
     */
    public String checkUploadState(File file, String pathSet) {
        String path = file.getPath().substring(file.getPath().lastIndexOf("/") + 1, file.getPath().length());

        // Same last-segment cut as for the file, so only the two file names are compared.
        String newPath = pathSet.substring(pathSet.lastIndexOf("/") + 1, pathSet.length());
        if (newPath.equals(path)) {
            return newPath;
        }
        return null;
    }

}
