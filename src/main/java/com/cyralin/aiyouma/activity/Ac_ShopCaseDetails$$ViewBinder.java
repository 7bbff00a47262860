/*
 * Gives ButterKnife the lookup for Ac_ShopCaseDetails. bind finds the required lv_caselist view
 * and stores it in the target's field, and unbind sets that field back to null.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_ShopCaseDetails$$ViewBinder<T extends Ac_ShopCaseDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_caselist, "field 'lv_caselist'");
        target.lv_caselist = finder.castView(view, R.id.lv_caselist, "field 'lv_caselist'");
    }

    @Override
    public void unbind(T target) {
        target.lv_caselist = null;
    }
}
