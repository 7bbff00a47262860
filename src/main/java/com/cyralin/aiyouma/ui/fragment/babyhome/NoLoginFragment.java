/*
 * Shows the home screen for a user who is not logged in: a horizontal row of four tool tiles and a
 * back image that opens the login screen. initView fills the tile list, sizes each tile to a
 * quarter of the screen width and gives each position its click target. initView runs from both
 * onActivityCreated and onResume, so on first display it runs twice, and each run replaces the
 * list and the adapter.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.model.HomeTitleBean;
import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;
import com.cyralin.aiyouma.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.aiyouma.ui.activity.tools.MoreToolsActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductTimeActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

public class NoLoginFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Tile titles and icons; the order decides which activity each position opens in the click
     * switch below.
     */
    private ArrayList<HomeTitleBean> mTitleList;
    private int mWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_no_login, container, false);
        // Bound before initView runs, since initView sets the adapter and the click listener on
        // these views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Rebuilds the list and adapter on each call instead of updating them; because
     * setOnClickListener replaces the previous listener, repeated calls leave only one handler on
     * mIvBack.
     */
    private void initView() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new HomeTitleBean("待产包", R.drawable.icon_product_home));
        mTitleList.add(new HomeTitleBean("产检时间表", R.drawable.icon_time_home));
        mTitleList.add(new HomeTitleBean("微相册", R.drawable.icon_photo_home));
        mTitleList.add(new HomeTitleBean("更多", R.drawable.icon_more_home));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off, so the row does not take part in an enclosing view's nested
        // scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated with no parent, so it has no layout params until
                // bindPosition sets them.
                View view = View.inflate(parent.getContext(), R.layout.item_home_title_layout, null);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }

            @Override
            public int getItemCount() {
                return mTitleList.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                ImageView img_pic;
                TextView tv_type;

                public ViewHolder(View itemView) {
                    super(itemView);
                    tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                    img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
                }

                public void bindPosition(final int position) {
                    // Tile width is mWidth / 4 and height is dim172, so a 720-pixel-wide screen
                    // gives 180-pixel tiles and four of them span the screen.
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(mWidth / 4, getResources().getDimensionPixelSize(R.dimen.dim172));
                    } else {
                        layoutParams.width = mWidth / 4;
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim172);
                    }
                    itemView.setLayoutParams(layoutParams);
                    HomeTitleBean itemBean = mTitleList.get(position);
                    tv_type.setText(itemBean.getTitle());
                    img_pic.setImageResource(itemBean.getUrl());
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each case opens its screen only when loginAlert() returns false; the
                            // target depends only on position, so reordering mTitleList without
                            // changing the cases pairs titles with the wrong screens.
                            switch (position) {
                                case 0:
                                    //待产包
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, ProductActivity.class));
                                    }
                                    break;
                                case 1:
                                    //产检时间表
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, ProductTimeActivity.class));
                                    }
                                    break;
                                case 2:
                                    //微相册
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, Ac_SmallPhotos.class));
                                    }
                                    break;
                                case 3:
                                    //更多
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, MoreToolsActivity.class));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });
        // The back image opens MvpLoginActivity; it does not close or pop anything here.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MvpLoginActivity.class));
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
