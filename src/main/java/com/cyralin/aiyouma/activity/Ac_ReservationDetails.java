/*
 * Shows a single reservation. onCreate reads appointment_id from the launching intent, and
 * getMyVr_OrderDetails posts it to the appointment detail endpoint through gsonRequest. The
 * response loads the store and goods images with Picasso, fills the text fields, and picks the
 * state styling by whether a feed time is present. A loading dialog may be shown, and both
 * callbacks dismiss it.
 */
package com.cyralin.aiyouma.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AppointmentDetailsBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.view.CircleImageView;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class Ac_ReservationDetails extends BaseActivity {

    /**
     * Holds the activity itself, set in onCreate, for the Picasso calls made inside the callback.
     */
    Context mContext;
    @Bind(R.id.img_store_img)
    CircleImageView img_store_img; //店铺图片
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;         //店铺名称
    @Bind(R.id.tv_vr_state)
    TextView tv_vr_state;          //预约状态
    @Bind(R.id.tv_goods_name)
    TextView tv_goods_name;        //商品名称
    @Bind(R.id.tv_vr_indate)
    TextView tv_vr_indate;         //预约时间
    @Bind(R.id.tv_vr_code)
    TextView tv_vr_code;           //预约码
    @Bind(R.id.tv_appointment_feedtime)
    TextView tv_appointment_feedtime;//使用的时间
    @Bind(R.id.img_goods_image)
    ImageView img_goods_image;     //商品图片

    /**
     * Read from the intent extra appointment_id; it is null when that extra is missing.
     */
    String appointment_id;

    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reservation_details);
        // Views are bound before the request starts, so the callback can write into them.
        ButterKnife.bind(this);
        initActionBar();
        mContext = this;
        appointment_id = getIntent().getStringExtra("appointment_id");
        actionBarView.setTitle("预约单详情");
        gsonRequest = new GsonRequest(this);
        getMyVr_OrderDetails(true);
    }

    /**
     * 获取预约单详情
     *
     * @param m 是否显示加载框
     */
    public void getMyVr_OrderDetails(boolean m) {
        HashMap<String, String> params = new HashMap<>();
        // The dialog is shown only when m is true, but both callbacks dismiss it either way.
        if (m) {
            showLoadingProgressDialog();
        }
        params.put("appointment_id", appointment_id);
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Ecshop&a=appointment_detail", params, AppointmentDetailsBean.class, new CallBack<AppointmentDetailsBean>() {

            @Override
            public void onResponse(AppointmentDetailsBean result) {
                dismissProgressDialog();
                if (result != null) {
                    // The store avatar is scaled to 50 by 50 and shows a shop icon while it loads.
                    // The goods image is scaled to 150 by 150 with no placeholder.
                    Picasso.with(mContext).load(result.getAppointment().getStore_avatar())
                            .resize(50, 50).placeholder(R.drawable.icon_shop_title).into(img_store_img);
                    Picasso.with(mContext).load(result.getAppointment().getGoods_image())
                            .resize(150, 150).into(img_goods_image);
                    tv_shop_name.setText(result.getAppointment().getStore_name());
                    tv_goods_name.setText(result.getAppointment().getGoods_name());
                    tv_vr_indate.setText(result.getAppointment().getAppointment_time());
                    tv_vr_code.setText(result.getAppointment().getAppointment_code());
                    // A non-empty feed time marks the reservation as used, and the state and time
                    // are shown as they are. Otherwise both fields take colour f4666d, and the
                    // time field repeats the isfeed text in place of a time.
                    // getAppointment_feedtime must not return null here.
                    if (!result.getAppointment().getAppointment_feedtime().isEmpty()) {
                        tv_vr_state.setText(result.getAppointment().getAppointment_isfeed());  // 已使用
                        tv_appointment_feedtime.setText(result.getAppointment().getAppointment_feedtime()); // 已使用
                    } else {
                        tv_vr_state.setText(result.getAppointment().getAppointment_isfeed());   //未使用
                        tv_vr_state.setTextColor(getResources().getColor(R.color.f4666d)); //未使用
                        tv_appointment_feedtime.setTextColor(getResources().getColor(R.color.f4666d));//未使用
                        tv_appointment_feedtime.setText(result.getAppointment().getAppointment_isfeed()); // 未使用
                    }


                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }
}
