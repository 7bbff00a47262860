/*
 * Builds the parenting section as a horizontal menu of article terms above a ViewPager with one
 * page per term. onCreateView binds the views, and initView installs the menu adapter and a first
 * page, a Frag_HotRecommend with id "-1". onActivityCreated then fetches the terms, and
 * initContentView appends one Frag_Hot for each term after the first before attaching the pager.
 * Menu taps switch the pager without animation, and page changes move the menu selection, so the
 * two stay in step by index.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.FragmentAdapter;
import com.cyralin.aiyouma.adapter.LevelMenuAdapter;
import com.cyralin.aiyouma.fragment.Frag_Hot;
import com.cyralin.aiyouma.fragment.Frag_HotRecommend;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.listener.CustomOnMenuClick;
import com.cyralin.aiyouma.model.TermsBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

/**
 * 育儿
 */
public class ParentingFragment extends BaseFragment {

    @Bind(R.id.rv_menu)
    RecyclerView rv_menu;
    @Bind(R.id.content_view)
    ViewPager content_view;
    private LevelMenuAdapter levelMenuAdapter;
    /**
     * Replaced by the server's list on each response. Index 0 pairs with the fixed recommend page,
     * not with a Frag_Hot.
     */
    private ArrayList<TermsBean.Term> terms = new ArrayList<>();
    private ArrayList<Fragment> contentPages = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private FragmentManager manager;
    private Frag_HotRecommend frag_hotRecommend;
    private GsonRequest gsonRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parenting, container, false);
        ButterKnife.bind(this,view);
        gsonRequest = new GsonRequest(mActivity);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Menus are fetched once the activity exists, since the request and its response rely on
        // the host activity.
        getMenus();
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_menu.setLayoutManager(linearLayoutManager);

        levelMenuAdapter = new LevelMenuAdapter(mActivity, terms, new CustomOnMenuClick() {
            @Override
            public void click(View v, int pos) {
                content_view.setCurrentItem(pos, false);
            }
        });
        rv_menu.setAdapter(levelMenuAdapter);

        frag_hotRecommend = new Frag_HotRecommend();
        Bundle bundle = new Bundle();
        bundle.putString("id", "-1");
        frag_hotRecommend.setArguments(bundle);
        // Clearing first leaves the recommend page alone at index 0 whenever the view is created
        // again.
        contentPages.clear();
        contentPages.add(frag_hotRecommend);
    }

    public void getMenus() {
        showLoadingProgressDialog();
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Article&a=getTerms", null, TermsBean.class, new CallBack<TermsBean>() {
            @Override
            public void onResponse(TermsBean result) {
                dismissProgressDialog();
                // content_view is null once onDestroyView has unbound the views, so a reply that
                // arrives after the view is gone is dropped.
                if (content_view == null) {
                    return;
                }
                terms = result.getTerms();
                levelMenuAdapter.setDatas(terms);
                initContentView();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });

    }

    public void initContentView() {

        // A null or empty term list adds no pages and leaves the pager without an adapter.
        if (terms != null && terms.size() != 0) {
            // Starting at 1 pairs page i with menu item i. With 4 terms, the pages are the
            // recommend page plus a Frag_Hot for terms 1, 2 and 3, four in all.
            for (int i = 1; i < terms.size(); i++) {
                Frag_Hot frag_hot = new Frag_Hot();
                Bundle bundle = new Bundle();
                bundle.putString("id", terms.get(i).getTerm_id());
                frag_hot.setArguments(bundle);
                contentPages.add(frag_hot);
            }

            //内容
            manager = getChildFragmentManager();
            // The child fragment manager scopes the pages to this fragment rather than to the
            // activity.
            fragmentAdapter = new FragmentAdapter(manager, contentPages);
            content_view.setAdapter(fragmentAdapter);
            // A limit equal to the page count keeps every page alive, so jumping between pages
            // from the menu does not recreate them.
            content_view.setOffscreenPageLimit(contentPages.size());
            content_view.setCurrentItem(0);
            content_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selection and scroll follow the pager, so the highlighted menu item matches
                    // the page after a swipe as well as after a tap.
                    levelMenuAdapter.setSelectedPos(position);
                    rv_menu.scrollToPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the menu response handler checks before it
        // touches them.
        ButterKnife.unbind(this);
    }
}
