/*
 * Shows a child fragment in a container, chosen from the user's city. Each time the fragment
 * becomes visible it requests network-based location updates, and the first result, successful or
 * not, fixes mLocationCity once, with a default name used on failure. That name is then compared
 * with the city saved under "CITY" in preferences, and the user is asked to choose when the two
 * differ. checkCity puts a HomeFragment for the chosen city into the container, and the child
 * fragments' callbacks return to checkCity to rebuild it for another city. Location updates stop
 * on pause.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.ui.activity.Callback;
import com.cyralin.aiyouma.ui.activity.MarryProductFragment;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

public class DiscoveryFragment extends BaseFragment implements AMapLocationListener {


    /**
     * Assigned by the ViewBinder during onCreateView and set back to null in onDestroyView.
     */
    @Bind(R.id.container)
    FrameLayout mContainer;
    /**
     * Set only once per fragment instance, because changeCity returns at once when it is already
     * non-null.
     */
    private String mLocationCity;
    AMapLocation mAMapLocation;

    GsonRequest mRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_discovry, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRequest = new GsonRequest(mActivity);
        // Setting even an empty listener makes the container clickable, so touches on its empty
        // areas are consumed there.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();

        // Runs on each visible transition, so location is requested again after every pause.
        initLocation();
    }

    private LocationManagerProxy mLocationManagerProxy;

    private void initLocation() {
        // stopLocation nulls the proxy, so after a pause a new instance is obtained here.
        if (mLocationManagerProxy == null) {
            mLocationManagerProxy = LocationManagerProxy.getInstance(getActivity());
        }
        // Uses the "lbs" provider with a 60 * 1000 = 60000 ms minimum interval and a minimum
        // distance of 15, then turns GPS off.
        mLocationManagerProxy.requestLocationData("lbs", 60 * 1000, 15, this);
        mLocationManagerProxy.setGpsEnable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocation();
    }

    private void stopLocation() {
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            // The proxy is released and the reference cleared, so the next initLocation call has
            // to obtain a new one.
            mLocationManagerProxy.destory();
        }
        mLocationManagerProxy = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        mAMapLocation = aMapLocation;
        // The log line calls getAMapException() on the result, and onLocationChanged() below reads
        // it as well.
        Log.i(TAG, "mAMapLocation:" + mAMapLocation.getAMapException().getErrorCode() + "|" + mAMapLocation.getAddress());
        onLocationChanged();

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

    /**
     * The platform Location callback is left empty; only the AMapLocation overload drives the city
     * choice.
     */
    @Override
    public void onLocationChanged(Location location) {


    }

    public void onLocationChanged() {
        // An error code of 0 counts as success; any other code passes null, which makes changeCity
        // use the default city.
        if (mAMapLocation != null && mAMapLocation.getAMapException().getErrorCode() == 0) {

            changeCity(mAMapLocation);


        } else {
            changeCity(null);

        }
    }

    private void changeCity(AMapLocation aMapLocation) {
        // Only the first result goes on; for example, a second update 60 s later returns here
        // without changing anything.
        if (mLocationCity == null) {
            if (aMapLocation != null && aMapLocation.getCity() != null) {
                mLocationCity = aMapLocation.getCity();

                Log.i(TAG, "aMapLocation:" + aMapLocation.getCity());

            } else {
                // The fixed default used when there is no location or the location has no city
                // name.
                mLocationCity = "西安";

            }
            if (mLocationCity.contains("市")) {
                // replace removes every occurrence of 市, not only a trailing one, so the located
                // name and the saved name are compared in the same stripped form.
                mLocationCity = mLocationCity.replace("市", "");
            }
        } else {
            return;
        }

        String json = SpUtil.getStringSharedPreferences(mActivity, "CITY");
        // The comparison is skipped when no city is saved or when the located name is the literal
        // 全国; in both cases the located name is used directly.
        if (json != null && !"全国".equals(mLocationCity)) {
            final Gson gson = new Gson();
            final CityForm.City city = gson.fromJson(json, CityForm.City.class);
            String cityName = city.getCity();
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            // When the names match, no dialog is shown and the saved city is used directly.
            if (!cityName.trim().equals(mLocationCity.trim())) {
                // The first listener goes to the negative button and keeps the saved city; the
                // second goes to the positive button and switches to the located city.
                showAlertDialog(mLocationCity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkCity(city.getCity());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkCity(mLocationCity);

                    }
                });
            } else {
                checkCity(city.getCity());
            }

        } else {
            checkCity(mLocationCity);

        }


    }


    private String mCityId;

    public CityForm.City getLocationCity() {

        return new CityForm.City(mLocationCity, mCityId);
    }


    void checkCity(String city) {
        // Builds the city with the fixed arguments "1" and "2", and sets the isXiAn preference to
        // true on every call, whatever city is passed.
        CityForm.City cityForm = new CityForm.City(city, "1", "2");
        showHomeFragment(cityForm);
        SpUtil.setBooleanSharedPerference("isXiAn", true);
    }


    void showHomeFragment(CityForm.City city) {
        // The callback lets the home fragment ask for another city, which comes back here and
        // replaces the fragment again.
        HomeFragment fragment = HomeFragment.newInstance(city, mLocationCity, new Callback() {
            @Override
            public void call(String city) {
                checkCity(city);

            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trasaction = fragmentManager.beginTransaction();
        trasaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss does not throw if the host state has already been saved, but the
        // replacement can then be lost on restore.
        trasaction.commitAllowingStateLoss();
        // Assumes the host is Ac_MainActivity; another host throws ClassCastException, and a
        // detached fragment gets null here.
        Ac_MainActivity activity = (Ac_MainActivity) getActivity();
        activity.setWatchActivity();

    }

    void showWatchFragment() {
        WatchFragment fragment = new WatchFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trasaction = fragmentManager.beginTransaction();
        trasaction.replace(R.id.container, fragment);
        trasaction.commitAllowingStateLoss();
        Ac_MainActivity activity = (Ac_MainActivity) getActivity();
        // Unlike the home path, this one calls setWatchTools on the host; the monster and marry
        // paths below do not touch the host at all.
        activity.setWatchTools();
    }

    void showMonsterFragment(CityForm.City city) {
        MonsterFragment fragment = MonsterFragment.newInstance(city, mLocationCity, new Callback() {
            @Override
            public void call(String city) {
                checkCity(city);

            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trasaction = fragmentManager.beginTransaction();
        trasaction.replace(R.id.container, fragment);
        trasaction.commitAllowingStateLoss();
    }


    void showMarryFragment(CityForm.City city) {
        MarryProductFragment fragment = MarryProductFragment.newInstance(city, mLocationCity, new Callback() {
            @Override
            public void call(String cityName) {
                checkCity(cityName);
            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();

    }


    void showAlertDialog(String msg, DialogInterface.OnClickListener cancle, DialogInterface.OnClickListener ok) {

        // When the fragment is detached no dialog appears and neither listener runs, so no child
        // fragment is shown for that location.
        if (getActivity() != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);

            // The located name appears twice in the message: once as the current city and once as
            // the city to switch to.
            builder.setMessage("您当前所在的城市为" + msg + ",是否切换到" + msg + "?");
            builder.setNegativeButton("取消", cancle);
            builder.setPositiveButton("确定", ok);
            // Not cancelable, so the user has to pick one of the two buttons and a child fragment
            // always follows.
            builder.setCancelable(false);
            builder.show();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which nulls mContainer once the view is gone.
        ButterKnife.unbind(this);
    }


}
