/*
 * Builds a single-choice list as rows made in code inside an inflated layout, and reports a tap as
 * the row's index in text form. The constructor fixes the entries and the starting index, then
 * buildItems makes one row per entry, each holding a text and a mark image. select only swaps the
 * mark images, so it relies on every row keeping its mark as the second child. setTitle writes the
 * title to both the platform dialog and the layout's own title view. onCreate attaches the view,
 * and show sizes the window to 80% of the screen width.
 */
package com.cyralin.aiyouma.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.listener.CustomOnClick;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A one-choice list under a title, the current choice marked. Tapping an entry makes it the
 * choice, closes the dialog and calls the listener with click(view, index as text), e.g. "2" for
 * the third entry. Without a list of its own (null) it offers the sexes of R.array.sex_dialog,
 * whose indexes are the sex codes (0 保密, 1 男, 2 女).
 */
public class LiveSelectDialog extends AlertDialog {

    private final View rootview;
    private final TextView mTvTitle;
    private final LinearLayout mLlItems;
    private final List<String> mItems;
    private final CustomOnClick mOnClick;
    /**
     * Index of the marked entry; a value outside 0..size-1, such as -1, leaves no entry marked.
     */
    private int mSelected;

    public LiveSelectDialog(Context context, ArrayList<String> items, int selected, CustomOnClick onClick) {
        super(context, R.style.custom_dialog);
        // A given list is used as it is. The rows are built from it once, below, so later changes
        // to the list do not change the rows.
        mItems = items != null ? items
                : new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.sex_dialog)));
        mSelected = selected;
        mOnClick = onClick;
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_live_select, null, false);
        mTvTitle = rootview.findViewById(R.id.dialog_live_select_title);
        mLlItems = rootview.findViewById(R.id.dialog_live_select_items);
        buildItems();
    }

    private void buildItems() {
        // Empties the container so the rows below are its only children; select casts every child
        // to a row.
        mLlItems.removeAllViews();
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < mItems.size(); i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Sizes are given in dp and multiplied by the screen density: at density 3, the 14 dp
            // padding is 42 px and the 18 dp mark is 54 px.
            int pad = (int) (14 * density);
            row.setPadding(pad, pad, pad, pad);
            TextView tv = new TextView(context);
            tv.setText(mItems.get(i));
            tv.setTextSize(15);
            tv.setTextColor(context.getResources().getColor(R.color.textcolor));
            // A width of 0 with weight 1 makes the text take all the width the mark leaves, which
            // pushes the mark to the right edge.
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ImageView mark = new ImageView(context);
            mark.setImageResource(i == mSelected ? R.drawable.icon_select_yes : R.drawable.icon_select_no);
            int size = (int) (18 * density);
            row.addView(mark, new LinearLayout.LayoutParams(size, size));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mark is moved and the dialog closed before the listener runs, so
                    // getSelected already returns the new index inside the listener.
                    select(position);
                    dismiss();
                    if (mOnClick != null) {
                        // The index is sent as text: the first entry gives "0", which in the sex
                        // list is the 保密 code.
                        mOnClick.click(v, String.valueOf(position));
                    }
                }
            });
            mLlItems.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Marks the entry at position as the current choice (no listener call).
     */
    public void select(int position) {
        mSelected = position;
        for (int i = 0; i < mLlItems.getChildCount(); i++) {
            // Child 1 of each row is its mark image, added in buildItems after the text at child
            // 0.
            ImageView mark = (ImageView) ((LinearLayout) mLlItems.getChildAt(i)).getChildAt(1);
            mark.setImageResource(i == position ? R.drawable.icon_select_yes : R.drawable.icon_select_no);
        }
    }

    public int getSelected() {
        return mSelected;
    }

    public List<String> getItems() {
        return mItems;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mTvTitle is still null if this runs before the constructor assigns it; the check then
        // keeps only the platform title.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public CharSequence getTitleText() {
        return mTvTitle.getText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // The width is applied after super.show, once the window exists; on a 720 px wide screen
        // it is 576 px.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
