/*
 * Connects MyCouponActivity's tab bar, draggable list, swipe-refresh container and action bar to
 * views in the inflated layout, and clears those fields on unbind. ButterKnife's Finder looks each
 * view up by id in source and casts it to the field's type. The quoted field name appears only in
 * the error raised when a view is missing or has the wrong type.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.dragRecyclerView, "field 'dragRecyclerView'");
        target.dragRecyclerView = finder.castView(view, R.id.dragRecyclerView, "field 'dragRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // The action bar id comes from the widget library's R class rather than the app's, so the
        // layout must contain that library's bar view or this lookup fails.
        view = finder.findRequiredView(source, net.cgsoft.widget.R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, net.cgsoft.widget.R.id.action_bar, "field 'actionBar'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.dragRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.actionBar = null;
    }
}
