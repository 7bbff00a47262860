/*
 * Hosts a three-page tab screen of store, goods and case fragments in a ViewPager, with a row of
 * tab headers kept in step with the current page. Swiping reaches setCheck through the page-change
 * listener, and taps reach it through onClick; setCheck highlights one header. A broadcast
 * receiver registered in onCreate and unregistered in onDestroy maps three action strings to the
 * matching fragment's setRefresh, so other screens can ask one tab to reload.
 */
package com.cyralin.aiyouma.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.FragmentAdapter;
import com.cyralin.aiyouma.fragment.FragmentCase;
import com.cyralin.aiyouma.fragment.FragmentGoods;
import com.cyralin.aiyouma.fragment.FragmentStore;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

public class Ac_Collection extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.vp_order_fragment)
    ViewPager vp_order_fragment;
    @Bind(R.id.tv_store)
    TextView tv_store;
    @Bind(R.id.rl_store)
    RelativeLayout rl_store;
    @Bind(R.id.tv_goods)
    TextView tv_goods;
    @Bind(R.id.rl_goods)
    RelativeLayout rl_goods;
    @Bind(R.id.tv_cases)
    TextView tv_cases;
    @Bind(R.id.al_cases)
    RelativeLayout al_cases;
    @Bind(R.id.view_cases)
    View view_cases;
    @Bind(R.id.view_store)
    View view_store;
    @Bind(R.id.view_goods)
    View view_goods;
    /**
     * viewpager适配器
     */
    private FragmentAdapter fragmentAdapter;
    /**
     * Created once in onCreate and shared by the pager and the broadcast receiver, so setRefresh
     * always reaches the instance the pager shows.
     */
    FragmentStore fragmentStore;
    FragmentGoods fragmentGoods;
    FragmentCase fragmentCase;

    /**
     * The receiver is registered without a handler, so onReceive runs on the main thread. It
     * therefore cannot run before onCreate has finished assigning the three fragment fields.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Each action refreshes only its own tab; an action with no matching case does
            // nothing.
            switch (action) {
                case "collectionStore":
                    fragmentStore.setRefresh();
                    break;
                case "collectionGoods":
                    fragmentGoods.setRefresh();
                    break;
                case "collectionCase":
                    fragmentCase.setRefresh();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collection);
        ButterKnife.bind(this);
        // The filter lists exactly the three actions the receiver's switch handles.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("collectionStore");
        myIntentFilter.addAction("collectionGoods");
        myIntentFilter.addAction("collectionCase");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        initActionBar();
        fragmentStore = new FragmentStore();
        fragmentGoods = new FragmentGoods();
        fragmentCase = new FragmentCase();
        actionBarView.setTitle("我的收藏");
        initViewPager();
        rl_store.setOnClickListener(this);
        rl_goods.setOnClickListener(this);
        al_cases.setOnClickListener(this);

    }

    // 初始化viewpager
    public void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentStore);
        fragments.add(fragmentGoods);
        fragments.add(fragmentCase);
        FragmentManager manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, fragments);
        vp_order_fragment.setAdapter(fragmentAdapter);
        // A limit of three covers both pages on either side of any current page, so all three
        // fragments stay alive as the user moves between tabs.
        vp_order_fragment.setOffscreenPageLimit(fragments.size());
        // The listener is added only after this call, so it does not fire here; setCheck(0) is
        // called directly to style the first header.
        vp_order_fragment.setCurrentItem(0, false);
        setCheck(0);
        vp_order_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//选择当前的PageFragemnt
                // Positions 0, 1 and 2 follow the order the fragments were added, which matches
                // the cases in setCheck.
                setCheck(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 设置各个字体颜色和底部细线的显示
    public void setCheck(int status) {
        // All three headers are first reset to the unselected colour with their underlines hidden,
        // and then the switch restyles one. A status outside 0 to 2 leaves all three unselected.
        tv_store.setTextColor(getResources().getColor(R.color.t727272));
        view_store.setVisibility(View.GONE);
        tv_goods.setTextColor(getResources().getColor(R.color.t727272));
        view_goods.setVisibility(View.GONE);
        tv_cases.setTextColor(getResources().getColor(R.color.t727272));
        view_cases.setVisibility(View.GONE);
        switch (status) {
            case 0://店铺
                tv_store.setTextColor(getResources().getColor(R.color.te64b50));
                view_store.setVisibility(View.VISIBLE);
                break;
            case 1://商品
                tv_goods.setTextColor(getResources().getColor(R.color.te64b50));
                view_goods.setVisibility(View.VISIBLE);
                break;
            case 2://案例
                tv_cases.setTextColor(getResources().getColor(R.color.te64b50));
                view_cases.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_store:
                // Jumps without animation. When the page really changes, onPageSelected calls
                // setCheck again with the same index, which gives the same result.
                vp_order_fragment.setCurrentItem(0, false);
                setCheck(0);
                break;
            case R.id.rl_goods:
                vp_order_fragment.setCurrentItem(1, false);
                setCheck(1);
                break;
            case R.id.al_cases:
                vp_order_fragment.setCurrentItem(2, false);
                setCheck(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate. The receiver holds references to this
        // activity's fragments, so it must be released here.
        unregisterReceiver(mBroadcastReceiver);
    }

}
