package com.cyralin.aiyouma.view.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

/**
 * A horizontal strip of items from an adapter with the selected item centred: it scrolls and
 * flings sideways and settles with an item in the centre, which becomes the selected one; a tap
 * on an item centres and selects it. Selection and taps are reported through
 * {@link EcoGalleryAdapterView.OnItemSelectedListener} and
 * {@link EcoGalleryAdapterView.OnItemClickListener}, with this gallery as the parent.
 * Built on the platform Gallery.
 */
@SuppressWarnings("deprecation")
public class EcoGallery extends Gallery implements EcoGalleryAdapterView<SpinnerAdapter> {

    private EcoGalleryAdapterView.OnItemSelectedListener mEcoSelectedListener;
    private EcoGalleryAdapterView.OnItemClickListener mEcoClickListener;
    /**
     * Position last reported as selected since the last setSelection/setAdapter; the platform
     * gallery reports one selection both at once and again after the next layout, and the
     * repeat is dropped.
     */
    private int mLastReported = INVALID_POSITION;

    public EcoGallery(Context context) {
        super(context);
    }

    public EcoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcoGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemSelectedListener(EcoGalleryAdapterView.OnItemSelectedListener listener) {
        mEcoSelectedListener = listener;
        if (listener == null) {
            super.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) null);
            return;
        }
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == mLastReported) {
                    return;
                }
                mLastReported = position;
                mEcoSelectedListener.onItemSelected(EcoGallery.this, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mLastReported = INVALID_POSITION;
                mEcoSelectedListener.onNothingSelected(EcoGallery.this);
            }
        });
    }

    /**
     * Selects and centres the item; the selection listener hears of it once, even when the item
     * was already selected.
     */
    @Override
    public void setSelection(int position) {
        mLastReported = INVALID_POSITION;
        super.setSelection(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        mLastReported = INVALID_POSITION;
        super.setSelection(position, animate);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        mLastReported = INVALID_POSITION;
        super.setAdapter(adapter);
    }

    public EcoGalleryAdapterView.OnItemSelectedListener getEcoOnItemSelectedListener() {
        return mEcoSelectedListener;
    }

    public void setOnItemClickListener(EcoGalleryAdapterView.OnItemClickListener listener) {
        mEcoClickListener = listener;
        if (listener == null) {
            super.setOnItemClickListener((AdapterView.OnItemClickListener) null);
            return;
        }
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mEcoClickListener.onItemClick(EcoGallery.this, view, position, id);
            }
        });
    }

    public EcoGalleryAdapterView.OnItemClickListener getEcoOnItemClickListener() {
        return mEcoClickListener;
    }
}
