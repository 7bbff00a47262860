/*
 * Shows one topic picture per fragment. newInstance parcels the affix into the arguments, and
 * onCreateView reads it back, builds a black fit-centre ImageView and has Picasso load the
 * thumbnail into it. Taps go to the hosting activity, which must implement Callback.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

/**
 * One page of PreviewActivity: a topic picture fitted to the screen on black. A tap on it tells
 * the host (a {@link Callback}), which shows or hides its header.
 */
public class PreviewFragment extends Fragment {

    public interface Callback {
        void onImageClick();
    }

    public static PreviewFragment newInstance(CircleForm.Affix affix) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Affix", affix);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read from the arguments rather than a field, so it is still there after the fragment is
        // recreated.
        CircleForm.Affix affix = getArguments().getParcelable("Affix");
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An empty thumbnail address loads nothing and leaves a black page; a failed load shows
        // the placeholder instead.
        if (!affix.getAffix_filethumb().isEmpty()) {
            Picasso.with(getActivity()).load(affix.getAffix_filethumb()).error(R.drawable.image_placeholder).into(imageView);
        }
        // The host activity is cast to Callback on each tap, so a host without it throws
        // ClassCastException.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Callback) getActivity()).onImageClick();
            }
        });
        return imageView;
    }
}
