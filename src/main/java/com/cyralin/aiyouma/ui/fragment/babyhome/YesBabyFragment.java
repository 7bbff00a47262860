/*
 * Builds the home screen for the pregnancy stage. It has a row of four shortcut tiles, a drag list
 * and a gallery with fixed item counts, a banner about this month's antenatal check, and a pager
 * with one page per day. The setUserVisibleHint hook calls initView, which fills the adapters and
 * then calls getDate and getHint. getDate fetches the member's due date, subtracts 280 days to get
 * mBirth, and calls initDate to build the pager and move to today. getHint shows or hides the
 * banner from the server's reply. mIndex is shared by initDate, the page listener and the "today"
 * button.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.adapter.FragmentBabyAdapter;
import com.cyralin.aiyouma.fragment.Frag_yes_baby;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.FirstOrderBean;
import com.cyralin.aiyouma.model.HomeTitleBean;
import com.cyralin.aiyouma.model.NoBabyHomeBean;
import com.cyralin.aiyouma.model.ProductTimeBean;
import com.cyralin.aiyouma.model.YesBabyHomeBean;
import com.cyralin.aiyouma.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.aiyouma.ui.activity.tools.MoreToolsActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductTimeActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.aiyouma.view.gallery.EcoGallery;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 有宝宝首页
 */

public class YesBabyFragment extends BaseFragment {


    /**
     * ButterKnife.bind in onCreateView fills these fields through the generated binder. They stay
     * null until then.
     */
    @Bind(R.id.recyclerView)        RecyclerView       mRecyclerView;
    @Bind(R.id.dragRecyclerView)    DragRecyclerView   mDragRecyclerView;
    @Bind(R.id.gallery)             EcoGallery mGallery;
    @Bind(R.id.viewPager)           ViewPager          mViewPager;
    @Bind(R.id.ll_product)          LinearLayout mLlProduct;
    @Bind(R.id.tv_product)          TextView mTvProduct;
    @Bind(R.id.tv_today)            TextView mTvToday;
    /**
     * mWidth is the screen width in pixels, used to give each tile a quarter of it. mIndex is
     * today's page in the pager, or -1 when today is not among the generated dates.
     */
    private int mWidth,mIndex;
    private ArrayList<HomeTitleBean> mTitleList;
    private InnerAdapter mAdapter;
    private GsonRequest mGsonRequest;
    /**
     * getDate writes mBirth, the due date minus 280 days as yyyy-MM-dd. initDate reads it and
     * parses it into mParse.
     */
    private Date mParse;
    private String mBirth;
    /**
     * Kept as a field so that initDate can remove the old listener before adding a new one.
     * Without this, each rebuild of the pager would stack up one more listener.
     */
    private ViewPager.OnPageChangeListener mPageListener;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yes_baby, container, false);
        // Binding must happen before initView touches any @Bind field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void setUserVisibleHint() {
        // Each call to this hook runs initView again, which makes new adapters and sends both
        // requests again.
        super.setUserVisibleHint();
        initView();
    }


    private void initView() {


        mGsonRequest = new GsonRequest(mActivity);
        // List positions 0 to 3 match cases 0 to 3 of the click switch in bindPosition. Reordering
        // or adding entries also means changing that switch.
        mTitleList = new ArrayList<>();
        mTitleList.add(new HomeTitleBean("待产包", R.drawable.icon_product_home));
        mTitleList.add(new HomeTitleBean("产检时间表", R.drawable.icon_time_home));
        mTitleList.add(new HomeTitleBean("微相册", R.drawable.icon_photo_home));
        mTitleList.add(new HomeTitleBean("更多", R.drawable.icon_more_home));
        //获取屏幕的宽
        mWidth = getResources().getDisplayMetrics().widthPixels;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is turned off for this row, so it does not take part in nested scroll
        // dispatch with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The tile is inflated with no parent, so its layout params can start out null.
                // bindPosition handles that case.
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

            class ViewHolder extends RecyclerView.ViewHolder {

                TextView tv_type;
                ImageView img_pic;

                public ViewHolder(View itemView) {
                    super(itemView);
                    tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                    img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
                }

                public void bindPosition(final int position) {
                    //动态设置该item的宽
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    // Each tile gets a quarter of the screen width. For example, a screen 1080 px
                    // wide gives tiles 270 px wide, so all four fit in one row. The height comes
                    // from dim172 in both branches.
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(mWidth / 4, getResources().getDimensionPixelSize(R.dimen.dim172));
                    } else {
                        layoutParams.width = mWidth / 4;
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim172);
                    }
                    itemView.setLayoutParams(layoutParams);
                    //赋予数据
                    final HomeTitleBean bean = mTitleList.get(position);
                    tv_type.setText(bean.getTitle());
                    img_pic.setImageResource(bean.getUrl());
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In each case, when loginAlert returns true, the break skips starting
                            // the activity. Only a false result opens the screen for that tile.
                            switch (position){
                                case 0:
                                    if(loginAlert()){
                                        break;
                                    }else {
                                        startActivity(new Intent(mActivity,ProductActivity.class));
                                    }
                                    break;
                                case 1:
                                    if(loginAlert()){
                                        break;
                                    }else {
                                        startActivity(new Intent(mActivity,ProductTimeActivity.class));
                                    }
                                    break;
                                case 2:
                                    if(loginAlert()){
                                        break;
                                    }else {
                                        startActivity(new Intent(mActivity,Ac_SmallPhotos.class));
                                    }
                                    break;
                                case 3:
                                    if(loginAlert()){
                                        break;
                                    }else {
                                        startActivity(new Intent(mActivity,MoreToolsActivity.class));
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        });
        mAdapter = new InnerAdapter();
        // The drag list uses InnerAdapter, which always reports 8 items whatever data it holds.
        mDragRecyclerView.setAdapter(mAdapter, true);
        mDragRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mDragRecyclerView.setRequestCount(10);

        //gallery
        SampleAdapter mSampleAdapter = new SampleAdapter();
        // The gallery's adapter always reports 10 items.
        mGallery.setAdapter(mSampleAdapter);

        // getDate leads on to building the pager through initDate. getHint fills the product
        // banner.
        getDate();
        getHint();
        // Tapping the banner text opens the check schedule with no loginAlert check, unlike tile
        // 1, which opens the same screen.
        mTvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity,ProductTimeActivity.class));
            }
        });

    }

    /**
     * Sends today's date, formatted as zero-padded yyyy-MM-dd, as the "date" parameter. It shows a
     * progress dialog that both callbacks dismiss.
     */
    public  void  getHint(){
        mGsonRequest = new GsonRequest(mActivity);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String mTodayDate = df.format(new Date());
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("date",mTodayDate);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=pregnant_index",params ,YesBabyHomeBean.class, new CallBack<YesBabyHomeBean>() {
            @Override
            public void onResponse(YesBabyHomeBean result) {
                dismissProgressDialog();
                // Only code 1 changes the banner. Any other code leaves the banner as it was. A
                // missing antenatal info object hides the banner; otherwise the banner shows that
                // item's name.
                if (result.getCode() == 1) {
                    YesBabyHomeBean.MyAntenatalInfoBean info =
                            result.getMy_antenatal_info();
                    if (info==null){
                        mLlProduct.setVisibility(View.GONE);
                    }else {
                        mLlProduct.setVisibility(View.VISIBLE);
                        mTvProduct.setText("本月要去医院做"+info.getName()+"了噢");
                    }
                }
            }
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * Sends an empty parameter map. Only a reply with code 1 goes on to compute mBirth.
     */
    public void getDate() {
        mGsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=by_index", params, NoBabyHomeBean.class, new CallBack<NoBabyHomeBean>() {
            @Override
            public void onResponse(NoBabyHomeBean bean) {
                if (bean.getCode() == 1) {
                     // member_term is parsed as yyyy-MM-dd. If parsing throws, mBirth keeps its
                     // old value and initDate is not called, so the pager is not built.
                     String term = bean.getMember_info().getMember_term();
                    Calendar calendar=Calendar.getInstance();

                    SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        Date date=df.parse(term);
                        calendar.setTime(date);
                        // Moves back 280 days from the due date. initDate then steps forward 280
                        // days from this start, so its last page lands on the due date.
                        calendar.add(Calendar.DAY_OF_YEAR,-280);
                        mBirth = df.format(calendar.getTime());
                        Log.e(TAG, "onResponse: "+ mBirth);
                        initDate();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    private void initDate() {
        // Does nothing when mBirth is null or empty, which is the case until getDate has succeeded
        // once.
        if (!TextUtils.isEmpty( mBirth)) {
            //指定格式 yyyy-MM-dd
            SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
            //String转Date
            try {
                mParse = df.parse( mBirth);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //Date转Calendar
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(mParse);

            List<Fragment> contentPages = new ArrayList<Fragment>();
            List<String> dates=new ArrayList<String>();
            contentPages.clear();
            dates.clear();
            // Makes 281 pages. The first pass does not advance the calendar, so page 0 is mBirth
            // itself and page 280 is mBirth plus 280 days. Each page receives its date under
            // "date", and the same string goes into dates at the same index.
            for (int i = 0; i < 281; i++) {
                Frag_yes_baby mFrag_yes_baby = new Frag_yes_baby();
                Bundle bundle = new Bundle();
                if (i != 0) {
                    calendar.add(Calendar.DAY_OF_YEAR, +1);
                }
                //按指定格式获取当天的日期
                String date = Tools.formatTimes(calendar.getTimeInMillis());
                bundle.putString("date",date);
                dates.add(date);
                mFrag_yes_baby.setArguments(bundle);
                contentPages.add(mFrag_yes_baby);
            }

            //查看指定日期所在指针位置；
            Date date=new Date();
            String todayDate = df.format(date);
            // This only finds a match when Tools.formatTimes gives the same text as df's
            // yyyy-MM-dd for the same day. Otherwise mIndex is -1.
            mIndex =dates.indexOf(todayDate);
            Log.e(TAG, "myindex: "+mIndex );
            FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
            FragmentBabyAdapter fragmentAdapter = new FragmentBabyAdapter(supportFragmentManager,contentPages);
            mViewPager.setAdapter(fragmentAdapter);
            // When today is not found, the pager is asked for position 281, one past the last
            // page. ViewPager clamps this, so the pager shows the last page, the due date.
            if (mIndex ==-1){
                mViewPager.setCurrentItem(contentPages.size());
            }else {
                mViewPager.setCurrentItem(mIndex);
            }

            //viewpager监听事件
            if (mPageListener != null) {
                mViewPager.removeOnPageChangeListener(mPageListener);
            }
            mPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //不在今天的页面时显示回到今天的按钮
                    if (mIndex != position){
                        mTvToday.setVisibility(View.VISIBLE);
                    }else {
                        mTvToday.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mViewPager.addOnPageChangeListener(mPageListener);
            // Goes back to the same page that initDate first selected, then hides the button.
            // contentPages is captured from this call, so the button always uses the page count of
            // the latest rebuild.
            mTvToday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIndex ==-1){
                        mViewPager.setCurrentItem(contentPages.size());
                    }else {
                        mViewPager.setCurrentItem(mIndex);
                    }
                    mTvToday.setVisibility(View.GONE);
                }
            });
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the photo and age views of one SampleAdapter row, stored on the row as its tag so a
     * recycled row needs no findViewById.
     */
    static class ViewHolder {
        ImageView iv;
        TextView tv_name;
    }

    private int mdx = 0, mposition = 0;
    private int state = -1;

    /**
     * Shows a popup the size of the screen, placed at the top of the window that holds the
     * gallery. Its close and yes buttons each only dismiss it.
     */
    private void showPopupWindow() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_select_baby_dialog, null);
        ImageView born_close = (ImageView) view.findViewById(R.id.iv_baby_born_close);
        ImageView born_yes = (ImageView) view.findViewById(R.id.iv_baby_born_yes);
        final PopupWindow popupWindow = new PopupWindow(mActivity);

        // A background drawable is set because older PopupWindow versions need one before outside
        // touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//响应点击事件
        popupWindow.setWidth(mActivity.getWindowManager().getDefaultDisplay()
                .getWidth());
        popupWindow.setHeight(mActivity.getWindowManager().getDefaultDisplay()
                .getHeight());

        popupWindow.setOutsideTouchable(true);// 设置点击外部区域点击消失，就像点击对话框以外
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        // 显示气泡位置
        popupWindow.showAtLocation(mGallery, Gravity.TOP, 0, 0);


        born_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        born_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the host activity's window: 1.0 is fully opaque and lower values are more
     * see-through. The attributes are read, changed and written back, so other window settings
     * stay as they were.
     */
    public void setBackgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * refresh swaps in the new list and notifies the gallery. getCount ignores the list and always
     * returns 10, so the list never changes how many rows appear.
     */
    public class SampleAdapter extends BaseAdapter {
        private ArrayList<FirstOrderBean.Data> mList = new ArrayList<>();

        public void refresh(ArrayList<FirstOrderBean.Data> list) {
            // Returns early when Tools.isEmpty reports the list as empty, so the old data stays
            // and no refresh is triggered.
            if (com.cyralin.aiyouma.util.log.Tools.isEmpty(list))
                return;
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return 10;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Inflates and caches a new row only when there is none to reuse; otherwise it takes
            // the cached holder from the row's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yes_baby_time, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.iv = (ImageView) convertView.findViewById(R.id.iv_baby_photo);
                mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_baby_age);
                convertView.setTag(mViewHolder);
            }else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            return convertView;
        }
    }



    /**
     * A drag-list adapter that always reports 8 items. Each item is as wide as the screen, so one
     * item fills the width.
     */
    class InnerAdapter extends CommonAdapter<ProductTimeBean.DataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with no parent, so the null layout params branch in
            // bindPosition is the one that sets its first size.
            View view = View.inflate(parent.getContext(), R.layout.item_yes_baby_time, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        @Override
        public int getItemCount() {
            return 8;
        }



        class ViewHolder extends RecyclerView.ViewHolder {

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                //动态设置该item的宽
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // A new params object gets full width and wrap-content height. An existing one
                // only has its width reset, and its height is kept.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);

            }
        }
    }
}
