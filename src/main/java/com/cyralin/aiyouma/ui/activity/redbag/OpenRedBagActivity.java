/*
 * Opens red packets one at a time. On create, the number of waiting packets is fetched into
 * mCount. While the screen is resumed, the accelerometer is registered. A hard enough movement, or
 * a tap on the packet image, calls shake. shake sends one open request, shows the server message
 * and, on code 1, takes the new count from the answer. mShaking and mCount together decide whether
 * another shake may send a request.
 */
package com.cyralin.aiyouma.ui.activity.redbag;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.HaveRedBagBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * 摇红包: shows how many red packets wait (Red/is_red_packet) and opens one per shake of the phone
 * or tap on the packet (Red/shake). Once a packet is opened the result is RESULT_OK, so the order
 * page reloads its count.
 */
public class OpenRedBagActivity extends BaseActivity implements SensorEventListener {

    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.iv_shake)
    ImageView mIvShake;
    @Bind(R.id.tv_result)
    TextView mTvResult;
    private GsonRequest mGsonRequest;
    private SensorManager mSensorManager;
    /**
     * Stays 0 until the first count arrives, so shakes before then are ignored. Each successful
     * open replaces it with the server's new count.
     */
    private int mCount;
    /**
     * Set when an open request is sent and cleared in both callbacks. A single hand shake produces
     * many sensor events in a row, and this flag keeps them to one request.
     */
    private boolean mShaking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_red_bag);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("摇红包");
        mGsonRequest = new GsonRequest(mActivity);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mIvShake.setOnClickListener(v -> shake());
        getCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Devices without an accelerometer skip registration; the packet can still be opened by
        // tapping the image.
        Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            // Unregistered in onPause to match the registration in onResume, so that no sensor
            // events arrive while the screen is not in front.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Compares the squared magnitude with 19² (361) to avoid a square root. At rest the phone
        // reads about gravity, 9.8 m/s², which squares to about 96, so it stays below. A reading
        // of (15, 10, 8) gives 225 + 100 + 64 = 389, which is above 361 and counts as a shake.
        if (x * x + y * y + z * z > 19 * 19) {
            shake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void showCount(int count) {
        mCount = count;
        // Any count of 0 or less shows the "no packets" text. The stored count then makes shake
        // return at once.
        mTvCount.setText(count > 0 ? "你有" + count + "个红包待拆，摇一摇手机拆红包" : "暂无待拆的红包");
    }

    private void getCount() {
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Red&a=is_red_packet", new HashMap<String, String>(),
                HaveRedBagBean.class, new CallBack<HaveRedBagBean>() {
                    @Override
                    public void onResponse(HaveRedBagBean result) {
                        if (result.getCode() == 1) {
                            // A non-1 code leaves mCount at its previous value, so shakes stay
                            // disabled if the count has never loaded.
                            showCount(result.getCount());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                    }
                });
    }

    /** One packet per shake; shakes while a request runs or with none left are ignored. */
    private void shake() {
        // Returns without sending anything while a request is in flight or when no packets are
        // counted.
        if (mShaking || mCount <= 0) {
            return;
        }
        mShaking = true;
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=Red&a=shake", new HashMap<String, String>(),
                HaveRedBagBean.class, new CallBack<HaveRedBagBean>() {
                    @Override
                    public void onResponse(HaveRedBagBean result) {
                        // The flag is cleared before anything else, so the next shake is allowed
                        // whatever the result code is.
                        mShaking = false;
                        mTvResult.setText(result.getMessage());
                        if (result.getCode() == 1) {
                            showCount(result.getCount());
                            // The result stays RESULT_OK even if later opens fail, because nothing
                            // sets it back.
                            setResult(RESULT_OK);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        mShaking = false;
                        showToast(error);
                    }
                });
    }
}
