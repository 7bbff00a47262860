/*
 * Copies the views of the list's third row into a ThreeHolder for ButterKnife, and clears them
 * again. ThreeHolder's constructor calls ButterKnife.bind(this, view), so the lookups search that
 * inflated row rather than the activity window. Each id is required and castView checks the
 * field's type, so bind throws if the row layout lacks one of these ids or holds a different view
 * type under it. unbind nulls the same thirteen fields.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * ThreeHolder is nested in InnerAdapter, which is nested in the activity, so the type bound names
 * both enclosing classes.
 */
public class AC_ActDetailsActivity$InnerAdapter$ThreeHolder$$ViewBinder<T extends AC_ActDetailsActivity.InnerAdapter.ThreeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The WebView shows the activity's description page, which ThreeHolder loads again on
        // every bind.
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        // sdv_more_photo is cast to SimpleDraweeView, which lets ThreeHolder pass the banner
        // address straight to setImageURI.
        view = finder.findRequiredView(source, R.id.sdv_more_photo, "field 'mSdvMorePhoto'");
        target.mSdvMorePhoto = finder.castView(view, R.id.sdv_more_photo, "field 'mSdvMorePhoto'");
        view = finder.findRequiredView(source, R.id.tv_more_title, "field 'mTvMoreTitle'");
        target.mTvMoreTitle = finder.castView(view, R.id.tv_more_title, "field 'mTvMoreTitle'");
        view = finder.findRequiredView(source, R.id.tv_more_location_name, "field 'mTvMoreLocationName'");
        target.mTvMoreLocationName = finder.castView(view, R.id.tv_more_location_name, "field 'mTvMoreLocationName'");
        view = finder.findRequiredView(source, R.id.tv_more_act_time, "field 'mTvMoreActTime'");
        target.mTvMoreActTime = finder.castView(view, R.id.tv_more_act_time, "field 'mTvMoreActTime'");
        view = finder.findRequiredView(source, R.id.tv_more_price, "field 'mTvMorePrice'");
        target.mTvMorePrice = finder.castView(view, R.id.tv_more_price, "field 'mTvMorePrice'");
        // The _two ids belong to the second related-activity preview, which ThreeHolder fills only
        // when the response holds at least two related activities.
        view = finder.findRequiredView(source, R.id.sdv_more_photo_two, "field 'mSdvMorePhotoTwo'");
        target.mSdvMorePhotoTwo = finder.castView(view, R.id.sdv_more_photo_two, "field 'mSdvMorePhotoTwo'");
        view = finder.findRequiredView(source, R.id.tv_more_title_two, "field 'mTvMoreTitleTwo'");
        target.mTvMoreTitleTwo = finder.castView(view, R.id.tv_more_title_two, "field 'mTvMoreTitleTwo'");
        view = finder.findRequiredView(source, R.id.tv_more_location_name_two, "field 'mTvMoreLocationNameTwo'");
        target.mTvMoreLocationNameTwo = finder.castView(view, R.id.tv_more_location_name_two, "field 'mTvMoreLocationNameTwo'");
        view = finder.findRequiredView(source, R.id.tv_more_act_time_two, "field 'mTvMoreActTimeTwo'");
        target.mTvMoreActTimeTwo = finder.castView(view, R.id.tv_more_act_time_two, "field 'mTvMoreActTimeTwo'");
        view = finder.findRequiredView(source, R.id.tv_more_price_two, "field 'mTvMorePriceTwo'");
        target.mTvMorePriceTwo = finder.castView(view, R.id.tv_more_price_two, "field 'mTvMorePriceTwo'");
        // ll_act_one and ll_act_two are the preview containers; ThreeHolder makes them visible and
        // attaches the click that opens that activity.
        view = finder.findRequiredView(source, R.id.ll_act_one, "field 'll_act_one'");
        target.ll_act_one = finder.castView(view, R.id.ll_act_one, "field 'll_act_one'");
        view = finder.findRequiredView(source, R.id.ll_act_two, "field 'll_act_two'");
        target.ll_act_two = finder.castView(view, R.id.ll_act_two, "field 'll_act_two'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.mSdvMorePhoto = null;
        target.mTvMoreTitle = null;
        target.mTvMoreLocationName = null;
        target.mTvMoreActTime = null;
        target.mTvMorePrice = null;
        target.mSdvMorePhotoTwo = null;
        target.mTvMoreTitleTwo = null;
        target.mTvMoreLocationNameTwo = null;
        target.mTvMoreActTimeTwo = null;
        target.mTvMorePriceTwo = null;
        target.ll_act_one = null;
        target.ll_act_two = null;

    }
}
