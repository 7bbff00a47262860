/*
 * Hosts one child screen in a container frame and picks a city for the app from an AMap location
 * result or a default. An AMap callback stores the latest location. The no-argument
 * onLocationChanged turns it into a city name through changeCity, which may ask the user to choose
 * between that name and the city saved under CITY. checkCity switches the main activity between
 * two modes, records the choice in the isXiAn preference and shows BabyHomeFragment, which
 * setUserVisibleHint also shows. Once the city name is set it is kept, so later changeCity calls
 * return at once.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.model.ConfirmBean;
import com.cyralin.aiyouma.ui.activity.Callback;
import com.cyralin.aiyouma.ui.activity.MarryProductFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class LocationHomeFragment extends BaseFragment implements AMapLocationListener {


    @Bind(R.id.container)
    FrameLayout mContainer;


    public LocationHomeFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_discovry, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created once the activity exists, and reused by changeCity to post the location.
        mRequest =  new GsonRequest(mActivity);

        // Setting a click listener makes the container clickable. Touches that no child handles
        // stop here instead of reaching views behind it.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Latest AMap result, set by the AMap callback and read by the no-argument onLocationChanged.
     * It is null until the first result arrives.
     */
    AMapLocation mAMapLocation;
    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        // Each time this hook runs, the container gets a new BabyHomeFragment, whatever city was
        // chosen.
        showBabyHomeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private LocationManagerProxy mLocationManagerProxy;

    private void initLocation() {
        // The proxy is fetched once and kept until stopLocation clears it, so repeated calls reuse
        // it.
        if (mLocationManagerProxy == null) {
            mLocationManagerProxy = LocationManagerProxy.getInstance(getActivity());
        }
        mLocationManagerProxy.requestLocationData("lbs", 60 * 1000, 15, this);
        mLocationManagerProxy.setGpsEnable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void stopLocation() {
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            // Updates are removed before the proxy is destroyed. The field is then nulled, so the
            // next initLocation fetches a new proxy.
            mLocationManagerProxy.destory();
        }
        mLocationManagerProxy = null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only stores and logs the result. Choosing a city waits for the no-argument
        // onLocationChanged.
        mAMapLocation = aMapLocation;

            Log.i(TAG, "mAMapLocation:" + mAMapLocation.getAMapException().getErrorCode() + "|" + mAMapLocation.getAddress());

    }

    public void onLocationChanged() {

        // Only a stored result with error code 0 is used. No result, or any other code, falls back
        // to changeCity(null), which picks 西安.
        if (mAMapLocation != null && mAMapLocation.getAMapException().getErrorCode() == 0) {
            changeCity(mAMapLocation);
        } else {
            changeCity(null);
        }
    }


    private void changeCity(AMapLocation aMapLocation) {

        // The first call fixes mLocationCity, so every later call returns here without asking or
        // posting again.
        if (mLocationCity != null) {
            return;
        }
        if (aMapLocation == null||aMapLocation.getCity()==null) {
            mLocationCity="西安";
        }else{
            mLocationCity = aMapLocation.getCity();
        }


        // Drops the 市 character, so 西安市 becomes 西安 and names compare equal with or without the
        // suffix.
        if (mLocationCity.contains("市")) {
            mLocationCity = mLocationCity.replace("市","");
        }

        // The saved city is stored as JSON of CityForm.City. When none is saved, or the located
        // name is 全国, the comparison is skipped and the located name is applied directly.
        String data = SpUtil.getStringSharedPreferences(mActivity,"CITY");

        if (data != null&&!"全国".equals(mLocationCity)) {
            final CityForm.City city = new Gson().fromJson(data,CityForm.City.class);
            String oldCity = city.getCity();

            if (oldCity.contains("市")) {
                oldCity = oldCity.replace("市","");
            }
            // For example, a saved 西安市 and a located 西安 match after stripping and trimming, so no
            // dialog appears. A saved 西安 and a different located city open the dialog.
            if (!oldCity.trim().equals(mLocationCity.trim())) {
                // The first listener (cancel) keeps the saved city and the second (confirm)
                // switches to the located one. The return skips the direct checkCity call and the
                // location post below.
                showAlertDialog(mLocationCity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkCity(city.getCity().replace("市","").trim());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkCity(mLocationCity);
                    }
                });
                return;
            }
        }

        checkCity(mLocationCity);

        // 没有定位结果时无法上报位置
        if (aMapLocation == null) {
            return;
        }

        // Posts the province, city and district exactly as AMap gave them, with the 市 suffix kept.
        HashMap<String,String> map = new HashMap<>();
        map.put("province",aMapLocation.getProvince());
        map.put("city",aMapLocation.getCity());
        map.put("county",aMapLocation.getDistrict());
        mRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=location",map,ConfirmBean.class, new CallBack<ConfirmBean>() {
            @Override
            public void onResponse(ConfirmBean result) {
                if(result.getCode() == 1){

                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
    GsonRequest mRequest;

    /**
     * Pairs the current city name with mCityId. The name is null until changeCity has run.
     */
    public CityForm.City getLocationCity() {
        return new CityForm.City(mLocationCity,mCityId);
    }

    private String mLocationCity;
    private String mCityId;
    void checkCity(String city){
        new CityForm.City(city,"1","2");

        // Exact match on 西安 without the suffix. 西安 selects setWatchActivity and stores isXiAn
        // true. Any other name, such as 北京, selects setWatchTools and stores false.
        if ("西安".equals(city)) {
            // getActivity() is cast here, so the host must be an Ac_MainActivity and the fragment
            // must be attached.
            Ac_MainActivity activity1 = (Ac_MainActivity) getActivity();
            activity1.setWatchActivity();
            SpUtil.setBooleanSharedPerference("isXiAn", true);

        } else {
            Ac_MainActivity activity2 = (Ac_MainActivity) getActivity();
            activity2.setWatchTools();
            SpUtil.setBooleanSharedPerference("isXiAn", false);
        }
        // Whichever branch ran, the container ends up showing a new BabyHomeFragment.
        showBabyHomeFragment();
    }

    void showBabyHomeFragment(){
        BabyHomeFragment fragment = new BabyHomeFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);
        // commitAllowingStateLoss lets the replacement run even after the activity has saved its
        // state, where commit would throw. Such a change can be lost if that state is later
        // restored.
        transaction.commitAllowingStateLoss();
    }

    void showHomeFragment(final CityForm.City city) {
        // The callback sends a city name chosen in the child back through checkCity. checkCity
        // records it and replaces this child with BabyHomeFragment.
        HomeFragment fragment = HomeFragment.newInstance(city, mLocationCity, new Callback() {
            @Override
            public void call(String value) {
                checkCity(value);
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);
        transaction.commitAllowingStateLoss();

    }

    void showWatchFragment(){
        WatchFragment fragment = new WatchFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);
        transaction.commitAllowingStateLoss();
    }


    void showMonsterFragment(final CityForm.City city){
        // Same pattern as showHomeFragment: the child reports a chosen city name back through
        // checkCity.
        MonsterFragment fragment = com.cyralin.aiyouma.ui.fragment.MonsterFragment.newInstance(city, mLocationCity, new Callback() {
            @Override
            public void call(String value) {
                checkCity(value);
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);
        transaction.commitAllowingStateLoss();
    }

    void showMarryFragment(final CityForm.City city) {
        MarryProductFragment fragment = MarryProductFragment.newInstance(city, mLocationCity, new Callback() {
            @Override
            public void call(String value) {
                checkCity(value);
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);
        transaction.commitAllowingStateLoss();
    }

    void showAlertDialog(String city,DialogInterface.OnClickListener listener,DialogInterface.OnClickListener listener1){
        // Without an activity no dialog is built, so neither listener runs.
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setMessage("您当前所在的城市为" + city+",是否切换到"+city+"?");
            builder.setNegativeButton("取消",listener);
            builder.setPositiveButton("确定",listener1);
            // The dialog cannot be cancelled, so it closes only through one of its two buttons,
            // and each button calls checkCity.
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mContainer through LocationHomeFragment$$ViewBinder once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
