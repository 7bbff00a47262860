/*
 * Lists photographers page by page. onCreate reads the order, date and service level, sets up the
 * DragRecyclerView and requests the first page with "up". A drag asks for the next page with
 * "down", using the page and page time from the last reply's PageDefault. The filter popup gets
 * mAllCameras and, on confirm, stores ids and gender that every later request sends, then reloads
 * from the first page. requestList's callback replaces or appends rows, and only unfiltered
 * replies refill mAllCameras. Rows open CameraInfoActivity with the same extras.
 */
package com.cyralin.aiyouma.ui.camera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Camera;
import com.cyralin.aiyouma.model.OnLineCameraForm;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.popup.FilterCameraPopup;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 在线选摄影师: the photographers free on the order's photo date (Cameraman/camera_list, pages of
 * 10), filtered by photographer and gender with FilterCameraPopup. A row opens
 * CameraInfoActivity. Extras "photoDate", "serviceLevel", "orderId".
 */
public class OnLineCameraActivity extends BaseActivity {

    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;
    private InnerAdapter mAdapter;
    private GsonRequest mGsonRequest;
    private PageDefault mPagedefault;
    /**
     * A null mCameraIds or mGender means that filter is off. The popup's callback sets both and
     * may set either back to null.
     */
    private String mOrderId, mPhotoDate, mServiceLevel, mCameraIds, mGender;
    /** Every photographer of the last unfiltered load: the choices of the filter. */
    private final List<Camera> mAllCameras = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_camera);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("在线选摄影师");
        mOrderId = getIntent().getStringExtra("orderId");
        mPhotoDate = getIntent().getStringExtra("photoDate");
        mServiceLevel = getIntent().getStringExtra("serviceLevel");
        mTvDate.setText("拍摄日期：" + (mPhotoDate == null ? "暂未安排" : mPhotoDate));
        mGsonRequest = new GsonRequest(mActivity);
        actionBarView.setRightText("筛选");
        // A new popup is built on each tap with the current contents of mAllCameras.
        actionBarView.setRightTextListener(v -> new FilterCameraPopup(mActivity, mAllCameras, (cameraIds, gender) -> {
            mCameraIds = cameraIds;
            mGender = gender;
            // The filter restarts from the first page, with no page or page time sent.
            requestList("up", null, null);
        }).show(actionBarView));
        mAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mAdapter, true);
        // Uses the same 10 that requestList sends as "pagenumber".
        mRecyclerView.setRequestCount(10);
        mRecyclerView.setOnDragListener(() ->
                requestList("down", (mPagedefault.getPage() + 1) + "", mPagedefault.getPagetime()));
        // Only the first load shows the dialog. Filter reloads and drags call
        // dismissProgressDialog in their callbacks without having shown one.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    private void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (mOrderId != null) {
            params.put("order_photo_id", mOrderId);
        }
        if (mPhotoDate != null) {
            params.put("photodate", mPhotoDate);
        }
        params.put("servicelevel", mServiceLevel == null ? "" : mServiceLevel);
        if (mCameraIds != null) {
            params.put("cameraids", mCameraIds);
        }
        if (mGender != null) {
            params.put("gender", mGender);
        }
        // page and pagetime are sent together, and the first page sends neither.
        if (page != null) {
            params.put("page", page);
            params.put("pagetime", pageTime);
        }
        // Computed when the request is sent, so the flag matches this request's filter even if the
        // filter changes before the reply arrives.
        final boolean unfiltered = mCameraIds == null && mGender == null;
        mGsonRequest.function(MarryConstant.ON_LINE_CAMERA + "camera_list", params, OnLineCameraForm.class, new CallBack<OnLineCameraForm>() {
            @Override
            public void onResponse(OnLineCameraForm form) {
                dismissProgressDialog();
                if (form.getCode() != 1) {
                    showToast(form.getMessage());
                    // A failed "down" ends the drag state with -1. A failed "up" only toasts and
                    // leaves the list as it was.
                    if (!"up".equals(pageType)) {
                        mRecyclerView.onDragState(-1);
                    }
                    return;
                }
                mPagedefault = form.getPagedefault();
                if ("up".equals(pageType)) {
                    mAdapter.refresh(form.getInfo());
                    // An unfiltered refresh empties the filter choices before they are refilled
                    // below, while a filtered one leaves them alone. For example, unfiltered pages
                    // of 10 and 4 give 14 choices, and a filtered reload still leaves those 14.
                    if (unfiltered) {
                        mAllCameras.clear();
                    }
                } else {
                    mAdapter.loadMore(form.getInfo());
                }
                if (unfiltered) {
                    mAllCameras.addAll(form.getInfo());
                }
                // Receives the number of rows on this page.
                mRecyclerView.onDragState(form.getInfo().size());
                // The empty view appears only when the adapter holds no rows at all, for example
                // after a filter that matches nobody.
                if (mAdapter.getItemCount() == 0) {
                    mRecyclerView.showEmptyView("暂无可预约的摄影师");
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // A failed first page replaces the list with the error view. A failed "down" only
                // ends the drag state and keeps the rows already loaded.
                if ("up".equals(pageType)) {
                    mRecyclerView.showErrorView(error);
                } else {
                    mRecyclerView.onDragState(-1);
                }
            }
        });
    }

    class InnerAdapter extends CommonAdapter<Camera> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_online_camera, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.sdv_avatar)
            SimpleDraweeView mSdvAvatar;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_level)
            TextView mTvLevel;
            @Bind(R.id.tv_intro)
            TextView mTvIntro;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindPosition(int position) {
                // mTList is the adapter's current list, which refresh and loadMore change.
                final Camera camera = mTList.get(position);
                if (camera.getAvatar() != null) {
                    mSdvAvatar.setImageURI(camera.getAvatar());
                }
                mTvName.setText(camera.getNickname());
                mTvLevel.setText(camera.getLevel());
                mTvIntro.setText(camera.getIntro());
                // Set again on each bind, so a reused row opens the photographer it now shows.
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, CameraInfoActivity.class);
                    // The key is the simple class name, which CameraInfoActivity reads with
                    // getSerializableExtra, so Camera travels as a Serializable.
                    intent.putExtra(Camera.class.getSimpleName(), camera);
                    intent.putExtra("orderId", mOrderId);
                    intent.putExtra("photoDate", mPhotoDate);
                    intent.putExtra("serviceLevel", mServiceLevel);
                    startActivity(intent);
                });
            }
        }
    }
}
