/*
 * Makes one page fragment whose picture address travels in its arguments, so a page the system
 * rebuilds shows the same picture again.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One picture of a goods' media pager; its address comes from the fragment arguments.
 */
public class ImageFragment extends BaseFragment {

    /**
     * The "url" key must match the one read in onCreateView.
     */
    public static ImageFragment newInstanse(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a SimpleDraweeView, or this cast fails.
        SimpleDraweeView view = (SimpleDraweeView) inflater.inflate(R.layout.fragment_image, container, false);
        view.setImageURI(getArguments().getString("url"));
        return view;
    }
}
