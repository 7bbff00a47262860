/*
 * Copies each of the activity's bound views out of the inflated layout into its matching field,
 * and clears those fields again on unbind. bind looks up every id in source through the finder,
 * casts the view to the field's declared type and assigns it; unbind sets the same twelve fields
 * back to null. The quoted field names only serve as labels in the error the finder raises when a
 * view is absent or has the wrong type.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;

/**
 * The type bound lets bind write straight into the activity's package-private fields, which is why
 * the binder sits in the same package as the activity.
 */
public class PersonDetialActivity$$ViewBinder<T extends PersonDetialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local holds each found view in turn and is overwritten before every cast, so each
        // lookup line must stay paired with the cast that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
        target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
        view = finder.findRequiredView(source, R.id.background_photo, "field 'mBackgroundPhoto'");
        target.mBackgroundPhoto = finder.castView(view, R.id.background_photo, "field 'mBackgroundPhoto'");
        view = finder.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto'");
        target.mLlPhoto = finder.castView(view, R.id.ll_photo, "field 'mLlPhoto'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
        view = finder.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname'");
        target.mLlNickname = finder.castView(view, R.id.ll_nickname, "field 'mLlNickname'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.ll_sex, "field 'mLlSex'");
        target.mLlSex = finder.castView(view, R.id.ll_sex, "field 'mLlSex'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvstatus'");
        target.mTvstatus = finder.castView(view, R.id.tv_status, "field 'mTvstatus'");
        view = finder.findRequiredView(source, R.id.ll_phone_number, "field 'mLlPhoneNumber'");
        target.mLlPhoneNumber = finder.castView(view, R.id.ll_phone_number, "field 'mLlPhoneNumber'");
        view = finder.findRequiredView(source, R.id.my_state, "field 'mMyState'");
        target.mMyState = finder.castView(view, R.id.my_state, "field 'mMyState'");
        // The root layout is bound last, but the order carries no meaning: every lookup is
        // independent, and a missing id makes findRequiredView throw, which aborts the whole bind.
        view = finder.findRequiredView(source, R.id.activity_person_detial, "field 'mActivityPersonDetial'");
        target.mActivityPersonDetial = finder.castView(view, R.id.activity_person_detial, "field 'mActivityPersonDetial'");
    }

    @Override
    public void unbind(T target) {
        // This list must null the same fields that bind assigns, so a field added to one method
        // also has to be added to the other.
        target.mActionBarRoot = null;
        target.mBackgroundPhoto = null;
        target.mLlPhoto = null;
        target.mTvNickname = null;
        target.mLlNickname = null;
        target.mTvSex = null;
        target.mLlSex = null;
        target.mTvPhone = null;
        target.mTvstatus = null;
        target.mLlPhoneNumber = null;
        target.mMyState = null;
        target.mActivityPersonDetial = null;
    }
}
