/*
 * Shows one baby's age in days, height and weight, plus a list of articles for a given date, all
 * loaded from a server request. The baby id comes from shared preferences and the date from the
 * fragment's arguments. Both go into every getBabyDetails call, which fills the text views and
 * hands the articles to InnerAdapter. Details reload on resume and after the record screen returns
 * RESULT_OK, so newly recorded height and weight appear. Tapping an article row opens the article
 * detail screen.
 */
package com.cyralin.aiyouma.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.BabyDetailsBean;
import com.cyralin.aiyouma.ui.activity.baby.RecordBabyHeightActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Frag_baby extends BaseFragment {
    /**
     * Identifies the record-height request in onActivityResult.
     */
    private static final int REQUESTCODE = 1;
    TextView mTvBabyBirdayday;
    TextView mTvHeight;
    TextView mTvWeight;
    ImageView mIvToRecord;
    RecyclerView mRecyclerView;
    private View rootView;
    private GsonRequest mGsonRequest;
    private String mBabyid;
    /**
     * Replaced by the "date" argument in onCreate and also passed to the record screen.
     */
    private String date = "";
    private InnerAdapter mInnerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = getArguments().getString("date");
        // Read once per fragment instance, so a later change to the stored id shows only in new
        // instances.
        mBabyid = SpUtil.getStringSharedPreferences(mActivity, "babyid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and its setup are kept for the fragment's lifetime, so initView runs once even
        // if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_baby, container, false);
            mTvBabyBirdayday = (TextView) rootView.findViewById(R.id.tv_baby_birdayday);
            mTvHeight = (TextView) rootView.findViewById(R.id.tv_height);
            mTvWeight = (TextView) rootView.findViewById(R.id.tv_weight);
            mIvToRecord = (ImageView) rootView.findViewById(R.id.iv_to_record);
            mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            mGsonRequest = new GsonRequest(mActivity);
            initView();
        }
        return rootView;
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
    }

    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Turned off so the list does not take part in nested scrolling with a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mInnerAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mInnerAdapter);
        mIvToRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, RecordBabyHeightActivity.class);
                intent.putExtra("date", date);
                // The result comes back to onActivityResult with REQUESTCODE.
                startActivityForResult(intent, REQUESTCODE);
            }
        });
        getBabyDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the data also reloads whenever the user comes back to this
        // screen.
        getBabyDetails();
    }

    public void getBabyDetails() {
        // Both callbacks dismiss the dialog, so each request closes the dialog it opened.
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("babyid", mBabyid);
        params.put("date", date);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=baby_info", params, BabyDetailsBean.class, new CallBack<BabyDetailsBean>() {
            @Override
            public void onResponse(BabyDetailsBean result) {
                dismissProgressDialog();
                // Only code 1 updates the views; any other code leaves the previous values on
                // screen.
                if (result.getCode() == 1) {

                    Log.e(TAG, "onResponse: " + result.getMember_baby_info().getMember_babybrithday_day());

                    // Appends the unit for days, so 120 becomes "120天".
                    mTvBabyBirdayday.setText(result.getMember_baby_info().getMember_babybrithday_day() + "天");
                    // Missing health data clears both fields instead of leaving the old values.
                    if (result.getMember_baby_health_info() != null) {
                        mTvHeight.setText(result.getMember_baby_health_info().getHeight() + "cm");
                        mTvWeight.setText(result.getMember_baby_health_info().getWeight() + "kg");
                    } else {
                        mTvHeight.setText("");
                        mTvWeight.setText("");
                    }
                    mInnerAdapter.refresh(result.getPosts_data());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // The failure text from the request layer is shown as a toast, and the views keep
                // their previous values.
                showToast(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the record screen triggers a reload.
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            getBabyDetails();
        }
    }


    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rows are inflated from item_tody_article, and all per-row binding happens in
     * ViewHolder.bindPosition.
     */
    class InnerAdapter extends CommonAdapter<BabyDetailsBean.PostsDataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent leaves the row without layout params, which
            // bindPosition then supplies.
            View view = View.inflate(parent.getContext(), R.layout.item_tody_article, null);
            return new InnerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            InnerAdapter.ViewHolder viewHolder = (InnerAdapter.ViewHolder) holder;
            viewHolder.bindPosition(position);
        }


        class ViewHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.sdv_goods_photo)
            SimpleDraweeView mSdvGoodsPhoto;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_goods_score)
            TextView mTvGoodsScore;

            ViewHolder(View view) {
                super(view);
                // Fills the four views through the matching ViewBinder.
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                ViewGroup.LayoutParams linearParams = itemView.getLayoutParams(); //取条目当前的布局参数
                // Sets the row to the full screen width, with height following the content; on a
                // 1080-pixel-wide screen the row is 1080 pixels wide.
                if (linearParams == null) {
                    linearParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    linearParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(linearParams);

                final BabyDetailsBean.PostsDataBean postsDataBean = mTList.get(position);
                // Concatenating with "" passes a String to setText.
                mTvName.setText(postsDataBean.getPost_title() + "");
                mTvContent.setText(postsDataBean.getPost_excerpt() + "");
                // Only the first newSmeta image is used; an empty list clears the image with a
                // null Uri.
                if (postsDataBean.getNewSmeta().size() > 0) {
                    mSdvGoodsPhoto.setImageURI(Uri.parse(postsDataBean.getNewSmeta().get(0)));
                } else {
                    mSdvGoodsPhoto.setImageURI((Uri) null);
                }
                // The listener captures this row's item, so a tap opens the article bound here
                // with the same four extras the hot list sends.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent.putExtra("url", postsDataBean.getUrl());
                    intent.putExtra("name", postsDataBean.getPost_title());
                    intent.putExtra("id", postsDataBean.getId());
                    intent.putExtra("tid", postsDataBean.getTid());
                    startActivity(intent);
                });
            }
        }
    }


}
