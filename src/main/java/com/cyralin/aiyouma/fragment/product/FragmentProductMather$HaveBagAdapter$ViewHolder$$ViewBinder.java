/*
 * Binds the seven views of a row in the lower list, the HaveBagAdapter rows, onto its ViewHolder.
 * These are the same ids as the upper row minus the delete button and the SwipeLayout, so both row
 * layouts share view ids.
 */
package com.cyralin.aiyouma.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * Binder for butter knife
 */
public class FragmentProductMather$HaveBagAdapter$ViewHolder$$ViewBinder<T extends FragmentProductMather.HaveBagAdapter.ViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        // Every id goes through findRequiredView and then castView, so item_have_bag must hold all
        // seven ids with matching view classes, or binding stops with an error naming the quoted
        // field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
        target.mIvSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_bag_detail, "field 'mTvBagDetail'");
        target.mTvBagDetail = (TextView) finder.castView(view, R.id.tv_bag_detail, "field 'mTvBagDetail'");
        view = (View) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
        target.mLlStatus = (LinearLayout) finder.castView(view, R.id.ll_status, "field 'mLlStatus'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = (View) finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'");
        target.mLlSelect = (LinearLayout) finder.castView(view, R.id.ll_select, "field 'mLlSelect'");
    }

    /**
     * Resets the seven fields that bind assigned back to null, releasing the references to the
     * row's views.
     */
    @Override
    public void unbind(T target) {
        target.mIvSelect = null;
        target.mTvName = null;
        target.mTvNumber = null;
        target.mTvBagDetail = null;
        target.mLlStatus = null;
        target.mIvRight = null;
        target.mLlSelect = null;
    }
}
