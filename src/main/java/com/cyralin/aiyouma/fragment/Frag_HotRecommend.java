/*
 * Shows a paged list of articles for one term id, with a banner of top articles as the list
 * header, and opens an article's detail screen on tap. Swipe-down refresh and load-more both go
 * through getArticlesList. It sends the term id and paging fields, then replaces or extends the
 * shared posts list that the adapter shows. The last response is kept in articlesBean, which
 * supplies the page number and page time for the next load and the banner's click targets. If no
 * response has arrived yet, showing the fragment starts a refresh.
 */
package com.cyralin.aiyouma.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.HotNewsRecommendedAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ArticlesBean;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.view.NetworkImageHolderView;
import com.cyralin.aiyouma.view.refresh.OnLoadMoreListener;
import com.cyralin.aiyouma.view.refresh.SwipeRefreshHelper;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Frag_HotRecommend extends BaseFragment {
    private View rootView;
    @Bind(R.id.lv_hot)
    ListView lv_hot;
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout sr_refresh;
    private HotNewsRecommendedAdapter hotNewsAdapter;
    private ConvenientBanner<ArticlesBean.PostsIsTopRes> mConvenientBanner;
    private GsonRequest gsonRequest;
    private ArticlesBean articlesBean;
    /**
     * Read from the "id" argument in onCreate, sent as term_id with every request and passed to
     * the adapter.
     */
    private String term_id = null;
    private View headerView;
    private SwipeRefreshHelper refreshHelper;
    /**
     * Shared with hotNewsAdapter and the item-click handler; because of the header, index i here
     * is list position i + 1.
     */
    private ArrayList<ArticlesBean.Posts> posts = new ArrayList<>();
    private CBViewHolderCreator cbViewHolderCreator = new CBViewHolderCreator() {
        @Override
        public Object createHolder() {
            return new NetworkImageHolderView();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set by whoever creates this fragment, otherwise getArguments returns
        // null and this line throws.
        term_id = getArguments().getString("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so the header, binding, request
        // object and listeners are set up only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_hotrecommend, container, false);
            // Added as the list header in initView, so list position 0 is the banner.
            headerView = LayoutInflater.from(mActivity).inflate(R.layout.hotnews_head, null);
            mConvenientBanner = (ConvenientBanner<ArticlesBean.PostsIsTopRes>) headerView.findViewById(R.id.cb_slidePage);
            // Fills lv_hot and sr_refresh through the matching ViewBinder; initView below needs
            // both to be set.
            ButterKnife.bind(this, rootView);
            gsonRequest = new GsonRequest(mActivity);
            initView();
        }
        return rootView;
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        // Only loads when no response has arrived yet; later visibility changes keep the data
        // already shown.
        if (articlesBean == null) {
            // Posting defers autoRefresh until the view's message queue runs it, after the swipe
            // layout is attached.
            sr_refresh.post(new Runnable() {
                @Override
                public void run() {
                    refreshHelper.autoRefresh();
                }
            });
        }
    }

    public void initView() {
        refreshHelper = new SwipeRefreshHelper(sr_refresh, mActivity);
        refreshHelper.setLoadMoreEnable(true);
        // A pull-down reloads from page one, and reaching the end of the list asks for the next
        // page.
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getArticlesList("up");
            }
        });
        refreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getArticlesList("down");
            }
        });

        hotNewsAdapter = new HotNewsRecommendedAdapter(mActivity, posts, term_id);
        lv_hot.addHeaderView(headerView);
        lv_hot.setAdapter(hotNewsAdapter);
        lv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the banner header, so item positions are shifted by one: tapping
                // position 3 opens posts.get(2).
                if (position != 0) {
                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                    intent.putExtra("url", posts.get(position - 1).getUrl());
                    intent.putExtra("name", posts.get(position - 1).getPost_title());
                    intent.putExtra("id", posts.get(position - 1).getId());
                    intent.putExtra("tid", posts.get(position - 1).getTid());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * refreshType is "up" to reload from page one or "down" to fetch the next page; the callbacks
     * also use it to decide which indicator to finish.
     */
    public void getArticlesList(final String refreshType) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("term_id", term_id);
        parmars.put("pagetype", refreshType);
        switch (refreshType) {
            case "up":
                parmars.put("page", "1");
                break;
            case "down":
                // Paging needs the previous response: with page 2 loaded, this sends page "3" plus
                // that response's pagetime. Before any response arrives, no request is made.
                if (articlesBean != null) {
                    parmars.put("pagetime", articlesBean.getPage().getPagetime());
                    parmars.put("page", (articlesBean.getPage().getPage() + 1) + "");
                } else {
                    return;
                }
                break;
        }
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Article&a=getArticles", parmars, ArticlesBean.class, new CallBack<ArticlesBean>() {
            @Override
            public void onResponse(ArticlesBean result) {
                switch (refreshType) {
                    case "up":
                        // A reload drops the old items before the new page is appended.
                        posts.clear();
                        refreshHelper.refreshComplete();
                        break;
                    case "down":
                        refreshHelper.loadMoreComplete(true);
                        break;
                }
                // Replacing the kept response moves the paging point and the banner click targets
                // to this page.
                articlesBean = result;
                // The banner shows only when the response has top articles; otherwise it is
                // hidden, but the header row stays in the list.
                if (articlesBean.getPostsIsTopRes() != null && articlesBean.getPostsIsTopRes().size() > 0) {
                    mConvenientBanner.setVisibility(View.VISIBLE);
                    mConvenientBanner.setPages(new CBViewHolderCreator<Holder<ArticlesBean.PostsIsTopRes>>() {
                        @Override
                        public Holder<ArticlesBean.PostsIsTopRes> createHolder() {
                            return new Holder<ArticlesBean.PostsIsTopRes>() {
                                SimpleDraweeView draweeView;

                                @Override
                                public View createView(Context context) {
                                    draweeView = new SimpleDraweeView(getActivity());
                                    // The aspect ratio is width over height, so a 1080-pixel-wide
                                    // slide is about 509 pixels tall.
                                    draweeView.setAspectRatio(2.12f);
                                    draweeView.setLayoutParams(new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                                    return draweeView;
                                }

                                @Override
                                public void UpdateUI(Context context, final int position, ArticlesBean.PostsIsTopRes adv) {
                                    draweeView.setImageURI(Uri.parse(adv.getImg()));
                                }
                            };
                        }
                    }, articlesBean.getPostsIsTopRes())
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(mActivity, Ac_HotNewsDetail.class);
                                    // Reads articlesBean at click time, so after a later load the
                                    // tap uses that newer response's top list.
                                    intent.putExtra("url", articlesBean.getPostsIsTopRes().get(position).getUrl());
                                    intent.putExtra("name", articlesBean.getPostsIsTopRes().get(position).getTitle());
                                    intent.putExtra("id", articlesBean.getPostsIsTopRes().get(position).getId());
                                    startActivity(intent);
                                }
                            });

                    //设置翻页的效果，不需要翻页指示器可用不设置
                    if (!articlesBean.getPostsIsTopRes().isEmpty()) {
                        // Slides advance every 5000 ms; the two drawables are used for unselected
                        // and selected pages.
                        mConvenientBanner.startTurning(5000)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    }
                } else {
                    mConvenientBanner.setVisibility(View.GONE);
                }

                // A page of fewer than 10 items is treated as the last. With 7 items, they are
                // appended and load-more is switched off. A null list switches it off without
                // adding anything.
                if (articlesBean.getPosts() == null) {
                    refreshHelper.setNoMoreData();
                } else if (articlesBean.getPosts().size() < 10) {
                    posts.addAll(articlesBean.getPosts());
                    refreshHelper.setNoMoreData();
                } else {
                    posts.addAll(articlesBean.getPosts());
                }
                // Each time, the adapter gets the whole accumulated list together with the latest
                // response.
                hotNewsAdapter.setData(posts, articlesBean);
            }

            @Override
            public void onFailure(String error) {
                // On failure only the running indicator stops. posts and articlesBean keep their
                // previous values, so a later load-more asks for the same page again.
                switch (refreshType) {
                    case "up":
                        refreshHelper.refreshComplete();
                        break;
                    case "down":
                        refreshHelper.loadMoreComplete(true);
                        break;
                }
            }
        });
    }
}
