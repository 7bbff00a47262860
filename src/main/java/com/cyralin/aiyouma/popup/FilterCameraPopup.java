/*
 * Shows a popup in which the user picks cameras from a two-column grid and ticks male and/or
 * female, then reports the choice through a callback when the popup closes. The constructor
 * inflates the layout and calls init, which wires the grid adapter, the buttons and the dismiss
 * listener; show then positions the popup under an anchor view. Selection lives on the Camera
 * objects: row taps set their selected flag, cancel clears every flag, and the dismiss listener
 * reads the flags back. Because the result is built only in onDismiss, every way of closing the
 * popup delivers the current selection, including OK, the layout frame and an outside touch.
 */
package com.cyralin.aiyouma.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.model.Camera;
import com.cyralin.aiyouma.view.RecyclerViewDecoration;
import com.cyralin.youga.aiyouma.R;

import java.util.List;

public class FilterCameraPopup extends PopupWindow {

    /**
     * Receives the selected camera ids joined by commas, or null when none is selected, and the
     * gender code, or null when neither box is ticked.
     */
    public interface Callback {
        void call(String cameraIds, String gender);
    }

    /**
     * Set in init and cast to Activity in show, so the popup must be built with an Activity
     * context for show to work on API 24 and up.
     */
    Context mContext;

    public FilterCameraPopup(Context context, List<Camera> cameraList, Callback callback) {
        View view = View.inflate(context, R.layout.popup_filter_camera, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        // On API 24 and up the height becomes WRAP_CONTENT and an elevation is added; show matches
        // this by using showAtLocation instead of showAsDropDown on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setElevation(10f);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Outside touches dismiss the popup, and dismissing runs the listener that sends the
        // result.
        setOutsideTouchable(true);
        setFocusable(true);
        init(context, view, cameraList, callback);
    }

    private void init(Context context, View view, List<Camera> cameraList, final Callback callback) {
        mContext = context;
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        final CheckBox cbMale = (CheckBox) view.findViewById(R.id.cb_male);
        final CheckBox cbFemale = (CheckBox) view.findViewById(R.id.cb_female);
        cbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    cbMale.setChecked(true);
                else
                    cbMale.setChecked(false);
            }
        });
        cbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    cbFemale.setChecked(true);
                else
                    cbFemale.setChecked(false);
            }
        });
        final FrameLayout layout = (FrameLayout) view.findViewById(R.id.layout);

        // Two cameras per row, separated by a white divider whose width comes from the dim16
        // dimension.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        RecyclerViewDecoration decoration = new RecyclerViewDecoration.Builder()
                .setDivider(context.getResources().getDimensionPixelSize(R.dimen.dim16), context.getResources().getColor(net.cgsoft.widget.R.color.white))
                .build();
        recyclerView.addItemDecoration(decoration);
        // The adapter keeps the caller's list rather than a copy, so the selected flags set by row
        // taps land on the caller's Camera objects.
        final InnerAdapter adapter = new InnerAdapter(cameraList);
        recyclerView.setAdapter(adapter);
        //取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only resets the choices and leaves the popup open; notifyDataSetChanged
                // makes the rows re-read the cleared flags.
                for (Camera c : adapter.getDataList()) c.setSelected(false);
                adapter.notifyDataSetChanged();
                cbMale.setChecked(false);
                cbFemale.setChecked(false);
            }
        });
        //确定
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only closes the popup; the result itself is built in the dismiss listener.
                dismiss();
            }
        });
        // Tapping the frame with id layout also dismisses, and so also delivers the result.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both boxes ticked give "1,2", only male gives "1", only female gives "2";
                // neither leaves gender null.
                String gender = null;
                if (cbMale.isChecked() && cbFemale.isChecked())
                    gender = "1,2";
                else if (cbMale.isChecked() && !cbFemale.isChecked())
                    gender = "1";
                else if (!cbMale.isChecked() && cbFemale.isChecked())
                    gender = "2";
                // The builder stays null until the first selected camera, so the callback gets
                // null rather than an empty string when nothing is selected.
                StringBuilder builder = null;
                for (Camera c : adapter.getDataList()) {
                    if (c.isSelected()) {
                        if (builder == null) builder = new StringBuilder();
                        builder.append(c.getId() + ",");
                    }
                }
                // Each id is written with a trailing comma, so the text is cut at the last comma:
                // ids 3 and 7 give "3,7," which becomes "3,7".
                callback.call(builder != null ? builder.toString().substring(0, builder.toString().lastIndexOf(",")) : null, gender);
            }
        });
    }

    /**
     * On API 24 and up the popup is placed over the activity's decor view at the anchor's bottom
     * edge, its window y plus its height; an anchor at y 200 with height 48 puts the popup's top
     * at 248. Older versions drop it down from the anchor, 1 pixel lower.
     */
    public void show(View anchorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            showAtLocation((((Activity) mContext).getWindow()).getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchorView.getHeight());
        } else {
            showAsDropDown(anchorView, 0, 1);
        }
    }

    class InnerAdapter extends CommonAdapter<Camera> {

        /**
         * Stores the given list as mTList without copying, so the popup and its caller share the
         * same Camera objects.
         */
        public InnerAdapter(List<Camera> cameraList) {
            this.mTList = cameraList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_filter_camera, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.checkBox)
            CheckBox mCheckBox;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * The checkbox is restored from the Camera's selected flag on every bind, so recycled
             * rows and the refresh after cancel show the stored state.
             */
            public void bindPosition(int position) {
                final Camera camera = mTList.get(position);
                mCheckBox.setText(camera.getNickname());
                mCheckBox.setChecked(camera.isSelected());
                // A row tap flips the checkbox and the Camera's flag together, keeping them in
                // step; the listener is set again on each bind, so it refers to the camera now
                // shown at this position.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCheckBox.isChecked()) {
                            mCheckBox.setChecked(false);
                            camera.setSelected(false);
                        } else {
                            mCheckBox.setChecked(true);
                            camera.setSelected(true);
                        }
                    }
                });
            }
        }
    }
}
