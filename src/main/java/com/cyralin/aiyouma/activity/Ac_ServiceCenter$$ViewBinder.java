/*
 * Connects the service-center activity's Java fields to the views in its layout, and later clears
 * them. bind looks up each of the 21 ids in source through the ButterKnife Finder and stores the
 * cast view on the matching field of target. unbind sets those same 21 fields back to null. The
 * activity's fields stay null until bind has run, and after unbind they no longer hold any view.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * T is bounded by Ac_ServiceCenter, so one binder also serves subclasses of the activity.
 * ButterKnife locates it by the activity's class name plus the $$ViewBinder suffix when
 * ButterKnife.bind(this) runs.
 */
public class Ac_ServiceCenter$$ViewBinder<T extends Ac_ServiceCenter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line performs two checks. findRequiredView fails with the quoted field description
        // if the id is absent from source, and castView fails with the same description if the
        // view is not the declared widget type. A layout without tv_phone1 therefore stops binding
        // at this first line.
        target.tvPhone1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone1, "field 'tvPhone1'"), R.id.tv_phone1, "field 'tvPhone1'");
        target.rlPhone1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_phone1, "field 'rlPhone1'"), R.id.rl_phone1, "field 'rlPhone1'");
        target.tvPhone2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone2, "field 'tvPhone2'"), R.id.tv_phone2, "field 'tvPhone2'");
        target.rlPhone2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_phone2, "field 'rlPhone2'"), R.id.rl_phone2, "field 'rlPhone2'");
        target.tvQq1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qq1, "field 'tvQq1'"), R.id.tv_qq1, "field 'tvQq1'");
        target.rlQq1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_qq1, "field 'rlQq1'"), R.id.rl_qq1, "field 'rlQq1'");
        target.tvQq2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qq2, "field 'tvQq2'"), R.id.tv_qq2, "field 'tvQq2'");
        target.rlQq2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_qq2, "field 'rlQq2'"), R.id.rl_qq2, "field 'rlQq2'");
        target.tvWeixin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'"), R.id.tv_weixin, "field 'tvWeixin'");
        target.rlWeixin = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin'"), R.id.rl_weixin, "field 'rlWeixin'");
        // The ll_ containers are cast to LinearLayout and the rl_ rows to RelativeLayout. Changing
        // a container's type in the layout means changing the cast here and the field type in
        // Ac_ServiceCenter together.
        target.ll_phone1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone1, "field 'll_phone1'"), R.id.ll_phone1, "field 'll_phone1'");
        target.ll_phone2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone2, "field 'll_phone2'"), R.id.ll_phone2, "field 'll_phone2'");
        target.ll_qq1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_qq1, "field 'll_qq1'"), R.id.ll_qq1, "field 'll_qq1'");
        target.ll_qq2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_qq2, "field 'll_qq2'"), R.id.ll_qq2, "field 'll_qq2'");
        target.ll_weixin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin'"), R.id.ll_weixin, "field 'll_weixin'");
        // The last three text and container pairs follow the same pattern. The quoted description
        // repeats the field name, so any binding error names the field that failed.
        target.tv_taking_pictures = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_taking_pictures, "field 'tv_taking_pictures'"), R.id.tv_taking_pictures, "field 'tv_taking_pictures'");
        target.ll_taking_pictures = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_taking_pictures, "field 'll_taking_pictures'"), R.id.ll_taking_pictures, "field 'll_taking_pictures'");
        target.tv_sample = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sample, "field 'tv_sample'"), R.id.tv_sample, "field 'tv_sample'");
        target.ll_sample = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sample, "field 'll_sample'"), R.id.ll_sample, "field 'll_sample'");
        target.tv_getphoto = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_getphoto, "field 'tv_getphoto'"), R.id.tv_getphoto, "field 'tv_getphoto'");
        target.ll_getphoto = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_getphoto, "field 'll_getphoto'"), R.id.ll_getphoto, "field 'll_getphoto'");
    }

    @Override
    public void unbind(T target) {
        // Clears fields in the same order bind set them, one line for each assignment in bind. A
        // binding added to bind needs a matching line here, or the activity keeps that view after
        // unbinding.
        target.tvPhone1 = null;
        target.rlPhone1 = null;
        target.tvPhone2 = null;
        target.rlPhone2 = null;
        target.tvQq1 = null;
        target.rlQq1 = null;
        target.tvQq2 = null;
        target.rlQq2 = null;
        target.tvWeixin = null;
        target.rlWeixin = null;
        target.ll_phone1 = null;
        target.ll_phone2 = null;
        target.ll_qq1 = null;
        target.ll_qq2 = null;
        target.ll_weixin = null;
        target.tv_taking_pictures = null;
        target.ll_taking_pictures = null;
        target.tv_sample = null;
        target.ll_sample = null;
        target.tv_getphoto = null;
        target.ll_getphoto = null;
    }
}
