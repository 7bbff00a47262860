/*
 * Lists wedding car entries in a ListView backed by a fixed array of three image addresses, and
 * opens the car details screen when any row is tapped.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.MarryCarAdpater;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.Arrays;
import java.util.List;

public class Ac_OptionalMarryCar extends BaseActivity {
    MarryCarAdpater marryCarAdpater;
    private List<String> networkImages;
    private String[] images = {
            "http://www.721marry.com/UploadFiles_s/2010110401385157191.jpg",
            "http://3.pic.58control.cn/p2/big/n_1497378695364623.jpg",
            "http://pic43.nipic.com/20140703/18560820_181748885001_2.jpg"
    };

    @Bind(R.id.lv_car)
     ListView lv_car;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_optional_marry_car);
        // Must follow setContentView so lv_car can be found in the inflated layout.
        ButterKnife.bind(this);
        // Arrays.asList wraps the array in a fixed-size list, so the adapter cannot add or remove
        // entries.
        networkImages = Arrays.asList(images);
        marryCarAdpater =new MarryCarAdpater(this,networkImages);
        lv_car.setAdapter(marryCarAdpater);
        lv_car.setFocusable(false);
        lv_car.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Every row opens the same details screen and passes no position or extras.
                startActivity(new Intent(Ac_OptionalMarryCar.this,Ac_MarryCarDetails.class));
            }
        });
    }
}
