/*
 * Binds the two fields that ToolsFragment marks with @Bind from an inflated view tree: bind looks
 * up each id and casts the view into the target's field, and unbind clears both fields so the
 * fragment stops holding the old views.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;

public class ToolsFragment$$ViewBinder<T extends com.cyralin.aiyouma.ui.fragment.ToolsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'actionBarRoot'");
    target.actionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'actionBarRoot'");
    view = finder.findRequiredView(source, R.id.gv_tools, "field 'gv_tools'");
    target.gv_tools = finder.castView(view, R.id.gv_tools, "field 'gv_tools'");
  }

  @Override public void unbind(T target) {
    target.actionBarRoot = null;
    target.gv_tools = null;
  }
}
