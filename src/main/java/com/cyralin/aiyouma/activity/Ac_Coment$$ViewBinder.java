/*
 * Connects each view field of Ac_Coment to the view with the matching resource id, and later lets
 * go of those views. bind runs fifteen find-and-cast pairs against the given source, and each
 * field gets the view found under its id. unbind sets the same fifteen fields back to null. bind
 * has to run after the layout holding these ids is in place, and unbind should run only once the
 * target stops using its views.
 */
package com.cyralin.aiyouma.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.common.CustomListView;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class Ac_Coment$$ViewBinder<T extends com.cyralin.aiyouma.activity.Ac_Coment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step first finds the view by id with findRequiredView, which reports a failure naming the
   * quoted field when the id is absent. castView then converts the view to the field's declared
   * type. Both calls use the same id and label, so an error points at the right field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.clv_comment, "field 'clv_comment'");
    target.clv_comment = finder.castView(view, R.id.clv_comment, "field 'clv_comment'");
    view = finder.findRequiredView(source, R.id.ed_comment, "field 'ed_comment'");
    target.ed_comment = finder.castView(view, R.id.ed_comment, "field 'ed_comment'");
    view = finder.findRequiredView(source, R.id.ll_nocomment, "field 'll_nocomment'");
    target.ll_nocomment = finder.castView(view, R.id.ll_nocomment, "field 'll_nocomment'");
    // Here the ids and field names differ: tv_commentuser is filled from R.id.tv_remake_name, and
    // tv_commentdate from R.id.tv_remake_time. The label strings carry the field names, not the
    // ids.
    view = finder.findRequiredView(source, R.id.tv_remake_name, "field 'tv_commentuser'");
    target.tv_commentuser = finder.castView(view, R.id.tv_remake_name, "field 'tv_commentuser'");
    view = finder.findRequiredView(source, R.id.tv_remake_time, "field 'tv_commentdate'");
    target.tv_commentdate = finder.castView(view, R.id.tv_remake_time, "field 'tv_commentdate'");
    view = finder.findRequiredView(source, R.id.tv_comment_info, "field 'mTvCommentInfo'");
    target.mTvCommentInfo = finder.castView(view, R.id.tv_comment_info, "field 'mTvCommentInfo'");
    view = finder.findRequiredView(source, R.id.ll_beenCommented, "field 'll_beenCommented'");
    target.ll_beenCommented = finder.castView(view, R.id.ll_beenCommented, "field 'll_beenCommented'");
    view = finder.findRequiredView(source, R.id.tv_questionnaire_des, "field 'mTvQuestionnaireDes'");
    target.mTvQuestionnaireDes = finder.castView(view, R.id.tv_questionnaire_des, "field 'mTvQuestionnaireDes'");
    view = finder.findRequiredView(source, R.id.recycler_question, "field 'mRecyclerQuestion'");
    target.mRecyclerQuestion = finder.castView(view, R.id.recycler_question, "field 'mRecyclerQuestion'");
    view = finder.findRequiredView(source, R.id.ll_questionnaire, "field 'mLlQuestionnaire'");
    target.mLlQuestionnaire = finder.castView(view, R.id.ll_questionnaire, "field 'mLlQuestionnaire'");
    view = finder.findRequiredView(source, R.id.ll_obstacle, "field 'll_obstacle'");
    target.ll_obstacle = finder.castView(view, R.id.ll_obstacle, "field 'll_obstacle'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'll_submit'");
    target.ll_submit = finder.castView(view, R.id.ll_submit, "field 'll_submit'");
    view = finder.findRequiredView(source, R.id.ll_additional_submit, "field 'mLlAdditionalSubmit'");
    target.mLlAdditionalSubmit = finder.castView(view, R.id.ll_additional_submit, "field 'mLlAdditionalSubmit'");
  }

  /**
   * Clearing every field drops the target's references to the views, so the target no longer keeps
   * the old view hierarchy reachable. Any use of these fields before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.mActionBarRoot = null;
    target.mImageView = null;
    target.clv_comment = null;
    target.ed_comment = null;
    target.ll_nocomment = null;
    target.tv_commentuser = null;
    target.tv_commentdate = null;
    target.mTvCommentInfo = null;
    target.ll_beenCommented = null;
    target.mTvQuestionnaireDes = null;
    target.mRecyclerQuestion = null;
    target.mLlQuestionnaire = null;
    target.ll_obstacle = null;
    target.ll_submit = null;
    target.mLlAdditionalSubmit = null;
  }
}
