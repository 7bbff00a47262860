/*
 * Generated binder that finds the five views of Ac_PhotosEditor by resource ID and assigns them to
 * the activity's @Bind fields. bind runs once with the inflated layout as source, and unbind
 * clears the same fields again.
 */
package com.cyralin.aiyouma.ui.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

public class Ac_PhotosEditor$$ViewBinder<T extends Ac_PhotosEditor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the ID, so
    // each of the five IDs must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gv_photo'");
    target.gv_photo = finder.castView(view, R.id.gv_photo, "field 'gv_photo'");
    view = finder.findRequiredView(source, R.id.gv_photocovers, "field 'gv_photocovers'");
    target.gv_photocovers = finder.castView(view, R.id.gv_photocovers, "field 'gv_photocovers'");
    view = finder.findRequiredView(source, R.id.ll_photoMusic, "field 'll_photoMusic'");
    target.ll_photoMusic = finder.castView(view, R.id.ll_photoMusic, "field 'll_photoMusic'");
    view = finder.findRequiredView(source, R.id.tv_music, "field 'tv_music'");
    target.tv_music = finder.castView(view, R.id.tv_music, "field 'tv_music'");
    view = finder.findRequiredView(source, R.id.et_albumname, "field 'et_albumname'");
    target.et_albumname = finder.castView(view, R.id.et_albumname, "field 'et_albumname'");
  }

  /**
   * Clears exactly the fields assigned in bind, so the target no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.gv_photo = null;
    target.gv_photocovers = null;
    target.ll_photoMusic = null;
    target.tv_music = null;
    target.et_albumname = null;
  }
}
