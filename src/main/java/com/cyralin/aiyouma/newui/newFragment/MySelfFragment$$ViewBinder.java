/*
 * Copies view references from an inflated MySelfFragment layout into that fragment's fields, and
 * clears them again. bind puts each of the 24 fields through the same two steps. First the finder
 * locates the view by resource id inside source. Then it casts the view to the field's declared
 * type and assigns it to target. unbind sets the same 24 fields back to null. The field names used
 * here must match the package-private fields declared on MySelfFragment, so renaming or retyping a
 * field there needs the matching change here.
 */
package com.cyralin.aiyouma.newui.newFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

/**
 * The type parameter is bounded by MySelfFragment, so the same binder can fill the fields of any
 * subclass that inherits them.
 */
public class MySelfFragment$$ViewBinder<T extends MySelfFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // source is what the finder searches, such as the fragment's root view. Every lookup here
        // is a required one, so a layout that lacks any of these ids makes the whole bind fail
        // instead of leaving that field null.
        View view;
        // The quoted text only names the field in the error raised when the id is absent or the
        // view has the wrong type. It plays no part in finding the view.
        view = finder.findRequiredView(source, R.id.actionBarRoot, "field 'mActionBarRoot'");
        target.mActionBarRoot = finder.castView(view, R.id.actionBarRoot, "field 'mActionBarRoot'");
        // mBackgroundPhoto is bound second here, although the fragment declares it last. The order
        // of these pairs does not matter, because each pair reads one view and writes one field
        // independently of the others.
        view = finder.findRequiredView(source, R.id.background_photo, "field 'mBackgroundPhoto'");
        target.mBackgroundPhoto = finder.castView(view, R.id.background_photo, "field 'mBackgroundPhoto'");
        view = finder.findRequiredView(source, R.id.photo, "field 'mPhoto'");
        target.mPhoto = finder.castView(view, R.id.photo, "field 'mPhoto'");
        view = finder.findRequiredView(source, R.id.member_nickname, "field 'mMemberNickName'");
        target.mMemberNickName = finder.castView(view, R.id.member_nickname, "field 'mMemberNickName'");
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
        view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
        target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
        view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
        target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
        view = finder.findRequiredView(source, R.id.ll_mirror, "field 'mLlMirror'");
        target.mLlMirror = finder.castView(view, R.id.ll_mirror, "field 'mLlMirror'");
        view = finder.findRequiredView(source, R.id.ll_my, "field 'mLlMy'");
        target.mLlMy = finder.castView(view, R.id.ll_my, "field 'mLlMy'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
        target.mTextView3 = finder.castView(view, R.id.textView3, "field 'mTextView3'");
        view = finder.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting'");
        target.mLlSetting = finder.castView(view, R.id.ll_setting, "field 'mLlSetting'");
        view = finder.findRequiredView(source, R.id.ll_no, "field 'mLlNo'");
        target.mLlNo = finder.castView(view, R.id.ll_no, "field 'mLlNo'");
        view = finder.findRequiredView(source, R.id.ll_my_card_bag, "field 'mLlMyCardBag'");
        target.mLlMyCardBag = finder.castView(view, R.id.ll_my_card_bag, "field 'mLlMyCardBag'");
        view = finder.findRequiredView(source, R.id.ll_my_heart, "field 'mLlMyHeart'");
        target.mLlMyHeart = finder.castView(view, R.id.ll_my_heart, "field 'mLlMyHeart'");
        view = finder.findRequiredView(source, R.id.ll_my_act, "field 'mLlMyAct'");
        target.mLlMyAct = finder.castView(view, R.id.ll_my_act, "field 'mLlMyAct'");
        // castView checks the found view against the field's type, ImageView here. Changing this
        // layout element to an incompatible widget class breaks binding at this pair even though
        // the id still resolves.
        view = finder.findRequiredView(source, R.id.iv_user_vip, "field 'mIvUserVip'");
        target.mIvUserVip = finder.castView(view, R.id.iv_user_vip, "field 'mIvUserVip'");
        view = finder.findRequiredView(source, R.id.ll_my_order, "field 'mLlMyOrder'");
        target.mLlMyOrder = finder.castView(view, R.id.ll_my_order, "field 'mLlMyOrder'");
        view = finder.findRequiredView(source, R.id.ll_vip, "field 'mLlVip'");
        target.mLlVip = finder.castView(view, R.id.ll_vip, "field 'mLlVip'");
        view = finder.findRequiredView(source, R.id.ll_coupon, "field 'mLlcoupon'");
        target.mLlcoupon = finder.castView(view, R.id.ll_coupon, "field 'mLlcoupon'");
        view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
        target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
        target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
        view = finder.findRequiredView(source, R.id.tv_bao_ming, "field 'tvBaoMing'");
        target.tvBaoMing = finder.castView(view, R.id.tv_bao_ming, "field 'tvBaoMing'");
        view = finder.findRequiredView(source, R.id.tv_shou_cang, "field 'tvShouCang'");
        target.tvShouCang = finder.castView(view, R.id.tv_shou_cang, "field 'tvShouCang'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    }

    @Override
    public void unbind(T target) {
        target.mActionBarRoot = null;
        target.mBackgroundPhoto = null;
        target.mPhoto = null;
        target.mMemberNickName = null;
        target.mLl = null;
        target.mRl = null;
        target.mTextView2 = null;
        target.mLlMirror = null;
        target.mLlMy = null;
        target.mTextView3 = null;
        target.mLlSetting = null;
        target.mLlNo = null;
        target.mLlMyCardBag = null;
        target.mLlMyHeart = null;
        target.mLlMyAct = null;
        target.mIvUserVip = null;
        target.mLlMyOrder = null;
        target.mLlVip = null;
        target.mLlcoupon = null;
        target.textView5 = null;
        target.llAll = null;
        target.tvBaoMing = null;
        target.tvShouCang = null;
        // Every field assigned in bind is cleared here. A field added to bind must also be added
        // here, or it keeps holding a view from the destroyed layout.
        target.tvCoupon = null;
    }
}
