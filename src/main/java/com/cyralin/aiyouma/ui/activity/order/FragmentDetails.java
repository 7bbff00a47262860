/*
 * Shows a scrolling detail page as a fragment, with a header that fades in on scroll, a three-tab
 * strip, a photo list, a grid of service titles and two bottom popups. onCreateView binds the
 * views and calls initView, which builds the tabs, the adapters and both popups. onActivityCreated
 * then reads store_id, requests the goods list and installs the scroll listener. The fields z and
 * x carry alpha values between scroll events. Both popups dim the window through
 * setBackgroundAlpha while open and restore it on dismiss, and onDestroyView closes any that are
 * still showing.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActFollowActBean;
import com.cyralin.aiyouma.model.BabyBean;
import com.cyralin.aiyouma.model.ShopGoodsBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentDetails extends BaseFragment {


    /**
     * All seven bound fields are filled by ButterKnife.bind in onCreateView. The scroll view id
     * alone comes from net.cgsoft.widget.R.
     */
    @Bind(net.cgsoft.widget.R.id.scrollView)
    NestedScrollView mScrollView;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.ll_more_sys)
    LinearLayout mLlMoreSys;
    @Bind(R.id.ll_service_more)
    LinearLayout mLlServiceMore;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.gridview)
    GridView mGridView;
    /**
     * Adapter for mDragRecyclerView: a header row followed by photo rows.
     */
    private InnerAdapter mAdapter;
    /**
     * Bottom popup opened from mLlMoreSys and listing SysAdapter rows.
     */
    private PopupWindow mPopupWindow;
    private SysAdapter mSysAdapter;
    /**
     * Bottom popup opened from mLlServiceMore and listing MoreServiceAdapter rows.
     */
    private PopupWindow mServicePopupWindow;
    private MoreServiceAdapter mMoreServiceAdapter;
    private ServiceAdapter mServiceAdapter;
    /**
     * End alpha of the last anima call, used as the start value of the next fade while scrolling
     * down. anima(mRlTop, 1, 0) in onActivityCreated resets it to 0.
     */
    private float z = 0;
    /**
     * End alpha of the last animaTwo call, used as the start value when the scroll does not move
     * down. It starts at 1.
     */
    private float x = 1;

    /**
     * Read from the fragment arguments in onActivityCreated and sent as the only request parameter
     * by getGoodsList.
     */
    private String store_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detaills, container, false);
        // initView reads the bound fields, so binding must happen before it runs.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("详情"));
        mTabLayout.addTab(mTabLayout.newTab().setText("参数"));
        mTabLayout.addTab(mTabLayout.newTab().setText("场景"));
        // Any tab other than the first goes to the host through setCurrent, which requires the
        // host to be AcSysDetailsActivity. Tab 0 is then selected again, so this strip always
        // shows the first tab. The nested call arrives with position 0, and its own select() hits
        // an already current tab, which reaches only the empty onTabReselected, so the recursion
        // ends.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.e(TAG, "onTabSelected: " + position);
                if (position != 0) {
                    AcSysDetailsActivity activity = (AcSysDetailsActivity) getActivity();
                    activity.setCurrent(position);
                }
                mTabLayout.getTabAt(0).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the list sends no nested scroll events to an enclosing
        // NestedScrollView.
        mDragRecyclerView.setNestedScrollingEnabled(false);

        // Twenty placeholder titles. The same list object goes to ServiceAdapter, and its size
        // also sets the grid height.
        ArrayList<String> mTitleList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            mTitleList.add("服务说明" + i);
        }
        mServiceAdapter = new ServiceAdapter(mActivity, mTitleList);
        mGridView.setAdapter(mServiceAdapter);

        ViewGroup.LayoutParams layoutParams = mGridView.getLayoutParams();
        // Sizes the grid as if it held three titles per row at 60 raw pixels per row. For 20
        // titles the height is (20 / 3 + 1) * 60 = (6 + 1) * 60 = 420 px. The + 1 adds the row
        // that integer division drops.
        layoutParams.height = (mTitleList.size() / 3 + 1 ) * 60;
        mGridView.setLayoutParams(layoutParams);

        // Inflated with a null parent because the layout becomes a popup's content, not a child of
        // this fragment's view tree.
        @SuppressLint("InflateParams") LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_sys_dialog, null);
        // The confirm row uses the ll_add_baby id; clicking it closes the popup.
        LinearLayout llYes = (LinearLayout) layout.findViewById(R.id.ll_add_baby);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.lv_dialog);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mSysAdapter = new SysAdapter();
        recyclerView.setAdapter(mSysAdapter);

        // The popup spans the full display width and is 700 px high. It is neither focusable nor
        // touchable outside, so in this code it closes only through the confirm row or
        // onDestroyView.
        mPopupWindow = new PopupWindow(mActivity);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗体的宽
        mPopupWindow.setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth());
        //设置弹出窗体的高
        mPopupWindow.setHeight(700);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setContentView(layout);
        // Every dismissal restores full window opacity, undoing the 0.5 dim applied when the popup
        // opened.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        mLlMoreSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host window is dimmed first, then the popup is shown at the bottom of the
                // window. showAtLocation takes only the window token from mLlMoreSys.
                setBackgroundAlpha(0.5f);
                mPopupWindow.showAtLocation(mLlMoreSys, Gravity.BOTTOM, 0, 0);
            }
        });


        // A second popup built the same way. Its confirm row and list reuse the first layout's
        // ids, but they are looked up inside serviceLayout, so the two popups do not clash.
        @SuppressLint("InflateParams") LinearLayout serviceLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_service_dialog, null);
        LinearLayout llServiceYes = (LinearLayout) serviceLayout.findViewById(R.id.ll_add_baby);
        RecyclerView serviceRecyclerView = (RecyclerView) serviceLayout.findViewById(R.id.lv_dialog);

        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mMoreServiceAdapter = new MoreServiceAdapter();
        serviceRecyclerView.setAdapter(mMoreServiceAdapter);

        mServicePopupWindow = new PopupWindow(mActivity);
        mServicePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗体的宽
        mServicePopupWindow.setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth());
        //设置弹出窗体的高
        mServicePopupWindow.setHeight(700);
        mServicePopupWindow.setOutsideTouchable(false);
        mServicePopupWindow.setFocusable(false);
        mServicePopupWindow.setContentView(serviceLayout);
        mServicePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        llServiceYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServicePopupWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        mLlServiceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(0.5f);
                // mLlMoreSys supplies only the window token here, so this popup opens at the same
                // bottom position as the first one.
                mServicePopupWindow.showAtLocation(mLlMoreSys, Gravity.BOTTOM, 0, 0);
            }
        });


    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha alpha的值
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment. It needs the
        // fragment to be attached, because getActivity() supplies the window. Callers pass 0.5
        // while a popup is open and 1 otherwise.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public void selectOne() {
        // Resets the strip to the first tab. onTabSelected forwards only nonzero positions, so
        // this never calls the host.
        mTabLayout.getTabAt(0).select();
    }

    @Override
    public void onDestroyView() {
        // Closing open popups here keeps them from outliving the fragment's view. Each dismissal
        // also runs its listener, which sets the window alpha back to 1.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mServicePopupWindow != null && mServicePopupWindow.isShowing()) {
            mServicePopupWindow.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must contain store_id; a fragment created without arguments fails on this
        // line.
        store_id = getArguments().getString("store_id");
        getGoodsList();
        // Hides the header at once and records z = 0 as the starting alpha for the scroll fades.
        anima(mRlTop, 1, 0);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                System.out.println("scrollX==" +scrollX +"----scrollY==" +scrollY+"---oldScrollX===="+oldScrollX+"---oldScrollY===="+oldScrollY);

                System.out.println("mPx===" +mPx);
                // Within the first mPx (450) px of scroll, the header alpha follows the scroll
                // position. Offsets under 40 count as 0, and ratios above 0.9 snap to 1. For
                // example, scrollY 225 gives 225 / 450 = 0.5, scrollY 30 gives 0, and scrollY 420
                // gives 0.93, which becomes 1.
                if (scrollY <= mPx){
                    if (scrollY < 40){
                        scrollY=0;
                    }
                    float y = scrollY/(float)mPx;
                    if (y > 0.9){
                        y = 1;
                    }
                    System.out.println("y===" +y);
                    // A downward scroll starts the fade from z, and any other scroll starts it
                    // from x. Both animations last 0 ms, so the header jumps straight to y.
                    if (oldScrollY < scrollY){
                        anima(mRlTop, z, y);
                    }else{
                        anima(mRlTop, x, y);
                    }

                }else{
                    // Beyond mPx the header stays fully opaque.
                    anima(mRlTop, z, 1);

                }
            }
        });
    }

    /**
     * Runs a zero-length alpha change that is kept after it ends, so the view jumps to b and stays
     * there. b is then stored in z as the start value for the next scroll step.
     */
    public void anima(RelativeLayout view, float a, float b) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(a, b);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(0);
        z = b;
    }
    /**
     * Works like anima but for a LinearLayout, and stores the end value in x instead of z.
     */
    public void animaTwo(LinearLayout view, float a, float b) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(a, b);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(0);
        x = b;
    }

    /**
     * Scroll distance in px over which the header goes from transparent to opaque.
     */
    private int mPx = 450;
    /**
     * Sends store_id to the goods endpoint and parses the reply as ShopGoodsBean. Both callbacks
     * close the progress dialog shown before the call, and a failure also shows the error text in
     * a toast.
     */
    public void getGoodsList() {
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", store_id);
        showLoadingProgressDialog();
        gsonRequest.function("https://shop.example/index.php?g=cgapij&m=ecshop&a=get_shopgoods&", params, ShopGoodsBean.class, new CallBack<ShopGoodsBean>() {
            @Override
            public void onResponse(ShopGoodsBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }


    /**
     * Position 0 is a header row of type TOP. Every later position inflates item_photo and is
     * stretched to the screen width.
     */
    class InnerAdapter extends CommonAdapter<ActFollowActBean.DataBean> {

        static final int TOP = 0x0B;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case TOP:
                    // View.inflate with a null parent leaves the item's layout params unset, which
                    // ViewHolder.bindPosition handles.
                    View view = View.inflate(parent.getContext(), R.layout.item_sys_top, null);
                    holder = new TopHolder(view);
                    break;
                default:
                    View view2 = View.inflate(parent.getContext(), R.layout.item_photo, null);
                    holder = new ViewHolder(view2);
                    break;

            }
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }


        @Override
        public int getItemViewType(int position) {
            switch (position) {
                case 0:
                    return TOP;
                default:
                    return super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            // One header row plus 20 extra photo rows on top of the base count. With a base count
            // of 0 the list has 21 rows: the header at position 0 and photos at positions 1 to 20.
            return super.getItemCount() + 1 + 20;
        }


        class TopHolder extends RecyclerView.ViewHolder {


            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


            public void bindPosition() {

            }

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.img_show)
            ImageView mImgShow;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }


            public void bindPosition(int position) {
                // The params may be null because items are inflated without a parent. Either way
                // the width becomes the display width in pixels, and new params wrap the height.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);

            }

        }

    }

    //业务系统
    class SysAdapter extends CommonAdapter<BabyBean.MemberBabyDataBean> {

        /**
         * Each of the six rows shows item_sys_view as inflated, because bindPosition sets nothing.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_sys_view, null);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        @Override
        public int getItemCount() {
            return 6;
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


            public void bindPosition(int position) {

            }

        }
    }

    //更多服务
    class MoreServiceAdapter extends CommonAdapter<BabyBean.MemberBabyDataBean> {

        /**
         * Six rows of item_more_service_view, shown as inflated because bindPosition sets nothing.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_more_service_view, null);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        @Override
        public int getItemCount() {
            return 6;
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


            public void bindPosition(int position) {

            }

        }
    }

    class ServiceAdapter extends BaseAdapter {
        Context mContext;
        /**
         * Holds the caller's list itself, so changes to it appear on the next getView.
         */
        ArrayList<String> mTitleList;

        public ServiceAdapter(Context context, ArrayList<String> titleList) {
            mContext = context;
            mTitleList = titleList;
        }

        @Override
        public int getCount() {
            return mTitleList.size();
        }

        @Override
        public String getItem(int position) {
            return mTitleList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row gets a ViewHolder stored as its tag, and a recycled row gets its holder
            // back from that tag, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String title = mTitleList.get(position);
            holder.textNumber.setText(title);
            return convertView;
        }

        private class ViewHolder {
            TextView textNumber;

            public ViewHolder(View view) {
                textNumber = (TextView) view.findViewById(R.id.text_number);
            }
        }
    }

}
