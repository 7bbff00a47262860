/*
 * Shows a full-screen coupon picker over a translucent backdrop, with two tabs whose titles carry
 * the usable and unusable counts returned by the server. The constructor inflates the layout, and
 * init wires the views and fires the first page request, so a network call starts as soon as the
 * popup is created. requestUpData replaces the list for the selected tab, and requestMoreData
 * appends the next page when the list is dragged; both share pageDefault as the paging cursor.
 * InnerAdapter tracks one selected row, the confirm bar hands that row to CallBack.success and
 * dismisses, and setData lets the caller restore a selection by coupon id.
 */
package com.cyralin.aiyouma.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CouponBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.circle.CouponDetailActivity;
import com.cyralin.aiyouma.ui.activity.circle.CouponMessageActivity;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 优惠券弹出层
 */

public class PouponPop extends PopupWindow {

    DisplayMetrics metrics;
    private TabLayout tabLayout;
    private Context mContext;
    private ImageView ivClose;
    private CallBack mCallBack;
    private DragRecyclerView recyclerView;
    /**
     * Holds "1" while the first tab is selected and "2" otherwise; the row holder reads it to
     * decide between selecting a row and opening its detail page.
     */
    private String mType = "1";
    private InnerAdapter innerAdapter;
    private LinearLayout rlSendMessage;
    private GsonRequest gsonRequest;
    private TextView tvUseMessage;
    private String mActivityId = "";
    /**
     * Stays null until the first successful response, so requestUpData uses it as the first-load
     * flag for adding tabs; the drag listener reads it directly, so it must already be set before
     * paging.
     */
    private PageDefault pageDefault;
    public PouponPop(Context context, CallBack callBack, String activityid) {
        mActivityId = activityid;
        mContext = context;
        mCallBack = callBack;
        metrics = context.getResources().getDisplayMetrics();
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        setAnimationStyle(R.style.AnimationPop);
        update();
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.quan_popup_single, null);
        setContentView(rootView);
        // init issues the first request, so constructing the popup starts loading before showPopup
        // is called.
        init(rootView);
    }

    private void init(View rootView) {
        gsonRequest = new GsonRequest(mContext);
        FrameLayout popup_body = (FrameLayout) rootView.findViewById(R.id.popup_body);
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        recyclerView = (DragRecyclerView) rootView.findViewById(R.id.recyclerView);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        rlSendMessage = (LinearLayout) rootView.findViewById(R.id.rl_send_message);
        tvUseMessage = (TextView) rootView.findViewById(R.id.tv_use_message);
        // Taps on the area around the content and on the close icon both just dismiss, without
        // calling back.
        popup_body.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(view -> dismiss());
        rlSendMessage.setOnClickListener(view -> {
            // The selection is handed back only when the list is non-empty and the selected index
            // lies in [0, size). For example, with 3 coupons and index 3 the else branch runs and
            // the callback gets -1 and null. The popup dismisses either way.
            if (mCallBack != null && innerAdapter != null && !innerAdapter.getList().isEmpty() && -1 != innerAdapter.getSelectPosition() && innerAdapter.getSelectPosition() < innerAdapter.getList().size()) {
                mCallBack.success(innerAdapter.getSelectPosition(), innerAdapter.getList().get(innerAdapter.getSelectPosition()));
                dismiss();
            } else {
                if (mCallBack != null) {
                    mCallBack.success(-1, null);
                }
                dismiss();
            }
        });
        innerAdapter = new InnerAdapter();
        recyclerView.setAdapter(innerAdapter,true);
        // Paging forward asks for page+1 with the pagetime from the last response.
        recyclerView.setOnDragListener(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("pagetype", "down");
            params.put("activity_id", mActivityId);
            params.put("type", (tabLayout.getSelectedTabPosition() + 1) + "");
            params.put("pagetime",pageDefault.getPagetime());
            params.put("page", (pageDefault.getPage()+1) + "");
            requestMoreData(params);
        });

        tvUseMessage.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, CouponMessageActivity.class)));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    mType = "1";
                    rlSendMessage.setVisibility(View.VISIBLE);
                } else {
                    mType = "2";
                    rlSendMessage.setVisibility(View.GONE);
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("type", mType);
                params.put("pagetype", "up");
                params.put("activity_id", mActivityId);
                requestUpData(params);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This request carries no type of its own; requestUpData fills it from the selected tab,
        // and before any tab exists TabLayout reports position -1, so the request goes out with
        // type "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("pagetype", "up");
        map.put("activity_id", mActivityId);
        requestUpData(map);
    }

    /**
     * Restores a selection by coupon id. Each row whose id matches sets the selected index, so
     * with duplicate ids the last match wins, and no match leaves the previous selection
     * unchanged. An empty or null id clears the selection to -1.
     */
    public void setData(int selectposition, String couponid) {
        if (innerAdapter != null) {
            if (!TextUtils.isEmpty(couponid)) {
                for (CouponBean.Data data : innerAdapter.getList()) {
                    if (couponid.equals(data.getId())) {
                        innerAdapter.refreshSelectPosition(innerAdapter.getList().indexOf(data));
                    }
                }
            } else {
                innerAdapter.refreshSelectPosition(-1);
            }

        }
    }

    /**
     * The anchor view only supplies the window token; the popup itself sits at the bottom,
     * centred, filling the screen.
     */
    public void showPopup(View v) {
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Receives the chosen index and coupon, or -1 and null when no valid row is selected.
     */
    public interface CallBack {
        void success(int position, CouponBean.Data couponData);

    }

    /**
     * Reloads the list from the first page for the selected tab. It overwrites any "type" already
     * in parms with the tab position plus one, so tab 0 asks for type "1" and tab 1 for type "2".
     */
    public void requestUpData(HashMap<String, String> parms) {
        recyclerView.showLoadingView();
        parms.put("type", (tabLayout.getSelectedTabPosition() + 1) + "");
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=ticket", parms, CouponBean.class, new com.cyralin.aiyouma.http.CallBack<CouponBean>() {
            @Override
            public void onResponse(CouponBean result) {
                if (1 == result.getCode()) {
                    // Tabs are added only on the first successful response, using the counts it
                    // returns; later reloads keep their original titles.
                    if (pageDefault == null) {
                        tabLayout.addTab(tabLayout.newTab().setText("可用优惠券\t(" +result.getUsecount() + ")"));
                        tabLayout.addTab(tabLayout.newTab().setText("不可用优惠券\t(" + result.getUncount() + ")"));
                        tabLayout.getTabAt(0).select();
                    }
                    pageDefault = result.getPageDefault();
                    innerAdapter.refresh(result.getData());
                    recyclerView.onDragState(result.getData().size());
                    if (result.getData().size() == 0){
                        recyclerView.showEmptyView("",R.drawable.no_coupon);
                    }else{
                        recyclerView.showItemView();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                recyclerView.onDragState(-1);
            }
        });
    }

    /**
     * Unlike requestUpData, this shows no loading view and appends rows instead of replacing them;
     * the pageDefault from this response becomes the cursor for the next drag.
     */
    public void requestMoreData(HashMap<String, String> parms) {
        parms.put("type", (tabLayout.getSelectedTabPosition() + 1) + "");
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=ticket", parms, CouponBean.class, new com.cyralin.aiyouma.http.CallBack<CouponBean>() {
            @Override
            public void onResponse(CouponBean result) {
                if (1 == result.getCode()) {
                    pageDefault = result.getPageDefault();
                    innerAdapter.addMore(result.getData());
                    recyclerView.onDragState(result.getData().size());
                }
            }
            @Override
            public void onFailure(String error) {
                recyclerView.onDragState(-1);
            }
        });
    }

    public class InnerAdapter extends MyBaseAdapter<CouponBean.Data> {
        /**
         * Starts at Java's default 0, so until setData or a tap changes it, the first usable
         * coupon is shown as selected; -1 means no selection.
         */
        private int mSelectPosition;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, R.layout.item_my_coupon, null);
            return new InnerAdapter.ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHodler viewHodler = (ViewHodler) holder;
            viewHodler.bindPosition(position);
        }

        /**
         * Redraws every row so the old and the new selection both update their check icons.
         */
        public void refreshSelectPosition(int position) {
            mSelectPosition = position;
            notifyDataSetChanged();
        }

        public int getSelectPosition() {
            return mSelectPosition;
        }

        public class ViewHodler extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_free)
            TextView tvFree;
            @Bind(R.id.tv_number)
            TextView tvNumber;
            @Bind(R.id.tv_coupon_type)
            TextView tvCouponType;
            @Bind(R.id.rl)
            RelativeLayout rl;
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.iv_coupon_date)
            ImageView ivCouponDate;
            @Bind(R.id.tv_out_date)
            TextView tvOutDate;
            @Bind(R.id.ll_zhe_kou)
            LinearLayout mLLZheKou;
            @Bind(R.id.iv_select_coupon)
            ImageView ivSelectCoupon;
            @Bind(R.id.tv_coupon_title)
            TextView tvCouponTitle;

            public ViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                CouponBean.Data data = mTList.get(position);
                // Type "0" rows show the free label and hide the discount block; every other type
                // shows the discount value from getDiscount.
                if ("0".equals(data.getType())) {
                    mLLZheKou.setVisibility(View.GONE);
                    tvFree.setVisibility(View.VISIBLE);
                    tvCouponType.setText("活动免费券");
                } else {
                    mLLZheKou.setVisibility(View.VISIBLE);
                    tvFree.setVisibility(View.GONE);
                    tvNumber.setText(data.getDiscount());
                    tvCouponType.setText("折扣卷");
                }
                // The date badge is chosen in order: sort "1" wins, then sort_type "1", then
                // sort_type "2", and any other value falls to the last drawable.
                if("1".equals(data.getSort())){
                    ivCouponDate.setImageDrawable(mContext.getResources().getDrawable(R.drawable.already_use));
                }else {
                    if ("1".equals(data.getSort_type())) {
                        ivCouponDate.setImageDrawable(mContext.getResources().getDrawable(R.drawable.already_date_iocn));
                    } else {
                        if ("2".equals(data.getSort_type())) {
                            ivCouponDate.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ji_jiang_out_date));
                        } else {
                            ivCouponDate.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zui_xin));
                        }
                    }
                }
                tvCouponTitle.setText(data.getName());
                tvTitle.setText(data.getStore_name());
                tvOutDate.setText("有效期：" + data.getStart_date() + "-" + data.getEnd_date());
                // The check icon appears only on the first tab, and only for the row at
                // mSelectPosition.
                if("1".equals(mType)){
                    ivSelectCoupon.setVisibility(mSelectPosition == position ? View.VISIBLE : View.GONE);
                }else {
                    ivSelectCoupon.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, replacing the previous one, so the
                // captured data and position always match the current row.
                itemView.setOnClickListener(view -> {
                    if ("2".equals(mType)) {
                        Intent intent = new Intent(mContext, CouponDetailActivity.class);
                        intent.putExtra("data",data);
                        intent.putExtra("type","2");
                        mContext.startActivity(intent);
                    } else {
                        // On the first tab a tap toggles the selection. If this row's check icon
                        // is visible it is the selected row, so the selection clears to -1;
                        // otherwise this row becomes selected. The full refresh then hides the
                        // icon on the previously selected row.
                        if (ivSelectCoupon.isShown())
                            mSelectPosition = -1;
                        else
                            mSelectPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
