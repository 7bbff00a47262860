/*
 * Shows the bookings of one order as a list: onCreate wires an InnerAdapter to the list, posts the
 * order id to reserve_list under the online-camera path and, while the progress dialog shows,
 * waits for the reply, which either fills the adapter or switches the list to its empty or error
 * view. Each row shows one Record: the photographer, the photo date with the booking time, and the
 * state.
 */
package com.cyralin.aiyouma.ui.camera;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * 预约记录: the online photographer bookings of one order (Onlinecamer/reserve_list), newest
 * first. Extra "orderId".
 */
public class ReserveRecordActivity extends BaseActivity {

    /** Reply of Onlinecamer/reserve_list. */
    static class RecordList {
        /**
         * A code of 1 means success; any other code carries the reason in message.
         */
        int code;
        String message;
        List<Record> info;
    }

    /** One booking: the photographer, the photo date, when it was made and its state. */
    static class Record {
        String nickname;
        String photodate;
        String createtime;
        String status;
    }

    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;
    private InnerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_record);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("预约记录");
        mAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        HashMap<String, String> params = new HashMap<>();
        // Without an orderId extra the request still goes out, just with no order_photo_id
        // parameter.
        if (getIntent().getStringExtra("orderId") != null) {
            params.put("order_photo_id", getIntent().getStringExtra("orderId"));
        }
        // Both callbacks below dismiss this dialog again.
        showLoadingProgressDialog();
        new GsonRequest(mActivity).function(MarryConstant.ONLINE_CAMERA + "reserve_list", params, RecordList.class, new CallBack<RecordList>() {
            @Override
            public void onResponse(RecordList result) {
                dismissProgressDialog();
                if (result.code == 1) {
                    mAdapter.refresh(result.info);
                    // Counted after refresh, so a success that brings no bookings shows the empty
                    // text instead of a blank list.
                    if (mAdapter.getItemCount() == 0) {
                        mRecyclerView.showEmptyView("暂无预约记录");
                    }
                } else {
                    // showToast drops a null, blank or "null" message, so such a failure leaves
                    // the list blank without a notice.
                    showToast(result.message);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // The error text from the request layer is shown in the list itself rather than as
                // a toast.
                mRecyclerView.showErrorView(error);
            }
        });
    }

    class InnerAdapter extends CommonAdapter<Record> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_reserve_record, null));
        }

        /**
         * The cast holds because onCreateViewHolder creates only ViewHolder instances.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_date)
            TextView mTvDate;
            @Bind(R.id.tv_state)
            TextView mTvState;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindPosition(int position) {
                Record record = mTList.get(position);
                mTvName.setText(record.nickname);
                // Photo date and booking time share one line, separated by four spaces.
                mTvDate.setText("拍摄日期：" + record.photodate + "    预约于 " + record.createtime);
                mTvState.setText(record.status);
            }
        }
    }
}
