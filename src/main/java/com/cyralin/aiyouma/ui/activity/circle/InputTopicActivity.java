/*
 * Screen for writing either a circle topic (title, body, one label and up to six images with one
 * marked as cover) or a reply (body and at most one image), chosen by whether the launching
 * intent's action equals HomeCircleActivity.TOPIC. onCreate binds the views and calls init, which
 * reads the Circle and Reply extras, sets up the toolbar's publish item and, in topic mode, loads
 * the circle's labels through obtainType. Tapping the grid's add cell opens the image selector;
 * onActivityResult rebuilds the adapter list and uploads each new local file in turn through
 * uploadFile, swapping in a server-backed entry after each success. Publishing calls submit or
 * submitExtra, which refuse to send while any image lacks a server URI and use the toolbar tag as
 * a busy flag so only one post request runs at a time.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.ProgressListener;
import com.cyralin.aiyouma.http.okhttp.FileRequest;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.ImageExtra;
import com.cyralin.aiyouma.model.LabelForm;
import com.cyralin.aiyouma.model.TopicDetailForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.view.RecyclerViewGridDivider;
import com.cyralin.youga.aiyouma.R;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputTopicActivity extends BaseActivity {

  /**
   * Request codes that tell the image selector result apart from the circle picker result in
   * onActivityResult.
   */
  private static final int REQ_IMAGE = 222;
  private static final int SELECT_CIRCLE = 224;
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.toolbar_title) TextView mToolbarTitle;
  @Bind(R.id.et_title) EditText mEtTitle;
  @Bind(R.id.et_content) EditText mEtContent;
  @Bind(R.id.dragRecyclerView) RecyclerView mDragRecyclerView;
  @Bind(R.id.tagFlowLayout) TagFlowLayout mTagFlowLayout;
  @Bind(R.id.ll_label) LinearLayout mLlLabel;
  @Bind(R.id.tv_circle_name) TextView mTvCircleName;
  @Bind(R.id.ll_submit_circle) LinearLayout mLlSubmitCircle;
  private GsonRequest mRequest;
  private VoucherAdapter mAdapter;
  private FileRequest mFileRequest;

  //圈子实体类
  CircleForm.Circle mCircle;
  /**
   * Reply being answered, from the "Reply" extra; when null, submitExtra sends no reply_* fields
   * and keeps the circle's theme_id.
   */
  TopicDetailForm.Reply mReply;

  /**
   * Labels of the current circle from obtainType; submit reads the chosen label from it by index,
   * so it must have loaded before a topic is published.
   */
  LabelForm mLabelForm;
  //标签选择集合
  Set<Integer> mIntegerSet = new HashSet<>();
  /**
   * Theme id captured from the incoming circle in topic mode; null or empty means a new topic
   * ("post_add"), any other value edits that topic ("edit_post").
   */
  String theme_id;
  private CircleForm.Circle mSelectCircle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_topic_input);
    ButterKnife.bind(this);
    init();
  }

  /**
   * Image limit: 6 in topic mode and 1 otherwise, set in init. getItemCount, the selector's
   * max_select_count and the truncation in onActivityResult all read it.
   */
  int mImageCount = 1;

  /**
   * Must run after ButterKnife.bind because it configures the bound views. Both modes need a
   * "Circle" extra, since the last step reads its circle name.
   */
  private void init() {
    mRequest = new GsonRequest(mActivity);
    mCircle = getIntent().getParcelableExtra("Circle");
    mReply = getIntent().getParcelableExtra("Reply");

    // Topic mode shows title, label and circle picker; the other mode hides all three and takes
    // its toolbar title from the "Title" extra.
    if (HomeCircleActivity.TOPIC.equals(getIntent().getAction())) {//添加，编辑话题
      theme_id = mCircle.getTheme_id();
      mImageCount = 6;
      mToolbarTitle.setText("编辑话题");
      obtainType();//获取标签
    } else {
      mImageCount = 1;
      mLlSubmitCircle.setVisibility(View.GONE);
      mEtTitle.setVisibility(View.GONE);
      mLlLabel.setVisibility(View.GONE);
      mToolbarTitle.setText(getIntent().getStringExtra("Title"));
    }

    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        hideKeyboard(mToolbar);
        finish();
      }
    });

    // The single publish item. Its listener shows a toast and returns before any request when a
    // required field is empty or, for topics, no label is chosen.
    mToolbar.getMenu().add("发布").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
    mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item) {
        String action = null;
        if (HomeCircleActivity.TOPIC.equals(getIntent().getAction())) {
          if (mEtTitle.getText().toString().trim().isEmpty()) {
            showToast("请输入标题");
            return true;
          }
          if (mEtContent.getText().toString().trim().isEmpty()) {
            showToast("请输入正文");
            return true;
          }
          if (mIntegerSet.isEmpty()) {
            showToast("请选择标签");
            return true;
          }
          hideKeyboard(mToolbar);
          Log.e(TAG, "onMenuItemClick: " + theme_id);
          // mCircle can be replaced by the circle picker, so the theme id captured in init is
          // written back before submit reads it from mCircle.
          mCircle.setTheme_id(theme_id);
          action = !TextUtils.isEmpty(theme_id) ? "edit_post" : "post_add";
          submit(action);
        } else {
          if (mEtContent.getText().toString().trim().isEmpty()) {
            showToast("请输入正文");
            return true;
          }
          hideKeyboard(mToolbar);
          submitExtra();
        }
        return false;
      }
    });

    mLlSubmitCircle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(mActivity, SelectCircleActivity.class);
        startActivityForResult(intent, SELECT_CIRCLE);
      }
    });

    mFileRequest = new FileRequest(this);
    mAdapter = new VoucherAdapter();
    // Three-column grid; the divider uses the same column count with dim2 spacing.
    mDragRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
    int space = getResources().getDimensionPixelSize(R.dimen.dim2);
    mDragRecyclerView.addItemDecoration(new RecyclerViewGridDivider(false, 3, space, -1));
    mDragRecyclerView.setAdapter(mAdapter);

    // Mirrors the flow layout's current selection; obtainType limits it to one tag, so the set
    // holds at most one label position.
    mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
      @Override public void onSelected(Set<Integer> selectPosSet) {
        mIntegerSet.clear();
        mIntegerSet.addAll(selectPosSet);
      }
    });
    mTvCircleName.setText(mCircle.getCircle_name());
  }

  //获取话题标签
  public void obtainType() {
    // Fetches the labels for mCircle's circle_id, shows them as single-select tags, and when
    // editing an existing topic pre-fills title, body, the matching label and the existing images.
    // Runs from init and again after a new circle is picked.
    HashMap<String, String> params = new HashMap<>();
    params.put("circle_id", mCircle.getCircle_id());
    showLoadingProgressDialog();
    mRequest.function("https://api.example/index.php?g=cgapij&m=theme&a=post", params, LabelForm.class,
        new CallBack<LabelForm>() {

      @Override public void onResponse(LabelForm response) {
        mLabelForm = response;
        dismissProgressDialog();
        // Tags are replaced only when the server code is 1; any other code leaves the previous
        // adapter in place.
        if (response.getCode() == 1) {
          mTagFlowLayout.setMaxSelectCount(1);
          mTagFlowLayout.setAdapter(new TagAdapter<LabelForm.Label>(response.getData()) {
            @Override public View getView(FlowLayout parent, int position, LabelForm.Label s) {
              TextView tv = new TextView(mActivity);
              tv.setPadding(30, 10, 30, 10);
              tv.setBackgroundResource(R.drawable.label_selector);
              tv.setTextColor(getResources().getColorStateList(R.color.label_text_selector));
              tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
              tv.setText(s.getThclass_name());
              return tv;
            }
          });
        }

        // Pre-filling happens only when editing an existing topic in topic mode.
        if (mCircle.getTheme_id() != null && HomeCircleActivity.TOPIC.equals(getIntent().getAction
            ())) {

          mEtTitle.setText(mCircle.getTheme_name());
          mEtContent.setText(mCircle.getTheme_content());

          // Takes the first label whose thclass_id matches the topic's, adding its position to
          // mIntegerSet directly so submit sees it, and marks it selected in the view.
          for (LabelForm.Label label : response.getData()) {
            if (mCircle.getThclass_id().equals(label.getThclass_id())) {
              mIntegerSet.add(response.getData().indexOf(label));
              mTagFlowLayout.getAdapter()
                  .setSelectedList(response.getData().indexOf(label));
              break;
            }
          }

          // Existing attachments become entries built from their thumbnail URLs with their stored
          // size and name. The cover is the affix with isindex 1, e.g. flags [0, 1, 0] give
          // position 1; if none is flagged it stays 0, and if several are the last wins.
          int position = 0;
          List<ImageExtra> images = new ArrayList<>();
          for (CircleForm.Affix affix : mCircle.getAffix()) {
            ImageExtra image = new ImageExtra(affix.getAffix_filethumb(),false);
            image.setHeight(affix.getHeight());
            image.setName(affix.getAffix_filename());
            image.setWidth(affix.getWidth());
            image.setSize(affix.getAffix_filesize());
            images.add(image);
            if (affix.getIsindex() == 1) {
              position = mCircle.getAffix().indexOf(affix);
            }
          }

          mAdapter.refresh(images);
          mAdapter.setSelectedPosition(position);
        }
      }

      @Override public void onFailure(String error) {
        dismissProgressDialog();
        showToast(error);
      }
    });
  }

  void submit(final String action) {
    // Each image must already carry a server URI, meaning its upload finished; a pending or failed
    // upload stops publishing with a toast.
    for (ImageExtra image : mAdapter.getDataList()) {
      if (image.getUri() == null) {
        showToast("照片提交失败，请重选照片！");
        return;
      }
    }
    // The toolbar tag is a busy flag: set here and cleared in both callbacks, so taps while a
    // request is in flight do nothing.
    if (mToolbar.getTag() == null) {
      mToolbar.setTag("REQUEST");
      showLoadingProgressDialog().setCancelable(false);
      // Keeps the set's last element; with single selection it is the only chosen label position,
      // used below as an index into mLabelForm's data.
      Integer integer = 0;
      for (Integer i : mIntegerSet) {
        integer = i;
      }
      HashMap<String, String> params = new HashMap<>();
      JSONArray array = new JSONArray();
      for (ImageExtra image : mAdapter.getDataList()) {
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("size", image.getSize());
          jsonObject.put("name", image.getName());
          jsonObject.put("width", image.getWidth());
          jsonObject.put("height", image.getHeight());
          jsonObject.put("url", image.getUri());
          // The adapter's selected image is sent as cover with isindex "1", and its URL also goes
          // out as has_affix_url; every other image gets "0".
          if (mAdapter.getDataList().indexOf(image) == mAdapter.getSelectedPosition()) {
            params.put("has_affix_url", image.getUri());
            jsonObject.put("isindex", "1");
          } else {
            jsonObject.put("isindex", "0");
          }
          array.put(jsonObject);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      Logger.json(array.toString());
      // theme_id is sent only for an existing topic.
      if (mCircle.getTheme_id() != null) {
        params.put("theme_id", mCircle.getTheme_id());
      }
      params.put("circle_id", mCircle.getCircle_id());
      params.put("circle_name", mCircle.getCircle_name());
      params.put("theme_name", mEtTitle.getText().toString());
      params.put("theme_content", mEtContent.getText().toString());
      params.put("thclass_id", mLabelForm.getData().get(integer).getThclass_id());
      params.put("thclass_name", mLabelForm.getData().get(integer).getThclass_name());
      params.put("member_id", AppApplication.app.getUserCommon().getData().getId());
      params.put("affix", array.toString());
      mRequest.function("https://api.example/index.php?g=cgapij&m=theme&a=" + action, params,
          new CallBack<Entity>() {
        @Override public void onResponse(Entity response) {
          mToolbar.setTag(null);
          dismissProgressDialog();
          if (response.getCode() == 1) {
            // A new topic opens its detail screen with the theme id returned by the server; both
            // add and edit then return RESULT_OK and close.
            if ("post_add".equals(action)) {
              Intent intent = new Intent(mActivity, TopicActivity.class);
              TopicForm.Theme theme = new TopicForm.Theme();
              theme.setTheme_id(response.getData().getTheme_id());
              intent.putExtra("Theme", theme);
              startActivity(intent);
            }
            setResult(RESULT_OK);
            finish();
          }
        }

        @Override public void onFailure(String error) {
          mToolbar.setTag(null);
          dismissProgressDialog();
          showToast(error);
        }
      });
    }
  }

  /**
   * Posts a reply with the body text, image data and member id, using the same upload check and
   * busy flag as submit.
   */
  void submitExtra() {
    for (ImageExtra image : mAdapter.getDataList()) {
      if (image.getUri() == null) {
        showToast("照片提交失败，请重选照片！");
        return;
      }
    }
    if (mToolbar.getTag() == null) {
      mToolbar.setTag("REQUEST");
      showLoadingProgressDialog().setCancelable(false);
      HashMap<String, String> params = new HashMap<>();
      JSONObject jsonObject = new JSONObject();
      JSONArray array = new JSONArray();
      for (ImageExtra image : mAdapter.getDataList()) {
        try {
          jsonObject.put("size", image.getSize());
          jsonObject.put("name", image.getName());
          jsonObject.put("width", image.getWidth());
          jsonObject.put("height", image.getHeight());
          jsonObject.put("url", image.getUri());
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      array.put(jsonObject);
      Logger.json(array.toString());
      params.put("circle_id", mCircle.getCircle_id());
      params.put("theme_id", mCircle.getTheme_id());
      params.put("reply_content", mEtContent.getText().toString());
      params.put("member_id", AppApplication.app.getUserCommon().getData().getId());
      params.put("affix", array.toString());
      // When answering a specific reply, its author name, id and floor number are added, and
      // theme_id is overwritten with the reply's own theme id.
      if (mReply != null) {
        params.put("reply_replyname", mReply.getMember_name());
        params.put("reply_replyid", mReply.getReply_id());
        params.put("reply_number", mReply.getFloor_number() + "");
        params.put("theme_id", mReply.getTheme_id());
      }
      mRequest.function("https://api.example/index.php?g=cgapij&m=theme&a=postreply_post", params,
          new CallBack<Entity>() {
        @Override public void onResponse(Entity response) {
          mToolbar.setTag(null);
          dismissProgressDialog();
          if (response.getCode() == 1) {
            Intent data = new Intent();
            // The caller receives the server's theme_commentcount under the key "Reply_id".
            data.putExtra("Reply_id", response.getData().getTheme_commentcount());
            setResult(RESULT_OK, data);
            finish();
          }
        }

        @Override public void onFailure(String error) {
          mToolbar.setTag(null);
          dismissProgressDialog();
          showToast(error);
        }
      });
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQ_IMAGE:// 图片
        if (resultCode == RESULT_OK) {
          // The selector returns the whole chosen list, including paths already shown, so the
          // adapter list is rebuilt from it.
          ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
          List<ImageExtra> images = new ArrayList<>();
          for (String image : selectPath) {
            // Keeps at most mImageCount paths; with 6 allowed, the seventh path (index 6) ends the
            // loop.
            if (selectPath.indexOf(image)>mImageCount-1){
              break;
            }
            // A path already in the list keeps its existing entry with any uploaded URI and
            // metadata; a new path gets a local entry with no URI yet.
            ImageExtra stringList=containsImage(image);
            if (stringList==null){
              images.add(new ImageExtra(null,image,true));
            }else {
              images.add(stringList);
            }
          }

          mAdapter.refresh(images);
          mAdapter.notifyDataSetChanged();
          // Collects entries without a URI, i.e. not yet uploaded, and starts with the first;
          // uploadFile works through the rest of this list itself.
          List<ImageExtra> stringList=new ArrayList<>();
          for (ImageExtra image : images) {
            if (image.getUri()==null){
              stringList.add(image);
            }
          }
          if (!stringList.isEmpty()){
            showProgressDialog("图片上传中...");
            uploadFile(stringList, stringList.get(0));
          }

        }
        break;
      case SELECT_CIRCLE:
        if (resultCode == RESULT_OK) {
          // The picked circle replaces mCircle entirely, so later posts use its circle_id and
          // circle_name.
          mCircle = data.getParcelableExtra("Circle");
          mTvCircleName.setText(mCircle.getCircle_name() + "");
          // Labels belong to a circle, so they are reloaded for the new one and the old choice
          // is dropped.
          mIntegerSet.clear();
          obtainType();
        }
        break;
    }
  }

  /**
   * Finds the adapter entry for a selector path: local-file entries compare by file path, others
   * by URI. Returns null when nothing matches.
   */
  private ImageExtra containsImage( String string) {
    ImageExtra found = null;
    for (ImageExtra image : mAdapter.getDataList()) {
      if (image.isFile()) {
        if (string.equals(image.getFilePath())) {
          found = image;
          break;
        }
      } else {
        if (string.equals(image.getUri())) {
          found = image;
          break;
        }
      }
    }
    return found;
  }


  /**
   * Uploads one local image and on success calls itself with the next entry of stringList, so
   * files go up one at a time in list order. A failed upload ends the chain and leaves the
   * remaining entries without a URI, which makes submit refuse to publish until images are
   * reselected.
   */
  private void uploadFile(final List<ImageExtra> stringList, final ImageExtra image) {
    String url = "https://upload.example/circle.php";
    HashMap<String, String> headers = new HashMap<>();
    headers.put("application", "YOUR_APPLICATION_ID");
    mFileRequest.uploadFile(url, new File(image.getFilePath()), headers, new
            ProgressListener() {
              @Override public void onStart(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIStart()--currentBytes:" + currentBytes);
              }

              @Override public void onProgress(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIProgress()--currentBytes:" + currentBytes);
              }

              @Override public void onFinish(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIFinish()--currentBytes:" + currentBytes);
              }

              @Override public void onCallBack(Entity entity) {
                Logger.d(entity);
                if (entity.getCode() == 1) {
                  runOnUiThread(new Runnable() {
                    @Override public void run() {
                      setProgressDialogMsg("图片上传中...");
                    }
                  });
                  // The finished entry leaves the pending list and is replaced in the adapter at
                  // the same index by one holding the server save path as URI; it keeps the local
                  // path so containsImage still matches it on the next selection.
                  stringList.remove(image);
                  int index = mAdapter.getDataList().indexOf(image);
                  mAdapter.getDataList().remove(index);
                  ImageExtra images = new ImageExtra(entity.getSavepath(),image.getFilePath(),true);
                  images.setHeight(entity.getHeight());
                  images.setWidth(entity.getWidth());
                  images.setSize(entity.getSize());
                  images.setName(entity.getName());
                  mAdapter.getDataList().add(index, images);
                  runOnUiThread(new Runnable() {
                    @Override public void run() {
                      mAdapter.notifyDataSetChanged();
                    }
                  });
                  if (stringList.size() != 0) {
                    uploadFile(stringList, stringList.get(0));
                  } else {
                    runOnUiThread(new Runnable() {
                      @Override public void run() {
                        // The number shown is the adapter list size, e.g. 3 when three images are
                        // shown even if only one was new.
                        showToast("第" + (mAdapter.getDataList().size()) + "张图片上传成功!");
                        dismissProgressDialog();
                      }
                    });
                  }
                } else {
                  runOnUiThread(new Runnable() {
                    @Override public void run() {
                      showToast("照片提交失败，请重选照片！");
                      dismissProgressDialog();
                    }
                  });
                }
              }
            });
  }

  /**
   * Grid adapter over mTList that adds a trailing add-image cell until mImageCount images are
   * present, and tracks the cover image through mSelectedPosition.
   */
  public class VoucherAdapter extends CommonAdapter<ImageExtra> {
    /**
     * Index of the cover image in mTList; 0 by default and shifted when images are deleted.
     */
    int mSelectedPosition;
    private final int mWidth;
    private final int mHeight;

    public VoucherAdapter() {
      // The cell side is a third of the screen width after two dim34 margins and two dim6 gaps;
      // e.g. 1080 px width with dim34 = 30 and dim6 = 10 gives (1080 - 60 - 20) / 3 = 333 px, used
      // for width and height.
      int space = getResources().getDimensionPixelSize(R.dimen.dim6);
      mWidth = (getResources().getDisplayMetrics().widthPixels - getResources()
          .getDimensionPixelSize(R.dimen.dim34) * 2 - space * 2) / 3;
      mHeight = mWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_image_voucher, parent, false);
      return new ViewHolder(view);
    }

    /**
     * Caps the count at mImageCount and adds one for the add cell unless the cap is reached; with
     * a cap of 6, four images give 5 cells and six give 6. With a cap of 1, an empty list shows
     * only the add cell and one image hides it.
     */
    @Override public int getItemCount() {
      int size = super.getItemCount();
      if (size > mImageCount) {
        size = mImageCount;
      } else {
        size = super.getItemCount();
      }
      return size == mImageCount ? size : size + 1;
    }

    public int getSelectedPosition() {
      return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
      mSelectedPosition = selectedPosition;
      notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ViewHolder viewHolder = (ViewHolder) holder;
      viewHolder.bindPosition(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

      @Bind(R.id.imageView) ImageView mImageView;
      @Bind(R.id.delete_image) ImageView mDeleteImage;
      @Bind(R.id.fl_box) FrameLayout mFlBox;
      @Bind(R.id.check_box) CheckBox mCheckBox;

      ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
      }

      public void bindPosition(final int position) {
        FrameLayout.LayoutParams layoutParams =
            (FrameLayout.LayoutParams) mImageView.getLayoutParams();
        if (layoutParams == null) {
          layoutParams = new FrameLayout.LayoutParams(mWidth, mHeight);
        } else {
          layoutParams.width = mWidth;
          layoutParams.height = mHeight;
        }
        mImageView.setLayoutParams(layoutParams);
        // The item copies the image's margins but fills the column width.
        FrameLayout.LayoutParams itemParams =
            new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) layoutParams);
        itemParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(itemParams);
        // A position equal to the list size is the add cell: placeholder, no delete icon, no
        // checkbox. Cancelling the Picasso request keeps an earlier load into this recycled view
        // from replacing the placeholder.
        if (position == mTList.size()) {
          mDeleteImage.setVisibility(View.GONE);
          mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
          Picasso.with(mActivity).cancelRequest(mImageView);
          mImageView.setImageResource(R.drawable.image_placeholder);
          mFlBox.setVisibility(View.GONE);
        } else {
          mDeleteImage.setVisibility(View.VISIBLE);
          ImageExtra image = mTList.get(position);
          // Local files load from disk, other entries from their URI, both resized to the cell
          // size.
          if (image.isFile()){
            Picasso.with(mActivity)
                .load(new File(image.getFilePath()))
                .resize(mWidth, mHeight)
                .into(mImageView);
          }else {
            Picasso.with(mActivity)
                    .load( image.getUri())
                    .resize(mWidth, mHeight)
                    .into(mImageView);
          }
          // The cover checkbox appears only in topic mode.
          mFlBox.setVisibility(
              HomeCircleActivity.TOPIC.equals(getIntent().getAction()) ? View.VISIBLE : View.GONE);
        }
        mDeleteImage.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Keeps the cover on the same image after removal: deleting the cover resets it to 0,
            // deleting an earlier image shifts it down, e.g. cover 3 with image 1 deleted becomes
            // 2.
            if (position == mSelectedPosition) {
              mSelectedPosition = 0;
            } else if (position < mSelectedPosition) {
              mSelectedPosition--;
            }
            mTList.remove(position);
            notifyDataSetChanged();
          }
        });

        mCheckBox.setChecked(position == mSelectedPosition);

        itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Tapping an image makes it the cover; tapping the add cell opens the selector
            // preloaded with each current entry's path or URI and limited to mImageCount.
            if (position != mTList.size()) {
              mSelectedPosition = position;
              Log.i(TAG, "mSelectedPosition:" + mSelectedPosition);
              notifyDataSetChanged();
            } else {
              Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
              intent.putExtra("show_camera", false);
              intent.putExtra("max_select_count", mImageCount);
              intent.putExtra("select_count_mode", 1);
              ArrayList<String> mSelectPath = new ArrayList<>();
              for (ImageExtra image : mTList) {
                mSelectPath.add(image.isFile()?image.getFilePath():image.getUri());
              }
              intent.putExtra("default_list", mSelectPath);
              startActivityForResult(intent, REQ_IMAGE);
            }
          }
        });
      }
    }
  }
}
