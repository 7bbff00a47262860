package com.cyralin.aiyouma.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Day pages of the pregnancy / pre-pregnancy home (hundreds of pages, one fragment per day).
 * Page i is fragments.get(i); pages away from the current one are destroyed and their state
 * saved, so only a few day fragments are alive at a time.
 */
public class FragmentBabyAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments;

    public FragmentBabyAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
