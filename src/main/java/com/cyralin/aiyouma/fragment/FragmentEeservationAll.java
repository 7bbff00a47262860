/*
 * onCreateView binds the views, connects the adapter, row clicks and pull-to-refresh, then starts
 * the first requestList. Each successful response replaces the whole list, with no paging, and the
 * anonymous adapter reads mAppointments directly, so replacing the list and calling
 * notifyDataSetChanged is how rows change. Subclasses change only the type sent. Responses that
 * arrive after onDestroyView has unbound the views are ignored.
 */
package com.cyralin.aiyouma.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_ReservationDetails;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AppointmentDetailsBean;
import com.cyralin.aiyouma.model.AppointmentListBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "Appointments" tab of all the member's goods appointments (ecshop/appointment_list); a row opens
 * Ac_ReservationDetails. FragmentEeservationOK and FragmentEeservationNo list those the shop has
 * or has not called back.
 */
public class FragmentEeservationAll extends BaseFragment {

    /**
     * Package-private because the generated binder in this package assigns these fields directly.
     */
    @Bind(R.id.lv_all_order)
    ListView mListView;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_no_collection)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_goto)
    TextView mTvGoto;
    /**
     * Shared by the adapter and the row click listener, so a row's position is also its index
     * here; it is replaced on each success, never appended to.
     */
    private List<AppointmentDetailsBean.Appointment> mAppointments = new ArrayList<>();

    /**
     * The "type" sent: "" all, "1" called back by the shop, "0" not yet.
     */
    protected String type() {
        // The empty string is still sent as "type"; it is not left out of the request.
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_order, container, false);
        // Must come before any bound field is used.
        ButterKnife.bind(this, rootView);
        mTvContent.setText("暂无预约");
        mTvGoto.setVisibility(View.GONE);
        // The adapter field is set when the fragment is constructed, so it already exists here.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mActivity, Ac_ReservationDetails.class);
            intent.putExtra("appointment_id", mAppointments.get(position).getAppointment_id());
            startActivity(intent);
        });
        // Pull-to-refresh reruns the same full request with the same type.
        mRefreshLayout.setOnRefreshListener(this::requestList);
        requestList();
        return rootView;
    }

    private void requestList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type());
        new GsonRequest(mActivity).function(MarryConstant.APPONINTMENT_LIST, params, AppointmentListBean.class, new CallBack<AppointmentListBean>() {
            @Override
            public void onResponse(AppointmentListBean result) {
                // After unbinding, mRefreshLayout is null; the late result is dropped, so no
                // unbound view is touched.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                // Code 1 means success; any other code shows the server message and keeps the rows
                // already shown.
                if (result.getCode() == 1) {
                    mAppointments = result.getData();
                    // The empty panel shows only when the new list has zero entries.
                    mLlEmpty.setVisibility(mAppointments.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // The same guard as on success, so a late failure shows no toast either.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                showToast(error);
            }
        });
    }

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mAppointments.size();
        }

        @Override
        public Object getItem(int position) {
            return mAppointments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, since the rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is none to reuse; the child views are looked up again
            // on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_favorite, parent, false);
            }
            AppointmentDetailsBean.Appointment appointment = mAppointments.get(position);
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_image)).setImageURI(appointment.getGoods_image());
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(appointment.getGoods_name());
            ((TextView) convertView.findViewById(R.id.tv_intro)).setText(appointment.getStore_name() + "  "
                    + appointment.getAppointment_time() + "  " + appointment.getAppointment_isfeed());
            return convertView;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which turns on the guards in requestList's callbacks.
        ButterKnife.unbind(this);
    }
}
