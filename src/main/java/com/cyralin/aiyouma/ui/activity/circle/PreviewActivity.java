/*
 * Shows a swipeable preview of the attachments passed in the starting intent, one PreviewFragment
 * page per attachment. onCreate inflates the layout, binds the views and then runs init. init
 * reads the list and the start index, fills the pager through InnerAdapter, and keeps the
 * "n/total" counter in mToolbar in step with the selected page. Taps reported by a page through
 * the Callback slide the header bar out of view or back in. The back button closes the activity.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.ui.fragment.PreviewFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

/**
 * 图片预览页面
 */
public class PreviewActivity extends FragmentActivity implements PreviewFragment.Callback {


    private static final String TAG = "PreviewActivity";
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.back)
    ImageButton mBack;
    @Bind(R.id.toolbar)
    TextView mToolbar;
    @Bind(R.id.header)
    FrameLayout mHeader;

    private InnerAdapter mAdapter;

    ArrayList<CircleForm.Affix> mAffices;
    int mPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview);

        // Binding has to happen before init, because init uses mToolbar, mViewPager and mBack
        // right away.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // The extra keys "Affixs" and "Position" must match what the starting code puts in the
        // intent. The list is required, because its size is read below. A missing position falls
        // back to the first page.
        mAffices = this.getIntent().getParcelableArrayListExtra("Affixs");
        mPosition = this.getIntent().getIntExtra("Position",0);
        mAdapter = new InnerAdapter(this.getSupportFragmentManager());

        // The counter is one-based. Evaluation runs left to right, so mPosition+1 is added as
        // numbers before the string join: position 2 of 5 attachments reads "3/5".
        mToolbar.setText(mPosition+1+"/"+mAffices.size());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mPosition);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewActivity.this.finish();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The same one-based counter is refreshed each time a page becomes selected.
                mToolbar.setText(position+1+"/"+mAffices.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onImageClick() {
        // The header slides by the action bar height. Hiding moves it from 0 to -actionBarSize
        // pixels, and showing moves it back, each over 150 ms. isShown also checks the visibility
        // of its ancestors.
        int actionBarSize = getResources().getDimensionPixelSize(R.dimen.actionBarSize);
        if (mHeader.isShown()) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -actionBarSize);
            animation.setDuration(150);
            mHeader.setAnimation(animation);
            mHeader.setVisibility(View.GONE);
        } else {
            TranslateAnimation animation = new TranslateAnimation(0, 0, -actionBarSize, 0);
            animation.setDuration(150);
            mHeader.setAnimation(animation);
            mHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby page fragments alive, so getItem builds a fresh
     * PreviewFragment from the Affix at that index whenever a page is needed.
     */
    class InnerAdapter extends FragmentStatePagerAdapter {

        public InnerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
           CircleForm.Affix affix = mAffices.get(position);
            return PreviewFragment.newInstance(affix);
        }

        @Override
        public int getCount() {
            return mAffices.size();
        }
    }
}
