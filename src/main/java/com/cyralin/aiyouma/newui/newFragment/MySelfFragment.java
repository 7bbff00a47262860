/*
 * Runs the signed-in user's profile screen inside Ac_MainActivity, showing avatar, nickname and
 * VIP badge and routing taps to other screens. onCreateView inflates the layout and binds the
 * annotated fields. onActivityCreated then wires listeners and shows either a visitor state or the
 * cached avatar. Whenever the visibility hook fires for a signed-in user, refreshData fetches the
 * member record, keeps it in mMemberBean, writes the avatar back into the app-wide user data and
 * redraws the header. onClick reads mMemberBean for the photo and card-bag taps. onActivityResult
 * refetches after the detail screen reports an update.
 */
package com.cyralin.aiyouma.newui.newFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.Ac_MyBuyInfoActivity;
import com.cyralin.aiyouma.activity.Ac_VipBuyActivity;
import com.cyralin.aiyouma.activity.SettingActivity;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.MemberList;
import com.cyralin.aiyouma.newui.newActivity.PersonDetialActivity;
import com.cyralin.aiyouma.ui.activity.circle.MineTopicActivity;
import com.cyralin.aiyouma.ui.activity.circle.MyCouponActivity;
import com.cyralin.aiyouma.ui.activity.circle.MyHeartActActivity;
import com.cyralin.aiyouma.ui.activity.circle.MyHeartShopActivity;
import com.cyralin.aiyouma.ui.activity.member.CardBagActivity;
import com.cyralin.aiyouma.ui.activity.noorder.NoOrderListActivity;
import com.cyralin.aiyouma.ui.activity.order.OrderListActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.view.CircleImageView;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

/**
 * The fragment registers itself as the listener on every tappable view, so a single switch in
 * onClick dispatches on the tapped view's id.
 */
public class MySelfFragment extends BaseFragment  implements View.OnClickListener {

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.photo)
    CircleImageView mPhoto;
    @Bind(R.id.member_nickname)
    TextView mMemberNickName;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.ll_mirror)
    LinearLayout mLlMirror;
    @Bind(R.id.ll_my)
    LinearLayout mLlMy;
    @Bind(R.id.textView3)
    TextView mTextView3;
    @Bind(R.id.ll_setting)
    LinearLayout mLlSetting;
    @Bind(R.id.ll_no)
    LinearLayout mLlNo;
    @Bind(R.id.ll_my_card_bag)
    LinearLayout mLlMyCardBag;
    @Bind(R.id.ll_my_heart)
    LinearLayout mLlMyHeart;
    @Bind(R.id.ll_my_act)
    LinearLayout mLlMyAct;
    @Bind(R.id.iv_user_vip)
    ImageView mIvUserVip;
    @Bind(R.id.ll_my_order)
    LinearLayout mLlMyOrder;
    @Bind(R.id.ll_vip)
    LinearLayout mLlVip;
    @Bind(R.id.ll_coupon)
    LinearLayout mLlcoupon;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.tv_bao_ming)
    TextView tvBaoMing;
    @Bind(R.id.tv_shou_cang)
    TextView tvShouCang;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.background_photo)
    SimpleDraweeView mBackgroundPhoto;


    /**
     * Holds the last member record returned by refreshData. It stays null until the first
     * successful response, and that blocks the photo tap and leaves out the card-bag extra.
     */
    private MemberList mMemberBean;
    /**
     * The cast in onAttach throws ClassCastException if this fragment is attached to any activity
     * other than Ac_MainActivity.
     */
    private Ac_MainActivity activity;
    private static MySelfFragment fragment;
    /**
     * Created in onCreate, which comes before the view exists and so before any visibility change
     * can call refreshData.
     */
    private GsonRequest mRequest;
    // Request and result code used when the profile detail screen reports an update
    private static final int UPDATA_INFO = 111;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Ac_MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequest = new GsonRequest(mActivity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the fields, so initView attaches its listeners to
        // views that are already in place.
        initView();
    }

    private void initView() {
        mLlMirror.setOnClickListener(this);
        mLlMy.setOnClickListener(this);
        mLlSetting.setOnClickListener(this);
        mLlNo.setOnClickListener(this);
        mLlMyCardBag.setOnClickListener(this);
        mLlMyHeart.setOnClickListener(this);
        mIvUserVip.setOnClickListener(this);
        mLlMyOrder.setOnClickListener(this);
        // The action bar title is set to the screen's label, and the left text is blanked.
        mActionBarRoot.setTitle("我的");
        mActionBarRoot.setLeftText("");
        mPhoto.setOnClickListener(this);
        mLl.setOnClickListener(this);
        mLlVip.setOnClickListener(this);
        mLlcoupon.setOnClickListener(this);
        tvBaoMing.setOnClickListener(this);
        tvShouCang.setOnClickListener(this);
        llAll.setOnClickListener(this);

        // An empty uid marks a visitor: the nickname shows the guest label and the photo shows the
        // default drawable. A signed-in user keeps the cached avatar, if any, until refreshData
        // replaces it.
        if (TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid())) {
            mMemberNickName.setText("游客");
            mPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo_normal));
        } else {
            String avatar = AppApplication.app.getUserCommon().getData().getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                mPhoto.setImageURI(Uri.parse(avatar));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        if (!TextUtils.isEmpty(AppApplication.app.getUserCommon().getUid())) {
            refreshData();
        }
    }


    /**
     * Posts to the member endpoint with no parameters, and both callbacks close the loading
     * dialog. When the result or its member_list is null, the header and mMemberBean keep their
     * earlier values.
     */
    private void refreshData() {
        showLoadingProgressDialog();
        mRequest.function("https://api.example/index.php?g=cgapij&m=usermessage&a=member_old", null, Entity.class, new CallBack<Entity>() {

            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                if (result != null && result.getMember_list() != null) {
                    mMemberBean = result.getMember_list();
                    String member_avatar = mMemberBean.getMember_avatar();
                    // The fetched avatar is written into the app-wide user data even when it is
                    // empty, so a later initView reads this value rather than the old one.
                    AppApplication.app.getUserCommon().getData().setAvatar(member_avatar);
                    // A non-empty avatar URL wins. Without one, member_type picks a drawable: with
                    // an empty avatar and type "2", the photo becomes icon_have_a_baby. Any other
                    // non-empty type gives photo_normal. If both avatar and type are empty, the
                    // photo is left as it was.
                    if (!TextUtils.isEmpty(member_avatar)) {
                        Picasso.with(mActivity).load(member_avatar).into(mPhoto);
                    } else if (!TextUtils.isEmpty(mMemberBean.getMember_type())) {
                        if ("2".equals(mMemberBean.getMember_type())) {
                            mPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_have_a_baby));
                        } else if ("1".equals(mMemberBean.getMember_type())) {
                            mPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_yes_baby));
                        } else if ("3".equals(mMemberBean.getMember_type())) {
                            mPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_baby));
                        } else {
                            mPhoto.setImageDrawable(getResources().getDrawable(R.drawable.photo_normal));
                        }
                    }

                    mMemberNickName.setText(mMemberBean.getMember_nickname());
                    // Only is_vip equal to "1" shows super_vip. Every other value, including null,
                    // shows icon_open_vip.
                    if ("1".equals(mMemberBean.getIs_vip())) {
                        mIvUserVip.setImageResource(R.drawable.super_vip);
                    } else {
                        mIvUserVip.setImageResource(R.drawable.icon_open_vip);
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.myself_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field through the binder's unbind once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo:
                // The detail screen reads the member from "data", so it opens only once the
                // member record has loaded.
                if (!loginAlert() && mMemberBean != null) {
                    Intent intent = new Intent(getActivity(), PersonDetialActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("data", mMemberBean);
                    intent.putExtras(bundle1);
                    startActivityForResult(intent, UPDATA_INFO);
                }
                break;

            // This id, iv_user_vip and ll_vip all open the VIP purchase screen without any login
            // check.
            case R.id.ll:
                Intent intent_vip = new Intent(getActivity(), Ac_VipBuyActivity.class);
                startActivity(intent_vip);
                break;

            // Gated rows open their screen only when loginAlert() returns false.
            case R.id.ll_coupon: {
                if (!loginAlert()) {
                    startActivity(new Intent(getActivity(), MyCouponActivity.class));
                }
            }
            break;
            case R.id.iv_user_vip:
                Intent intent_userde = new Intent(getActivity(), Ac_VipBuyActivity.class);
                startActivity(intent_userde);
                break;
            case R.id.ll_vip:
                Intent intent_vip_buy = new Intent(getActivity(), Ac_VipBuyActivity.class);
                startActivity(intent_vip_buy);
                break;
            // ll_all and tv_bao_ming open the same list with type "1", and tv_shou_cang opens it
            // with type "2".
            case R.id.ll_all: {
                if (!loginAlert()) {
                    Intent intent_t = new Intent(getActivity(), MyHeartActActivity.class);
                    intent_t.putExtra("type", "1");
                    startActivity(intent_t);
                }
            }
            break;
            case R.id.tv_bao_ming: {
                if (!loginAlert()) {
                    Intent intent_t = new Intent(getActivity(), MyHeartActActivity.class);
                    intent_t.putExtra("type", "1");
                    startActivity(intent_t);
                }
            }
            break;

            case R.id.tv_shou_cang: {
                if (!loginAlert()) {
                    Intent intent_t = new Intent(getActivity(), MyHeartActActivity.class);
                    intent_t.putExtra("type", "2");
                    startActivity(intent_t);
                }
            }

            break;
            case R.id.ll_my_order: {
                if (!loginAlert()) {
                    startActivity(new Intent(getActivity(), Ac_MyBuyInfoActivity.class));
                }
            }

            break;
            case R.id.ll_mirror: {
                if (!loginAlert()) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                }
            }
            break;
            case R.id.ll_my_heart: {
                if (!loginAlert()) {
                    startActivity(new Intent(getActivity(), MyHeartShopActivity.class));
                }
            }
            break;
            case R.id.ll_my: {
                if (!loginAlert()) {
                    startActivity(new Intent(getActivity(), MineTopicActivity.class));
                }
            }
            break;
            case R.id.ll_my_card_bag: {
                if (!loginAlert()) {
                    Intent intent1 = new Intent(getActivity(), CardBagActivity.class);
                    // member_name is attached only once the member record has loaded. Before that,
                    // the card-bag screen opens without the extra.
                    if (mMemberBean != null)
                        intent1.putExtra("member_name", mMemberBean.getMember_name());
                    startActivity(intent1);
                }
            }
            break;
            // Settings and ll_no open for visitors as well, because they skip loginAlert().
            case R.id.ll_setting:
                Intent intent1 = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_no:
                startActivity(new Intent(getActivity(), NoOrderListActivity.class));
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal UPDATA_INFO, so any other result, including a cancelled detail
        // screen, leaves the header unchanged.
        if (requestCode == UPDATA_INFO && resultCode == UPDATA_INFO) {
            refreshData();
        }

    }
}
