/*
 * Attaches the six views of the password-change screen to the matching fields of the activity and
 * releases them again. The activity calls bind once its layout is set, so each lookup can find its
 * view, and unbind clears the same six fields.
 */
package com.cyralin.aiyouma.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;

public class Ac_UpdatePaswoed$$ViewBinder<T extends Ac_UpdatePaswoed> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id in source and casts it to the field's type; a missing view makes the lookup
     * fail with the quoted field name in its message, so layout ids and fields must stay matched.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.old_passwd, "field 'old_passwd'");
        target.old_passwd = finder.castView(view, R.id.old_passwd, "field 'old_passwd'");
        view = finder.findRequiredView(source, R.id.new_passwd, "field 'new_passwd'");
        target.new_passwd = finder.castView(view, R.id.new_passwd, "field 'new_passwd'");
        view = finder.findRequiredView(source, R.id.repeat_passwd, "field 'repeat_passwd'");
        target.repeat_passwd = finder.castView(view, R.id.repeat_passwd, "field 'repeat_passwd'");
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
        target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
        target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
        view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'");
        target.mTvGetVerificationCode = finder.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'");
    }

    /**
     * Nulls every field set in bind, so the activity keeps no view references after unbinding.
     */
    @Override public void unbind(T target) {
        target.old_passwd = null;
        target.new_passwd = null;
        target.repeat_passwd = null;
        target.tv_success = null;
        target.mActionBarRoot = null;
        target.mTvGetVerificationCode = null;
    }
}
