/*
 * Connects the thirteen view fields of Frg_PhotographerAndMakeupArtist to the views in an inflated
 * layout, and disconnects them again. bind looks up each view by resource id and casts it to its
 * field's declared type; a missing required view raises an error that names the field. unbind
 * nulls the same thirteen fields. The fragment calls it from onDestroyView, and its network
 * callback checks one of these fields for null to tell that the views are gone.
 */
package com.cyralin.aiyouma.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Frg_PhotographerAndMakeupArtist$$ViewBinder<T extends com.cyralin.aiyouma.fragment.Frg_PhotographerAndMakeupArtist> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_maquilleur, "field 'tv_maquilleur'");
        target.tv_maquilleur = finder.castView(view, R.id.tv_maquilleur, "field 'tv_maquilleur'");
        view = finder.findRequiredView(source, R.id.tv_photographer, "field 'tv_photographer'");
        target.tv_photographer = finder.castView(view, R.id.tv_photographer, "field 'tv_photographer'");
        view = finder.findRequiredView(source, R.id.tv_maquilleur_num, "field 'tv_maquilleur_num'");
        target.tv_maquilleur_num = finder.castView(view, R.id.tv_maquilleur_num, "field 'tv_maquilleur_num'");
        view = finder.findRequiredView(source, R.id.tv_photographer_num, "field 'tv_photographer_num'");
        target.tv_photographer_num = finder.castView(view, R.id.tv_photographer_num, "field 'tv_photographer_num'");
        view = finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'");
        target.tv_num1 = finder.castView(view, R.id.tv_num1, "field 'tv_num1'");
        view = finder.findRequiredView(source, R.id.tv_num2, "field 'tv_num2'");
        target.tv_num2 = finder.castView(view, R.id.tv_num2, "field 'tv_num2'");
        view = finder.findRequiredView(source, R.id.service_progress, "field 'service_progress'");
        target.service_progress = finder.castView(view, R.id.service_progress, "field 'service_progress'");
        // From here on the descriptions name the Java field, such as mBtnOnLine, not the id, so an
        // error points at the field to look for.
        view = finder.findRequiredView(source, R.id.btn_on_line, "field 'mBtnOnLine'");
        target.mBtnOnLine = finder.castView(view, R.id.btn_on_line, "field 'mBtnOnLine'");
        view = finder.findRequiredView(source, R.id.btn_reserve_record, "field 'mBtnReserveRecord'");
        target.mBtnReserveRecord = finder.castView(view, R.id.btn_reserve_record, "field 'mBtnReserveRecord'");
        view = finder.findRequiredView(source, R.id.ll_button, "field 'mLlButton'");
        target.mLlButton = finder.castView(view, R.id.ll_button, "field 'mLlButton'");
        view = finder.findRequiredView(source, R.id.iv_optional_camera, "field 'mIvOptionalCamera'");
        target.mIvOptionalCamera = finder.castView(view, R.id.iv_optional_camera, "field 'mIvOptionalCamera'");
        view = finder.findRequiredView(source, R.id.sdv_camera, "field 'mSdvCamera'");
        target.mSdvCamera = finder.castView(view, R.id.sdv_camera, "field 'mSdvCamera'");
        // castView casts to the field's declared type, which for tv_content is WebView. The layout
        // element with this id must therefore be a WebView, or binding fails here.
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
}

    @Override
    public void unbind(T target) {
        // After these assignments, service_progress is null. DesignAndCamera's callback tests
        // exactly that before it touches any view.
        target.tv_maquilleur = null;
        target.tv_photographer = null;
        target.tv_maquilleur_num = null;
        target.tv_photographer_num = null;
        target.tv_num1 = null;
        target.tv_num2 = null;
        target.service_progress = null;
        target.mBtnOnLine = null;
        target.mBtnReserveRecord = null;
        target.mLlButton = null;
        target.mIvOptionalCamera = null;
        target.mSdvCamera = null;
        target.tv_content = null;
}
}
