/*
 * Shows a full-screen, transparent popup that lists shop names in a three-column grid and reports
 * which one was tapped. The constructor only inflates the layout and sets window options. setData
 * stores the list and callback and builds the grid, so it must run before showDialog or the popup
 * shows no list. Tapping a shop passes its index to CallBack.clickitem and dismisses the popup.
 */
package com.cyralin.aiyouma.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

public class SelectShopPopup extends PopupWindow {
    private final View rootView;
    private View pupboby;
    private Context mContext;
    private RecyclerView dragRecyclerView;
    private ArrayList<String> mData;
    private CallBack mCallBack;
    public SelectShopPopup(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_server, null);
        setContentView(rootView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        update();
    }

    /**
     * Each call builds a new adapter and rebinds the click listeners, so calling it again replaces
     * the list rather than adding to it.
     */
    public void setData(ArrayList<String> data, CallBack callBack) {
        mData = data;
        mCallBack = callBack;
        initView(data, rootView);
    }

    private void initView(ArrayList<String> data, View rootView) {
        dragRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        View viewbody = rootView.findViewById(R.id.view_line);
        pupboby = rootView.findViewById(R.id.popup_body);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        dragRecyclerView.setLayoutManager(gridLayoutManager);
        Inadapter inadapter = new Inadapter();
        dragRecyclerView.setAdapter(inadapter);
        inadapter.refresh(data);
        // Tapping the surrounding area dismisses without a choice, while tapping view_line only
        // shows a prompt to choose a shop and leaves the popup open.
        pupboby.setOnClickListener(view -> dismiss());
        viewbody.setOnClickListener(view -> ToastUtil.showMessage("请选择门店"));
    }

    /**
     * The isShowing check keeps repeated calls from showing the popup a second time while it is
     * already visible.
     */
    public void showDialog(View view) {
        if (!isShowing())
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface CallBack {
        /**
         * Receives the index of the tapped shop in the list passed to setData.
         */
        void clickitem(int position);
    }

    public class Inadapter extends MyBaseAdapter<String> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, R.layout.item_select_shop, null);
            return new ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHodler viewholder = (ViewHodler) holder;
            viewholder.bindPosition(position);

        }

        public class ViewHodler extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_shop_name)
            TextView tvShopName;

            public ViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                String name = mTList.get(position);
                tvShopName.setText(name);
                // Every row gets the same gray text and background, so no row is styled as
                // selected.
                tvShopName.setTextColor(mContext.getResources().getColor(R.color.select_shop_gray));
                tvShopName.setBackgroundResource(R.drawable.select_shop_shape);
                tvShopName.setOnClickListener(view -> {
                    // With no callback set the tap does nothing, not even dismissing; otherwise
                    // the callback runs before the popup closes.
                    if (mCallBack != null) {
                        mCallBack.clickitem(position);
                        notifyDataSetChanged();
                        dismiss();
                    }
                });
            }
        }
    }
}
