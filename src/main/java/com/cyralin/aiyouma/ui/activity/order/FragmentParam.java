package com.cyralin.aiyouma.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

/**
 * Page 1 ("参数") of AcSysDetailsActivity: the package's parameters as a fixed table, like the
 * placeholder rows of its sibling pages FragmentDetails and FragmentSight.
 */
public class FragmentParam extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_param, container, false);
    }
}
