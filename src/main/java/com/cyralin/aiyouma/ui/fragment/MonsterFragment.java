/*
 * Shows a city-specific home screen: a top bar with city name, search and message icon, an ad
 * banner, and a list whose first row is a composite header and whose other rows each show one shop
 * category with a horizontal card strip. getShopClass loads the data for mCity, keeps it in
 * mClassBean and mEcshopBeens, and refreshes InnerAdapter; pull-to-refresh reruns it. TopHolder
 * rereads mClassBean on every bind and starts FlipperRunnable, which shares mTops, mBottoms and
 * mFIndex with it to cycle post headlines. Clicks open other screens, and results for the city
 * choice, the design flow and messages return through onActivityResult.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.cyralin.aiyouma.activity.Ac_CityList;
import com.cyralin.aiyouma.activity.Ac_FindHotle;
import com.cyralin.aiyouma.activity.Ac_GoodsDetails;
import com.cyralin.aiyouma.activity.Ac_SearchList;
import com.cyralin.aiyouma.activity.Ac_ShopList;
import com.cyralin.aiyouma.activity.Ac_WeddingParty;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.model.EcshopBean;
import com.cyralin.aiyouma.model.RecommendForm;
import com.cyralin.aiyouma.model.ShopClassBean;
import com.cyralin.aiyouma.model.TopicMessageForm;
import com.cyralin.aiyouma.ui.activity.Callback;
import com.cyralin.aiyouma.ui.activity.MarryProductActivity;
import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.activity.ProductDetailActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_Design;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNews;
import com.cyralin.aiyouma.ui.activity.mall.Ac_WeddingPlanner;
import com.cyralin.aiyouma.ui.budget.WeddingBudgetActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.view.IndicatorLayout;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonsterFragment extends BaseFragment {

    /**
     * These request codes let onActivityResult tell apart the three screens started for a result:
     * the city list, the design flow and messages.
     */
    private static final int REQ_CITY_LIST = 222;
    private static final int REQ_DESIGN = 333;
    private static final int REQ_MESSAGE = 444;
    /**
     * ButterKnife.bind fills these fields in onCreateView and unbind nulls them in onDestroyView,
     * so late network callbacks test mSwipeRefreshLayout or mIvMessage for null to detect a
     * destroyed view.
     */
    @Bind(R.id.tv_city_name) TextView mTvCityName;
    @Bind(R.id.btn_search) Button mBtnSearch;
    @Bind(R.id.iv_message) ImageView mIvMessage;
    @Bind(R.id.convenientBanner) ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;
    @Bind(R.id.appBarLayout) AppBarLayout mAppBarLayout;
    @Bind(R.id.dragRecyclerView) DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Read from the arguments in onActivityCreated; its city id keys every category request and
     * every shop-list launch.
     */
    CityForm.City mCity;
    /**
     * Holds the last successful category response; TopHolder draws nothing from it while it is
     * still null.
     */
    ShopClassBean mClassBean;
    private InnerAdapter mAdapter;
    /**
     * Receives the newly chosen city name when the city list returns OK. It also gates the
     * hot-posts tile, which is hidden while no callback is set.
     */
    Callback mCallback;
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
    /**
     * Post titles filled in TopHolder.bindPosition by the parity of each post's indexOf index;
     * FlipperRunnable shows the entries at the same index of both lists as a pair.
     */
    List<String> mTops = new ArrayList<>();
    List<String> mBottoms = new ArrayList<>();

    private GsonRequest mGsonRequest;

    /**
     * City and location city go into the arguments, which are read later in onActivityCreated and
     * the click handlers; the callback is kept in a field instead.
     */
    public static MonsterFragment newInstance(CityForm.City city, String locationCity, Callback callback) {
        MonsterFragment fragment = new MonsterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("city", city);
        bundle.putString("LocationCity", locationCity);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request helper is created before any view exists, because both getShopClass and
        // messageNumber send through it.
        mGsonRequest = new GsonRequest(mActivity);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_monster, container, false);
        ButterKnife.bind(this, rootView);
        // Pan mode shifts the window instead of resizing it when the soft keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return rootView;
    }

    /**
     * Wires the screen once the activity exists: it reads the arguments, starts the first load,
     * sets the list adapter and installs the click, refresh and scroll listeners.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mCity must be set before getShopClass runs, because the request reads its city id.
        mCity = getArguments().getParcelable("city");
        mTvCityName.setText(mCity.getCity());

        getShopClass();

        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                startActivityForResult(intent, REQ_MESSAGE);
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        mDragRecyclerView.setRequestCount(100);

        mBtnSearch.setOnClickListener(v ->{
            startActivity(new Intent(getActivity(), Ac_SearchList.class));
        });

        // The location city passed in at creation is forwarded to the city list, and the user's
        // choice comes back under REQ_CITY_LIST.
        mTvCityName.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Ac_CityList.class);
            intent.putExtra("LocationCity", getArguments().getString("LocationCity"));
            startActivityForResult(intent, REQ_CITY_LIST);
        });

        // Pull to refresh reloads everything through getShopClass, whose success and failure paths
        // both turn the spinner off.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getShopClass());

        // Swipe refresh is enabled only at offset 0, the fully expanded app bar; an offset of
        // -120, for example, disables it. While a refresh is running, the enabled state is left
        // unchanged.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if(!mSwipeRefreshLayout.isRefreshing()){
                mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
            }
        });

        mDragRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a drag starts while the first row is fully visible, the app bar expands
                // with animation. The cast requires the list to use a LinearLayoutManager.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    final LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    final int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if(firstVisiblePosition == 0){
                        mAppBarLayout.setExpanded(true, true);
                    }
                }
            }
        });
    }

    /**
     * 商家分类
     */
    public void getShopClass() {
        // Both the response and the failure path dismiss this dialog.
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("cityid", mCity.getCityid());
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=ecshop&a=get_shopclass&", params,
                ShopClassBean.class, new CallBack<ShopClassBean>() {
            // The dialog is dismissed first, so it closes even when the response arrives after the
            // view is gone.
            @Override public void onResponse(ShopClassBean result) {
                dismissProgressDialog();
                // onDestroyView's unbind nulls this field, so null means the view was destroyed,
                // and nothing more is drawn.
                if (mSwipeRefreshLayout == null) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    // The cached city JSON under "CITY" gets this response's feast id written
                    // back, and every other stored field is kept as parsed.
                    String json = SpUtil.getStringSharedPreferences(mActivity, "CITY");
                    if (json != null) {
                        CityForm.City city = new Gson().fromJson(json, CityForm.City.class);
                        city.setFeastid(result.getFeastid());
                        SpUtil.setDataSharedPreferences(getActivity(), "CITY", new Gson().toJson(city));
                    }

                    mClassBean = result;
                    // mEcshopBeens keeps the full category list, including categories without
                    // recommended goods; a REQ_DESIGN result uses its first entry.
                    mEcshopBeens = mClassBean.getEcshop();
                    // An empty ad list hides the banner. Pages are still set, but auto-turning and
                    // the indicators start only when at least one ad exists.
                    mConvenientBanner.setVisibility(mClassBean.getRecommend_adv().isEmpty() ? View.GONE : View.VISIBLE);
                    mConvenientBanner.setPages(new CBViewHolderCreator<Holder<RecommendForm.RecommendAdv>>() {
                        @Override public Holder<RecommendForm.RecommendAdv> createHolder() {
                            return new Holder<RecommendForm.RecommendAdv>() {
                                SimpleDraweeView draweeView;
                                @Override public View createView(Context context) {
                                    // Each page is a full-width Fresco view whose height follows
                                    // the 2.12 aspect ratio; a 1080 px wide banner, for example,
                                    // is about 509 px tall.
                                    draweeView = new SimpleDraweeView(getActivity());
                                    draweeView.setAspectRatio(2.12f);
                                    draweeView.setLayoutParams(
                                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                                    return draweeView;
                                }

                                @Override public void UpdateUI(Context context, int position,
                                        RecommendForm.RecommendAdv data) {
                                    draweeView.setImageURI(Uri.parse(data.getPicurl()));
                                }
                            };
                        }
                    }, mClassBean.getRecommend_adv());
                    if(!mClassBean.getRecommend_adv().isEmpty()){
                        // Pages turn every 5000 ms, and the indicator uses a normal and a focused
                        // drawable aligned to the right.
                        mConvenientBanner.startTurning(5000).setPageIndicator(
                                new int[] { R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused })
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    }
                    // Only categories with recommended goods get a list row. For example, five
                    // categories of which two have an empty goods_commend give three rows plus the
                    // header.
                    List<EcshopBean> beanList = new ArrayList<>();
                    for (EcshopBean b: mClassBean.getEcshop()){
                        if(!b.getGoods_commend().isEmpty()){
                            beanList.add(b);
                        }
                    }
                    // refresh hands the filtered list to the adapter. The explicit
                    // notifyDataSetChanged then rebinds every row, header included, so TopHolder
                    // rereads the new mClassBean.
                    mAdapter.refresh(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            // On failure the previous data stays on screen; only the spinner and dialog are
            // cleared and the error text is shown.
            @Override public void onFailure(String error) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CITY_LIST:
                if (resultCode == Activity.RESULT_OK) {
                    // The city list returns the chosen city under "CITY". Only its name is shown
                    // here and passed to the callback, while mCity and the loaded data stay as
                    // they were.
                    CityForm.City city = data.getParcelableExtra("CITY");
                    mTvCityName.setText(city.getCity());
                    mCallback.call(city.getCity());
                }
                break;
            case REQ_DESIGN:
                // A successful design result opens the shop list for the first category of the
                // last loaded response, passing that category's id and name and the current city
                // id.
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
                // A successful return from the message screen refreshes the message icon.
                if (resultCode == Activity.RESULT_OK) {
                    messageNumber();
                }
                break;
        }
    }

    /**
     * Each time this fragment is reported visible, the message state is requested again.
     */
    @Override protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        messageNumber();
    }

    /**
     * Asks the server whether messages should be flagged and swaps the message icon to match; it
     * runs on visibility changes and after the message screen returns OK.
     */
    public void messageNumber() {
        if(mGsonRequest != null || mIvMessage == null){
            HashMap<String,String> params = new HashMap<>();
            mGsonRequest.function("https://api.example/index.php?g=cgapij&m=thememessage&a=messagenumber", params,
                    TopicMessageForm.class, new CallBack<TopicMessageForm>() {
                @Override
                public void onResponse(TopicMessageForm form) {
                    // The tips icon is used when appear is 1, the plain icon for any other value.
                    // Otherwise, including when the view is already gone, the server's message is
                    // shown as a toast.
                    if (form.getCode() == 1  && mIvMessage != null) {
                        mIvMessage.setImageResource(form.getData().getAppear() == 1 ? R.drawable.message_icon_tips : R.drawable.message_icon);
                    } else {
                        showToast(form.getMessage());
                    }
                }

                @Override
                public void onFailure(String error) {
                    showToast(error);
                }
            });
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The full category list from the last successful response, set in getShopClass; it is null
     * until then.
     */
    List<EcshopBean> mEcshopBeens;

    /**
     * Adapter for the category list whose row 0 is always the composite header; categories are
     * shifted by one and fill positions 1 onward.
     */
    class InnerAdapter extends CommonAdapter<EcshopBean> {

        /**
         * View type of the header row. Every other row takes the superclass's type and falls to
         * the category layout in onCreateViewHolder.
         */
        static final int TOP = 11;

        /**
         * Screen width in pixels, read once when the adapter is built; category rows are forced to
         * this width.
         */
        private final int mWidth = getResources().getDisplayMetrics().widthPixels;

        /**
         * Kept across header rebinds so the product strip keeps one adapter and only refreshes its
         * data.
         */
        private HorizontalAdapter mHorizontalAdapter;

        public InnerAdapter() {
        }

        /**
         * Two white divider decorations: dim20 for the header's product strip and dim40 for the
         * category card lists. Each is added once per list, guarded by the layout-manager check.
         */
        RecycleViewDivider mViewDivider = new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);

        RecycleViewDivider mDivider = new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.dim40), Color.WHITE);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case TOP:
                    // Inflating with a null parent leaves the item view without layout params,
                    // which is why category rows create their own in bindPosition.
                    View view = View.inflate(parent.getContext(), R.layout.item_monster_top, null);
                    holder = new TopHolder(view);
                    break;
                default:
                    view = View.inflate(parent.getContext(), R.layout.item_horizontal_view, null);
                    holder = new ViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            int type;
            // Only position 0 is the header; any other position takes the superclass's type.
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

        @Override public int getItemCount() {
            // One extra row for the header, so three categories yield four rows, and with no
            // categories the header still shows.
            return super.getItemCount() + 1;
        }

        /**
         * Holders are dispatched by class rather than by position, and category rows receive the
         * raw adapter position and subtract one themselves.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        /**
         * Holder for the single header row. Its constructor binds the views, and bindPosition
         * rebuilds the whole header from fragment state.
         */
        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.childViewPager) ViewPager mChildViewPager;
            @Bind(R.id.indicatorLayout) IndicatorLayout mIndicatorLayout;
            @Bind(R.id.tv1) TextView mTv1;
            @Bind(R.id.tv2) TextView mTv2;
            @Bind(R.id.tv3) TextView mTv3;
            @Bind(R.id.tv4) TextView mTv4;
            @Bind(R.id.viewFlipper) ViewFlipper mViewFlipper;
            @Bind(R.id.ll_marry_hot) LinearLayout mLlMarryHot;
            @Bind(R.id.sdv_wedding_party) SimpleDraweeView mSdvWeddingParty;
            @Bind(R.id.ll_marry_product) LinearLayout mLlMarryProduct;
            @Bind(R.id.ll_marry_plan) LinearLayout mLlMarryPlan;
            @Bind(R.id.tv_count) TextView mTvCount;
            @Bind(R.id.ll_wedding_planner) LinearLayout mLlWeddingPlanner;
            @Bind(R.id.id_monster_wedding_budget) LinearLayout mIdMonsterWeddingBudget;
            @Bind(R.id.ll_more) LinearLayout mLlMore;
            @Bind(R.id.dragRecyclerView) RecyclerView mDragRecyclerView;

            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Created at most once per holder. It then reposts itself every 3000 ms until the
             * activity or the fragment's view is gone.
             */
            FlipperRunnable mRunnable;

            /**
             * Nothing is drawn while no response has arrived. Everything after the pager and the
             * post split needs at least one entry in both mTops and mBottoms, so with fewer than
             * two posts those tiles keep no click handlers from this bind.
             */
            public void bindPosition() {
                if (mClassBean != null) {
                    ViewGroup.LayoutParams layoutParams = mChildViewPager.getLayoutParams();
                    // Four or fewer categories fit one row of the 4-column page grid, so the pager
                    // gets half of dim320; five or more get the full height.
                    if (mClassBean.getEcshop().size() < 5) {
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim320) / 2;
                    } else {
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim320);
                    }
                    mChildViewPager.setLayoutParams(layoutParams);
                    List<EcshopBean> productTypes = mClassBean.getEcshop();
                    List<List<EcshopBean>> listList = new ArrayList<>();
                    listList.add(new ArrayList<>());
                    // Split the categories into pages of 8
                    for (EcshopBean type: productTypes) {
                        // A full page starts a new page that holds the current category. For
                        // example, 19 categories become pages of 8, 8 and 3, and an empty category
                        // list leaves one empty page.
                        List<EcshopBean> list = listList.get(listList.size() - 1);
                        if(list.size() == 8){
                            ArrayList<EcshopBean> oo = new ArrayList<>();
                            oo.add(type);
                            listList.add(oo);
                        } else {
                            list.add(type);
                        }
                    }
                    // Each bind builds fresh page views and a new pager adapter; the indicator
                    // shows only when there are two or more pages.
                    mChildViewPager.setAdapter(new ViewAdapter(getSparseArray(listList, (ArrayList<EcshopBean>) productTypes)));
                    mIndicatorLayout.setVisibility(listList.size() > 1 ? View.VISIBLE : View.GONE);
                    mIndicatorLayout.setupWithViewPager(mChildViewPager);

                    mTops.clear();
                    mBottoms.clear();
                    // The hot-posts tile is hidden when there are no posts or no callback was
                    // supplied.
                    mLlMarryHot.setVisibility(mClassBean.getPosts().isEmpty() ||  mCallback == null ? View.GONE : View.VISIBLE);
                    for (ShopClassBean.Posts posts : mClassBean.getPosts()) {
                        // Posts alternate by index: with five posts, indices 0, 2 and 4 go to
                        // mTops, and 1 and 3 go to mBottoms.
                        if (mClassBean.getPosts().indexOf(posts) % 2 == 0) {
                            mTops.add(posts.getPost_title());
                        } else {
                            mBottoms.add(posts.getPost_title());
                        }
                    }

                    if (!mTops.isEmpty() && !mBottoms.isEmpty()) {
                        // mFIndex is fragment-wide, so it is wrapped to 0 here when it is not
                        // below both list sizes.
                        if (mFIndex >= mBottoms.size()) {
                            mFIndex = 0;
                        }
                        mTv1.setText(charFormat(mTops.get(mFIndex)));
                        mTv2.setText(charFormat(mBottoms.get(mFIndex)));
                        // tv1 and tv2 show the current pair right away, while the first swap comes
                        // 3000 ms after the runnable is first posted; a later rebind only updates
                        // the shown pair.
                        if (mRunnable == null) {
                            mRunnable = new FlipperRunnable(mTv1, mTv2, mTv3, mTv4, mViewFlipper);
                            mViewFlipper.postDelayed(mRunnable, 3000);
                        }
                        // The wedding-party image is hidden only when the feast id is exactly "0";
                        // any other value, null included, shows it.
                        mSdvWeddingParty.setVisibility(
                                "0".equals(mClassBean.getFeastid()) ? View.GONE : View.VISIBLE);
                        mSdvWeddingParty.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), Ac_FindHotle.class);
                                startActivity(intent);
                            }
                        });
                        mIdMonsterWeddingBudget.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), WeddingBudgetActivity.class);
                                startActivity(intent);
                            }
                        });

                        mLlMarryHot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent hotintent = new Intent(mActivity, Ac_HotNews.class);
                                startActivity(hotintent);
                            }
                        });
                        {
                            // The count is highlighted by coloring its first length characters; a
                            // count of "12", for example, colors characters 0 and 1 of the
                            // combined text.
                            int length = mClassBean.getStore_count().length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(mClassBean.getStore_count() + "位资深统筹顾问可提供结婚服务");

                            ForegroundColorSpan span_2 = new ForegroundColorSpan(getResources().getColor(R.color.f4666d));
                            builder.setSpan(span_2, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvCount.setText(builder);
                            mLlMarryPlan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), Ac_Design.class);
                                    // This is started for a result, so that a successful return
                                    // opens a shop list through REQ_DESIGN.
                                    startActivityForResult(intent, REQ_DESIGN);
                                }
                            });
                            mLlWeddingPlanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), Ac_WeddingPlanner.class);
                                    startActivity(intent);
                                }
                            });
                        }

                        mLlMarryProduct.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, MarryProductActivity.class);
                                intent.putExtra("LocationCity", getArguments().getString("LocationCity"));
                                intent.putExtra("city", mCity);
                                startActivity(intent);
                            }
                        });

                        mLlMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, MarryProductActivity.class);
                                intent.putExtra("LocationCity", getArguments().getString("LocationCity"));
                                intent.putExtra("city", mCity);
                                startActivity(intent);
                            }
                        });

                        // The strip adapter is created on the first header bind and only refreshed
                        // afterwards.
                        if(mHorizontalAdapter == null){
                            mHorizontalAdapter = new HorizontalAdapter(mClassBean.getTaobaoke_goods());
                        } else {
                            mHorizontalAdapter.refresh(mClassBean.getTaobaoke_goods());
                        }
                        mDragRecyclerView.setAdapter(mHorizontalAdapter);
                        // A missing layout manager marks the first setup, so the divider is added
                        // once instead of again on every rebind.
                        if(mDragRecyclerView.getLayoutManager() == null){
                            mDragRecyclerView.addItemDecoration(mViewDivider);
                            mDragRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                        }
                    }
                }

            }
        }

        /**
         * Holder for one category row: a title, a colored strip, a horizontal card list and a
         * header that opens the category's shop list.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.front_view) TextView mFrontView;
            @Bind(R.id.tv_title) TextView mTvTitle;
            @Bind(R.id.recyclerView) RecyclerView mRecyclerView;
            @Bind(R.id.indicatorLayout) IndicatorLayout mIndicatorLayout;

            @Bind(R.id.ll_head) LinearLayout mLlHead;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(final int position) {
                // Row colors come from a string array and are parsed per bind.
                String[] colors = getResources().getStringArray(R.array.marry_colors);

                // Inflation with a null parent can leave params unset; either way the row is
                // pinned to the screen width before it is used.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if(params == null){
                    params = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = mWidth;
                }
                itemView.setLayoutParams(params);
                // Position 0 is the header, so row 1 reads the first category.
                final EcshopBean bean = mTList.get(position - 1);
                mTvTitle.setText(bean.getSc_name());
                // Position p uses colors[p] while p is in range and colors[0] past the end; with
                // four colors, for example, position 5 uses colors[0].
                mFrontView.setBackgroundColor(position >= colors.length ? Color.parseColor(colors[0]) : Color.parseColor(colors[position]));

                // The card adapter is cached on the category bean, so a rebound row reuses it and
                // only refreshes the goods list.
                CardAdapter adapter = bean.getCardAdapter();
                if(adapter == null){
                    adapter = new CardAdapter(bean.getGoods_commend());
                    bean.setCardAdapter(adapter);
                } else {
                    adapter.refresh(bean.getGoods_commend());
                }
                mRecyclerView.setAdapter(adapter);
                // Layout manager, divider and snap helper are set up once per list; a holder that
                // is bound again skips this block.
                if(mRecyclerView.getLayoutManager() == null){
                    mRecyclerView.addItemDecoration(mDivider);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
                    // Snaps at most one card per fling
                    LinearSnapHelper snapHelper = new LinearSnapHelper(){
                        @Override
                        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                            View centerView = findSnapView(layoutManager);
                            Log.i(TAG, ""+centerView);
                            if (centerView == null)
                                return RecyclerView.NO_POSITION;

                            // The target is the centered card plus or minus one by fling
                            // direction: centre 3 with negative velocity gives 2, and any other
                            // velocity gives 4.
                            int position = layoutManager.getPosition(centerView);
                            int targetPosition = -1;
                            if (layoutManager.canScrollHorizontally()) {
                                if (velocityX < 0) {
                                    targetPosition = position - 1;
                                } else {
                                    targetPosition = position + 1;
                                }
                            }

                            // If the manager scrolls vertically, this check overrides the
                            // horizontal result; with the horizontal manager set above, its
                            // branches are not taken.
                            if (layoutManager.canScrollVertically()) {
                                if (velocityY < 0) {
                                    targetPosition = position - 1;
                                } else {
                                    targetPosition = position + 1;
                                }
                            }

                            // The result is clamped to 0..itemCount-1, so centre 4 of five cards
                            // flung forward stays at 4, and with neither axis scrollable the -1
                            // start becomes 0.
                            final int firstItem = 0;
                            final int lastItem = layoutManager.getItemCount() - 1;
                            targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                            Log.i(TAG, String.format("targetPosition:%d", targetPosition));
                            return targetPosition;
                        }
                    };
                    snapHelper.attachToRecyclerView(mRecyclerView);
                }
                // The listener captures this bind's bean, so a recycled holder opens the category
                // it was last bound to.
                mLlHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), Ac_ShopList.class);
                        intent.putExtra("sc_id", bean.getSc_id());
                        intent.putExtra("name", bean.getSc_name());
                        intent.putExtra("CityId", mCity.getCityid());
                        startActivity(intent);
                    }
                });
            }
        }

        /**
         * Steps through post pairs. Successive steps alternate between tv1/tv2 and tv3/tv4,
         * while the flipper switches children.
         */
        class FlipperRunnable implements Runnable {
            /**
             * The runnable keeps its own references to the four texts and the flipper, independent
             * of the holder's bound fields.
             */
            TextView mTv1;
            TextView mTv2;
            TextView mTv3;
            TextView mTv4;
            ViewFlipper mViewFlipper;
            /**
             * Step counter whose parity picks which text pair is rewritten next.
             */
            int mStep;

            public FlipperRunnable(TextView tv1, TextView tv2, TextView tv3, TextView tv4,
                    ViewFlipper viewFlipper) {
                mTv1 = tv1;
                mTv2 = tv2;
                mTv3 = tv3;
                mTv4 = tv4;
                mViewFlipper = viewFlipper;
            }

            @Override public void run() {
                // Once the fragment has no activity or no view, it stops flipping and does not
                // repost itself.
                if (getActivity() == null || getView() == null) {
                    mViewFlipper.stopFlipping();
                    mViewFlipper.removeCallbacks(this);
                } else {
                    mViewFlipper.startFlipping();
                    // mFIndex is shared with TopHolder and wraps against mTops.size(); with three
                    // tops, for example, it goes 1, 2, 0, 1.
                    mFIndex++;
                    if (mFIndex >= mTops.size()) {
                        mFIndex = 0;
                    }
                    if (mTops.isEmpty()) {
                        // No posts to show; the current text is kept.
                    } else if (++mStep % 2 == 0) {
                        mTv1.setText(charFormat(mTops.get(mFIndex)));
                        // With an odd post count, mTops has one more entry than mBottoms, so five
                        // posts give index 2 an empty second line.
                        mTv2.setText(mFIndex == mBottoms.size() ? "" : charFormat(mBottoms.get(mFIndex)));
                    } else {
                        mTv3.setText(charFormat(mTops.get(mFIndex)));
                        mTv4.setText(mFIndex == mBottoms.size() ? "" : charFormat(mBottoms.get(mFIndex)));
                    }
                    // Reposting from inside run keeps the 3000 ms cycle going until the activity
                    // or view check ends it.
                    mViewFlipper.postDelayed(this, 3000);
                }
            }
        }

    }

    /**
     * Headline index shared by TopHolder and FlipperRunnable; it persists across header rebinds
     * and both of them wrap it.
     */
    int mFIndex;

    /**
     * Pager adapter over prebuilt page views keyed 0..n-1; it adds and removes the same View
     * objects and creates none itself.
     */
    class ViewAdapter extends PagerAdapter {

        SparseArray<View> mViewSparseArray;

        public ViewAdapter(SparseArray<View> sparseArray) {
            mViewSparseArray = sparseArray;
        }

        @Override public int getCount() {
            return mViewSparseArray.size();
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewSparseArray.get(position));
            // The view itself serves as the page key, which is why isViewFromObject compares by
            // identity.
            return mViewSparseArray.get(position);
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewSparseArray.get(position));
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Turns each chunk of up to eight categories into a page: a RecyclerView with a 4-column grid
     * of category logos and names, with nested scrolling disabled. Pages are appended under keys
     * 0, 1, 2 in order, matching ViewAdapter's positions.
     */
    SparseArray<View> getSparseArray(List<List<EcshopBean>> lists, final ArrayList<EcshopBean> productTypes) {
        SparseArray<View> viewSparseArray = new SparseArray<>();
        for (int i = 0; i < lists.size(); i++) {
            final List<EcshopBean> list = lists.get(i);
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Grid items are inflated without a parent and read their views by plain
                    // findViewById.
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
                        img_pic.setImageURI(Uri.parse(bean.getLogo()));
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Category id "10" opens the wedding-party screen and "5" only
                                // shows a toast; any other id opens that category's shop list for
                                // the current city.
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
     * Prefixes the text with a dot mark and colors only that first character red; "Sale", for
     * example, becomes "・Sale" with only the dot red.
     */
    public SpannableStringBuilder charFormat(String text) {
        SpannableStringBuilder style = new SpannableStringBuilder("・" + text);
        ForegroundColorSpan span_1 = new ForegroundColorSpan(Color.RED);
        style.setSpan(span_1, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * Adapter for one category's horizontal goods cards; category rows create the instances and
     * cache them on their EcshopBean.
     */
    public class CardAdapter extends CommonAdapter<EcshopBean.ShenMeGui> {

        public CardAdapter(List<EcshopBean.ShenMeGui> shenMeGuis) {
            refresh(shenMeGuis);
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_view_pager_card, null);
            return new ViewHolder(view);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.imageView) SimpleDraweeView mImageView;
            @Bind(R.id.tv_goods) TextView mTvGoods;
            @Bind(R.id.circleImageView) SimpleDraweeView mCircleImageView;
            @Bind(R.id.tv_shop) TextView mTvShop;
            @Bind(R.id.tv_price) TextView mTvPrice;
            @Bind(R.id.tv_primary_price) TextView mTvPrimaryPrice;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                final EcshopBean.ShenMeGui meGui = mTList.get(position);
                // The image is decoded at dim620 by dim388 through resize options, and passing the
                // old controller lets Fresco reuse the holder's existing controller on rebind.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(meGui.getPicurl()))
                        .setResizeOptions(new ResizeOptions(getResources().getDimensionPixelSize(R.dimen.dim620), getResources().getDimensionPixelSize(R.dimen.dim388)))
                        .build();
                DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(mImageView.getController())
                        .setAutoPlayAnimations(true)
                        .build();
                mImageView.setController(draweeController);
                mCircleImageView.setImageURI(Uri.parse(meGui.getStorepicurl()));
                mTvGoods.setText(meGui.getGoodsname());
                mTvShop.setText(meGui.getStorename());
                mTvPrice.setText("￥" + meGui.getGoodsprice());
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's flags, so strike-through and anti-aliasing are
                // given together here.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvPrimaryPrice.setText("￥" + meGui.getGoodsmarketprice());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details screen receives only the goods id.
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_GoodsDetails.class);
                        intent.putExtra("goods_id", meGui.getGoodid());
                        startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * Adapter for the header's horizontal product strip; InnerAdapter holds the single instance
     * and refreshes it on each header bind.
     */
    class HorizontalAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {

        public HorizontalAdapter(List<ShopClassBean.TaoBaoProduct> products) {
            refresh(products);
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_marry_horizontal, null);
            return new ViewHolder(view);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.imageView) SimpleDraweeView mImageView;
            @Bind(R.id.tv_price) TextView mTvPrice;
            @Bind(R.id.tv_primary_price) TextView mTvPrimaryPrice;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                final ShopClassBean.TaoBaoProduct product = mTList.get(position);
                mImageView.setImageURI(product.getPic_url());
                mTvPrice.setText("￥"+product.getPromotion_price());
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's flags, so the original price keeps both
                // strike-through and anti-aliasing.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvPrimaryPrice.setText("￥"+product.getPrice());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole product object goes to the detail screen as an extra, unlike
                        // the cards, which pass only an id.
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("TaoBaoProduct", product);
                        startActivity(intent);
                    }
                });
            }
        }
    }

}
