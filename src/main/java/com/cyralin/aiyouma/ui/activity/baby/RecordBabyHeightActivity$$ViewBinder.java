package com.cyralin.aiyouma.ui.activity.baby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class RecordBabyHeightActivity$$ViewBinder<T extends RecordBabyHeightActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails at once if the layout lacks the id, and the quoted field name only
        // labels that failure.
        view = finder.findRequiredView(source, R.id.tv_baby_date, "field 'mTvBabyDate'");
        target.mTvBabyDate = finder.castView(view, R.id.tv_baby_date, "field 'mTvBabyDate'");
        view = finder.findRequiredView(source, R.id.et_baby_height, "field 'mEtBabyHeight'");
        target.mEtBabyHeight = finder.castView(view, R.id.et_baby_height, "field 'mEtBabyHeight'");
        view = finder.findRequiredView(source, R.id.et_baby_weight, "field 'mEtBabyWeight'");
        target.mEtBabyWeight = finder.castView(view, R.id.et_baby_weight, "field 'mEtBabyWeight'");
        view = finder.findRequiredView(source, R.id.iv_cal_height, "field 'mIvCalHeight'");
        target.mIvCalHeight = finder.castView(view, R.id.iv_cal_height, "field 'mIvCalHeight'");
    }

    @Override
    public void unbind(T target) {
        target.mTvBabyDate = null;
        target.mEtBabyHeight = null;
        target.mEtBabyWeight = null;
        target.mIvCalHeight = null;
    }
}
