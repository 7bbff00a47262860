/*
 * Builds the app's home screen: a top bar with search, a city picker and a message icon, an ad
 * banner, two tabs, and a pull-to-refresh list whose adapter depends on the shared
 * AppApplication.mType mode. In mode "0" the list shows activities under a header of category
 * tiles, recommended shops and featured activities; in mode "1" it shows goods. getShopClass loads
 * the banner and header data into mClassBean, while requestList loads list pages: "up" replaces
 * the first page and "down" appends the next one using the page and pagetime from mPagedefault.
 * Switching tab or city rewrites the mode or mCity and reissues the requests, and list responses
 * from a mode that is no longer current are dropped. Each successful "up" response also supplies
 * the city label, the popup's city choices and the category tiles kept in mTitleList, which nested
 * adapters and holders bind.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.activity.Ac_ActListActivity;
import com.cyralin.aiyouma.activity.Ac_ActSearchActivity;
import com.cyralin.aiyouma.activity.Ac_ActShopDetailsActivity;
import com.cyralin.aiyouma.activity.Ac_AllSortActivity;
import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.activity.Ac_GoodsDetails;
import com.cyralin.aiyouma.activity.Ac_ShopList;
import com.cyralin.aiyouma.activity.Ac_WeddingParty;
import com.cyralin.aiyouma.activity.MyWebViewActivity;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ActHomeBean;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.model.CollectBean;
import com.cyralin.aiyouma.model.EcshopBean;
import com.cyralin.aiyouma.model.HomeMoreActBean;
import com.cyralin.aiyouma.model.HomeTitleBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.ShopClassBean;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.model.TopicMessageForm;
import com.cyralin.aiyouma.ui.activity.Callback;
import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.activity.ProductDetailActivity;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeFragment extends BaseFragment {
    /**
     * Request codes matched in onActivityResult; the message icon starts MessageActivity with
     * REQ_MESSAGE, and a RESULT_OK there refreshes the unread icon.
     */
    private static final int REQ_CITY_LIST = 222;
    private static final int REQ_DESIGN = 333;
    private static final int REQ_MESSAGE = 444;

    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.tv_city_name)
    TextView mTvCityName;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.convenientBanner)
    ConvenientBanner<ActHomeBean.AdDataBean> mConvenientBanner;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.tap)
    MagicIndicator tap;
    /**
     * Adapter for mode "0". A new instance replaces it each time the activity tab is chosen, and
     * its constructor also creates mViewDivider and mDivider.
     */
    private InnerAdapter mAdapter;
    /**
     * Vertical divider for the main list, created by InnerAdapter's constructor, so it exists only
     * once an InnerAdapter has been built; it is added to the list only in mode "0".
     */
    RecycleViewDivider mViewDivider;
    /**
     * White divider for the featured-activity list inside the header, also created by
     * InnerAdapter's constructor.
     */
    RecycleViewDivider mDivider;
    /**
     * Paging state from the last successful list response. Load-more reads its page and pagetime,
     * so a first-page response has to arrive before the first onLoadMore.
     */
    private PageDefault mPagedefault;
    @Bind(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    /**
     * Category tiles for the header grid, rebuilt by setListData from list responses: at most
     * seven categories plus a trailing "更多" tile.
     */
    private ArrayList<HomeTitleBean> mTitleList;
    /**
     * Receives the chosen city name after a REQ_CITY_LIST result. newInstance sets it through
     * setCallback, so it is held only in this field and not in the arguments bundle.
     */
    Callback mCallback;
    /**
     * City read from the "city" argument. Its name is sent as cityname by both requests and is
     * renamed when a city is picked in the popup; when it is null, no cityname is sent.
     */
    CityForm.City mCity;
    int mFIndex;
    List<String> mTops = new ArrayList<>();
    List<String> mBottoms = new ArrayList<>();
    List<EcshopBean> mEcshopBeens;
    /**
     * Created in onCreate. Every network call in this fragment goes through this one helper, and
     * messageNumber checks it for null before use.
     */
    private GsonRequest mGsonRequest;
    /**
     * Home data from the index endpoint: ads for the banner, and shops and featured activities for
     * the list header. The header binds nothing while this is null.
     */
    ActHomeBean mClassBean;
    /**
     * Tab titles. A tab's index becomes the mode string "0" or "1" stored in AppApplication.mType.
     */
    private String[] tabData = new String[]{"活动", "商品"};
    private Inadapter inadapter;
    /**
     * The last list response whose category list was non-empty; the "更多" tile passes it whole to
     * the all-categories screen.
     */
    private HomeMoreActBean mForm;
    /**
     * City choices for the popup, replaced from each successful "up" response and empty until the
     * first one arrives.
     */
    private ArrayList<HomeMoreActBean.Settingfeast_src> city = new ArrayList<>();
    /**
     * City name echoed by the server. It is shown in the label and passed to the list screens
     * opened from the header.
     */
    private String cityname;
    /**
     * Packs the city and the location city into the arguments under "city" and "LocationCity"; the
     * callback is set directly on the new instance.
     */
    public static HomeFragment newInstance(CityForm.City city, String locationCity,
                                           Callback callback) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("city", city);
        bundle.putString("LocationCity", locationCity);
        homeFragment.setArguments(bundle);
        homeFragment.setCallback(callback);
        return homeFragment;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance with mActivity; every request below reuses it.
        mGsonRequest = new GsonRequest(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        // Pans the host window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        System.out.println("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // The city passed through newInstance. It may be null, in which case the requests omit
        // cityname.
        mCity = getArguments().getParcelable("city");
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                // The result comes back to onActivityResult under REQ_MESSAGE.
                startActivityForResult(intent, REQ_MESSAGE);
            }
        });
        mTitleList = new ArrayList<>();
        // Picks the list adapter from the mode stored in AppApplication.mType, so the list matches
        // the tab that initMagicIndicator selects below. Building InnerAdapter first is what
        // creates mViewDivider before it is added.
        switch (AppApplication.mType) {
            case "0":
                mAdapter = new InnerAdapter();
                mDragRecyclerView.setAdapter(mAdapter, true);
                mDragRecyclerView.addItemDecoration(mViewDivider);
                break;
            case "1":
                inadapter = new Inadapter();
                mDragRecyclerView.setAdapter(inadapter, true);
                mDragRecyclerView.removeItemDecoration(mViewDivider);
                break;
        }
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Ac_ActSearchActivity.class));
            }
        });
        mTvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCityPopupWindow();
            }
        });
        // Pull to refresh reloads both the header data and the first list page.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShopClass();
                requestList("up", null, null);
            }
        });
        // Load-more asks for the page after the one in mPagedefault and passes back that
        // response's pagetime; for example, page 2 requests "3".
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                requestList("down", "" + (mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        // Sets up the tabs, then issues the header and first-page requests. When getShopClass
        // responds, it rebinds the header.
        initMagicIndicator();
        getShopClass();
        requestList("up", null, null);

    }
    /**
     * Shows the cities from the last "up" response in a full-width popup under the city label.
     * Picking one renames mCity and reloads the header and the list; tapping the ll_baby area
     * closes the popup without a change.
     */
    private void showCityPopupWindow() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_dialog, null);
        ListView listView = (ListView) layout.findViewById(R.id.lv_dialog);
        LinearLayout llboby =(LinearLayout) layout.findViewById(R.id.ll_baby);
        // ArrayAdapter shows each Settingfeast_src through its toString in the tv_text view of
        // item_popup.
        listView.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_popup, R.id.tv_text, city));

        final PopupWindow popupWindow = new PopupWindow(getActivity());
        // A non-null background, together with outside-touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        // Below API 24 the popup keeps the full display height set above and drops under the
        // label.
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.showAsDropDown(mTvCityName);
        } else {
            Rect rect = new Rect();
            //在城市名下方弹出，高度取到屏幕底部
            mTvCityName.getGlobalVisibleRect(rect);
            // The height runs from the label's visible bottom to the screen bottom; for example, a
            // 1920 px screen with the label ending at 210 px gives a 1710 px popup.
            int height = mTvCityName.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(mTvCityName, 0, 0);
        }
        llboby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // The label changes at once, and the next "up" response replaces it again with the
                // server's cityname.
                mTvCityName.setText(city.get(position).getCity());

                // Without an mCity the choice only changes the label, and the reloads below still
                // send no cityname.
                if (mCity != null) {
                    mCity.setCity(city.get(position).getCity());
                }
                getShopClass();
                requestList("up", null, null);

            }
        });
    }

    /**
     * Builds the two-tab indicator. Each tab click switches AppApplication.mType, swaps in a fresh
     * adapter with its load-more listener, shows a dialog and reloads the first page for that
     * mode.
     */
    public void initMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabData.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabData[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#98DDDA"));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setMinWidth(Tools.dp2px(getActivity(), 90));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The indicator is not bound to a pager, so the click itself moves the
                        // selection and redraws the tab titles.
                        commonNavigator.onPageSelected(index);
                        commonNavigator.notifyDataSetChanged();
                        // The mode must be written before the switch and before requestList,
                        // because requestList picks its endpoint and its stale-response check from
                        // AppApplication.mType.
                        AppApplication.mType = "" + index;
                        switch (AppApplication.mType) {
                            case "0":
                                // The old divider is removed before the new InnerAdapter replaces
                                // mViewDivider; otherwise the old instance would stay on the list
                                // next to the new one and double the spacing.
                                mDragRecyclerView.removeItemDecoration(mViewDivider);
                                mAdapter = new InnerAdapter();
                                mDragRecyclerView.setAdapter(mAdapter, true);
                                mDragRecyclerView.addItemDecoration(mViewDivider);
                                mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
                                    @Override
                                    public void onLoadMore() {
                                        requestList("down", "" + (mPagedefault.getPage() + 1), mPagedefault.getPagetime());
                                    }
                                });
                                break;
                            case "1":
                                inadapter = new Inadapter();
                                mDragRecyclerView.setAdapter(inadapter, true);
                                mDragRecyclerView.removeItemDecoration(mViewDivider);
                                mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
                                    @Override
                                    public void onLoadMore() {
                                        requestList("down", "" + (mPagedefault.getPage() + 1), mPagedefault.getPagetime());
                                    }
                                });
                                break;
                        }
                        // The dialog is dismissed when requestList's response or failure arrives.
                        showProgressDialog("加载中...");
                        requestList("up",null,null);


                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#7AC9CD"));
                indicator.setLineWidth(Tools.dp2px(getActivity(), 20));
                return indicator;
            }
        });


        tap.setNavigator(commonNavigator);

        //取出保存的模式状态
        int saveIndex = AppApplication.mType.equals("0") ? 0 : 1;

        // Any stored mode other than "0" selects the goods tab, so "1" selects index 1.
        commonNavigator.onPageSelected(saveIndex);
        commonNavigator.notifyDataSetChanged();

    }

    /**
     * Loads ten items from the activity or goods endpoint, chosen by the current mode. A pageType
     * of "up" loads the first page and passes null for page and pageTime; "down" appends the next
     * page. The shared mode decides which adapter receives the data.
     */
    public void requestList(final String pageType, final String page, final String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (mCity != null) {
            params.put("cityname", mCity.getCity());
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        // During an "up" load the spinner shows and swiping is disabled, so a second pull cannot
        // start another first-page load; the callbacks below turn both back.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }

        // The mode at request time is captured so that a response arriving after a tab switch can
        // be recognised.
        final String mode = AppApplication.mType;
        mGsonRequest.function(AppApplication.mType.equals("0") ? ("https://api.example/index.php?g=cgapij&m=Activity&a=activity_list&") :("https://api.example/index.php?g=cgapij&m=goods&a=goodslist&"), params, HomeMoreActBean.class, new CallBack<HomeMoreActBean>() {

            @Override
            public void onResponse(HomeMoreActBean form) {
                // Drops a response whose mode no longer matches, such as an activity page landing
                // after a switch to goods, since its data would not fit the adapter now on screen.
                if (!mode.equals(AppApplication.mType)) {
                    return;
                }
                dismissProgressDialog();
                // Category tiles are replaced only when the response carries some, so an empty
                // category list keeps the previous tiles and mForm.
                if (form.getCode() == 1 && !form.getStoreClasses_tmp().isEmpty()) {
                    mForm = form;
                    setListData(form.getStoreClasses_tmp());
                }
                if (form.getCode() == 1) {
                    // Stored on every successful page, so load-more always continues from the most
                    // recent one.
                    mPagedefault = form.getPagedefault();
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        switch (AppApplication.mType) {
                            case "0":
                                // An empty first page shows the rl_empty placeholder and empties
                                // the adapter.
                                if (form.getData().isEmpty()) {
                                    mRlEmpty.setVisibility(View.VISIBLE);
                                    mAdapter.refresh(form.getData());
                                } else {
                                    mRlEmpty.setVisibility(View.GONE);
                                    mAdapter.refresh(form.getData());
                                    // Reports the page's item count to the list through
                                    // onDragState; the failure paths below report -1 instead.
                                    mDragRecyclerView.onDragState(form.getData().size());
                                }
                                break;
                            case "1":
                                if (form.getGoodslist().isEmpty()) {
                                    mRlEmpty.setVisibility(View.VISIBLE);
                                    inadapter.refresh(form.getGoodslist());
                                } else {
                                    mRlEmpty.setVisibility(View.GONE);
                                    inadapter.refresh(form.getGoodslist());
                                    mDragRecyclerView.onDragState(form.getGoodslist().size());
                                }
                                break;
                        }
                        // A successful first page also carries the city label, the popup's city
                        // choices and the cityname saved in shared preferences.
                        cityname = form.getCityname();
                        mTvCityName.setText(cityname);
                        city = form.getSettingfeast_src();
                        SpUtil.setStringSharedPerference("cityname",form.getCityname());


                    } else {
                        // A "down" response appends to whichever adapter the current mode uses and
                        // reports its item count.
                        switch (AppApplication.mType) {
                            case "0":
                                mAdapter.loadMore(form.getData());
                                mDragRecyclerView.onDragState(form.getData().size());
                                break;
                            case "1":
                                inadapter.addMore(form.getGoodslist());
                                mDragRecyclerView.onDragState(form.getGoodslist().size());
                                break;
                        }
                    }
                } else {
                    // A non-success code ends the loading state this request started (spinner for
                    // "up", drag state -1 for "down") and shows the server's message.
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    } else {
                        mDragRecyclerView.onDragState(-1);
                    }
                    showToast(form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // Failure unwinds the same loading state and dismisses the dialog; it runs without
                // the stale-mode check.
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);

            }
        });
    }

    /**
     * Rebuilds mTitleList from the first seven categories and appends a "更多" tile when there are
     * at least seven. For example, 9 categories give 7 tiles plus "更多", 7 categories give the same
     * 8, and 3 categories give just 3.
     */
    private void setListData(ArrayList<HomeMoreActBean.StoreClasses_tmp> storeClasses_tmp) {
        mTitleList.clear();
        int j;
        if (storeClasses_tmp.size() > 7) {
            j = 7;
        } else {
            j = storeClasses_tmp.size();
        }
        for (int i = 0; i < j; i++) {
            mTitleList.add(new HomeTitleBean(storeClasses_tmp.get(i).getSc_name(),
                    storeClasses_tmp.get(i).getSc_url(), storeClasses_tmp.get(i).getSc_id()));
        }
        if (j >= 7) {
            mTitleList.add(new HomeTitleBean("更多", "", ""));
        }
    }

    /**
     * Loads the banner ads, recommended shops and featured activities for the current city into
     * mClassBean. It then rebuilds the banner and, in mode "0", rebinds the list so the header
     * shows the new data.
     */
    public void getShopClass() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        if (mCity != null) {
            params.put("cityname", mCity.getCity());
        }
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=index&", params, ActHomeBean.class, new CallBack<ActHomeBean>() {

            @Override
            public void onResponse(ActHomeBean result) {
                dismissProgressDialog();
                // Stops the swipe spinner when this reply arrives, even if the list request is
                // still loading.
                mSwipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    mClassBean = result;
                    setLunBo();
                    // Only InnerAdapter has the header that reads mClassBean, so goods mode skips
                    // the rebind.
                    if (AppApplication.mType.equals("0")) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mSwipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                showToast(error);

            }
        });
    }

    /**
     * 设置轮播
     */
    private void setLunBo() {
        // Hides the banner when there are no ads. Otherwise it pages one full-stretch ImageView
        // per ad, and Picasso loads each ad picture.
        if (mClassBean != null) {
            mConvenientBanner.setVisibility(mClassBean.getAd_data().isEmpty() ? View.GONE : View.VISIBLE);
            mConvenientBanner.setPages(
                    new CBViewHolderCreator<Holder<ActHomeBean.AdDataBean>>() {
                        @Override
                        public Holder<ActHomeBean.AdDataBean> createHolder() {
                            return new Holder<ActHomeBean.AdDataBean>() {
                                ImageView imageView;

                                @Override
                                public View createView(Context context) {
                                    imageView = new ImageView(getActivity());
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    return imageView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, ActHomeBean.AdDataBean data) {
                                    Picasso.with(mActivity).load(data.getPicurl()).into(imageView);
                                }
                            };
                        }
                    }, mClassBean.getAd_data());
            // Auto-turning every 5000 ms, the dot indicator on the right and click handling are
            // set only when there is at least one ad.
            if (!mClassBean.getAd_data().isEmpty()) {
                mConvenientBanner.startTurning(5000)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        // The ad's typeid picks the screen: "10" activity details, "6" topic, "4"
                        // article page, "5" web page with the ad's url, and "11" goods; any other
                        // typeid does nothing.
                        String typeid = mClassBean.getAd_data().get(position).getTypeid();
                        if ("10".equals(typeid)) {
                            Intent intent = new Intent(getActivity(), AC_ActDetailsActivity.class);
                            intent.putExtra("id", mClassBean.getAd_data().get(position).getObid());
                            startActivity(intent);
                        } else if ("6".equals(typeid)) {
                            Intent intent = new Intent(mActivity, TopicActivity.class);
                            // The topic screen receives a Theme whose only field set here is the
                            // ad's obid, as the theme id.
                            TopicForm.Theme theme = new TopicForm.Theme();
                            theme.setTheme_id(mClassBean.getAd_data().get(position).getObid());
                            intent.putExtra("Theme", theme);
                            startActivity(intent);
                        }else if ("4".equals(typeid)){
                            // The article screen gets a url built from the ad's obid, plus the
                            // ad's title and id.
                            Intent intent =new Intent(mActivity,Ac_HotNewsDetail.class);
                            ApplicationInfo appliaction =mActivity.getApplicationInfo();
                            if (appliaction.flags== 2){
                                intent.putExtra("url","http://www.site.example/portal/xmsArticle/index/id/"+ mClassBean.getAd_data().get(position).getObid());
                            }else {
                                intent.putExtra("url","http://www.site.example/portal/xmsArticle/index/id/"+ mClassBean.getAd_data().get(position).getObid());
                            }
                            intent.putExtra("name", mClassBean.getAd_data().get(position).getTitle());
                            intent.putExtra("id", mClassBean.getAd_data().get(position).getObid());
                            startActivity(intent);
                        }else if ("5".equals(typeid)){
                            Intent intent =new Intent(mActivity,MyWebViewActivity.class);
                            intent.putExtra("URL", mClassBean.getAd_data().get(position).getUrl());
                            intent.putExtra("title", mClassBean.getAd_data().get(position).getTitle());
                            startActivity(intent);
                        }else if ("11".equals(typeid)){
                            Intent intent = new Intent(mActivity, Ac_GoodsActivity.class);
                            intent.putExtra("goods_id",  mClassBean.getAd_data().get(position).getObid());
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A picked city updates the label and hands its name to the host through mCallback;
            // mCity itself is not changed here.
            case REQ_CITY_LIST:
                if (resultCode == Activity.RESULT_OK) {
                    CityForm.City city = data.getParcelableExtra("CITY");
                    mTvCityName.setText(city.getCity());
                    mCallback.call(city.getCity());
                }
                break;
            case REQ_DESIGN:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), Ac_ShopList.class);
                    intent.putExtra("sc_id", mEcshopBeens.get(0).getSc_id());
                    intent.putExtra("name", mEcshopBeens.get(0).getSc_name());
                    intent.putExtra("CityId", mCity.getCityid());
                    startActivity(intent);
                }
                break;
            case REQ_MESSAGE:
                // Returning from the message screen with RESULT_OK refreshes the unread icon.
                if (resultCode == Activity.RESULT_OK) {
                    messageNumber();
                }
                break;
        }
    }


    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        messageNumber();


    }

    /**
     * Asks the server whether there are unread messages and swaps the icon: appear 1 shows the
     * tips icon, and any other value shows the plain one. The guard skips the call when the
     * request helper or the bound icon is absent.
     */
    public void messageNumber() {
        if (mGsonRequest != null && mIvMessage != null) {
            HashMap<String, String> params = new HashMap<>();
            mGsonRequest.function("https://api.example/index.php?g=cgapij&m=thememessage&a=messagenumber", params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {

                @Override
                public void onResponse(TopicMessageForm form) {
                    // mIvMessage is checked again because the views may have been unbound by the
                    // time the reply arrives.
                    if (form.getCode() == 1 && mIvMessage != null) {
                        mIvMessage.setImageResource(form.getData().getAppear() == 1 ? R.drawable.message_icon_tips : R.drawable.message_icon);
                    }
                }

                @Override
                public void onFailure(String error) {
                    showToast(error);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife-bound view fields, and the null checks in messageNumber
        // rely on that.
        ButterKnife.unbind(this);
    }

    /**
     * Builds one four-column grid RecyclerView per sub-list of lists, stored under keys 0, 1, 2
     * and so on in list order. Each cell shows a category name and logo and opens a screen on tap.
     */
    SparseArray<View> getSparseArray(List<List<EcshopBean>> lists,
                                     ArrayList<EcshopBean> productTypes) {
        SparseArray<View> viewSparseArray = new SparseArray<>();
        for (int i = 0; i < lists.size(); i++) {
            final List<EcshopBean> list = lists.get(i);
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            // Nested scrolling is off so that the grid does not take scroll gestures from its
            // parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = View.inflate(parent.getContext(), R.layout.item_gv_type, null);
                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.bindPosition(position);
                }

                @Override
                public int getItemCount() {
                    return list.size();
                }

                class ViewHolder extends RecyclerView.ViewHolder {
                    TextView tv_type;
                    ImageView img_pic;

                    public ViewHolder(View itemView) {
                        super(itemView);
                        tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                        img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
                    }

                    public void bindPosition(int position) {
                        final EcshopBean bean = list.get(position);

                        tv_type.setText(bean.getSc_name());
                        // The logo URI is set straight on the ImageView, not through Picasso or
                        // Fresco.
                        img_pic.setImageURI(Uri.parse(bean.getLogo()));
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // sc_id "10" opens the wedding screen, "5" only shows a toast, and
                                // any other id opens the shop list for that category with the city
                                // id.
                                if (bean.getSc_id().equals("10")) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), Ac_WeddingParty.class);
                                    startActivity(intent);
                                } else if (bean.getSc_id().equals("5")) {
                                    showToast("暂未开通，敬请期待");
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), Ac_ShopList.class);
                                    intent.putExtra("sc_id", bean.getSc_id());
                                    intent.putExtra("name", bean.getSc_name());
                                    intent.putExtra("CityId", mCity.getCityid());
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                }
            });

            viewSparseArray.append(i, recyclerView);
        }
        return viewSparseArray;
    }

    /**
     * Pages over prebuilt views. Each page is the view stored at its position, added and removed
     * on demand, and the view itself is the page key, so isViewFromObject compares identity.
     */
    class ViewAdapter extends PagerAdapter {
        SparseArray<View> mViewSparseArray;

        public ViewAdapter(SparseArray<View> viewSparseArray) {
            this.mViewSparseArray = viewSparseArray;
        }

        @Override
        public int getCount() {
            return mViewSparseArray.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewSparseArray.get(position));
            return mViewSparseArray.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewSparseArray.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 标红
     */
    public SpannableStringBuilder charFormat(String str1) {
        // Prefixes a dot and colours only that first character red; for example, "abc" becomes
        // "・abc" with just "・" red. SPAN_EXCLUSIVE_INCLUSIVE would also colour text inserted
        // directly after the dot.
        SpannableStringBuilder style = new SpannableStringBuilder("・" + str1);
        //设置指定位置文字的颜色
        ForegroundColorSpan span_1 = new ForegroundColorSpan(Color.RED);
        style.setSpan(span_1, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;

    }

    /**
     * Activity-mode list. Position 0 is a header holding the category grid, recommended shops and
     * featured activities; positions 1 to n show the activities from the list response.
     */
    class InnerAdapter extends CommonAdapter<HomeMoreActBean.DataBean> {
        /**
         * View type returned for position 0 only.
         */
        static final int TOP = 11;
        private HorizontalAdapter mHorizontalAdapter;
        /**
         * Screen width captured when the adapter is built, used to size the rows and the category
         * tiles.
         */
        private final int mWidth = getResources().getDisplayMetrics().widthPixels;

        public InnerAdapter() {
            // Creates the fragment's two dividers from dimension resources: a vertical one for the
            // main list and a white horizontal one for the featured list.
            mViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dim20), getResources().getColor(R.color.crop__button_bar));
            mDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim15), Color.WHITE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case TOP:
                    View view = View.inflate(parent.getContext(), R.layout.item_home_top, null);
                    holder = new TopHolder(view);
                    break;
                default:
                    view = View.inflate(parent.getContext(), R.layout.item_act_view, null);
                    holder = new ViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            int type;
            // Only position 0 gets the header type; all other positions keep the parent's type.
            switch (position) {
                case 0:
                    type = TOP;
                    break;
                default:
                    type = super.getItemViewType(position);
                    break;
            }
            return type;
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so an empty activity list still shows the header.
            return super.getItemCount() + 1;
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

        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.recyclerView)
            RecyclerView mRecyclerView;
            @Bind(R.id.tv_more_act)
            TextView mTvMoreAct;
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
            @Bind(R.id.imageView_two)
            SimpleDraweeView mImageViewTwo;
            @Bind(R.id.tv_goods_two)
            TextView mTvGoodsTwo;
            @Bind(R.id.tv_location_name_two)
            TextView mTvLocationNameTwo;
            @Bind(R.id.tv_act_time_two)
            TextView mTvActTimeTwo;
            @Bind(R.id.tv_price_two)
            TextView mTvPriceTwo;
            @Bind(R.id.iv_join_two)
            ImageView mIvJoinTwo;
            @Bind(R.id.shopRecyclerView)
            RecyclerView mShopRecyclerView;
            @Bind(R.id.goodRecyclerView)
            RecyclerView mGoodRecyclerView;

            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Rebuilds all four header sections from mClassBean and mTitleList on every bind, and
             * binds nothing until getShopClass has stored a result.
             */
            public void bindPosition() {
                if (mClassBean == null) {
                    return;
                }
                // Four columns, matching tiles that are a quarter of the screen wide.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
                        // Read directly from mTitleList, so setListData's changes show on the next
                        // bind.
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

                        public void bindPosition(int position) {
                            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                            if (layoutParams == null) {
                                // Each tile is a quarter of the screen wide with height dim172;
                                // for example, a 1080 px screen gives 270 px tiles. Existing
                                // layout params are edited in place.
                                layoutParams = new ViewGroup.LayoutParams(mWidth / 4, getResources().getDimensionPixelSize(R.dimen.dim172));
                            } else {
                                layoutParams.width = mWidth / 4;
                                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim172);
                            }
                            itemView.setLayoutParams(layoutParams);
                            final HomeTitleBean bean = mTitleList.get(position);
                            tv_type.setText(bean.getTitle());
                            // The "更多" tile uses a bundled icon; other tiles load an image only
                            // when they have a URL.
                            if ("更多".equals(bean.getTitle())) {
                                img_pic.setImageResource(R.drawable.icon_more_home);
                            } else if (!TextUtils.isEmpty(bean.getImageurl())) {
                                Picasso.with(mActivity).load(bean.getImageurl()).into(img_pic);
                            }
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // "更多" opens all categories with the last response that had
                                    // categories and does nothing before one has arrived; other
                                    // tiles open the activity list filtered by category id.
                                    if ("更多".equals(bean.getTitle())) {
                                        if (mForm != null) {
                                            Intent intent = new Intent(getActivity(), Ac_AllSortActivity.class);
                                            intent.putExtra("cityname", cityname);
                                            intent.putExtra("bean", mForm);
                                            startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(getActivity(), Ac_ActListActivity.class);
                                        intent.putExtra("cityname", cityname);
                                        intent.putExtra("id", bean.getId());
                                        startActivity(intent);
                                    }
                                }
                            });

                        }
                    }
                });
                // The more-activities link opens the activity list filtered only by city name.
                mTvMoreAct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, Ac_ActListActivity.class);
                        intent.putExtra("cityname", cityname);
                        startActivity(intent);
                    }
                });
                mShopRecyclerView.setVisibility(mClassBean.getShop_data().isEmpty() ? View.GONE : View.VISIBLE);
                // Three columns, matching shop tiles a third of (screen width − 30) wide.
                mShopRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
                mShopRecyclerView.setNestedScrollingEnabled(false);
                mShopRecyclerView.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = View.inflate(parent.getContext(), R.layout.item_running_layout, null);
                        return new ViewHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        ViewHolder viewHolder = (ViewHolder) holder;
                        viewHolder.bindPosition(position);
                    }

                    @Override
                    public int getItemCount() {
                        return mClassBean.getShop_data().size();
                    }

                    class ViewHolder extends RecyclerView.ViewHolder {
                        SimpleDraweeView simpleDraweeView;
                        TextView mTvGoods;
                        TextView tv_location_name;
                        ImageView mIvShopWatch;
                        ImageView mIvIsgood;

                        public ViewHolder(View itemView) {
                            super(itemView);
                            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.img_pic);
                            mTvGoods = (TextView) itemView.findViewById(R.id.tv_goods);
                            tv_location_name = (TextView) itemView.findViewById(R.id.tv_location_name);
                            mIvShopWatch = (ImageView) itemView.findViewById(R.id.iv_shop_watch);
                            mIvIsgood = (ImageView) itemView.findViewById(R.id.iv_isgood);
                        }

                        public void bindPosition(int position) {
                            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                            if (layoutParams == null) {
                                // For example, a 1080 px screen gives (1080 − 30) / 3 = 350 px per
                                // tile, with height dim328.
                                layoutParams = new ViewGroup.LayoutParams((getResources().getDisplayMetrics().widthPixels - 30) / 3, getResources().getDimensionPixelSize(R.dimen.dim328));
                            } else {
                                layoutParams.width = (getResources().getDisplayMetrics().widthPixels - 30) / 3;
                                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim328);
                            }
                            itemView.setLayoutParams(layoutParams);
                            if (mClassBean.getShop_data().size() != 0) {
                                final ActHomeBean.ShopDataBean shopDataBean = mClassBean.getShop_data().get(position);
                                // A store_recommend of "0" hides the recommended badge; any other
                                // value shows it.
                                if (shopDataBean.getStore_recommend().equals("0")) {
                                    mIvIsgood.setVisibility(View.GONE);
                                } else {
                                    mIvIsgood.setVisibility(View.VISIBLE);
                                }
                                tv_location_name.setText(shopDataBean.getStore_alias() + "");
                                if (!TextUtils.isEmpty(shopDataBean.getStore_avatar())) {
                                    simpleDraweeView.setImageURI(Uri.parse(shopDataBean.getStore_avatar()));
                                }
                                mIvShopWatch.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Following goes ahead only when loginAlert() returns
                                        // false. A follow value of 1 returns early; otherwise the
                                        // current flag, for example "0", is sent as type.
                                        if (!loginAlert()) {
                                            if (shopDataBean.getFollow() == 1) {
                                                return;
                                            }
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("store_id", shopDataBean.getStore_id());
                                            params.put("type", "" + shopDataBean.getFollow());
                                            mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Shop&a=follow&", params, CollectBean.class, new CallBack<CollectBean>() {

                                                @Override
                                                public void onResponse(CollectBean form) {
                                                    dismissProgressDialog();
                                                    // On success the local follow flag flips and the
                                                    // icon is set to match, so the next bind shows the
                                                    // same state without a reload.
                                                    if (form.getCode() == 1) {
                                                        if (shopDataBean.getFollow() == 0) {
                                                            shopDataBean.setFollow(1);
                                                            mIvShopWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                                                        } else {
                                                            shopDataBean.setFollow(0);
                                                            mIvShopWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                                                        }
                                                        showToast(form.getMessage());
                                                    } else {
                                                        showToast(form.getMessage());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String error) {
                                                    dismissProgressDialog();
                                                    showToast(error);
                                                }
                                            });
                                        }
                                    }
                                });
                                mTvGoods.setText(shopDataBean.getStore_name());
                                // The icon reflects the current follow flag: 0 shows the
                                // unfollowed icon, and any other value shows the followed one.
                                if (shopDataBean.getFollow() == 0) {
                                    mIvShopWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_watch));
                                } else {
                                    mIvShopWatch.setImageDrawable(getResources().getDrawable(R.drawable.icon_running_have_watch));
                                }
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mActivity, Ac_ActShopDetailsActivity.class);
                                        intent.putExtra("store_id", shopDataBean.getStore_id());
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });

                mGoodRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                mGoodRecyclerView.setNestedScrollingEnabled(false);
                // Removing before adding keeps repeated binds from stacking the same divider on
                // this list.
                mGoodRecyclerView.removeItemDecoration(mDivider);
                mGoodRecyclerView.addItemDecoration(mDivider);
                // A new adapter on each bind receives the featured activities from mClassBean.
                GoodActAdapter goodActAdapter = new GoodActAdapter();
                mGoodRecyclerView.setAdapter(goodActAdapter);
                goodActAdapter.refresh(mClassBean.getActivity_data());
            }
        }

        /**
         * Row for one activity: banner, title, district, start time, fee, status icon and badges.
         * Tapping the row opens that activity's details by id.
         */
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
            @Bind(R.id.iv_coupon)
            ImageView ivCoupon;
            @Bind(R.id.iv_good_act)
            ImageView mIvGoodAct;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(final int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    // Rows span the full captured width with wrapped height.
                    layoutParams = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = mWidth;
                }
                itemView.setLayoutParams(layoutParams);
                // Shifted by one because position 0 is the header row, so position 1 binds mTList
                // item 0.
                final HomeMoreActBean.DataBean dataBean = mTList.get(position - 1);

                // A shoudanmian of "1" shows the small_mian badge; otherwise the badge is hidden.
                if ("1".equals(dataBean.getShoudanmian())) {
                    mIvGoodAct.setImageResource(R.drawable.small_mian);
                    mIvGoodAct.setVisibility(View.VISIBLE);
                } else {
                    mIvGoodAct.setVisibility(View.GONE);
                }

                mImageView.setImageURI(dataBean.getBanner());
                mTvGoods.setText(dataBean.getTitle() + "");
                mTvLocationName.setText(dataBean.getDistrict() + "");
                // A single-digit hour or minute gets a leading zero; for example, hour "9" and
                // minute "5" display as "09:05".
                String start_hour = dataBean.getStart_hour();
                if (start_hour.length() == 1) {
                    start_hour = "0" + start_hour;
                }
                String start_min = dataBean.getStart_min();
                if (start_min.length() == 1) {
                    start_min = "0" + start_min;
                }

                // The coupon mark shows only when isticket is "1".
                ivCoupon.setVisibility("1".equals(dataBean.getIsticket()) ? View.VISIBLE : View.GONE);

                // Reads as date, weekday, then the padded time followed by 开始.
                mTvActTime.setText(dataBean.getStart_date() + "  " + dataBean.getWeeks() + " " + start_hour + ":" + start_min + "  开始");
                mTvPrice.setText("¥" + dataBean.getRegistration_fee());

                // Status strings are matched exactly. Any other status clears the image.
                if (dataBean.getStatus().equals("进行中")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_join);
                } else if (dataBean.getStatus().equals("已结束")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                } else if (dataBean.getStatus().equals("已报满")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                } else if (dataBean.getStatus().equals("已报名截止")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                } else {
                    mIvJoin.setImageDrawable(null);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AC_ActDetailsActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Horizontal product cards. The constructor hands its list to refresh, and each card shows the
     * image, the promotion price and a struck-through original price, and opens the product
     * details with the whole product.
     */
    class HorizontalAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {
        public HorizontalAdapter(List<ShopClassBean.TaoBaoProduct> taoBaoProducts) {
            refresh(taoBaoProducts);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_marry_horizontal, null);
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
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_primary_price)
            TextView mTvPrimaryPrice;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(final int position) {

                final ShopClassBean.TaoBaoProduct product = mTList.get(position);
                mImageView.setImageURI(product.getPic_url());
                mTvPrice.setText("￥" + product.getPromotion_price());

                //原价加删除线
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // setFlags replaces all paint flags, so anti-aliasing has to be included again
                // alongside the strike-through.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvPrimaryPrice.setText("￥" + product.getPrice());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("TaoBaoProduct", product);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Featured activities in the header. Rows are laid out like the main list rows but are indexed
     * from 0, always show a badge, and use icon_qiang_gou for "进行中".
     */
    class GoodActAdapter extends CommonAdapter<ActHomeBean.ActivityDataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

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
            @Bind(R.id.iv_good_act)
            ImageView mIvGoodAct;
            @Bind(R.id.iv_coupon)
            ImageView ivCoupon;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(final int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);
                // The banner's width to height is 2.12, so a 1080 px wide row gives an image about
                // 509 px tall.
                mImageView.setAspectRatio(2.12f);
                final ActHomeBean.ActivityDataBean activityDataBean = mTList.get(position);

                // The badge is always visible: small_mian when shoudanmian is "1", small_xiu
                // otherwise.
                mIvGoodAct.setVisibility(View.VISIBLE);
                if ("1".equals(activityDataBean.getShoudanmian())) {
                    mIvGoodAct.setImageResource(R.drawable.small_mian);
                } else {
                    mIvGoodAct.setImageResource(R.drawable.small_xiu);
                }
                // The coupon mark shows only when getIstacket() returns "1".
                ivCoupon.setVisibility("1".equals(activityDataBean.getIstacket()) ? View.VISIBLE : View.GONE);

                mImageView.setImageURI(activityDataBean.getBanner());
                mTvGoods.setText(activityDataBean.getTitle() + "");
                mTvLocationName.setText(activityDataBean.getDistrict() + "");
                String start_hour = activityDataBean.getStart_hour();
                if (start_hour.length() == 1) {
                    start_hour = "0" + start_hour;
                }
                String start_min = activityDataBean.getStart_min();
                if (start_min.length() == 1) {
                    start_min = "0" + start_min;
                }
                // Same zero-padded start time as the main rows, with three spaces after the date.
                mTvActTime.setText(activityDataBean.getStart_date() + "   " + activityDataBean.getWeeks() +
                        " " + start_hour + ":" + start_min + "  开始");
                mTvPrice.setText("¥" + activityDataBean.getRegistration_fee());
                // Status strings are matched exactly; any status outside these four clears the
                // icon.
                if (activityDataBean.getStatus().equals("进行中")) {
                    mIvJoin.setImageResource(R.drawable.icon_qiang_gou);
                } else if (activityDataBean.getStatus().equals("已结束")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over);
                } else if (activityDataBean.getStatus().equals("已报满")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_more);
                } else if (activityDataBean.getStatus().equals("已报名截止")) {
                    mIvJoin.setImageResource(R.drawable.icon_home_act_over_two);
                } else {
                    mIvJoin.setImageDrawable(null);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AC_ActDetailsActivity.class);
                        intent.putExtra("id", activityDataBean.getId());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Goods cards with a picture, the store avatar and name, the price and a struck-through market
     * price. Tapping a card opens goods details by goodid.
     */
    public class CardAdapter extends CommonAdapter<EcshopBean.ShenMeGui> {

        public CardAdapter(List<EcshopBean.ShenMeGui> shenMeGuis) {
            refresh(shenMeGuis);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_view_pager_card, null);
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
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_primary_price)
            TextView mTvPrimaryPrice;
            @Bind(R.id.circleImageView)
            SimpleDraweeView mCircleImageView;
            @Bind(R.id.tv_shop)
            TextView mTvShop;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                final EcshopBean.ShenMeGui shenMeGui = mTList.get(position);
                // The picture is decoded resized to dim620 × dim388. setOldController lets Fresco
                // reuse the holder's controller, and animated images play on their own.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(shenMeGui.getPicurl()))
                        .setResizeOptions(new ResizeOptions(getResources().getDimensionPixelSize(R.dimen.dim620),
                                getResources().getDimensionPixelSize(R.dimen.dim388)))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(mImageView.getController())
                        .setAutoPlayAnimations(true)
                        .build();
                mImageView.setController(controller);
                mCircleImageView.setImageURI(Uri.parse(shenMeGui.getStorepicurl()));
                mTvGoods.setText(shenMeGui.getGoodsname());
                mTvShop.setText(shenMeGui.getStorename());
                mTvPrice.setText("￥" + shenMeGui.getGoodsprice());
                //原价加删除线
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // The same flag replacement as in HorizontalAdapter keeps anti-aliasing together
                // with the strike-through.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvPrimaryPrice.setText("￥" + shenMeGui.getGoodsmarketprice());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_GoodsDetails.class);
                        intent.putExtra("goods_id", shenMeGui.getGoodid());
                        startActivity(intent);
                    }
                });

            }
        }
    }
    /**
     * Goods-mode list adapter built on MyBaseAdapter, with one row per goodslist item and no
     * header offset.
     */
    public class Inadapter extends MyBaseAdapter<HomeMoreActBean.Goodslist> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getActivity(), R.layout.item_vip_buy, null);
            return new ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHodler viewHodler = (ViewHodler) holder;
            viewHodler.bindPosition(position);
        }

        public class ViewHodler extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_first_mian)
            ImageView mIvFirstMain;
            @Bind(R.id.iv_good_pic)
            SimpleDraweeView mIvGoodPic;
            @Bind(R.id.iv_good_push)
            ImageView mIvGoodPush;
            @Bind(R.id.tv_vip_price)
            TextView mTvVipPrice;
            @Bind(R.id.view_line)
            View mViewLine;
            @Bind(R.id.tv_des)
            TextView tvDes;
            @Bind(R.id.iv_panic_buy)
            ImageView ivPanicBuy;
            @Bind(R.id.tv_really_price)
            TextView tvReallyPrice;
            @Bind(R.id.tv_you_hui_price)
            TextView tvYouHuiPrice;

            public ViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {

                 final HomeMoreActBean.Goodslist goodslist=mTList.get(position);
                 // Only the first row shows the iv_good_push badge. Visibility is set in both
                 // branches because holders are reused for other positions.
                 if (position==0){
                     mIvGoodPush.setVisibility(View.VISIBLE);
                 }else {
                     mIvGoodPush.setVisibility(View.GONE);
                 }
                mViewLine.setVisibility(View.VISIBLE);
                tvDes.setText(goodslist.getGoods_name());
                // An empty VIP price clears and hides its view; otherwise the price is shown.
                if (TextUtils.isEmpty(goodslist.getVipgoodprice())){
                    mTvVipPrice.setText("");
                    mTvVipPrice.setVisibility(View.GONE);

                }else {
                    mTvVipPrice.setText(goodslist.getVipgoodprice());
                    mTvVipPrice.setVisibility(View.VISIBLE);
                }
                // A shoudanmian of "1" shows the first badge; any other value hides it.
                if ("1".equals(goodslist.getShoudanmian())){
                    mIvFirstMain.setVisibility(View.VISIBLE);
                }else {
                    mIvFirstMain.setVisibility(View.GONE);
                }
                tvReallyPrice.setText("￥" + goodslist.getGoods_price());
                // The market price is struck through, and setFlags also re-adds anti-aliasing
                // because it replaces all the flags.
                tvYouHuiPrice.setText( "￥"  + goodslist.getGoods_marketprice());
                tvYouHuiPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The picture is set only when the item has a URL.
                if (!TextUtils.isEmpty(goodslist.getPicurl())){
                    mIvGoodPic.setImageURI(Uri.parse(goodslist.getPicurl()));
                }
                // Tapping a row opens the goods screen with that item's goods_id.
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), Ac_GoodsActivity.class);
                    intent.putExtra("goods_id", goodslist.getGoods_id());
                    startActivity(intent);
                });
            }
        }
    }
}
