/*
 * Binds the nine views of a row in the upper list, the BagAdapter rows, onto its ViewHolder. That
 * includes the delete button and the SwipeLayout, which only this row type has. The holder's
 * constructor calls ButterKnife.bind, so bind runs once per created holder, not on every rebind of
 * a recycled row.
 */
package com.cyralin.aiyouma.fragment.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.view.SwipeLayout;
import com.cyralin.youga.aiyouma.R;

/**
 * Binder for butter knife
 */
public class FragmentProductMather$BagAdapter$ViewHolder$$ViewBinder<T extends FragmentProductMather.BagAdapter.ViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        // One shared local holds each lookup before castView narrows it to the field's declared
        // type. A missing id, or a view of another class, stops binding with an error that names
        // the quoted field, so the row layout must define all nine ids with matching view classes.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_bag_detail, "field 'mTvBagDetail'");
        target.mTvBagDetail = (TextView) finder.castView(view, R.id.tv_bag_detail, "field 'mTvBagDetail'");
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
        target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mSwipeLayout = (SwipeLayout) finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
        view = (View) finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
        target.mIvSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = (View) finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
        target.mLlStatus = (LinearLayout) finder.castView(view, R.id.ll_status, "field 'mLlStatus'");
        view = (View) finder.findRequiredView(source, R.id.ll_select, "field 'mLlSelect'");
        target.mLlSelect = (LinearLayout) finder.castView(view, R.id.ll_select, "field 'mLlSelect'");
    }

    /**
     * Clears the same nine fields that bind assigned, releasing the holder's references to its row
     * views. The order differs from bind, which does not matter because each field is independent.
     */
    @Override
    public void unbind(T target) {
        target.mTvBagDetail = null;
        target.mBtnDelete = null;
        target.mSwipeLayout = null;
        target.mIvSelect = null;
        target.mIvRight = null;
        target.mTvName = null;
        target.mTvNumber = null;
        target.mLlStatus = null;
        target.mLlSelect = null;
    }
}
