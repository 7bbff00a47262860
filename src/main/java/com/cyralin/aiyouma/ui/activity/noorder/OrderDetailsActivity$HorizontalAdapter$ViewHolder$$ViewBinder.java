/*
 * Binds the seven views of one goods row, inflated from item_produce_goods, to a
 * HorizontalAdapter.ViewHolder, and clears them again in unbind. The holder's constructor calls
 * ButterKnife.bind(this, view), so source is the row's root view and each id is searched only
 * inside that row.
 */
package com.cyralin.aiyouma.ui.activity.noorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class OrderDetailsActivity$HorizontalAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsActivity.HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the row layout lacks this id, so the layout and these fields
        // have to change together.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_pname, "field 'mTvPname'");
        target.mTvPname = finder.castView(view, R.id.tv_pname, "field 'mTvPname'");
        view = finder.findRequiredView(source, R.id.tv_pnumber, "field 'mTvPnumber'");
        target.mTvPnumber = finder.castView(view, R.id.tv_pnumber, "field 'mTvPnumber'");
        view = finder.findRequiredView(source, R.id.ll_p_number, "field 'mLlPNumber'");
        target.mLlPNumber = finder.castView(view, R.id.ll_p_number, "field 'mLlPNumber'");
        // The screen layout uses tv_remark as well. Because the search starts at the row's root,
        // this field always points at the row's own remark text.
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
        view = finder.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
        target.mLlRemark = finder.castView(view, R.id.ll_remark, "field 'mLlRemark'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvNumber = null;
        target.mTvPname = null;
        target.mTvPnumber = null;
        target.mLlPNumber = null;
        target.mTvRemark = null;
        target.mLlRemark = null;
    }
}
