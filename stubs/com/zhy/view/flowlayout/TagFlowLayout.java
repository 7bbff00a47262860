package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for zhy TagFlowLayout: a {@link FlowLayout} of the adapter's tags. A tap toggles the
 * tag's selection (at most the max select count: with 1 the new tag replaces the old one, above
 * that further taps are ignored; -1, the default, means no limit), marks the tag view selected,
 * reports the new selection to the OnSelectListener and then the tap to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    /** Told about a tap on a tag. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /** Told the selected positions whenever the selection changes. */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's tags, selecting the positions the adapter holds as selected. */
    public void setAdapter(TagAdapter adapter) {
        if (tagAdapter != null) {
            tagAdapter.setOnDataChanged(null);
        }
        tagAdapter = adapter;
        selected.clear();
        if (adapter != null) {
            adapter.setOnDataChanged(new Runnable() {
                @Override
                public void run() {
                    selected.clear();
                    rebuild();
                }
            });
        }
        rebuild();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** Largest number of tags selected at once; -1 for no limit. Drops a selection now above it. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        if (count >= 0 && selected.size() > count) {
            selected.clear();
            applySelection();
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        Set<Integer> preset = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            tag.setClickable(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tag, position);
                }
            });
            addView(tag);
            if (preset.contains(i) && (maxSelectCount < 0 || selected.size() < maxSelectCount)) {
                selected.add(i);
            }
        }
        applySelection();
    }

    private void onTagTapped(View tag, int position) {
        boolean changed = true;
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        } else {
            changed = false;
        }
        if (changed) {
            applySelection();
            if (onSelectListener != null) {
                onSelectListener.onSelected(new HashSet<>(selected));
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }

    private void applySelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }
}
