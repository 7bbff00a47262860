/*
 * Shows a home screen for the selected baby: a horizontal strip of four tool shortcuts, a header
 * filled from the baby_index request, and a popup listing the member's babies from baby_list.
 * initView builds all of this and sends both requests. It runs from onActivityCreated, again on
 * every onResume, and again after a baby is picked in the popup, so each run rebuilds the adapters
 * and popup and re-reads the stored babyid. Picking a baby writes its id to shared preferences,
 * and the following initView sends that id to baby_index. mBBBirthday, filled by the header
 * response, decides whether a tap on the header opens the details screen.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.BabyBean;
import com.cyralin.aiyouma.model.BabyHomeBean;
import com.cyralin.aiyouma.model.HomeTitleBean;
import com.cyralin.aiyouma.ui.activity.baby.AddBabyActivity;
import com.cyralin.aiyouma.ui.activity.baby.BabyDetailsActivity;
import com.cyralin.aiyouma.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.aiyouma.ui.activity.tools.HeightAndWightActivity;
import com.cyralin.aiyouma.ui.activity.tools.MoreToolsActivity;
import com.cyralin.aiyouma.ui.activity.tools.VaccineTimeActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for iv_select_baby, baby_photo and rl_baby, and dispatches on the
 * view id in onClick.
 */
public class HavaBabyFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_select_baby)
    ImageView mIvSelectBaby;
    @Bind(R.id.baby_photo)
    RelativeLayout mRlBabyPhoto;
    @Bind(R.id.iv_baby_photo)
    SimpleDraweeView mIvBabyPhoto;
    @Bind(R.id.tv_baby_age)
    TextView mTvBabyAge;
    @Bind(R.id.tv_baby_height)
    TextView mTvBabyHeight;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.ll_vaccine)
    LinearLayout mLlVaccine;
    @Bind(R.id.tv_vaccine_name)
    TextView mTvVaccineName;
    @Bind(R.id.tv_baby_name)
    TextView mTvBabyName;
    @Bind(R.id.rl_baby)
    RelativeLayout mRlBaby;
    @Bind(R.id.view_line)
    View mViewLine;

    /**
     * These are the four shortcut entries. An entry's index here is the position the strip's click
     * handler switches on, so reordering the list changes which screen each cell opens.
     */
    private ArrayList<HomeTitleBean> mTitleList;
    /**
     * This is the screen width in pixels, and each shortcut cell is set to a quarter of it.
     */
    private int mWidth;
    private GsonRequest mGsonRequest;
    private PopupWindow mPopupWindow;
    private InnerAdapter mInnerAdapter;
    private List<BabyBean.MemberBabyDataBean> mList;
    /**
     * Read from shared preferences on each initView and sent as the babyid parameter of
     * baby_index.
     */
    private String mBabyid;
    /**
     * Stays empty until a baby_index response with code 1 arrives. While it is empty, taps on the
     * header do nothing.
     */
    private String mBBBirthday = "";//宝宝的生日

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hava_baby, container, false);
        // The fields must be bound here because initView, called later from onActivityCreated,
        // uses them right away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        mGsonRequest = new GsonRequest(mActivity);
        mBabyid = SpUtil.getStringSharedPreferences(mActivity, "babyid");
        mTitleList = new ArrayList<>();
        // Position 0 is the vaccine schedule, 1 height and weight, 2 the album and 3 more tools,
        // which matches the switch in bindPosition.
        mTitleList.add(new HomeTitleBean("疫苗时间表", R.drawable.icon_vaccine_home));
        mTitleList.add(new HomeTitleBean("身高体重测算", R.drawable.icon_height_weight_home));
        mTitleList.add(new HomeTitleBean("微相册", R.drawable.icon_photo_home));
        mTitleList.add(new HomeTitleBean("更多", R.drawable.icon_more_home));

        // For example, a 1080 px wide screen gives 270 px per cell, so all four cells fill the
        // strip exactly.
        mWidth = getResources().getDisplayMetrics().widthPixels;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(new RecyclerView.Adapter() {

            class ViewHolder extends RecyclerView.ViewHolder {
                TextView tv_type;
                ImageView img_pic;

                public ViewHolder(View itemView) {
                    super(itemView);
                    tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                    img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
                }

                /**
                 * Sizes the cell, fills its title and icon, and attaches a click listener for this
                 * position.
                 */
                public void bindPosition(final int position) {
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    // Layout params are null here because onCreateViewHolder inflates the item
                    // with no parent, so they are created on first bind. A recycled view already
                    // has params, and only its size is updated.
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(mWidth / 4, getResources().getDimensionPixelSize(R.dimen.dim172));
                    } else {
                        layoutParams.width = mWidth / 4;
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim172);
                    }
                    itemView.setLayoutParams(layoutParams);
                    HomeTitleBean bean = mTitleList.get(position);
                    tv_type.setText(bean.getTitle());
                    img_pic.setImageResource(bean.getUrl());
                    // The listener captures the position at bind time. Because the list is a fixed
                    // four entries, that position always matches the item.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (position) {
                                case 0://疫苗时间表
                                    // Each entry opens its screen only when loginAlert() returns
                                    // false.
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, VaccineTimeActivity.class));
                                    }
                                    break;
                                case 1://身高体重计算
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, HeightAndWightActivity.class));
                                    }
                                    break;
                                case 2://微相册
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, Ac_SmallPhotos.class));
                                    }
                                    break;
                                case 3://更多
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, MoreToolsActivity.class));
                                    }
                                    break;
                            }
                        }
                    });
                }
            }


            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent leaves the item without layout params. bindPosition
                // supplies them.
                View view = View.inflate(parent.getContext(), R.layout.item_home_title_layout, null);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }

            @Override
            public int getItemCount() {
                return mTitleList.size();
            }
        });
        mIvSelectBaby.setOnClickListener(this);
        mRlBabyPhoto.setOnClickListener(this);
        mRlBaby.setOnClickListener(this);
        // Tapping the vaccine banner opens the vaccine schedule directly, without the loginAlert()
        // check the shortcut strip uses.
        mLlVaccine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, VaccineTimeActivity.class));
            }
        });
        // The popup content, adapter and window are rebuilt on every initView, and mInnerAdapter
        // then points at the new adapter.
        LinearLayout bodyView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_baby_dialog, null);
        LinearLayout addBaby = (LinearLayout) bodyView.findViewById(R.id.ll_add_baby);
        RecyclerView listView = (RecyclerView) bodyView.findViewById(R.id.lv_dialog);
        listView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mInnerAdapter = new InnerAdapter();
        listView.setAdapter(mInnerAdapter);

        // Dismisses a popup that is still showing before its reference is replaced, so the old
        // window does not stay on screen with nothing able to close it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = new PopupWindow(mActivity);
        //设置背影图片
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup takes the full display width and a fixed height of 420 pixels.
        mPopupWindow.setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth());
        mPopupWindow.setHeight(420);
        //设置点击弹窗外隐藏自身
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        //设置布局
        mPopupWindow.setContentView(bodyView);

        // Restores the window alpha to 1 whenever the popup closes, which undoes the 0.5 dimming
        // applied in showPopupWindow.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        addBaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The count is the number of babies from the last successful baby_list response.
                // With 3 or more a toast is shown; with 0 to 2 AddBabyActivity opens. The popup
                // closes first in both cases.
                if (mInnerAdapter.getItemCount() >= 3) {
                    showToast("最多可以添加3个宝宝喔");
                } else {
                    startActivity(new Intent(mActivity, AddBabyActivity.class));
                }
            }
        });
        // Both requests are asynchronous, and each shows the loading dialog and dismisses it on
        // either response or failure.
        getBabyClass();
        getBabyList();
    }

    private int REQUEST = 0x01;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running initView on resume reloads the header and baby list after returning from
        // other screens such as AddBabyActivity. On first display initView runs twice
        // (onActivityCreated, then onResume), so both requests are sent twice.
        initView();
    }

    /**
     * Fetches the member's babies with no parameters. On code 1 it stores the list and fills the
     * popup adapter. Any other code leaves the adapter as it was, which after initView is empty.
     */
    public void getBabyList() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=baby_list", params, BabyBean.class, new CallBack<BabyBean>() {
            @Override
            public void onResponse(BabyBean result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    mList = result.getMember_baby_data();
                    mInnerAdapter.refresh(result.getMember_baby_data());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    public void getBabyClass() {
        // Replaces the GsonRequest that initView just created, so both requests in one initView
        // use different instances.
        mGsonRequest = new GsonRequest(mActivity);
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("babyid", mBabyid);
        Log.e(TAG, "getBabyClass:zzz ");
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=baby_index", params, BabyHomeBean.class, new CallBack<BabyHomeBean>() {
            @Override
            public void onResponse(BabyHomeBean result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    mTvBabyAge.setText("宝宝" + result.getMember_baby_info().getBabyage());
                    String babybrithday = result.getMember_baby_info().getMember_babybrithday();
                    // Shows only the text after the first 年. A value of the form X年Y displays Y,
                    // and a value without 年 is shown whole. With several 年, only the part between
                    // the first and second is shown.
                    String[] births = babybrithday.split("年");
                    if (births.length>1){
                        mTvBirthday.setText("宝宝生日: "+births[1]);
                    }else{
                        mTvBirthday.setText("宝宝生日: "+babybrithday);
                    }
                    // The full, unsplit birthday is kept here, and it is what gets passed to
                    // BabyDetailsActivity.
                    mBBBirthday = result.getMember_baby_info().getMember_babybrithday();

                    BabyHomeBean.MyVaccineDataBean my_vaccine_data = result.getMy_vaccine_data();
                    // If no vaccine data comes back, the banner is hidden; otherwise it is shown
                    // with the vaccine name.
                    if (my_vaccine_data == null) {
                        mLlVaccine.setVisibility(View.GONE);
                    } else {
                        mLlVaccine.setVisibility(View.VISIBLE);
                        mTvVaccineName.setText("本月要去接种" + my_vaccine_data.getName() + "了噢");
                    }
                    String avatar = result.getMember_baby_info().getMember_babyavatar();
                    // An empty or null avatar falls back to the bundled default photo.
                    if (!TextUtils.isEmpty(avatar)) {
                        mIvBabyPhoto.setImageURI(Uri.parse(avatar));
                    } else {
                        mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.icon_baby_photo));
                    }
                    mTvBabyName.setText(result.getMember_baby_info().getMember_babyname());
                    BabyHomeBean.MemberBabyHealthInfoBean info = result.getMember_baby_health_info();
                    // For example, height 80 and weight 10 render as "身高80cm  体重10kg". With no
                    // health info the text is cleared.
                    if (info != null) {
                        mTvBabyHeight.setText("身高" + info.getHeight() + "cm" +
                                "  " + "体重" + info.getWeight() + "kg");
                    } else {
                        mTvBabyHeight.setText("");
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_baby:
                showPopupWindow();
                break;
            case R.id.baby_photo://点击进入宝宝页面
            case R.id.rl_baby:
                // Opens the details screen only after a baby_index response has set the birthday,
                // and passes it as the "date" extra.
                if (!TextUtils.isEmpty(mBBBirthday)){
                    Intent intent = new Intent(mActivity, BabyDetailsActivity.class);
                    intent.putExtra("date", mBBBirthday);
                    startActivity(intent);
                }
                break;
        }
    }

    private void showPopupWindow() {
        // Dims the activity window to half alpha before showing the popup. showAtLocation uses
        // mViewLine only to find its window, and Gravity.TOP with zero offsets places the popup at
        // the top of that window.
        setBackgroundAlpha(0.5f);
        mPopupWindow.showAtLocation(mViewLine, Gravity.TOP, 0, 0);
    }

    /**
     * 设置透明度
     * 当窗口弹出时{@code bgAlpha = 0.5f};实现背影变暗
     * 当窗口隐藏时{@code bgAlpha = 1.0f};去掉背影变暗效果
     *
     * @param bgAlpha alpha <= 1 is valid
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha is changed on the whole activity window, so everything behind the popup dims.
        // This needs the fragment to be attached, since it goes through getActivity().
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The list of babies shown in the popup. Rows read from mTList, the list held by
     * CommonAdapter, which getBabyList fills through refresh.
     */
    class InnerAdapter extends CommonAdapter<BabyBean.MemberBabyDataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_baby, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.photo)
            SimpleDraweeView mPhoto;
            @Bind(R.id.tv_baby_name)
            TextView mTvBabyName;
            @Bind(R.id.iv_sel)
            ImageView mIvSel;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // The position indexes mTList directly, so it must be within the list most
                // recently passed to refresh.
                final BabyBean.MemberBabyDataBean memberBabyDataBean = mTList.get(position);
                mTvBabyName.setText(memberBabyDataBean.getMember_babyname());
                String member_babyavatar = memberBabyDataBean.getMember_babyavatar();
                // A non-empty avatar URL is loaded into the photo; otherwise the image is left
                // unchanged.
                if (!TextUtils.isEmpty(member_babyavatar)) {
                    mPhoto.setImageURI(Uri.parse(member_babyavatar));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting a baby closes the popup, stores its id under "babyid", and
                        // reruns initView so the header reloads for that baby.
                        mPopupWindow.dismiss();
                        SpUtil.setStringSharedPerference("babyid", memberBabyDataBean.getId());
                        initView();
                    }
                });
            }
        }
    }
}
