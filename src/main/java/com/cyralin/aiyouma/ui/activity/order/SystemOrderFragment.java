/*
 * Hosts an order screen: it binds a header with two tab rows, a message icon and two shortcut
 * rows, and puts an order fragment built from its three arguments into the content frame. The
 * arguments go from newInstance through onCreate into that child, and initFragment reuses a child
 * already registered under the same tag. The refresh methods and toRed only forward to the child,
 * so they need onActivityCreated to have run. switchContent swaps the visible child and moves the
 * tab highlight from currentTabIndex to index.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.ui.fragment.OrderFragment;
import com.cyralin.youga.aiyouma.R;

public class SystemOrderFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.rl_circle)
    RelativeLayout mRlCircle;
    @Bind(R.id.rl_parenting)
    RelativeLayout mRlParenting;
    @Bind(R.id.ll_myorder)
    LinearLayout mLlMyorder;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.sign_circle)
    View mSignCircle;
    @Bind(R.id.sign_parenting)
    View mSignParenting;
    @Bind(R.id.tv_circle)
    TextView mTvCircle;
    @Bind(R.id.tv_parenting)
    TextView mTvParenting;
    @Bind(R.id.content_order_frameLayout)
    FrameLayout mContentFrameLayout;
    /**
     * The child fragment now shown in the content frame; switchContent hides it before showing the
     * next one.
     */
    private Fragment mContent;
    private String mType, mOrderId, mTypeid;
    private OrderFragment orderFragment;
    /**
     * 当前页卡的下标
     */
    private int currentTabIndex;
    /**
     * 要到达页卡的下标
     */
    private int index;
    /**
     * Parallel arrays indexed by tab: the label texts and the marker views that are made visible
     * for the active tab.
     */
    private TextView[] mTextViews;
    private View[] mTabs;

    private SystemFragment systemFragment;

    /**
     * The three values are read back in onCreate and passed on to the order fragment.
     */
    public static SystemOrderFragment newInstance(String orderId, String typeid, String type) {
        SystemOrderFragment fragment = new SystemOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("typeid", typeid);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance; without arguments, getArguments() returns null and
        // this line throws.
        mOrderId = getArguments().getString("orderId");
        mTypeid = getArguments().getString("typeid");
        mType = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here so the child manager is attached and the content frame from onCreateView
        // exists before the child is added.
        initFragment();
        mRlParenting.setOnClickListener(this);
        mRlCircle.setOnClickListener(this);
        mLlMyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When loginAlert() returns true, the tap is dropped.
                if (loginAlert()) {
                    return;
                }
                startActivity(new Intent(getActivity(), OrderListActivity.class));
            }
        });
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginAlert()) {
                    return;
                }
                Intent intent = new Intent(mActivity, MessageActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Lets outside callers route a tap through the same onClick that the rows use.
     */
    public void clickParent(){
        onClick(mRlParenting);
    }
    public void clickCircle(){
        onClick(mRlCircle);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void initFragment() {
        // After recreation, the manager may already hold the child under this tag; reusing it
        // avoids adding a second copy on top of the first.
        Fragment existing = getFragmentManager().findFragmentByTag("orderFragment");
        if (existing instanceof OrderFragment) {
            orderFragment = (OrderFragment) existing;
            mContent = orderFragment;
            return;
        }
        orderFragment = OrderFragment.newInstance(mOrderId, mTypeid, mType);
        mContent = orderFragment;

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.content_order_frameLayout, orderFragment, "orderFragment");
        // Allows the commit even after state has been saved, at the cost that the add may be lost
        // on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only forwards the call; orderFragment is null until initFragment has run.
     */
    public void refreshJpushBean(String orderPhotoId,String typeid){
        orderFragment.refreshJpushBean(orderPhotoId,typeid);
    }
    public void refreshOrderBean(String orderPhotoId){
        orderFragment.refreshOrderBean(orderPhotoId);
    }
    public void toRed(){
        orderFragment.toRed();
    }
    /**
     * When to is already current, no transaction is made, but the tab highlight still moves. The
     * target tab comes from the field index, not from to, so callers set index first. Any
     * exception is caught and printed, which leaves the later steps undone.
     */
    public void switchContent(Fragment to) {
        try {
            if (mContent != to) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // A fragment that is not yet added is added into the frame; otherwise it is only
                // shown. The old fragment is hidden, not removed, so its state survives.
                if (!to.isAdded()) {
                    transaction.hide(mContent).add(R.id.content_order_frameLayout, to).commitAllowingStateLoss();
                } else {
                    transaction.hide(mContent).show(to).commitAllowingStateLoss();
                }
                mContent = to;
            }
            //把当前tab设为选中状态
            mTabs[currentTabIndex].setVisibility(View.GONE);
            // For example, with currentTabIndex 0 and index 1, tab 0's marker hides, tab 1's
            // shows, the label colors swap and currentTabIndex becomes 1.
            mTabs[index].setVisibility(View.VISIBLE);

            mTextViews[currentTabIndex].setTextColor(getResources().getColor(R.color.main_title_text_color));
            mTextViews[index].setTextColor(getResources().getColor(com.youku.player.ui.R.color.black));
            currentTabIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the bound icon, which is null after onDestroyView.
     */
    public ImageView getIvMessage() {
        return mIvMessage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
