/*
 * Shows a product home screen for a city: an app bar with a city or back button, search and
 * message icons, an advert banner, and a recycler list. The first row of that list is a category
 * and hot-topic header, and every later row is one product. onActivityCreated wires the listeners
 * and calls getShopClass, whose response stores mData, fills the banner and hands the goods to
 * InnerAdapter; the header then rebuilds its category pager and text flipper from mData on every
 * bind. Whether a Callback was given decides the mode: with one, the toolbar opens the city list
 * and hot topics show; without one, it acts as a back button.
 */
package com.cyralin.aiyouma.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.activity.Ac_CityList;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.model.MarryProductForm;
import com.cyralin.aiyouma.model.RecommendForm;
import com.cyralin.aiyouma.model.ShopClassBean;
import com.cyralin.aiyouma.model.TopicMessageForm;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNews;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.ui.tao.SubjectListActivity;
import com.cyralin.aiyouma.view.IndicatorLayout;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarryProductFragment extends BaseFragment {
    private GsonRequest mGsonRequest;
    /**
     * City read from the arguments in onActivityCreated. Its id is the only parameter getShopClass
     * sends, and it is not replaced when another city is picked.
     */
    CityForm.City mCity;
    /**
     * Last non-null page data; the header holder reads it on every bind and draws nothing from it
     * while it is still null.
     */
    MarryProductForm.Data mData;
    /**
     * Held only in this field, not in the arguments; null means the fragment runs in back-button
     * mode.
     */
    private Callback mCallback;
    /**
     * Request codes told apart in onActivityResult.
     */
    private static final int REQ_CITY_LIST = 222;
    private static final int REQ_MESSAGE = 333;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.convenientBanner)
    ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;
    @Bind(R.id.tv_toolbar)
    TextView mTvToolbar;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    private InnerAdapter mAdapter;

    /**
     * The city and the location city name travel in the arguments bundle, which onActivityCreated
     * and the city list click read back; the callback is set directly on the instance.
     */
    public static MarryProductFragment newInstance(CityForm.City city, String locationCity, Callback callback) {
        MarryProductFragment fragment = new MarryProductFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("city", city);
        bundle.putString("LocationCity", locationCity);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marry_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGsonRequest = new GsonRequest(mActivity);
        mCity = getArguments().getParcelable("city");
        // With a callback, the toolbar shows the city name with a trailing icon and opens the city
        // list for a result. Without one, it shows no text, shows a back icon that finishes the
        // host activity, and hides the message icon.
        if (mCallback != null) {
            mTvToolbar.setText(mCity.getCity());
            Drawable drawable = getResources().getDrawable(R.drawable.icon_discovery_09);
            // setCompoundDrawables draws only within the drawable's bounds, so they are set to the
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvToolbar.setCompoundDrawables(null, null, drawable, null);
            mTvToolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), Ac_CityList.class);
                    // Passes on the location city given to newInstance; the chosen city comes back
                    // in onActivityResult under REQ_CITY_LIST.
                    intent.putExtra("LocationCity", getArguments().getString("LocationCity"));
                    startActivityForResult(intent, REQ_CITY_LIST);
                }
            });
        } else {
            mTvToolbar.setText("");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_back);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvToolbar.setCompoundDrawables(null, null, drawable, null);
            mTvToolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            mIvMessage.setVisibility(View.GONE);
        }
        mIvMessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                startActivityForResult(intent, REQ_MESSAGE);
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShopClass();
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchListActivity.class);
                startActivity(intent);
            }
        });
        // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0. At
        // offset -40, for example, the layout is disabled, so a downward drag moves the bar
        // instead; while a refresh runs, the enabled state is left as it is.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
                }
            }
        });
        // First load; the same call runs again on every pull-to-refresh.
        getShopClass();
    }

    /**
     * Prefixes a bullet and colours only that first character red: "Spring sale" becomes "・Spring
     * sale" with the span covering 0..1. Every line of the hot-topic flipper goes through this.
     */
    public SpannableStringBuilder charFormat(String s) {
        SpannableStringBuilder style = new SpannableStringBuilder("・" + s);
        ForegroundColorSpan red = new ForegroundColorSpan(Color.RED);
        style.setSpan(red, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    public void search(String searchKey) {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", searchKey);
        mGsonRequest.function("https://api.wedding.example/index.php?g=cgapij&m=taobaokeindex&a=searchtaobao", params, MarryProductForm.class, new CallBack<MarryProductForm>() {
            @Override
            public void onResponse(MarryProductForm marryProductForm) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Shows both the progress dialog and the refresh spinner until one of the callbacks runs. On
     * success the spinner stops first; null data keeps the previous banner and list as they were.
     */
    public void getShopClass() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("cityid", mCity.getCityid());
        mSwipeRefreshLayout.setRefreshing(true);
        mGsonRequest.function("https://api.wedding.example/index.php?g=cgapij&m=taobaokeindex&a=index", params, MarryProductForm.class, new CallBack<MarryProductForm>() {
            @Override
            public void onResponse(MarryProductForm marryProductForm) {
                dismissProgressDialog();
                // A response that arrives after onDestroyView finds the bound views nulled by
                // unbind, so it is dropped after the dialog is closed.
                if (mSwipeRefreshLayout == null) return;
                mSwipeRefreshLayout.setRefreshing(false);
                MarryProductForm.Data data = marryProductForm.getData();
                if (data != null) {
                    mData = data;
                    /**
                     * Banner
                     */
                    mConvenientBanner.setVisibility(data.getRecommend_adv().isEmpty() ? View.GONE : View.VISIBLE);
                    // The pages are set even when the advert list is empty; in that case the
                    // banner is only hidden.
                    mConvenientBanner.setPages(new CBViewHolderCreator<Holder<RecommendForm.RecommendAdv>>() {
                        @Override
                        public Holder<RecommendForm.RecommendAdv> createHolder() {
                            return new Holder<RecommendForm.RecommendAdv>() {
                                SimpleDraweeView mDraweeView;

                                @Override
                                public View createView(Context context) {
                                    mDraweeView = new SimpleDraweeView(getActivity());
                                    // Fixed width-to-height ratio of 2.12, so a banner 1060 px
                                    // wide is drawn 500 px tall.
                                    mDraweeView.setAspectRatio(2.12f);
                                    mDraweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    return mDraweeView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, RecommendForm.RecommendAdv data) {
                                    mDraweeView.setImageURI(Uri.parse(data.getPicurl()));
                                }
                            };
                        }
                    }, data.getRecommend_adv());
                    // Auto-turning every 5000 ms and the right-aligned indicator are set up only
                    // when there is at least one advert.
                    if (!data.getRecommend_adv().isEmpty()) {
                        mConvenientBanner.startTurning(5000).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    }
                    // notifyDataSetChanged also rebinds the header at position 0, which rebuilds
                    // the category pager and the flipper from the new mData.
                    mAdapter.refresh(mData.getTaobaoke_goods());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String error) {
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The city list returns the picked city under "CITY". Only the toolbar text and the callback
     * get its name; mCity and the loaded page stay unchanged. The city list is started only from
     * the listener installed when a callback was present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CITY_LIST:
                if (resultCode == Activity.RESULT_OK) {
                    CityForm.City selectCity = data.getParcelableExtra("CITY");
                    mTvToolbar.setText(selectCity.getCity());
                    mCallback.call(selectCity.getCity());
                }
                break;
            case REQ_MESSAGE:
                // Returning from the message screen with RESULT_OK reloads the unread badge.
                if (resultCode == Activity.RESULT_OK)
                    messageNumber();
                break;
        }
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        messageNumber();
    }

    public void messageNumber() {
        // mGsonRequest is created in onActivityCreated, so a call from the visibility hook before
        // that does nothing.
        if (mGsonRequest == null)
            return;
        HashMap<String, String> params = new HashMap<>();
        mGsonRequest.function("https://api.wedding.example/index.php?g=cgapij&m=thememessage&a=messagenumber", params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
            @Override
            public void onResponse(TopicMessageForm messageForm) {
                // Code 1 counts as success, and appear equal to 1 switches to the icon with a tip
                // marker; any other code shows the server message as a toast.
                if (messageForm.getCode() == 1) {
                    if (mIvMessage != null)
                        mIvMessage.setImageResource(messageForm.getData().getAppear() == 1 ? R.drawable.message_icon_tips : R.drawable.message_icon);
                } else showToast(messageForm.getMessage());
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Builds one five-column grid RecyclerView per page of types, keyed 0, 1, 2 and so on in page
     * order, for ViewAdapter to serve by pager position. productTypes is the full unsplit list,
     * which is passed on unchanged to ProductListActivity.
     */
    SparseArray<View> getSparseArray(List<List<MarryProductForm.MarryProductType>> lists, final ArrayList<MarryProductForm.MarryProductType> productTypes) {
        final SparseArray<View> viewSparseArray = new SparseArray<>();
        for (int i = 0; i < lists.size(); i++) {
            final List<MarryProductForm.MarryProductType> list = lists.get(i);
            final RecyclerView recyclerView = new RecyclerView(getActivity());
            // With nested scrolling off, drags on the grid are not dispatched as nested scrolls to
            // the enclosing scrolling parents.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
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

                    public void bindPosition(final int position) {
                        final MarryProductForm.MarryProductType type = list.get(position);
                        tv_type.setText(type.getName());
                        // An empty logo string leaves the image as it was instead of parsing an
                        // empty URI.
                        if (!type.getLogo().isEmpty()) {
                            img_pic.setImageURI(Uri.parse(type.getLogo()));
                        }
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                                // Turns page and cell back into an index in the full list. Keys
                                // were appended 0..n-1, so indexOfValue gives the page number, and
                                // cell 3 on page 1 sends 1 * 10 + 3 = 13. This holds because every
                                // page before the last holds exactly ten types.
                                intent.putExtra("position", viewSparseArray.indexOfValue(recyclerView) * 10 + position);
                                intent.putParcelableArrayListExtra("ProductTypes", productTypes);
                                startActivity(intent);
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
     * Row 0 is always the header and every later row is a product, so getItemCount adds one to the
     * product count and product rows read mTList at position - 1.
     */
    class InnerAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct> {
        private static final int TOP = 11;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // TOP gets the header layout; every other view type gets a product row.
            switch (viewType) {
                case TOP:
                    View sayHelloView = View.inflate(parent.getContext(), R.layout.item_marry_top, null);
                    holder = new TopHolder(sayHelloView);
                    break;
                default:
                    View view = View.inflate(parent.getContext(), R.layout.item_marry_product, null);
                    holder = new ViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder's class, not the position, picks the bind path; the header bind takes no
            // position because it draws only from mData.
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
            int type;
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

        //region 上 头部
        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.indicatorLayout)
            IndicatorLayout mIndicatorLayout;
            @Bind(R.id.viewPager)
            ViewPager mViewPager;
            @Bind(R.id.tv1)
            TextView mTv1;
            @Bind(R.id.tv2)
            TextView mTv2;
            @Bind(R.id.tv3)
            TextView mTv3;
            @Bind(R.id.tv4)
            TextView mTv4;
            @Bind(R.id.viewFlipper)
            ViewFlipper mViewFlipper;
            @Bind(R.id.ll_marry_hot)
            LinearLayout mLlMarryHot;
            @Bind(R.id.front_view)
            TextView mFrontView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.sdv_subject)
            SimpleDraweeView mSdvSubject;
            private Runnable mFlipTask;

            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition() {
                // Whatever visibility is set here is decided again below once data is present,
                // from mCallback and whether any posts exist.
                mLlMarryHot.setVisibility(mCallback == null ? View.GONE : View.VISIBLE);
                mLlMarryHot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent hotintent = new Intent(mActivity, Ac_HotNews.class);
                        startActivity(hotintent);
                    }
                });
                if (mData != null) {
                    // getPic() must return non-null here, because its picurl is parsed directly.
                    mSdvSubject.setImageURI(Uri.parse(mData.getPic().getPicurl()));
                    mSdvSubject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), SubjectListActivity.class);
                            startActivity(intent);
                        }
                    });
                    ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
                    // With five types or fewer, one row of the five-column grid fills a page, so
                    // the pager gets half of dim320; from six types up, it gets the full height
                    // for two rows.
                    if (mData.getTaobaoke_goodtypes().size() < 6) {
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim320) / 2;
                    } else {
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim320);
                    }
                    mViewPager.setLayoutParams(layoutParams);
                    // The cast needs the model to return an ArrayList, because the click handler
                    // passes the list as a parcelable array list extra.
                    final ArrayList<MarryProductForm.MarryProductType> productTypes = (ArrayList<MarryProductForm.MarryProductType>) mData.getTaobaoke_goodtypes();
                    // split the types into pages of ten
                    List<List<MarryProductForm.MarryProductType>> listList = new ArrayList<>();
                    // Starts with one empty page and opens a new page whenever the last one holds
                    // ten. For example, 23 types give pages of 10, 10 and 3, and zero types give
                    // one empty page, for which the indicator stays hidden.
                    listList.add(new ArrayList<MarryProductForm.MarryProductType>());
                    for (MarryProductForm.MarryProductType type : productTypes) {
                        List<MarryProductForm.MarryProductType> list = listList.get(listList.size() - 1);
                        if (list.size() == 10) {
                            ArrayList<MarryProductForm.MarryProductType> nextPage = new ArrayList<>();
                            nextPage.add(type);
                            listList.add(nextPage);
                        } else
                            list.add(type);
                    }
                    mViewPager.setAdapter(new ViewAdapter(getSparseArray(listList, productTypes)));
                    // The indicator is shown only with two or more pages.
                    mIndicatorLayout.setVisibility(listList.size() > 1 ? View.VISIBLE : View.GONE);
                    mIndicatorLayout.setupWithViewPager(mViewPager);
                    // Both lists are rebuilt on every header bind, and mFIndex starts again at 0.
                    mTops.clear();
                    mBottoms.clear();
                    mFIndex = 0;
                    // Cancels the loop from the previous bind, so only one flip task is posted on
                    // the flipper at a time.
                    mViewFlipper.removeCallbacks(mFlipTask);
                    if (mCallback == null) {
                        mLlMarryHot.setVisibility(View.GONE);
                    } else {
                        mLlMarryHot.setVisibility(mData.getPosts().isEmpty() ? View.GONE : View.VISIBLE);
                        // Posts at even positions feed mTops and odd ones feed mBottoms, so mTops
                        // holds as many entries as mBottoms or one more: five posts give three
                        // tops and two bottoms.
                        for (ShopClassBean.Posts posts : mData.getPosts()) {
                            if (mData.getPosts().indexOf(posts) % 2 == 0)
                                mTops.add(posts.getPost_title());
                            else
                                mBottoms.add(posts.getPost_title());
                        }
                        // With no posts, no text is set and no loop is started.
                        if (mTops.isEmpty()) return;
                        mTv1.setText(charFormat(mTops.get(mFIndex)));
                        // The bottom line is blank when the index has no partner: with three tops
                        // and two bottoms, index 2 shows only a top line.
                        mTv2.setText(mFIndex == mBottoms.size() ? "" : charFormat(mBottoms.get(mFIndex)));
                        // Every 3000 ms this advances the index and wraps it at the size of mTops.
                        // Successive steps alternate between tv1/tv2 and tv3/tv4, the flipper's
                        // two pairs.
                        mFlipTask = new Runnable() {
                            // Starts at 0 for each new task, so the first run (step 1, odd) writes
                            // tv3/tv4 while tv1/tv2 still hold index 0 from the bind.
                            int mStep;

                            @Override
                            public void run() {
                                // Once the fragment is detached or its view is gone, flipping
                                // stops and the loop is not reposted.
                                if (getActivity() == null || getView() == null) {
                                    mViewFlipper.stopFlipping();
                                    mViewFlipper.removeCallbacks(this);
                                    return;
                                }
                                // With three tops, successive runs show indexes 1, 2, 0, 1 and so
                                // on.
                                ++mFIndex;
                                mViewFlipper.startFlipping();
                                if (mFIndex == mTops.size()) mFIndex = 0;
                                if (++mStep % 2 == 0) {
                                    mTv1.setText(charFormat(mTops.get(mFIndex)));
                                    mTv2.setText(mFIndex == mBottoms.size() ? "" : charFormat(mBottoms.get(mFIndex)));
                                } else {
                                    mTv3.setText(charFormat(mTops.get(mFIndex)));
                                    mTv4.setText(mFIndex == mBottoms.size() ? "" : charFormat(mBottoms.get(mFIndex)));
                                }
                                // Reposts itself on the flipper, so the loop continues until the
                                // detach check above or the next bind's removeCallbacks stops it.
                                mViewFlipper.postDelayed(this, 3000);
                            }
                        };
                        mViewFlipper.postDelayed(mFlipTask, 3000);
                    }
                }
            }
        }

        //endregion
        //region 下 商品列表
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(net.cgsoft.widget.R.id.title)
            TextView mTitle;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_primary_price)
            TextView mTvPrimaryPrice;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // position - 1 skips the header row, so adapter position 1 shows mTList.get(0).
                final ShopClassBean.TaoBaoProduct product = mTList.get(position - 1);
                mImageView.setImageURI(Uri.parse(product.getPic_url()));
                mTitle.setText(product.getTitle());
                mTvPrice.setText("￥" + product.getPromotion_price());
                mTvPrimaryPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the
                // original price is drawn crossed out.
                mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);    //中划线
                mTvPrimaryPrice.setText("￥" + product.getPrice());
                // Only a freight payer of "buyer" clears the trailing icon; any other value, null
                // included, shows the free-post icon. Both branches set the drawable because
                // holders are recycled between products.
                if ("buyer".equals(product.getFreight_payer())) {
                    mTvPrice.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.free_post);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvPrice.setCompoundDrawables(null, null, drawable, null);
                }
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

        //endregion
        @Override
        public int getItemCount() {
            // The extra row is the header, so it still shows when the product list is empty.
            return super.getItemCount() + 1;
        }
    }

    //region 头部热点
    int mFIndex;
    /**
     * Hot-topic titles, split by post position, for the flipper's top and bottom lines. mFIndex is
     * the shared index into both lists; it is reset on every header bind and advanced by the flip
     * task.
     */
    List<String> mTops = new ArrayList<>();
    List<String> mBottoms = new ArrayList<>();

    //endregion
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every field bound in onCreateView, which is why the network callbacks check
        // the bound fields for null.
        ButterKnife.unbind(this);
    }

    /**
     * Serves the page views built by getSparseArray, using the pager position directly as the key;
     * this works because the keys were appended as 0..n-1. Each view is its own page key, so
     * isViewFromObject compares identity.
     */
    class ViewAdapter extends PagerAdapter {
        SparseArray<View> mViewSparseArray;

        public ViewAdapter(SparseArray<View> viewSparseArray) {
            mViewSparseArray = viewSparseArray;
        }

        @Override
        public int getCount() {
            return mViewSparseArray.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewSparseArray.get(position));
            return mViewSparseArray.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in the SparseArray, and it is added back when the pager instantiates
            // that page again.
            container.removeView(mViewSparseArray.get(position));
        }
    }
}
