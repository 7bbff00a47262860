/*
 * Shows the user's appointments in a three-page pager with a matching row of three tabs: all,
 * merchant has called back, and merchant has not called back. Tab index and page index are kept
 * equal. Tapping a tab moves the pager, and swiping the pager updates the tabs, both through
 * setCheck. setCheck owns the highlight state: it resets all three tabs and then highlights only
 * the chosen one.
 */
package com.cyralin.aiyouma.activity;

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
import com.cyralin.aiyouma.fragment.FragmentEeservationAll;
import com.cyralin.aiyouma.fragment.FragmentEeservationNo;
import com.cyralin.aiyouma.fragment.FragmentEeservationOK;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

public class Ac_AppointmentList extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.vp_order_fragment)
    ViewPager vp_order_fragment;
    @Bind(R.id.rl_pay_for_piece)
    RelativeLayout rl_pay_for_piece;
    @Bind(R.id.al_waiting_list)
    RelativeLayout al_waiting_list;
    @Bind(R.id.al_refund_single)
    RelativeLayout al_refund_single;
    @Bind(R.id.tv_pay_for_piece)
    TextView tv_pay_for_piece;
    @Bind(R.id.view_pay_for_piece)
    View view_pay_for_piece;

    @Bind(R.id.tv_waiting_list)
    TextView tv_waiting_list;
    @Bind(R.id.view_waiting_list)
    View view_waiting_list;

    @Bind(R.id.tv_refund_single)
    TextView tv_refund_single;
    @Bind(R.id.view_refund_single)
    View view_refund_single;

    String type;
    private FragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cdkey_order);
        ButterKnife.bind(this);
        initActionBar();
        type = getIntent().getStringExtra("type");
        actionBarView.setTitle("预约单");
        // The activity itself handles the three tab clicks in onClick, matched by view id.
        rl_pay_for_piece.setOnClickListener(this);
        al_waiting_list.setOnClickListener(this);
        al_refund_single.setOnClickListener(this);
        tv_pay_for_piece.setText("全部");
        tv_waiting_list.setText("商家已回访");
        tv_refund_single.setText("商家未回访");
        initViewPager();
    }

    /**
     * 初始化 Fragment
     */
    public void initViewPager() {
        // List order fixes the page index: 0 is all, 1 is the called-back list and 2 is the
        // not-called-back list, matching the tab labels set in onCreate.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentEeservationAll());
        fragments.add(new FragmentEeservationOK());
        fragments.add(new FragmentEeservationNo());
        FragmentManager fm = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(fm, fragments);
        vp_order_fragment.setAdapter(fragmentAdapter);
        // The limit equals the page count, 3, so the pager keeps both other pages alive beside the
        // shown one and switching tabs does not recreate them.
        vp_order_fragment.setOffscreenPageLimit(fragments.size());
        vp_order_fragment.setCurrentItem(0, false);
        // The page listener is added only after this line, so the initial highlight has to be set
        // here directly.
        setCheck(0);

        vp_order_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pay_for_piece:
                setCheck(0);
                // Passing false switches pages without the scroll animation. If the page changes,
                // onPageSelected calls setCheck again with the same index, which leaves the same
                // state.
                vp_order_fragment.setCurrentItem(0, false);
                break;
            case R.id.al_waiting_list:
                setCheck(1);
                vp_order_fragment.setCurrentItem(1, false);
                break;
            case R.id.al_refund_single:
                setCheck(2);
                vp_order_fragment.setCurrentItem(2, false);
                break;
        }
    }

    /**
     * Example: setCheck(1) gives all three labels the t727272 color and hides all three
     * indicators. It then gives only the middle label the te64b50 color and shows its indicator. A
     * status outside 0 to 2 leaves every tab unselected.
     */
    public void setCheck(int status) {
        tv_pay_for_piece.setTextColor(getResources().getColor(R.color.t727272));
        view_pay_for_piece.setVisibility(View.GONE);
        tv_waiting_list.setTextColor(getResources().getColor(R.color.t727272));
        view_waiting_list.setVisibility(View.GONE);
        tv_refund_single.setTextColor(getResources().getColor(R.color.t727272));
        view_refund_single.setVisibility(View.GONE);
        switch (status) {
            case 0:
                tv_pay_for_piece.setTextColor(getResources().getColor(R.color.te64b50));
                view_pay_for_piece.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_waiting_list.setTextColor(getResources().getColor(R.color.te64b50));
                view_waiting_list.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_refund_single.setTextColor(getResources().getColor(R.color.te64b50));
                view_refund_single.setVisibility(View.VISIBLE);
                break;
        }
    }
}
