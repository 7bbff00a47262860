/*
 * Shows the home screen for a user with no baby yet: a row of four tool tiles, a gallery, and a
 * pager of day pages that starts at a date fetched from the server. initView builds the tile row
 * and the gallery, then calls getDate. The network callback in getDate stores the date in mBy_time
 * and calls initDate, which fills the pager with one page per day and jumps to today. initView
 * runs on every onResume and again whenever a broadcast with action "refresh" arrives, so each run
 * replaces the adapters and the pager listener.
 */
package com.cyralin.aiyouma.ui.fragment.babyhome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.FragmentBabyAdapter;
import com.cyralin.aiyouma.fragment.Frag_no_baby;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.FirstOrderBean;
import com.cyralin.aiyouma.model.HomeTitleBean;
import com.cyralin.aiyouma.model.NoBabyHomeBean;
import com.cyralin.aiyouma.ui.activity.tools.CalenderActivity;
import com.cyralin.aiyouma.ui.activity.tools.MoreToolsActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductActivity;
import com.cyralin.aiyouma.ui.activity.tools.ProductTimeActivity;
import com.cyralin.aiyouma.ui.fragment.BabyHomeFragment;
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

public class NoBabyFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.gallery)
    EcoGallery mGallery;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_today)
    ImageView mTvToday;
    @Bind(R.id.tv_to_date)
    TextView mTvToDate;
    /**
     * Tile titles and icons, rebuilt by each initView; the click switch reads tiles by position,
     * so this order decides which activity each tile opens.
     */
    private ArrayList<HomeTitleBean> mTitleList;
    /**
     * Screen width in pixels, read in initView; each tile is a quarter of it.
     */
    private int mWidth;
    private GsonRequest mGsonRequest;
    /**
     * Start date from the server as text; it stays empty until a response with code 1 arrives, and
     * initDate does nothing while it is empty.
     */
    private String mBy_time="";
    /**
     * Runs initView again on a broadcast with action refresh, which fetches the date again and
     * rebuilds the pager.
     */
    private BroadcastReceiver myBroadcastReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refresh")) {
                initView();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_no_baby, container, false);
        // Binding must come before anything touches the @Bind fields; they stay set until
        // ButterKnife.unbind in onDestroyView nulls them.
        ButterKnife.bind(this, rootView);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        // Registered on the activity and paired with the unregisterReceiver call in onDestroyView,
        // so each created view registers it once.
        mActivity.registerReceiver(myBroadcastReciver, intentFilter);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume fetches the start date again every time the fragment comes
        // back to the front.
        initView();
    }

    /**
     * Rebuilds the tile row from scratch, sets the gallery adapter, wires the today button and
     * starts the date request; the pager is filled later, from the request callback.
     */
    private void initView() {
        mTitleList = new ArrayList<>();
        mTitleList.add(new HomeTitleBean("备孕日历", R.drawable.icon_calender_home));
        mTitleList.add(new HomeTitleBean("待产包", R.drawable.icon_product_home));
        mTitleList.add(new HomeTitleBean("产检时间表", R.drawable.icon_time_home));
        mTitleList.add(new HomeTitleBean("更多", R.drawable.icon_more_home));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off, so this row does not take part in an enclosing view's nested
        // scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated with no parent, so it starts with no layout params;
                // bindPosition creates them.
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
                ImageView img_pic;
                TextView tv_type;

                public ViewHolder(View itemView) {
                    super(itemView);
                    tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                    img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
                }

                public void bindPosition(final int position) {
                    // Sizes each tile to a quarter of the screen width by the height of dim172,
                    // creating params when the view has none; on a 1080-pixel-wide screen each
                    // tile is 270 pixels, so four tiles fill one screen width.
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(mWidth / 4, getResources().getDimensionPixelSize(R.dimen.dim172));
                    } else {
                        layoutParams.width = mWidth / 4;
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim172);
                    }
                    itemView.setLayoutParams(layoutParams);
                    HomeTitleBean itemBean = mTitleList.get(position);
                    tv_type.setText(itemBean.getTitle());
                    img_pic.setImageResource(itemBean.getUrl());
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured at bind time and picks the target screen by
                            // index; each branch opens its activity only when loginAlert() returns
                            // false.
                            switch (position) {
                                case 0:
                                    //备孕日历
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, CalenderActivity.class));
                                    }
                                    break;
                                case 1:
                                    //待产包
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, ProductActivity.class));
                                    }
                                    break;
                                case 2:
                                    //产检时间表
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, ProductTimeActivity.class));
                                    }
                                    break;
                                case 3:
                                    //更多
                                    if (!loginAlert()) {
                                        startActivity(new Intent(mActivity, MoreToolsActivity.class));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });

        // The gallery gets a fresh adapter on each initView, with the fixed row count
        // SampleAdapter reports.
        SampleAdapter mSampleAdapter = new SampleAdapter();
        mGallery.setAdapter(mSampleAdapter);

        // The cast requires this fragment to sit inside a BabyHomeFragment, and any other parent
        // type throws ClassCastException here; the today button and setDate both call through this
        // parent.
        mParentFragment = (BabyHomeFragment) getParentFragment();
        mTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentFragment.show();
            }
        });
        // Started last, after the views are set up, because its callback fills the pager.
        getDate();
    }
    /**
     * 备孕的日历提醒
     */
    public void setDate(){
        // mParentFragment is only set in initView, so this must not run before initView has.
        mParentFragment.showSetDate();
    }
    /**
     * 获取备孕的时间
     */
    public void getDate() {
        // Each call makes a new request object, replacing the previous one, and sends an empty
        // params map.
        mGsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> params = new HashMap<>();
        String URl = "https://app.example/index.php?g=cgapij&m=Index&a=by_index";
        mGsonRequest.function(URl, params, NoBabyHomeBean.class, new CallBack<NoBabyHomeBean>() {
            @Override
            public void onResponse(NoBabyHomeBean bean) {
                // Only response code 1 updates mBy_time; any other code leaves the pager as it
                // was.
                if (bean.getCode() == 1) {
                    mBy_time = bean.getMember_info().getBy_time();
                    // mViewPager is null once onDestroyView has unbound the views, so a response
                    // that arrives after the view is gone stores the date but skips building the
                    // pager.
                    if (mViewPager != null) {
                        initDate();
                    }
                }
            }

            @Override
            public void onFailure(String error_msg) {
                showToast(error_msg);
            }
        });
    }
    /**
     * Start date parsed from mBy_time in initDate.
     */
    private  Date mParse;
    private BabyHomeFragment mParentFragment;
    /**
     * Page index of today in the pager, or -1 when no page date matches today.
     */
    private int mIndex;
    /**
     * Kept so the next initDate can remove it before adding a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Builds 500 Frag_no_baby pages, one per consecutive day starting at mBy_time, passes each
     * page its day as the date argument, then selects today's page.
     */
    private void initDate() {
        if (!TextUtils.isEmpty(mBy_time)) {
            // The same yyyy-MM-dd pattern formats today's date below, so it can be matched against
            // the page dates.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                mParse = df.parse(mBy_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mParse);
            List<Fragment> contentPages = new ArrayList<>();
            List<String> dates = new ArrayList<>();
            contentPages.clear();
            dates.clear();
            for (int i = 0; i < 500; i++) {
                Frag_no_baby list_Ffragment = new Frag_no_baby();
                Bundle args = new Bundle();
                if (i != 0) {
                    // The first page keeps the start date itself and each later page moves one day
                    // on, so page i is i days after mBy_time and the last page is 499 days after
                    // it.
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
                String date = Tools.formatTimes(calendar.getTimeInMillis());
                args.putString("date", date);
                dates.add(date);
                list_Ffragment.setArguments(args);
                contentPages.add(list_Ffragment);
            }

            final Date date = new Date();
            final String todayDate = df.format(date);
            // Matches today's yyyy-MM-dd text against the strings from Tools.formatTimes: with a
            // start date three days before today, today is at index 3. With a start date after
            // today, nothing matches and the result is -1.
            mIndex = dates.indexOf(todayDate);
            Log.e(TAG, "myindex: " +mIndex);
            FragmentManager fm = mActivity.getSupportFragmentManager();
            FragmentBabyAdapter fragmentAdapter = new FragmentBabyAdapter(fm, contentPages);
            mViewPager.setAdapter(fragmentAdapter);
            // When nothing matches, the pager falls back to the first page, the start date.
            if (mIndex == -1){
                mViewPager.setCurrentItem(0);
            }else {
                mViewPager.setCurrentItem(mIndex);
            }
            // Each initDate adds a listener, so the old one is removed first; without that,
            // repeated refreshes would stack listeners on the same pager.
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The back-to-today button shows on any page except today's; when mIndex is -1
                    // no position equals it, so the button shows after every selection.
                    if (mIndex != position) {
                        mTvToDate.setVisibility(View.VISIBLE);
                    } else {
                        mTvToDate.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mViewPager.addOnPageChangeListener(mPageChangeListener);
            mTvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same fallback as the first selection, then hides the button
                    // directly instead of waiting for onPageSelected.
                    if (mIndex == -1){
                        mViewPager.setCurrentItem(0);
                    }else {
                        mViewPager.setCurrentItem(mIndex);
                    }

                    mTvToDate.setVisibility(View.GONE);
                }
            });
        }
    }

    private int REQUEST = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the getDate callback checks mViewPager before
        // building the pager.
        ButterKnife.unbind(this);
        //注销广播
        mActivity.unregisterReceiver(myBroadcastReciver);
    }

    /**
     * Gallery adapter that always reports 10 rows; getItem and getItemId both return the position
     * itself.
     */
    public class SampleAdapter extends BaseAdapter {
        private ArrayList<FirstOrderBean.Data> mList = new ArrayList<>();

        public void refresh(ArrayList<FirstOrderBean.Data> list) {
            if (!com.cyralin.aiyouma.util.log.Tools.isEmpty(list)) {
                mList = list;
                notifyDataSetChanged();
            }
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no view to reuse and stores a holder in its tag;
            // the cast on reuse relies on every recycled row having come from this branch.
            View view = convertView;
            YesBabyFragment.ViewHolder mViewHolder;
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_baby_time, parent, false);
                mViewHolder = new YesBabyFragment.ViewHolder();
                mViewHolder.iv = (ImageView) view.findViewById(R.id.iv_baby_photo);
                mViewHolder.tv_name = (TextView) view.findViewById(R.id.tv_baby_age);
                view.setTag(mViewHolder);
            } else {
                mViewHolder = (YesBabyFragment.ViewHolder) view.getTag();
            }
            return view;
        }
    }

    static class ViewHolder {
        ImageView iv;
        TextView tv_name;
    }
}
