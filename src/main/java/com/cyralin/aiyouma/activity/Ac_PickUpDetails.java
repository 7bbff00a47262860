/*
 * Loads the goods of one photo order as soon as the screen is created and lists them in a
 * DragRecyclerView through InnerAdapter. onCreate builds the request from the intent extras. The
 * single callback then does one of three things: it hands the response's info list to the adapter,
 * shows the server's message, or turns the list into its error view. Each row is drawn by the
 * inner ViewHolder from the adapter's mTList at that row's position.
 */
package com.cyralin.aiyouma.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.PickUpBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 取件详情: the goods of one photo order to collect (Order/order_goods), each with its size,
 * amount, page and photo counts and whether it is ready or already collected. Extras "orderid",
 * "shopid".
 */
public class Ac_PickUpDetails extends BaseActivity {

    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;
    private InnerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_details);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("取件详情");
        mAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        HashMap<String, String> params = new HashMap<>();
        // An extra that is absent is left out of the request entirely, instead of being sent as a
        // null value.
        if (getIntent().getStringExtra("orderid") != null) {
            params.put("order_photo_id", getIntent().getStringExtra("orderid"));
        }
        if (getIntent().getStringExtra("shopid") != null) {
            params.put("shopid", getIntent().getStringExtra("shopid"));
        }
        // The progress dialog is dismissed first in both callbacks, so it closes whether the
        // request succeeds, is refused or fails.
        showLoadingProgressDialog();
        new GsonRequest(mActivity).function("https://app.example/index.php?g=cgapij&m=Order&a=order_goods&", params,
                PickUpBean.class, new CallBack<PickUpBean>() {
                    @Override
                    public void onResponse(PickUpBean result) {
                        dismissProgressDialog();
                        // The code is compared as a string here. Any value other than "1",
                        // including null, leads to a toast with the server's message and leaves
                        // the list as it was.
                        if ("1".equals(result.getCode())) {
                            mAdapter.refresh(result.getInfo());
                            // This check runs after refresh so that it sees the new count. An
                            // empty info list replaces the list with the "暂无取件商品" empty view.
                            if (mAdapter.getItemCount() == 0) {
                                mRecyclerView.showEmptyView("暂无取件商品");
                            }
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        // A transport failure is shown inside the list area instead of as a toast.
                        mRecyclerView.showErrorView(error);
                    }
                });
    }

    class InnerAdapter extends CommonAdapter<PickUpBean.InfoEntity> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_pick_up_goods, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_size)
            TextView mTvSize;
            @Bind(R.id.tv_number)
            TextView mTvNumber;
            @Bind(R.id.tv_state)
            TextView mTvState;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindPosition(int position) {
                PickUpBean.InfoEntity goods = mTList.get(position);
                mTvName.setText(goods.getGoodname());
                mTvSize.setText(goods.getGoodsizename() == null ? "" : goods.getGoodsizename());
                // For amount 2, P count 20 and page count 10, the line reads "数量:2  P数:20  张数:10".
                mTvNumber.setText("数量:" + goods.getGoodamount() + "  P数:" + goods.getGoodpnumber() + "  张数:" + goods.getGoodpagenumber());
                // Collected wins over ready. isout 1 gives "已取件" whatever isin is, isout 0 with
                // isin 1 gives "可取件", and any other pair, such as 0 and 0, gives "制作中".
                mTvState.setText(goods.getIsout() == 1 ? "已取件" : goods.getIsin() == 1 ? "可取件" : "制作中");
            }
        }
    }
}
