/*
 * Confirms a hotel booking. It shows the appintroduce text from the intent and hides the action
 * bar's left menu. Both the button and the back key start the main screen with POSITION set to 2.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

public class Ac_HotelSuccess extends BaseActivity{
    @Bind(R.id.tv_conent)
    TextView tv_content;
    @Bind(R.id.tv_goto_mine)
    TextView tv_goto_mine;

    String appintroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_success);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.getLeftMenu().setVisibility(View.GONE);
        actionBarView.setTitle("酒店预约成功");
        appintroduce=getIntent().getStringExtra("appintroduce");
        tv_content.setText(appintroduce);
        tv_goto_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not return to the previous screen; it opens the main screen instead. The
        // method returns false for every key, back included, without passing any key to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent= new Intent(mActivity, Ac_MainActivity.class);
            intent.putExtra("POSITION", 2);
            startActivity(intent);
        }
        return false;
    }
}
