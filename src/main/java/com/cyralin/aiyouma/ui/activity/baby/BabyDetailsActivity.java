/*
 * Shows a baby's day-by-day profile: a pager with one page per day from the intent's date, a
 * weekday tab row, age and date labels, an avatar and a list of articles for the chosen day.
 * initView parses the start date, and initList then builds the day pages off the UI thread before
 * attaching the pager and loading today on the UI thread. getBabyDetails loads the full record and
 * moves the pager to the server's index. Each page change calls getBabyName, which refreshes the
 * labels, tab and articles for that page's date.
 */
package com.cyralin.aiyouma.ui.activity.baby;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.adapter.FragmentNoBabyAdapter;
import com.cyralin.aiyouma.fragment.Frag_baby;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.BabyDetailsBean;
import com.cyralin.aiyouma.model.FirstOrderBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.circle.TodayTopicActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.aiyouma.view.gallery.EcoGallery;
import com.cyralin.youga.aiyouma.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 小宝贝详情
 */

public class BabyDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_baby_photo)
    SimpleDraweeView mIvBabyPhoto;
    @Bind(R.id.baby_photo)
    RelativeLayout mBabyPhoto;
    @Bind(R.id.tv_baby_age)
    TextView mTvBabyAge;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.gallery)
    EcoGallery mGallery;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_today)
    LinearLayout mLlToday;
    private InnerAdapter mInnerAdapter;
    private SampleAdapter mSampleAdapter;
    private GsonRequest mGsonRequest;
    private Calendar mCalendar;
    /**
     * Filled in step with dates by initList, so dates.get(i) is the date of page i.
     */
    private ArrayList<Fragment> contentPages = new ArrayList<>();
    private String mBabyid;
    private SimpleDateFormat mDf;
    private ArrayList<String> dates = new ArrayList<>();
    private Date mParse;
    private String mDate;
    /**
     * Request code for the avatar editor; onActivityResult reloads only when this code comes back
     * together with RESULT_OK.
     */
    private int REQUEST = 0x01;
    /**
     * Set only by a successful getBabyDetails; until then tapping the photo does nothing, and it
     * is the object handed to the editor.
     */
    BabyDetailsBean.MemberBabyInfoBean member_baby_info = null;
    private boolean isInit = false;
    /**
     * Holder for the gallery rows that SampleAdapter inflates.
     */
    static class ViewHolder {
        ImageView ivToRecord;
        RecyclerView mRecyclerView;
    }

    /**
     * Gallery adapter whose count is fixed at ten, so the gallery shows ten time rows whatever
     * refresh has stored.
     */
    public class SampleAdapter extends BaseAdapter {

        private ArrayList<FirstOrderBean.Data> mList = new ArrayList<>();

        /**
         * An empty list is ignored, and the previous contents stay.
         */
        public void refresh(ArrayList<FirstOrderBean.Data> list) {
            if (!com.cyralin.aiyouma.util.log.Tools.isEmpty(list)) {
                this.mList = list;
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
            ViewHolder mViewHolder;
            // A new row is inflated only when none is offered for reuse; its holder travels in the
            // view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_details_time, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);
                mViewHolder.ivToRecord = (ImageView) convertView.findViewById(R.id.iv_to_record);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // Reattached on every bind; it reads mTvDate at click time, so the record screen gets
            // the date currently shown, not one tied to this row.
            mViewHolder.ivToRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity,RecordBabyHeightActivity.class).putExtra("date", mTvDate.getText().toString()));
                }
            });
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_deatils);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("宝宝信息");
        mDate = getIntent().getStringExtra("date");
        // The date extra uses year, month and day markers. Turning the first two into hyphens and
        // dropping the last gives text the yyyy-MM-dd pattern accepts; single-digit months and
        // days still parse.
        mDate = mDate.replace("年", "-").replace("月", "-").replace("日", "").toString();
        mDf = new SimpleDateFormat("yyyy-MM-dd");
        // A parse failure is only printed, and mParse then stays null.
        try {
            mParse = mDf.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // mCalendar starts at the passed date and is advanced by initList, so it must be set
        // before initList runs.
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(mParse);
        Log.e(TAG, "initView: " + mDate);
        mBabyid = SpUtil.getStringSharedPreferences(mActivity, "babyid");
        mGsonRequest = new GsonRequest(mActivity);
        mSampleAdapter = new SampleAdapter();
        mGallery.setAdapter(mSampleAdapter);
        // Seven fixed tabs, Sunday first, matching the weekday strings that both requests map to
        // indexes 0 to 6.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("日"));
        mTabLayout.addTab(mTabLayout.newTab().setText("一"));
        mTabLayout.addTab(mTabLayout.newTab().setText("二"));
        mTabLayout.addTab(mTabLayout.newTab().setText("三"));
        mTabLayout.addTab(mTabLayout.newTab().setText("四"));
        mTabLayout.addTab(mTabLayout.newTab().setText("五"));
        mTabLayout.addTab(mTabLayout.newTab().setText("六"));
        // The first child of TabLayout holds the tab views; making them unclickable turns the tabs
        // into a display that only code selects.
        LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(false);
            }
        }
        mTabLayout.getTabAt(0).select();
        // The editor opens only once member_baby_info has loaded; a RESULT_OK return with REQUEST
        // reloads today.
        mBabyPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member_baby_info != null) {
                    Intent intent = new Intent(mActivity, UpdateBabyActivity.class);
                    intent.putExtra("baby", member_baby_info);
                    startActivityForResult(intent, REQUEST);
                }
            }
        });

        mLlToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, TodayTopicActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });


        Log.e(TAG, "initView: " + mParse.getTime());
        // initList returns at once and the pager gets its adapter later. mInnerAdapter, created
        // below, is ready before the first request starts, because that request is posted to the
        // UI thread and runs only after this method finishes.
        initList();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mInnerAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mInnerAdapter);


    }

    private void initList() {
        // Builds one page per day in the background, then attaches the pager on the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Builds 3600 pages, about ten years. Page 0 is the start date itself and each
                // later page adds one day, so page 5 is five days after it; mCalendar is left on
                // the last page's day.
                for (int i = 0; i < 3600; i++) {
                    Frag_baby frag_baby = new Frag_baby();
                    Bundle bundle = new Bundle();
                    if (i != 0) {
                        mCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    String date = Tools.formatTimes(mCalendar.getTimeInMillis());
                    bundle.putString("date", date);
                    dates.add(date);
                    frag_baby.setArguments(bundle);
                    contentPages.add(frag_baby);
                }
                // Posted after the loop ends, so the adapter and the listener see all 3600 pages
                // and dates.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
                        FragmentNoBabyAdapter fragmentAdapter = new FragmentNoBabyAdapter(supportFragmentManager, contentPages);
                        mViewPager.setAdapter(fragmentAdapter);
                        // Page 0 is the start date; getBabyDetails later jumps to the server's
                        // index.
                        mViewPager.setCurrentItem(0);
                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                String date = dates.get(position);
                                getBabyName(date);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // The first full load is for the current day, not for the intent's date.
                        String date = mDf.format(new Date());
                        getBabyDetails(date);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the avatar editor reloads, and the reload is for today,
        // with the progress dialog.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String date = df.format(new Date());
                getBabyDetails(date);
            }
        }
    }

    /**
     * Full load: it shows the dialog and posts babyid and date. On code 1 it stores the baby info,
     * refills the articles, moves the pager, selects the weekday tab, and sets the labels and
     * avatar. Any other code only closes the dialog.
     */
    public void getBabyDetails(final String date) {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("babyid", mBabyid);
        params.put("date", date);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=baby_info", params, BabyDetailsBean.class, new CallBack<BabyDetailsBean>() {
            @Override
            public void onResponse(BabyDetailsBean result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    member_baby_info = result.getMember_baby_info();
                    mInnerAdapter.refresh(result.getPosts_data());
                    int index = result.getMember_baby_info().getMember_babybrithday_index();
                    // If this index differs from the current page, the page listener fires
                    // getBabyName for that page's date. That second request's reply writes the
                    // labels, tab and articles again.
                    mViewPager.setCurrentItem(index);

                    String weeks = result.getMember_baby_info().getWeeks();
                    // Maps the weekday string to a tab: 日 is 0, and 一 to 六 are 1 to 6. Any other
                    // value leaves the selected tab as it was.
                    if ("日".equals(weeks)) {
                        mTabLayout.getTabAt(0).select();
                    } else if ("一".equals(weeks)) {
                        mTabLayout.getTabAt(1).select();
                    } else if ("二".equals(weeks)) {
                        mTabLayout.getTabAt(2).select();
                    } else if ("三".equals(weeks)) {
                        mTabLayout.getTabAt(3).select();
                    } else if ("四".equals(weeks)) {
                        mTabLayout.getTabAt(4).select();
                    } else if ("五".equals(weeks)) {
                        mTabLayout.getTabAt(5).select();
                    } else if ("六".equals(weeks)) {
                        mTabLayout.getTabAt(6).select();
                    }

                    mTvBabyAge.setText("宝宝" + result.getMember_baby_info().getBabyage());
                    // Shows the requested date, not the date of the page the pager moved to.
                    mTvDate.setText(date);

                    String avatar = result.getMember_baby_info().getMember_babyavatar();
                    // An empty avatar keeps whatever image is already shown.
                    if (!TextUtils.isEmpty(avatar)) {
                        mIvBabyPhoto.setImageURI(Uri.parse(avatar));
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
     * Light load for a selected page: the same request as getBabyDetails, but with no dialog, and
     * it leaves member_baby_info, the pager position and the avatar untouched.
     */
    public void getBabyName(final String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("babyid", mBabyid);
        params.put("date", date);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=baby_info", params, BabyDetailsBean.class, new CallBack<BabyDetailsBean>() {
            @Override
            public void onResponse(BabyDetailsBean result) {
                if (result.getCode() == 1) {
                    mTvBabyAge.setText("宝宝" + result.getMember_baby_info().getBabyage());
                    mTvDate.setText(date);
                    mInnerAdapter.refresh(result.getPosts_data());
                    String weeks = result.getMember_baby_info().getWeeks();
                    if ("日".equals(weeks)) {
                        mTabLayout.getTabAt(0).select();
                    } else if ("一".equals(weeks)) {
                        mTabLayout.getTabAt(1).select();
                    } else if ("二".equals(weeks)) {
                        mTabLayout.getTabAt(2).select();
                    } else if ("三".equals(weeks)) {
                        mTabLayout.getTabAt(3).select();
                    } else if ("四".equals(weeks)) {
                        mTabLayout.getTabAt(4).select();
                    } else if ("五".equals(weeks)) {
                        mTabLayout.getTabAt(5).select();
                    } else if ("六".equals(weeks)) {
                        mTabLayout.getTabAt(6).select();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Article list for the shown day; both requests fill it through refresh, and rows read their
     * items from mTList.
     */
    class InnerAdapter extends CommonAdapter<BabyDetailsBean.PostsDataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row can lack layout params; bindPosition supplies
            // them.
            View view = View.inflate(parent.getContext(), R.layout.item_tody_article, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.sdv_goods_photo)
            SimpleDraweeView mSdvGoodsPhoto;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_goods_score)
            TextView mTvGoodsScore;

            ViewHolder(final View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {

                // Every bind forces the row to the full screen width, creating wrap-content params
                // when none exist.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);

                final BabyDetailsBean.PostsDataBean postsDataBean = mTList.get(position);

                mTvName.setText("" + postsDataBean.getPost_title());
                mTvContent.setText("" + postsDataBean.getPost_excerpt());
                // Only the first image is shown. An empty list clears the image in a recycled row.
                if (postsDataBean.getNewSmeta().size() > 0){
                    ImageLoader.getInstance().displayImage(""+postsDataBean.getNewSmeta().get(0), mSdvGoodsPhoto);
                } else {
                    ImageLoader.getInstance().cancelDisplayTask(mSdvGoodsPhoto);
                    mSdvGoodsPhoto.setImageDrawable(null);
                }

                // Opens the article detail with the url, title and id of the item at this
                // position, captured when the row is bound.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent.putExtra("url", postsDataBean.getUrl());
                    intent.putExtra("name", postsDataBean.getPost_title());
                    intent.putExtra("id",postsDataBean.getId());
                    startActivity(intent);
                });
            }
        }
    }


}
