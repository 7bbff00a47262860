/*
 * Binds the order-details screen's views to the fields of OrderDetailsActivity and later releases
 * them. The activity's onCreate calls ButterKnife.bind(this), which reaches bind. bind looks up
 * each view id starting from source, which is the activity, and casts the view to the field's
 * declared type. ButterKnife.unbind in onDestroy reaches unbind, which sets the same fields back
 * to null. bind and unbind must stay in step with the activity's @Bind fields: every field
 * assigned in bind is cleared in unbind.
 */
package com.cyralin.aiyouma.ui.activity.noorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.youga.aiyouma.R;

/**
 * Fields are written through T, so a subclass of OrderDetailsActivity can be passed in and still
 * have the inherited fields filled.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; only the cast result is kept.
        View view;
        // findRequiredView throws if the id is not found in the inflated activity_order_details
        // layout, so every id listed here must exist there. The quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree'");
        // castView casts the found view to the field's type. If the layout declares another view
        // class under this id, binding fails here rather than later when the field is used.
        target.mIvAgree = finder.castView(view, R.id.iv_agree, "field 'mIvAgree'");
        view = finder.findRequiredView(source, R.id.rl_agree, "field 'mRlAgree'");
        target.mRlAgree = finder.castView(view, R.id.rl_agree, "field 'mRlAgree'");
        view = finder.findRequiredView(source, R.id.tv_yes, "field 'mTvYes'");
        target.mTvYes = finder.castView(view, R.id.tv_yes, "field 'mTvYes'");
        view = finder.findRequiredView(source, R.id.rl_yes, "field 'mRlYes'");
        target.mRlYes = finder.castView(view, R.id.rl_yes, "field 'mRlYes'");
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        // The row layout item_take_photo reuses the recyclerView id. bind runs from onCreate
        // before any list rows exist, and the search starts at the activity, so this finds the
        // screen's own list.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        // This id must be declared with the app's ActionBarView class, because the field has that
        // type.
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
        target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
        target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
        view = finder.findRequiredView(source, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
        target.mTvBabyBirthday = finder.castView(view, R.id.tv_baby_birthday, "field 'mTvBabyBirthday'");
        view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
        target.mTvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
        view = finder.findRequiredView(source, R.id.tv_baby_sex, "field 'mTvBabySex'");
        target.mTvBabySex = finder.castView(view, R.id.tv_baby_sex, "field 'mTvBabySex'");
        view = finder.findRequiredView(source, R.id.tv_manname, "field 'mTvManname'");
        target.mTvManname = finder.castView(view, R.id.tv_manname, "field 'mTvManname'");
        view = finder.findRequiredView(source, R.id.tv_manphone, "field 'mTvManphone'");
        target.mTvManphone = finder.castView(view, R.id.tv_manphone, "field 'mTvManphone'");
        view = finder.findRequiredView(source, R.id.tv_manqq, "field 'mTvManqq'");
        target.mTvManqq = finder.castView(view, R.id.tv_manqq, "field 'mTvManqq'");
        view = finder.findRequiredView(source, R.id.tv_man_wx, "field 'mTvManWx'");
        target.mTvManWx = finder.castView(view, R.id.tv_man_wx, "field 'mTvManWx'");
        view = finder.findRequiredView(source, R.id.tv_wmenname, "field 'mTvWmenname'");
        target.mTvWmenname = finder.castView(view, R.id.tv_wmenname, "field 'mTvWmenname'");
        view = finder.findRequiredView(source, R.id.tv_wmenphone, "field 'mTvWmenphone'");
        target.mTvWmenphone = finder.castView(view, R.id.tv_wmenphone, "field 'mTvWmenphone'");
        view = finder.findRequiredView(source, R.id.tv_wmenqq, "field 'mTvWmenqq'");
        target.mTvWmenqq = finder.castView(view, R.id.tv_wmenqq, "field 'mTvWmenqq'");
        view = finder.findRequiredView(source, R.id.tv_wmenwx, "field 'mTvWmenwx'");
        target.mTvWmenwx = finder.castView(view, R.id.tv_wmenwx, "field 'mTvWmenwx'");
        view = finder.findRequiredView(source, R.id.tv_subscribe_shop, "field 'mTvSubscribeShop'");
        target.mTvSubscribeShop = finder.castView(view, R.id.tv_subscribe_shop, "field 'mTvSubscribeShop'");
        view = finder.findRequiredView(source, R.id.tv_take_level, "field 'mTvTakeLevel'");
        target.mTvTakeLevel = finder.castView(view, R.id.tv_take_level, "field 'mTvTakeLevel'");
        view = finder.findRequiredView(source, R.id.tv_person_com, "field 'mTvPersonCom'");
        target.mTvPersonCom = finder.castView(view, R.id.tv_person_com, "field 'mTvPersonCom'");
        view = finder.findRequiredView(source, R.id.tv_subscribe_date, "field 'mTvSubscribeDate'");
        target.mTvSubscribeDate = finder.castView(view, R.id.tv_subscribe_date, "field 'mTvSubscribeDate'");
        view = finder.findRequiredView(source, R.id.tv_door, "field 'mTvDoor'");
        target.mTvDoor = finder.castView(view, R.id.tv_door, "field 'mTvDoor'");
        view = finder.findRequiredView(source, R.id.tv_net, "field 'mTvNet'");
        target.mTvNet = finder.castView(view, R.id.tv_net, "field 'mTvNet'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress'");
        target.mTvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'mTvShopAddress'");
        view = finder.findRequiredView(source, R.id.tv_combo_name, "field 'mTvComboName'");
        target.mTvComboName = finder.castView(view, R.id.tv_combo_name, "field 'mTvComboName'");
        view = finder.findRequiredView(source, R.id.tv_order_total, "field 'mTvOrderTotal'");
        target.mTvOrderTotal = finder.castView(view, R.id.tv_order_total, "field 'mTvOrderTotal'");
        view = finder.findRequiredView(source, R.id.tv_order_debt, "field 'mTvOrderDebt'");
        target.mTvOrderDebt = finder.castView(view, R.id.tv_order_debt, "field 'mTvOrderDebt'");
        view = finder.findRequiredView(source, R.id.tv_terms_service, "field 'mTvTermsService'");
        target.mTvTermsService = finder.castView(view, R.id.tv_terms_service, "field 'mTvTermsService'");
        // tv_remark is also an id in the goods row layout. As with the list above, binding happens
        // before any rows are inflated, so this field gets the screen's remark text.
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the view references means the destroyed activity no longer holds on to its view
        // tree through these fields.
        target.mIvAgree = null;
        target.mRlAgree = null;
        target.mTvYes = null;
        target.mRlYes = null;
        target.mWebView = null;
        target.mRecyclerView = null;
        target.mActionBarRoot = null;
        target.mTvDate = null;
        target.mTvOrderNumber = null;
        target.mTvBabyBirthday = null;
        target.mTvBabyName = null;
        target.mTvBabySex = null;
        target.mTvManname = null;
        target.mTvManphone = null;
        target.mTvManqq = null;
        target.mTvManWx = null;
        target.mTvWmenname = null;
        target.mTvWmenphone = null;
        target.mTvWmenqq = null;
        target.mTvWmenwx = null;
        target.mTvSubscribeShop = null;
        target.mTvTakeLevel = null;
        target.mTvPersonCom = null;
        target.mTvSubscribeDate = null;
        target.mTvDoor = null;
        target.mTvNet = null;
        target.mTvShopAddress = null;
        target.mTvComboName = null;
        target.mTvOrderTotal = null;
        target.mTvOrderDebt = null;
        target.mTvTermsService = null;
        target.mTvRemark = null;
    }
}
