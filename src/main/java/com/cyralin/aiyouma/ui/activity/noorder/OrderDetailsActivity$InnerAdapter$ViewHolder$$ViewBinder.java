/*
 * Binds the eight views of one photo-service row, inflated from item_take_photo, to an
 * InnerAdapter.ViewHolder, and clears them again in unbind. The holder's constructor passes the
 * row's root as source, so every lookup stays inside that row. As a result, each row gets its own
 * nested list and its own ll_product panel, which bindPosition shows or hides.
 */
package com.cyralin.aiyouma.ui.activity.noorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class OrderDetailsActivity$InnerAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsActivity.InnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw while the row is being built, so
        // item_take_photo must declare every id used here.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_photo_number, "field 'mTvPhotoNumber'");
        target.mTvPhotoNumber = finder.castView(view, R.id.tv_photo_number, "field 'mTvPhotoNumber'");
        view = finder.findRequiredView(source, R.id.tv_vip_number, "field 'mTvVipNumber'");
        target.mTvVipNumber = finder.castView(view, R.id.tv_vip_number, "field 'mTvVipNumber'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = finder.findRequiredView(source, R.id.ll_product, "field 'mLlProduct'");
        target.mLlProduct = finder.castView(view, R.id.ll_product, "field 'mLlProduct'");
        // The row's nested list has the same recyclerView id as the screen's main list. Because
        // the search starts at the row root, this field gets the inner list.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvPhotoNumber = null;
        target.mTvVipNumber = null;
        target.mTvNumber = null;
        target.mIvRight = null;
        target.mLlRight = null;
        target.mLlProduct = null;
        target.mRecyclerView = null;
    }
}
