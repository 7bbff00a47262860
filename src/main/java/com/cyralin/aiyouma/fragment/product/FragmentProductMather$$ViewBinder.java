/*
 * Fills the fragment's view fields from its inflated layout and clears them again.
 * ButterKnife.bind in onCreateView reaches bind, and ButterKnife.unbind in onDestroyView reaches
 * unbind, so the fields are non-null only between those two calls.
 */
package com.cyralin.aiyouma.fragment.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * Binder for butter knife
 */
public class FragmentProductMather$$ViewBinder<T extends FragmentProductMather>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        // Each id is looked up with findRequiredView and then cast to the field's type with
        // castView. The quoted field name only appears in the error raised when a view is missing
        // or has the wrong class, so the fragment layout must contain every id listed here.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_add_bag, "field 'mIvAddBag'");
        target.mIvAddBag = (ImageView) finder.castView(view, R.id.iv_add_bag, "field 'mIvAddBag'");
        view = (View) finder.findRequiredView(source, R.id.noRecyclerView, "field 'mNoRecyclerView'");
        target.mNoRecyclerView = (RecyclerView) finder.castView(view, R.id.noRecyclerView, "field 'mNoRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.yesRecyclerView, "field 'mYesRecyclerView'");
        target.mYesRecyclerView = (RecyclerView) finder.castView(view, R.id.yesRecyclerView, "field 'mYesRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.ll_add_bag, "field 'mLlAddBag'");
        target.mLlAddBag = (LinearLayout) finder.castView(view, R.id.ll_add_bag, "field 'mLlAddBag'");
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = (EditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = (View) finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
        target.mEtNumber = (EditText) finder.castView(view, R.id.et_number, "field 'mEtNumber'");
        view = (View) finder.findRequiredView(source, R.id.iv_commit, "field 'mIvCommit'");
        target.mIvCommit = (ImageView) finder.castView(view, R.id.iv_commit, "field 'mIvCommit'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddGoods'");
        target.mTvAddGoods = (TextView) finder.castView(view, R.id.tv_add_goods, "field 'mTvAddGoods'");
    }

    /**
     * Nulls every field that bind set. The fragment's network callbacks test mTvAddGoods and
     * mLlAddBag for null to notice that this has run and that no views are left to update.
     */
    @Override
    public void unbind(T target) {
        target.mIvAddBag = null;
        target.mNoRecyclerView = null;
        target.mYesRecyclerView = null;
        target.mLlAddBag = null;
        target.mEtName = null;
        target.mEtNumber = null;
        target.mIvCommit = null;
        target.mTvAddGoods = null;
    }
}
