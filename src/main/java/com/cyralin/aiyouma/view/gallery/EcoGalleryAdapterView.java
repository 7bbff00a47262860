package com.cyralin.aiyouma.view.gallery;

import android.view.View;
import android.widget.Adapter;

/**
 * What a gallery's listeners see of it: the adapter-backed view that holds the items, with the
 * listener types it reports selection and clicks through. {@link EcoGallery} is the one gallery
 * of this kind.
 *
 * @param <T> the adapter type
 */
public interface EcoGalleryAdapterView<T extends Adapter> {

    /**
     * Told when the selected (centred) item changes, and when nothing is selected any more
     * (for example when the adapter becomes empty).
     */
    interface OnItemSelectedListener {
        void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(EcoGalleryAdapterView<?> parent);
    }

    /**
     * Told when an item is tapped.
     */
    interface OnItemClickListener {
        void onItemClick(EcoGalleryAdapterView<?> parent, View view, int position, long id);
    }

    T getAdapter();

    int getSelectedItemPosition();

    View getSelectedView();

    Object getItemAtPosition(int position);

    int getCount();
}
