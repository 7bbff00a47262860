/*
 * Gives a picture banner its page views: createView builds one full-size ImageView per holder and
 * keeps it in a field. UpdateUI then fills that same view, so createView must run before UpdateUI.
 */
package com.cyralin.aiyouma.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

/**
 * A banner page showing one picture loaded from its URL, cropped to fill the page.
 */
public class NetworkImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // A null or empty URL shows the placeholder directly, without starting a load.
        if (TextUtils.isEmpty(data)) {
            imageView.setImageResource(R.drawable.image_placeholder);
            return;
        }
        // The placeholder shows while loading and on failure; Picasso's into replaces any earlier
        // request for this view.
        Picasso.with(context).load(data).placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder).into(imageView);
    }

    /**
     * The page view made by createView (null before).
     */
    public ImageView getImageView() {
        return imageView;
    }
}
