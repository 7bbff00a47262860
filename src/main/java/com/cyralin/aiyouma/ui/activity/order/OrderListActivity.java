package com.cyralin.aiyouma.ui.activity.order;

import android.os.Bundle;

import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

/**
 * 我的订单: the member's studio orders (OrderTypeFragment). Picking one shows it on the main
 * screen's order page and closes this screen.
 */
public class OrderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        initActionBar();
        actionBarView.setTitle("我的订单");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new OrderTypeFragment()).commit();
        }
    }
}
