/*
 * Builds a home screen whose top part is a child fragment chosen by the user's type code and whose
 * lower part shows an ad banner, an image button, an activity list, a MatherAdapter list and a
 * today-article list, all filled from server responses. Each setUserVisibleHint call reads two
 * preferences and runs initView, which creates the adapters and child fragments, swaps in the
 * child for mType and sends two requests: getDataClass for the banner, image button, activity and
 * MatherAdapter lists, and one type-specific loader that fills the today list. Pull-to-refresh
 * repeats both requests, and a successful return from the user-status screen reloads the
 * type-specific data or, when the type changed, saves the new type, swaps the child fragment and
 * reloads everything. onClick and the banner listener map view ids and server codes to detail
 * screens.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.activity.Ac_ActListActivity;
import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.activity.MyWebViewActivity;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.BabyHomeBean;
import com.cyralin.aiyouma.model.HomeActivityBean;
import com.cyralin.aiyouma.model.NoBabyHomeBean;
import com.cyralin.aiyouma.model.PostsDataBean;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.model.YesBabyHomeBean;
import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.activity.baby.NoBabyActivity;
import com.cyralin.aiyouma.ui.activity.baby.ParentingActivity;
import com.cyralin.aiyouma.ui.activity.baby.SearchTopicActivity;
import com.cyralin.aiyouma.ui.activity.baby.YesBabyActivity;
import com.cyralin.aiyouma.ui.activity.circle.TodayTopicActivity;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.ui.activity.user.UserStatusActivity;
import com.cyralin.aiyouma.ui.fragment.babyhome.HavaBabyFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.NoBabyFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.NoLoginFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.YesBabyFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.view.VpSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class BabyHomeFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.iv_user_type)
    ImageView mIvUserType;
    @Bind(R.id.container)
    FrameLayout mContainer;
    @Bind(R.id.today_recyclerview)
    RecyclerView mTodayRecyclerview;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.mather_recyclerview)
    RecyclerView mMatherRecyclerview;
    @Bind(R.id.ll_activity)
    LinearLayout mLlActivity;
    @Bind(R.id.activity_recyclerview)
    RecyclerView mActivityRecyclerview;
    @Bind(R.id.tv_today_more)
    TextView mTvTodayMore;
    @Bind(R.id.tv_mather_more)
    TextView mTvMatherMore;
    @Bind(R.id.tv_activity_more)
    TextView mTvActivityMore;
    @Bind(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_hai_pic)
    SimpleDraweeView ivHaiPic;
    /**
     * Taken from the last successful getDataClass response; while it is null, clicks on iv_hai_pic
     * do nothing.
     */
    private HomeActivityBean.H5 h5;
    /**
     * mType holds the user type code from UserCommon: "0", "1", "2" and "3" each pick a child
     * fragment and a loader for the today list, while null or any other value picks neither.
     * mTodayDate is set once per initView in yyyy-MM-dd form.
     */
    private String mType,mTodayDate;
    /**
     * initView makes fresh instances of all four on every call, and initFragment places one of
     * them in R.id.container.
     */
    private YesBabyFragment mYesBabyFragment;
    private NoBabyFragment mNoBabyFragment;
    private NoLoginFragment mNoLoginFragment;
    private HavaBabyFragment mHavaBabyFragment;
    /**
     * Read from preferences on each setUserVisibleHint; it shows or hides mLlActivity and decides
     * whether getDataClass sends is_xian as "1" or "0".
     */
    private boolean mIsXiAn;//是否是西安
    /**
     * Kept so the banner click listener can look up ad_data by the clicked position after the
     * response callback has returned; each successful response replaces it.
     */
    private HomeActivityBean mClassBean;
    private InnerAdapter mInnerAdapter;
    private MatherAdapter mMatherAdapter;
    /**
     * Built in initView, so no request method may run before initView.
     */
    private GsonRequest mGsonRequest;
    /**
     * Read from preferences alongside mIsXiAn; getDataClass sends it only when non-empty, while
     * the activity list screen receives it as is.
     */
    private String cityname;
    private ActivityAdapter mActivityAdapter;

    /**
     * Only inflates the layout and binds the fields; setUserVisibleHint later relies on these
     * bindings, for example mLlActivity, before it loads any data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_baby_home, container, false);
        ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Every call re-reads both preferences and runs initView again, which rebuilds adapters, child
     * fragments and listeners and sends the requests anew.
     */
    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        // Preferences are read on every call, so a city value stored since the last call shows on
        // the next one.
        mIsXiAn= SpUtil.getBooleanSharedPreferences(mActivity,"isXiAn");
        cityname = SpUtil.getStringSharedPreferences(mActivity, "cityname");
        Log.e(TAG, "onActivityCreated: " + mIsXiAn);
        if (mIsXiAn) {//如果是西安 则显示  不是则隐藏
            mLlActivity.setVisibility(View.VISIBLE);
        } else {
            mLlActivity.setVisibility(View.GONE);
        }
        initView();
    }

    /**
     * Order matters here: mGsonRequest and the four child fragments must exist before initFragment
     * and the loaders, the three adapters must be set before any callback refreshes them, and
     * mTodayDate must be formatted before getYesBabyData or getNoLoginData puts it into params.
     */
    private void initView() {
        mGsonRequest = new GsonRequest(mActivity);
        UserCommon userCommon = AppApplication.app.getUserCommon();
        // Without a UserCommon, mType keeps its earlier value, which is null on the first run, so
        // the container stays empty and only getDataClass is sent.
        if (userCommon != null) {
            mType = userCommon.getType();
        }
        Log.e(TAG, "onActivityCreated: " + mType);
        mNoBabyFragment = new NoBabyFragment();
        mHavaBabyFragment = new HavaBabyFragment();
        mNoLoginFragment = new NoLoginFragment();
        mYesBabyFragment = new YesBabyFragment();
        initFragment(mType);
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens; the device's default time zone decides which day it is.
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        mTodayDate = df.format(date);
        // The same vertical, non-nested-scrolling setup is repeated for each of the three lists;
        // only the adapter differs.
        mTodayRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mTodayRecyclerview.setNestedScrollingEnabled(false);

        mInnerAdapter = new InnerAdapter();
        mTodayRecyclerview.setAdapter(mInnerAdapter);
        mMatherRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mMatherRecyclerview.setNestedScrollingEnabled(false);
        mMatherAdapter = new MatherAdapter();
        mMatherRecyclerview.setAdapter(mMatherAdapter);
        mActivityRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mActivityRecyclerview.setNestedScrollingEnabled(false);
        mActivityAdapter = new ActivityAdapter();
        mActivityRecyclerview.setAdapter(mActivityAdapter);
        // onClick below handles all seven of these by view id.
        mBtnSearch.setOnClickListener(this);
        mIvMessage.setOnClickListener(this);
        mIvUserType.setOnClickListener(this);
        mTvTodayMore.setOnClickListener(this);
        mTvMatherMore.setOnClickListener(this);
        mTvActivityMore.setOnClickListener(this);
        ivHaiPic.setOnClickListener(this);
        // A pull sends the same requests as the first load, but getDataClass gets "up", so it
        // alone drives the refresh indicator; the type-specific loaders leave it alone.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataClass("up");
                if ("3".equals(mType)) {
                    getDate();
                } else if ("2".equals(mType)) {
                    getTodayTopic();
                } else if ("1".equals(mType)) {
                    getYesBabyData();
                }else if ("0".equals(mType)) {
                    getNoLoginData();
                }
            }
        });
        // Any pageType other than "up", such as "zz" here, skips all refresh-indicator handling.
        getDataClass("zz");
        if ("3".equals(mType)) {
            getDate();
        } else if ("2".equals(mType)) {
            getTodayTopic();
        } else if ("1".equals(mType)) {
            getYesBabyData();
        }else if ("0".equals(mType)) {
            getNoLoginData();
        }
    }

    /**
     *未登录主页面加载
     */
    public void getNoLoginData(){
        // Posts the same endpoint and date parameter as getYesBabyData, but only refreshes the
        // today list and never checks the member term.
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("date", mTodayDate);
        mGsonRequest.function("https://api.mom-portal.example/index.php?g=cgapij&m=Index&a=pregnant_index", params, YesBabyHomeBean.class, new CallBack<YesBabyHomeBean>() {
            @Override
            public void onResponse(YesBabyHomeBean result) {
                dismissProgressDialog();
                // A null result or a code other than 1 leaves the list as it was; the dialog is
                // dismissed either way.
                if (result != null && result.getCode() == 1) {
                    mInnerAdapter.refresh(result.getPosts_data());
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
     * 孕期首页数据，预产期为今天时弹出提示
     */
    public void getYesBabyData() {
        // Shows the dialog before posting the date; both callbacks dismiss it before doing
        // anything else.
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("date", mTodayDate);
        mGsonRequest.function("https://api.mom-portal.example/index.php?g=cgapij&m=Index&a=pregnant_index", params, YesBabyHomeBean.class, new CallBack<YesBabyHomeBean>() {
            @Override
            public void onResponse(YesBabyHomeBean result) {
                dismissProgressDialog();
                if (result != null && result.getCode() == 1) {
                    mInnerAdapter.refresh(result.getPosts_data());
                    // The popup shows only when the member term text equals mTodayDate exactly, so
                    // a term written in any other date format never triggers it.
                    String term=result.getMember_info().getMember_term();
                    System.out.println("mTodayDate==="+mTodayDate+"------term==="+term);
                    if(mTodayDate.equals(term)){
                        showPopupWindow();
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
     * 类型 3 的首页数据
     */
    private void getDate() {
        // Unlike the other loaders this sends no parameters and shows no loading dialog, so
        // neither callback dismisses one.
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("https://api.mom-portal.example/index.php?g=cgapij&m=Index&a=by_index", params, NoBabyHomeBean.class, new CallBack<NoBabyHomeBean>() {
            @Override
            public void onResponse(NoBabyHomeBean bean) {
                // Only a non-null bean with code 1 refreshes the today list; a failure just shows
                // a toast.
                if (bean != null && bean.getCode() == 1) {
                    mInnerAdapter.refresh(bean.getPosts_data());
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 已有宝宝的首页数据
     */
    private void getTodayTopic() {
        // The baby id is read from preferences on every call, so a refresh picks up a value stored
        // since the last load.
        String mBabyid = SpUtil.getStringSharedPreferences(mActivity, "babyid");
        Log.e(TAG, "getTodayTopic: " + mBabyid);
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("babyid", mBabyid);
        mGsonRequest.function("https://api.mom-portal.example/index.php?g=cgapij&m=Index&a=baby_index", params, BabyHomeBean.class, new CallBack<BabyHomeBean>() {
            @Override
            public void onResponse(BabyHomeBean result) {
                dismissProgressDialog();
                // A null result or a code other than 1 leaves the today list unchanged.
                if (result != null && result.getCode() == 1) {
                    mInnerAdapter.refresh(result.getPosts_data());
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
     * 请求轮播图、活动和妈妈文章数据
     */
    public void getDataClass(final String pageType) {
        // The loading dialog is shown on every call, and both callbacks dismiss it.
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // is_xian is always present, as "1" or "0"; cityname is added only when it is non-empty.
        if (mIsXiAn) {
            params.put("is_xian", "1");
        } else {
            params.put("is_xian", "0");
        }
        if (!TextUtils.isEmpty(cityname)) {
            params.put("cityname", cityname);
        }
        // For a pull refresh the indicator stays on and the layout is disabled, so a second pull
        // can't start another request until a callback turns it back on.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mGsonRequest.function("https://api.mom-portal.example/index.php?g=cgapij&m=Index&a=foot", params, HomeActivityBean.class, new CallBack<HomeActivityBean>() {
            @Override
            public void onResponse(HomeActivityBean result) {
                dismissProgressDialog();
                // Refresh state is restored before the code check, so even a response with a code
                // other than 1 ends the refresh.
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                if (result.getCode() == 1) {
                    mClassBean = result;
                     // ivHaiPic is only ever made visible here; an empty image URL leaves its
                     // visibility as it was.
                     h5=result.getH5();
                     if(!TextUtils.isEmpty(result.getHaigouhui_img())){
                         ivHaiPic.setVisibility(View.VISIBLE);
                         ivHaiPic.setImageURI(Uri.parse(result.getHaigouhui_img()));
                     }
                     // An empty ad_data hides the banner, and turning, indicators and the click
                     // listener are set up only when there is at least one ad.
                     mConvenientBanner.setVisibility(mClassBean.getAd_data().isEmpty() ? View.GONE : View.VISIBLE);
                    // Each page holder makes one FIT_XY ImageView and, on UpdateUI, loads that
                    // ad's picurl into it with Picasso.
                    mConvenientBanner.setPages(new CBViewHolderCreator<Holder<HomeActivityBean.AdDataBean>>() {
                        @Override
                        public Holder<HomeActivityBean.AdDataBean> createHolder() {
                            return new Holder<HomeActivityBean.AdDataBean>() {
                                ImageView imageView;

                                @Override
                                public View createView(Context context) {
                                    imageView = new ImageView(getActivity());
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    return imageView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, HomeActivityBean.AdDataBean data) {
                                    // Picasso loads into the holder's own ImageView, so each page
                                    // shows the image for the position it is updated with.
                                    Picasso.with(mActivity).load(data.getPicurl()).into(imageView);
                                }
                            };
                        }
                    }, mClassBean.getAd_data());
                     if (!mClassBean.getAd_data().isEmpty()) {
                        // Pages advance every 5000 ms; the drawable pair is the unselected and
                        // selected indicator, drawn at the right.
                        mConvenientBanner.startTurning(5000)
                                .setPageIndicator(new int[]{
                                        R.drawable.ic_page_indicator,
                                        R.drawable.ic_page_indicator_focused})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // position indexes the ad_data of mClassBean at click time, so it
                                // reads the latest response; a typeid other than the five listed
                                // opens nothing.
                                String typeid = mClassBean.getAd_data().get(position).getTypeid();   // 10 -活动  6 - 话题  4 -文章  5 -网页  11 -商品
                                if ("10".equals(typeid)) {
                                    // Activity, topic, article and goods targets all receive the
                                    // ad's obid as their id; only the web-page case uses the ad's
                                    // url.
                                    Intent intent = new Intent(getActivity(), AC_ActDetailsActivity.class);
                                    intent.putExtra("id", mClassBean.getAd_data().get(position).getObid());
                                    startActivity(intent);
                                } else if ("6".equals(typeid)) {
                                    Intent intent = new Intent(mActivity, TopicActivity.class);
                                    // The topic screen receives a new Theme whose only value set
                                    // here is the theme id.
                                    TopicForm.Theme theme=new TopicForm.Theme();
                                         theme.setTheme_id(mClassBean.getAd_data().get(position).getObid());
                                    intent.putExtra("Theme",theme);
                                    startActivity(intent);
                                } else if ("4".equals(typeid)) {
                                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                                    final ApplicationInfo info = mActivity.getApplicationInfo();
                                    if((info.flags == ApplicationInfo.FLAG_DEBUGGABLE)){
                                        intent.putExtra("url","http://www.mom-portal.example/portal/xmsArticle/index/id/"+mClassBean.getAd_data().get(position).getObid());
                                    }else {
                                        intent.putExtra("url","http://www.mom-portal.example/portal/xmsArticle/index/id/"+mClassBean.getAd_data().get(position).getObid());
                                    }
                                    // The article screen gets a url ending in obid, along with the
                                    // ad's title and obid.
                                    intent.putExtra("name",mClassBean.getAd_data().get(position).getTitle());
                                    intent.putExtra("id", mClassBean.getAd_data().get(position).getObid());
                                    startActivity(intent);
                                } else if ("5".equals(typeid)) {
                                    Intent intent = new Intent(mActivity, MyWebViewActivity.class);
                                    // The web screen is given the key "URL", while the article
                                    // screen reads "url"; intent extra keys are case-sensitive, so
                                    // the two are not interchangeable.
                                    intent.putExtra("URL", mClassBean.getAd_data().get(position).getUrl());
                                    intent.putExtra("title", mClassBean.getAd_data().get(position).getTitle());
                                    startActivity(intent);
                                }else if ("11".equals(typeid)) {
                                    Intent intent = new Intent(mActivity, Ac_GoodsActivity.class);
                                    intent.putExtra("goods_id", mClassBean.getAd_data().get(position).getObid());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    // Both lists are refreshed from this response only when code is 1, after the
                    // banner has been set up.
                    mActivityAdapter.refresh(mClassBean.getActivity_data());
                    mMatherAdapter.refresh(mClassBean.getPosts_data());
                }
            }

            // On failure the banner and lists keep their previous contents; only the dialog, the
            // refresh state and a toast change.
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                showToast(error);
            }
        });
    }

    /**
     * Message and user-type taps first call loginAlert and continue only when it returns false;
     * search and the three more links open their screens at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:// 点击消息
                boolean tag = loginAlert();
                if (!tag) {
                    Intent mBabyIntent = new Intent(mActivity, MessageActivity.class);
                    startActivity(mBabyIntent);
                }
                break;
            case R.id.btn_search:// 点击搜索
                Intent mBabyIntent = new Intent(mActivity, SearchTopicActivity.class);
                startActivity(mBabyIntent);
                break;

            case R.id.iv_user_type:// 点击切换用户状态
                boolean tag1 = loginAlert();
                if (!tag1) {
                    Intent intent = new Intent(mActivity, UserStatusActivity.class);
                    intent.putExtra("isHome",true);
                    // Started for result with REQUEST, so a successful return goes through
                    // onActivityResult and reloads data.
                    startActivityForResult(intent, REQUEST);
                }

                break;
            case R.id.iv_hai_pic:
                // h5_adid uses the same codes as the banner typeid, but here h5_url carries the id
                // for the activity, topic, article and goods targets; an unlisted code does
                // nothing.
                if(h5!=null){
                    switch (h5.getH5_adid()) {
                        case "10":
                            Intent intent5 = new Intent(mActivity, AC_ActDetailsActivity.class);
                            intent5.putExtra("id", h5.getH5_url());
                            startActivity(intent5);
                            break;
                        case "6":
                            Intent intent4 = new Intent(mActivity, TopicActivity.class);
                            TopicForm.Theme theme=new TopicForm.Theme();
                            theme.setTheme_id(h5.getH5_url());
                            intent4.putExtra("Theme", theme);
                            startActivity(intent4);
                            break;
                        case "4":
                            Intent intent6 = new Intent(mActivity, Ac_HotNewsDetail.class);
                            final ApplicationInfo info = mActivity.getApplicationInfo();
                            if ((info.flags == ApplicationInfo.FLAG_DEBUGGABLE)) {
                                intent6.putExtra("url", "http://www.mom-portal.example/portal/xmsArticle/index/id/" + h5.getH5_url());
                            } else {
                                intent6.putExtra("url", "http://www.mom-portal.example/portal/xmsArticle/index/id/" + h5.getH5_url());
                            }
                            intent6.putExtra("name", h5.getH5_title());
                            intent6.putExtra("id", h5.getH5_url());
                            startActivity(intent6);
                            break;
                        case "5":
                            // For the web code, the URL and a HomeActivityBean copy of the h5
                            // fields go in as extras only when the last response had a non-empty
                            // image; otherwise the web screen starts with neither.
                            final HomeActivityBean homeActivityBean = new HomeActivityBean();
                            homeActivityBean.setH5_url(h5.getH5_url());
                            homeActivityBean.setH5_info(h5.getH5_info());
                            homeActivityBean.setH5_title(h5.getH5_title());
                            homeActivityBean.setH5_icon(h5.getH5_icon());
                            homeActivityBean.setH5_webUrl(h5.getH5_webUrl());
                            Intent intent3 = new Intent(mActivity, MyWebViewActivity.class);
                            if (mClassBean != null && !TextUtils.isEmpty(mClassBean.getHaigouhui_img())) {
                                intent3.putExtra("URL", mClassBean.getH5().getH5_url());
                                intent3.putExtra("Bean", homeActivityBean);
                            }
                            startActivity(intent3);
                            break;
                        case "11":
                            Intent intent7 = new Intent(mActivity, Ac_GoodsActivity.class);
                            intent7.putExtra("goods_id", h5.getH5_url());
                            startActivity(intent7);
                            break;

                    }
                }
                break;
            case R.id.tv_today_more:
                // Passes the current mType as "type", which is null when no user was loaded.
                Intent intent1 = new Intent(mActivity, TodayTopicActivity.class);
                intent1.putExtra("type", mType);
                startActivity(intent1);
                break;
            case R.id.tv_mather_more:
                Intent intent2 = new Intent(mActivity, ParentingActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_activity_more:// 活动-更多
                Intent intent8 = new Intent(mActivity, Ac_ActListActivity.class);
                // cityname is passed as is, even when null or empty.
                intent8.putExtra("cityname",cityname);
                startActivity(intent8);
                break;

        }
    }

    /**
     * One request code is shared by the user-status, YesBaby and NoBaby screens, so
     * onActivityResult cannot tell which of them returned.
     */
    private int REQUEST = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for REQUEST is handled, and that result is expected to carry a "userType"
        // extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST) {
                /* 切换完界面刷新数据*/
                String type = data.getStringExtra("userType");
                // Same type: only the type-specific list is reloaded and the child fragment and
                // banner data stay; type "0" is not in this chain, so it reloads nothing here.
                if (mType.equals(type)) {
                    Log.e(TAG, "onActivityResult: -----------------");
                    if ("3".equals(mType)) {
                        getDate();
                    } else if ("2".equals(mType)) {
                        getTodayTopic();
                    } else if ("1".equals(mType)) {
                        getYesBabyData();
                    }
                } else {
                    // New type: the shared UserCommon, its saved copy and the "type" preference
                    // are updated first, then the child fragment is swapped and all data reloaded
                    // with "zz", leaving the refresh indicator untouched.
                    mType = type;
                    UserCommon userCommon = AppApplication.app.getUserCommon();
                    userCommon.setType(mType);
                    AppApplication.app.setUserCommon(userCommon);
                    SpUtil.putEntityPreferences(mActivity,userCommon);
                    SpUtil.setStringSharedPerference("type", mType);
                    initFragment(mType);

                    getDataClass("zz");
                    if ("3".equals(mType)) {
                        getDate();
                    } else if ("2".equals(mType)) {
                        getTodayTopic();
                    } else if ("1".equals(mType)) {
                        getYesBabyData();
                    }
                }

            }
        }
    }

    /**
     * Maps "0" to NoLogin, "1" to YesBaby, "2" to HavaBaby and "3" to NoBaby, replacing whatever
     * the container holds; other values leave it unchanged. commitAllowingStateLoss lets the swap
     * go through even after state is saved, at the cost of the change being lost if that state is
     * restored.
     */
    private void initFragment(String type) {
        System.out.println("type===="+type);
        if ("0".equals(type)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, mNoLoginFragment);
            transaction.commitAllowingStateLoss();
        }
        else if ("1".equals(type)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, mYesBabyFragment);
            transaction.commitAllowingStateLoss();
        } else if ("2".equals(type)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, mHavaBabyFragment);
            transaction.commitAllowingStateLoss();
        } else if ("3".equals(type)) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, mNoBabyFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 跳转至设置日期
     */
    public void show() {
        // show and showSetDate both use REQUEST, so whatever these screens return is handled like
        // a user-status change.
        Intent intent = new Intent(mActivity, YesBabyActivity.class);
        startActivityForResult(intent, REQUEST);
    }

    /**
     * 跳转至设置日期
     */
    public void showSetDate() {
        Intent intent = new Intent(mActivity, NoBabyActivity.class);
        startActivityForResult(intent, REQUEST);
    }

    /**
     * 提示弹窗
     */
    private void showPopupWindow() {
        // The popup covers the full display width and height, anchored at the top through
        // mBtnSearch's window; a background drawable with outside touch and focus lets an outside
        // tap or back press dismiss it.
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_select_baby_dialog, null);
        ImageView bornClose = (ImageView) layout.findViewById(R.id.iv_baby_born_close);// 关闭
        ImageView bornYes = (ImageView) layout.findViewById(R.id.iv_baby_born_yes);// 我当妈了
        final PopupWindow popupWindow = new PopupWindow(mActivity);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.showAtLocation(mBtnSearch, Gravity.TOP, 0, 0);
        bornClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        bornYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before opening the user-status screen with isHome, the same launch the
                // user-type icon makes.
                popupWindow.dismiss();
                Intent intent = new Intent(mActivity, UserStatusActivity.class);
                intent.putExtra("isHome",true);
                startActivityForResult(intent, REQUEST);
            }
        });
    }

    /**
     * 今日文章列表
     */
    class InnerAdapter extends CommonAdapter<PostsDataBean> {

        /**
         * View.inflate with a null parent gives the row no layout params from the layout root;
         * bindPosition then sets its width.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_tody_article, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns this adapter's
            // ViewHolder.
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.sdv_goods_photo)
            ImageView mSdvGoodsPhoto;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_goods_score)
            TextView mTvGoodsScore;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Every bind forces the row to the full display width in pixels; -2 is WRAP_CONTENT
             * height when no params exist yet.
             */
            public void bindPosition(int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, -2);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);
                final PostsDataBean postsDataBean = mTList.get(position);
                // The "" + prefix turns a null title or excerpt into the text "null" instead of
                // passing null to setText.
                mTvName.setText("" + postsDataBean.getPost_title());
                mTvContent.setText(""+postsDataBean.getPost_excerpt());
                // Only the first image is used. An empty list clears the image in a recycled row.
                if(postsDataBean.getNewSmeta().size() >0){
                    // Glide skips both memory and disk cache here, so every bind loads the image
                    // again from its source.
                    Glide.with(getActivity()).load("" + postsDataBean.getNewSmeta().get(0)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mSdvGoodsPhoto);
                }else {
                    Glide.clear(mSdvGoodsPhoto);
                    mSdvGoodsPhoto.setImageDrawable(null);
                }
                mTvGoodsScore.setText(""+ postsDataBean.getTerms_name());

                // The listener captures this bind's bean, so a recycled row always opens the item
                // it was last bound to.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent.putExtra("url", postsDataBean.getUrl());
                    intent.putExtra("name", postsDataBean.getPost_title());
                    intent.putExtra("id", postsDataBean.getId());
                    intent.putExtra("tid", postsDataBean.getTid());
                    startActivity(intent);
                });
            }
        }
    }

    /**
     * 妈妈文章列表
     */
    class MatherAdapter extends CommonAdapter<PostsDataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses item_mather_article with the same null-parent inflate as InnerAdapter.
            View view = View.inflate(parent.getContext(), R.layout.item_mather_article, null);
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
            @Bind(R.id.tv_prise_count)
            TextView mTvPriseCount;
            @Bind(R.id.tv_comment_count)
            TextView mTvCommentCount;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Same width handling as InnerAdapter. Images go through the ImageLoader singleton,
             * which must already be configured before displayImage runs.
             */
            public void bindPosition(int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, -2);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);
                final PostsDataBean postsDataBean = mTList.get(position);
                // Only the first image is used. An empty list clears the image in a recycled row.
                if(postsDataBean.getNewSmeta().size() >0){
                    ImageLoader.getInstance().displayImage("" + postsDataBean.getNewSmeta().get(0), mSdvGoodsPhoto);
                }else {
                    ImageLoader.getInstance().cancelDisplayTask(mSdvGoodsPhoto);
                    mSdvGoodsPhoto.setImageDrawable(null);
                }
                mTvName.setText(postsDataBean.getPost_title());
                mTvContent.setText(postsDataBean.getPost_excerpt());
                mTvPriseCount.setText(postsDataBean.getPost_like());
                mTvCommentCount.setText(postsDataBean.getComment_count());
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent.putExtra("url", postsDataBean.getUrl());
                    intent.putExtra("name", postsDataBean.getPost_title());
                    intent.putExtra("id", postsDataBean.getId());
                    intent.putExtra("tid", postsDataBean.getTid());
                    startActivity(intent);
                });
            }
        }
    }

    private OnClick onClick;

    public interface OnClick {
        void click(String string);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * 活动列表
     */
    class ActivityAdapter extends CommonAdapter<HomeActivityBean.ActivityDataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows inflate item_act_view with a null parent, like the other two adapters, and
            // bindPosition sets their width.
            View view = View.inflate(parent.getContext(), R.layout.item_act_view, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_goods)
            TextView mTvGoods;
            @Bind(R.id.tv_location_name)
            TextView mTvLocationName;
            @Bind(R.id.tv_act_time)
            TextView mTvActTime;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.iv_join)
            ImageView mIvJoin;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, -2);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);

                final HomeActivityBean.ActivityDataBean dataBean= mTList.get(position);
                // The banner string is handed to the drawee view directly as its image URI.
                mImageView.setImageURI(dataBean.getBanner());
                mTvGoods.setText(""+dataBean.getTitle());
                mTvLocationName.setText(""+dataBean.getDistrict());
                // Hour and minute are padded to two digits: start_hour "9" and start_min "5" give
                // "09:05", while "10" stays as is; both values must be non-null.
                String start_hour=dataBean.getStart_hour();
                if(start_hour.length() == 1){
                    start_hour="0" + start_hour;
                }
                String start_min=dataBean.getStart_min();
                if(start_min.length() == 1){
                    start_min="0" + start_min;
                }
                // Shows start date, weekday text and padded time separated by spaces, then a fixed
                // suffix.
                mTvActTime.setText(dataBean.getStart_date() + "  " +dataBean.getWeeks() + " " +start_hour + ":" + start_min + "  开始");
                // The fee follows a currency sign exactly as the server sends it, with no number
                // formatting.
                mTvPrice.setText("¥" +dataBean.getRegistration_fee());
                // getStatus() must be non-null. A status other than these four clears the icon.
                if(dataBean.getStatus().equals("进行中")){
                    mIvJoin.setImageResource(R.drawable.icon_qiang_gou);
                }else if(dataBean.getStatus().equals("已结束")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                }else if(dataBean.getStatus().equals("已报满")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                }else if(dataBean.getStatus().equals("已报名截止")){
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                }else {
                    mIvJoin.setImageDrawable(null);
                }

                // Opens the same details screen the banner opens for typeid "10", passing this
                // item's id.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), AC_ActDetailsActivity.class);
                    intent.putExtra("id", dataBean.getId());
                    startActivity(intent);
                });
            }
        }
    }
}
