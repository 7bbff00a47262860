/*
 * Shows the member's shipping addresses in a ListView backed by an anonymous BaseAdapter that
 * reads the mAddresses field directly. onCreate wires the add button, the list and the item clicks
 * once. onResume fetches the list each time the screen comes back, so an address added in
 * Ac_AddShippingAddress appears on return. A successful response swaps mAddresses for the server's
 * list and notifies the adapter.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AddressBean;
import com.cyralin.aiyouma.model.AddressListBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's shipping addresses (OrderGoods/get_address_list), reloaded each time the screen
 * shows. Opened with extra "flag" "1" it is a picker: a tapped address goes back under "address"
 * with RESULT_OK.
 */
public class Ac_ShippingAddress extends BaseActivity {

    @Bind(R.id.lv_address)
    ListView mLvAddress;
    @Bind(R.id.tv_add_address)
    TextView mTvAddAddress;
    /**
     * Starts empty so the adapter can report zero rows before the first response arrives. The list
     * is replaced, not filled, on each load.
     */
    private List<AddressBean> mAddresses = new ArrayList<>();
    private GsonRequest mGsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shipping_address);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("收货地址");
        actionBarView.setBackListener(v -> finish());
        mGsonRequest = new GsonRequest(this);
        mTvAddAddress.setOnClickListener(v -> openActivity(Ac_AddShippingAddress.class));
        // mAdapter is set by a field initializer, so it already exists when onCreate runs, even
        // though it is declared further down.
        mLvAddress.setAdapter(mAdapter);
        mLvAddress.setOnItemClickListener((parent, view, position, id) -> {
            // Without flag "1" a tap does nothing. With it, the tapped AddressBean itself goes
            // back to the caller.
            if ("1".equals(getIntent().getStringExtra("flag"))) {
                Intent intent = new Intent();
                intent.putExtra("address", mAddresses.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGsonRequest.function(MarryConstant.ADDRESSLIST, null, AddressListBean.class, new CallBack<AddressListBean>() {
            @Override
            public void onResponse(AddressListBean result) {
                if (result.getCode() == 1) {
                    mAddresses = result.getData();
                    // The adapter reads mAddresses on every call, so pointing the field at the new
                    // list and notifying is enough to redraw.
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mAddresses.size();
        }

        @Override
        public Object getItem(int position) {
            return mAddresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_shipping_address, parent, false);
            }
            // Rows are reused through convertView. The name line joins the true name and phone
            // with two spaces, and the address line puts the area info directly before the street
            // address with no separator.
            AddressBean address = mAddresses.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(address.getTrue_name() + "  " + address.getMob_phone());
            ((TextView) convertView.findViewById(R.id.tv_address)).setText(address.getArea_info() + address.getAddress());
            return convertView;
        }
    };
}
