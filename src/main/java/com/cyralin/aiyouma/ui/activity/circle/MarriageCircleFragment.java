/*
 * Hosts two child pages, circle and parenting, in one frame, with a two-tab header and a message
 * icon that opens MessageActivity. onActivityCreated builds parallel tab arrays (index 0 circle, 1
 * parenting), highlights tab 0 and calls initFragment, which reuses fragments found by tag or adds
 * a new circle page. A header tap, or a call to clickParent or clickCircle, sets index and goes
 * through switchContent. switchContent hides the current page, then adds or shows the target, and
 * moves the indicator and text colour from currentTabIndex to index. mContent and currentTabIndex
 * track the page and tab currently shown.
 */
package com.cyralin.aiyouma.ui.activity.circle;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

public class MarriageCircleFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.content_frameLayout)
    FrameLayout mContentFrameLayout;
    @Bind(R.id.sign_circle)
    View mSignCircle;
    @Bind(R.id.sign_parenting)
    View mSignParenting;
    @Bind(R.id.rl_circle)
    RelativeLayout mRlCircle;
    @Bind(R.id.rl_parenting)
    RelativeLayout mRlParenting;
    @Bind(R.id.tv_circle)
    TextView mTvCircle;
    @Bind(R.id.tv_parenting)
    TextView mTvParenting;

    // 当前的fragment
    private Fragment mContent;
    private CircleFragment circleFragment;
    private ParentingFragment parentingFragment;
    /**
     * currentTabIndex is the highlighted tab. onClick writes index just before switchContent reads
     * it as the tab to highlight next.
     */
    private int currentTabIndex;
    private int index;
    private View[] mTabs;
    private TextView[] mTextViews;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marriage_circle, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Entry i of mTabs and entry i of mTextViews belong to the same tab, which switchContent
        // relies on.
        mTabs = new View[2];
        mTextViews = new TextView[2];
        mTabs[0] = mSignCircle;
        mTabs[1] = mSignParenting;
        mTextViews[0] = mTvCircle;
        mTextViews[1] = mTvParenting;
        // Only tab 0 is marked here; the parenting indicator keeps whatever visibility the layout
        // gives it.
        mTabs[0].setVisibility(View.VISIBLE);
        mTextViews[0].setTextColor(getResources().getColor(R.color.colorPrimary));
        initFragment();
        mRlParenting.setOnClickListener(this);
        mRlCircle.setOnClickListener(this);
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Switches tabs from code by going through the same click path as a tap.
     */
    public void clickParent() {
        onClick(mRlParenting);
    }

    public void clickCircle() {
        onClick(mRlCircle);
    }

    private void initFragment() {
        // Looking fragments up by tag lets pages that the manager restored after recreation be
        // reused, instead of adding a second copy to the frame.
        Fragment restoredCircle = getFragmentManager().findFragmentByTag("circle");
        Fragment restoredParenting = getFragmentManager().findFragmentByTag("parenting");
        FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
        if (restoredCircle instanceof CircleFragment) {
            circleFragment = (CircleFragment) restoredCircle;
            // A restored parenting page is hidden so that the circle page shows. Otherwise a new
            // one is created, and switchContent adds it on first use.
            parentingFragment = restoredParenting instanceof ParentingFragment
                    ? (ParentingFragment) restoredParenting : new ParentingFragment();
            if (parentingFragment.isAdded()) {
                beginTransaction.hide(parentingFragment);
            }
            beginTransaction.show(circleFragment);
        } else {
            circleFragment = new CircleFragment();
            parentingFragment = new ParentingFragment();
            // Only the circle page is added at first, under the tag that initFragment searches for
            // next time.
            beginTransaction.add(R.id.content_frameLayout, circleFragment, "circle");
        }
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // that this change may not be restored.
        beginTransaction.commitAllowingStateLoss();
        // Both branches end with the circle page current and tab 0 selected.
        mContent = circleFragment;
        currentTabIndex = 0;
    }

    public void switchContent(Fragment to) {

        try {
            if (mContent != to) {
                FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
                // On the first visit the page is added under the tag that initFragment looks up.
                // For example, the first parenting tap hides circle and adds parenting as
                // "parenting", and later taps only hide and show.
                if (!to.isAdded()) {
                    beginTransaction.hide(mContent).add(R.id.content_frameLayout, to,
                            to == parentingFragment ? "parenting" : "circle").commitAllowingStateLoss();
                } else {
                    beginTransaction.hide(mContent).show(to).commitAllowingStateLoss();
                }
                mContent = to;
            }
            // This runs even when the page did not change. Tapping the current tab hides and then
            // re-shows the same indicator, leaving it visible.
            mTabs[currentTabIndex].setVisibility(View.GONE);
            mTabs[index].setVisibility(View.VISIBLE);

            mTextViews[currentTabIndex].setTextColor(getResources().getColor(R.color.main_title_text_color));
            mTextViews[index].setTextColor(getResources().getColor(R.color.colorPrimary));
            currentTabIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public ImageView getIvMessage() {
        return mIvMessage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views when the view hierarchy is destroyed; a new onCreateView binds
        // them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than the two tab areas are ignored.
        switch (v.getId()) {
            case R.id.rl_circle:
                index = 0;
                // The page is recreated only if it is null, so a page that already exists is
                // switched to rather than replaced.
                if (circleFragment == null) {
                    circleFragment = new CircleFragment();
                }
                switchContent(circleFragment);
                break;
            case R.id.rl_parenting:
                index = 1;
                if (parentingFragment == null) {
                    parentingFragment = new ParentingFragment();
                }
                switchContent(parentingFragment);
                break;
        }
    }
}
