package com.cyralin.aiyouma.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page of the guide pager (WelcomeActivity): a picture filling the page. The pictures are
 * drawn for a 720x1280 screen and stretched to the page, as the guide's button is.
 */
public class ViewPagerPictureFragment extends Fragment {

    private static final String IMAGES_ID = "imagesID";

    /** The drawable of this page; kept in the arguments so a recreated page shows it again. */
    public void setImagesID(int imagesID) {
        Bundle args = new Bundle();
        args.putInt(IMAGES_ID, imagesID);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (getArguments() != null) {
            imageView.setImageResource(getArguments().getInt(IMAGES_ID));
        }
        return imageView;
    }
}
