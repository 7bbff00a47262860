/*
 * Runs a four-page welcome pager that leads to the main or login screen. onCreate goes fullscreen,
 * binds the views and gives the pager an adapter that builds one picture fragment per entry of
 * images. addListener then wires three things: a page listener that fills the indicator dots, a
 * layout listener that sizes and places the next button once the pager has a size, and the
 * button's click handler. Analytics page tracking starts in onResume and ends in onPause.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.fragment.ViewPagerPictureFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends BaseActivity {

    /**
     * Creates a fresh picture fragment for each position. Its count follows images, so changing
     * that array changes the number of pages.
     */
    private class InnerFragmentPagerAdapter extends FragmentPagerAdapter {

        public InnerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ViewPagerPictureFragment fragment = new ViewPagerPictureFragment();
            fragment.setImagesID(images[position]);
            return fragment;
        }

        @Override
        public int getCount() {
            return images.length;
        }
    }

    @Bind(R.id.bt_next)
    Button mBtNext;

    @Bind(R.id.dot_first)
    ImageView dot_first;
    @Bind(R.id.dot_second)
    ImageView dot_second;
    @Bind(R.id.dot_third)
    ImageView dot_third;
    @Bind(R.id.dot_si)
    ImageView dot_si;

    @Bind(R.id.vp_welcome)
    ViewPager vp_welcome;
    /**
     * Page order follows this array's order. The page listener and the four dots assume exactly
     * four pages.
     */
    private int[] images = new int[]
            {R.drawable.wel1,
                    R.drawable.wel3,
                    R.drawable.wel2,
                    R.drawable.wel4
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        InnerFragmentPagerAdapter adapter = new InnerFragmentPagerAdapter(getSupportFragmentManager());
        vp_welcome.setAdapter(adapter);

        addListener();
    }

    /**
     * These stay zero until the first layout pass records the pager's size, which lets the layout
     * listener size the button once.
     */
    int mWidth;
    int mHeight;

    /**
     * Button size and its top-left offset in design pixels, scaled to the pager by the layout
     * listener.
     */
    final float bWidth = 226;
    final float bHeight = 56;

    final float X = 246;
    final float Y = 1078;

    private void addListener() {
        vp_welcome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Dots turn white up to the selected page: position 0 whitens one, 1 whitens two, 2
            // whitens three, and any later position whitens all four.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    dot_first.setImageResource(R.drawable.dot_white);
                    dot_second.setImageResource(R.drawable.dot_red);
                    dot_third.setImageResource(R.drawable.dot_red);
                    dot_si.setImageResource(R.drawable.dot_red);
                } else if (position == 1) {
                    dot_first.setImageResource(R.drawable.dot_white);
                    dot_second.setImageResource(R.drawable.dot_white);
                    dot_third.setImageResource(R.drawable.dot_red);
                    dot_si.setImageResource(R.drawable.dot_red);
                } else if (position == 2) {
                    dot_first.setImageResource(R.drawable.dot_white);
                    dot_second.setImageResource(R.drawable.dot_white);
                    dot_third.setImageResource(R.drawable.dot_white);
                    dot_si.setImageResource(R.drawable.dot_red);
                } else {
                    AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.welcome_in);
                    dot_first.setImageResource(R.drawable.dot_white);
                    dot_second.setImageResource(R.drawable.dot_white);
                    dot_third.setImageResource(R.drawable.dot_white);
                    dot_si.setImageResource(R.drawable.dot_white);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        vp_welcome.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout listeners fire on every layout pass. Checking mWidth limits the
                // resize to passes made while mWidth is still zero.
                if (mWidth == 0) {
                    mWidth = vp_welcome.getWidth();
                    mHeight = vp_welcome.getHeight();

                    // scale the button from the 720x1280 design size to the pager's size
                    float wScan = 720.0f / mWidth;
                    float hScan = 1280.0f / mHeight;
                    // The cast assumes the button's parent is a FrameLayout. For a 1080x1920 pager
                    // both scale factors are 0.667, so the left margin becomes 369, the top 1617,
                    // the width 339 and the height 84.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBtNext.getLayoutParams();
                    params.setMargins((int) (X / wScan), (int) (Y / hScan), 0, 0);
                    params.width = (int) (bWidth / wScan);
                    params.height = (int) (bHeight / hScan);
                    mBtNext.setLayoutParams(params);
                }
            }
        });
        // Records a version marker in preferences. If a saved UserCommon exists, it becomes the
        // application's current user and the main screen opens at fragment index 0; otherwise
        // login opens. Finishing in both branches keeps this activity out of the back stack.
        mBtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtil.setDataSharedPreferences(mActivity, "VERSION_NAME", "1.1.0");
                UserCommon userCommon = (UserCommon) SpUtil.getEntityPreferences(mActivity, UserCommon.class);
                if (userCommon != null) {
                    AppApplication.app.setUserCommon(userCommon);
                    Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_INDEX", 0);
                    startActivity(intent);
                    WelcomeActivity.this.finish();
                } else {
                    Intent intent = new Intent(mActivity, Ac_LoginActivity.class);
                    startActivity(intent);
                    WelcomeActivity.this.finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the onPageEnd and onPause calls in onPause, so each visible period is
        // reported as the "SplashScreen" page.
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }
}
