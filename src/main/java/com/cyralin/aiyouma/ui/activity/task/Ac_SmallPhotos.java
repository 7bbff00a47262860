/*
 * Shows the member's albums. onCreate binds the views, attaches an InnerAdapter to the
 * DragRecyclerView, then sends one album-list request. The request's callback either fills the
 * adapter or switches the list to an empty or error view. InnerAdapter draws each AlbumDelBean as
 * a name and a cover image loaded with Picasso, reading items from its inherited mTList, so the
 * adapter must be refreshed before rows can appear.
 */
package com.cyralin.aiyouma.ui.activity.task;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AlbumDelBean;
import com.cyralin.aiyouma.model.AlbumListBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 微相册: the member's albums, each with its cover and name.
 */
public class Ac_SmallPhotos extends BaseActivity {

    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;
    private InnerAdapter mInnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__more_pan);
        // Binding must come after setContentView, because the lookup searches the content just
        // set. It must also come before any use of mRecyclerView.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("微相册");
        mInnerAdapter = new InnerAdapter();
        // The adapter is attached before the request is sent, so the response only has to refresh
        // it.
        mRecyclerView.setAdapter(mInnerAdapter);
        new GsonRequest(this).function("https://api.example/index.php?g=cgapij&m=albumphoto&a=albumlist", new HashMap<String, String>(), AlbumListBean.class, new CallBack<AlbumListBean>() {
            @Override
            public void onResponse(AlbumListBean result) {
                // Only code 1 with a non-empty list counts as content. Any other code, and also a
                // null or empty data list, shows the empty view instead.
                if (result.getCode() == 1 && result.getData() != null && !result.getData().isEmpty()) {
                    mInnerAdapter.refresh(result.getData());
                    mRecyclerView.onDragState(result.getData().size());
                } else {
                    mRecyclerView.showEmptyView("暂无相册", R.drawable.icon_null_data);
                }
            }

            @Override
            public void onFailure(String error) {
                mRecyclerView.showErrorView(error);
            }
        });
    }

    class InnerAdapter extends CommonAdapter<AlbumDelBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent. A bare anonymous ViewHolder is enough because
            // onBindViewHolder looks up its child views through itemView on every bind.
            return new RecyclerView.ViewHolder(View.inflate(parent.getContext(), R.layout.item_hotel_case_adapater_row, null)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AlbumDelBean album = mTList.get(position);
            ImageView cover = holder.itemView.findViewById(R.id.hotel_case_img);
            ((TextView) holder.itemView.findViewById(R.id.hotel_case_title)).setText(album.getAlbumname());
            if (!TextUtils.isEmpty(album.getCoverimg())) {
                // A non-empty cover URL loads over the placeholder. Picasso replaces any earlier
                // request still pending on this recycled ImageView.
                Picasso.with(mActivity).load(album.getCoverimg()).placeholder(R.drawable.image_placeholder).into(cover);
            } else {
                // Cancelling matters because the ImageView is reused: without it, a pending load
                // for the album this row showed before could land after the placeholder is set.
                Picasso.with(mActivity).cancelRequest(cover);
                cover.setImageResource(R.drawable.image_placeholder);
            }
        }
    }
}
