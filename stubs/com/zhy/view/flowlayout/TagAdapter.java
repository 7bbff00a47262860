package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for zhy TagAdapter: supplies the tag views of a {@link TagFlowLayout} and the
 * positions that start out selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> preSelected = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Makes the view of the tag at that position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Selects these positions (replacing the selection) and redraws the layout. */
    public void setSelectedList(int... poses) {
        preSelected.clear();
        if (poses != null) {
            for (int pos : poses) {
                preSelected.add(pos);
            }
        }
        notifyDataChanged();
    }

    /** Rebuilds the tag views of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    Set<Integer> getPreCheckedList() {
        return preSelected;
    }

    void setOnDataChanged(Runnable listener) {
        onDataChanged = listener;
    }
}
