/*
 * Fills the fields of the card home screen from its inflated layout. Each of the eleven entries
 * looks a view up by id with findRequiredView, then castView casts it to the declared type of the
 * target field. unbind releases all of them. The header, the looping pager, the marquee text, the
 * tabs and the drag list are all attached here, before onCreate first touches them.
 */
package com.cyralin.aiyouma.ui.activity.member;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.view.CircleImageView;
import com.cyralin.aiyouma.view.HorizonScrollTextView;
import com.cyralin.aiyouma.view.viewpager.LoopViewPager;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class CardBagHomeActivity$$ViewBinder<T extends CardBagHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails fast if the id is missing from the layout, so every view listed here
    // must exist in activity_card_bag_home. The cast that follows fails if the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
    target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
    view = finder.findRequiredView(source, R.id.CIV_user_head, "field 'mCIVUserHead'");
    target.mCIVUserHead = finder.castView(view, R.id.CIV_user_head, "field 'mCIVUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_credits, "field 'mTvCredits'");
    target.mTvCredits = finder.castView(view, R.id.tv_credits, "field 'mTvCredits'");
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_totalprice, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_bag, "field 'mTvTotalBag'");
    target.mTvTotalBag = finder.castView(view, R.id.tv_total_bag, "field 'mTvTotalBag'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    // This field has no "m" prefix, and the string records the field name exactly as it stands.
    // The view found must be a LoopViewPager, because the field is declared with that type.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.horizonScrollTextView, "field 'mHorizonScrollTextView'");
    target.mHorizonScrollTextView = finder.castView(view, R.id.horizonScrollTextView, "field 'mHorizonScrollTextView'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
    target.mDragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'mDragRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eleven fields bound above, so no view outlives the activity through this
    // object. Any new binding added to bind needs a matching null here.
    target.mActionBarRoot = null;
    target.mCIVUserHead = null;
    target.mTvUserPhone = null;
    target.mTvCredits = null;
    target.mTvTotalPrice = null;
    target.mTvTotalBag = null;
    target.mRlHead = null;
    target.viewPager = null;
    target.mHorizonScrollTextView = null;
    target.mTabLayout = null;
    target.mDragRecyclerView = null;
  }
}
