/*
 * Shows a three-page tabbed screen whose tab strip and pager are linked, with a top bar that is
 * hidden on the first page and shown on the others. onCreate inflates the layout and binds the
 * views, then calls init, which builds the tabs, the adapter and the listeners; the bound fields
 * are null before binding and are cleared again in onDestroy. The inner adapter creates one
 * fragment per page and gives each the same store_id argument. A click on the consulting text
 * opens AcSysJoinActivity.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.List;

public class AcSysDetailsActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view_pager)
    ViewPager mVpViewPager;
    private FragmentAdapter mFragmentAdapter;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.tv_consulting)
    TextView mTvConsult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_sys_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Fixed mode spreads the three tabs across the strip's full width instead of letting them
        // scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("详情"));
        mTabLayout.addTab(mTabLayout.newTab().setText("参数"));
        mTabLayout.addTab(mTabLayout.newTab().setText("场景"));
        List<String> titleList = new ArrayList<>();
        titleList.add("详情");
        titleList.add("参数");
        titleList.add("场景");
        // The count 3 and the title list must agree, because getPageTitle indexes the list by page
        // position and getItem only builds pages 0 to 2.
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), 3, titleList);
        mVpViewPager.setAdapter(mFragmentAdapter);
        // With three pages, a limit of 3 keeps every page's fragment alive while the user swipes,
        // so no page is rebuilt when it comes back into view.
        mVpViewPager.setOffscreenPageLimit(3);
        // setupWithViewPager replaces the tabs added above with tabs built from the adapter's page
        // titles, which have the same three texts.
        mTabLayout.setupWithViewPager(mVpViewPager);
        mVpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mRlTop.setVisibility(View.GONE);
                    // instantiateItem returns the fragment the adapter already holds for page 0
                    // rather than building a new one, so selectOne acts on the page the user sees.
                    FragmentDetails fragmentDetail = (FragmentDetails) mFragmentAdapter.instantiateItem(mVpViewPager, 0);
                    fragmentDetail.selectOne();
                } else {
                    mRlTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The bar starts hidden because onPageSelected does not fire for the first page shown.
        mRlTop.setVisibility(View.GONE);
        mTvConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, AcSysJoinActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Switching pages this way also runs onPageSelected, so the top bar's visibility follows the
     * new page.
     */
    public void setCurrent(int position) {
        mVpViewPager.setCurrentItem(position);
    }

    /**
     * 回收UI内存
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        private int mCount;
        private List<String> mTitleList;
        private Fragment fragment;

        public FragmentAdapter(FragmentManager fm, int count, List<String> titleList) {
            super(fm);
            mCount = count;
            mTitleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    fragment = new FragmentDetails();
                    break;
                case 1:
                    fragment = new FragmentParam();
                    break;
                case 2:
                    fragment = new FragmentSight();
                    break;
            }
            // Every page receives the same store_id argument, whatever its position.
            Bundle bundle = new Bundle();
            bundle.putString("store_id", "8");
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
