/*
 * Drives the life tab's city choice end to end against the Backend from StandIn.fresh(). Each test
 * sets the located city through a system property, then calls lifeHome, which polls with
 * StandIn.waitUntil first for the main screen's DiscoveryFragment and then for either its
 * HomeFragment or a question dialog. The first test checks that a city picked in Ac_CityList is
 * saved and later set against the located one. The second checks that a saved city equal to the
 * located one opens its home page without a question.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.cyralin.aiyouma.activity.Ac_CityList;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The life tab's city, from the location stand-in or picked in Ac_CityList. */
@RunWith(RobolectricTestRunner.class)
public class LifeCityJobTest {

    /**
     * Runs after each test so the located city set by one test never reaches the next;
     * TestApplication resets only the static fields it names, not system properties.
     */
    @After
    public void noLocation() {
        System.clearProperty("aiyouma.location.city");
    }

    /** The main screen on its start tab (life) and the home page the location gave it. */
    static HomeFragment lifeHome() {
        Ac_MainActivity main = Screens.open(Ac_MainActivity.class, Screens.intent(Ac_MainActivity.class));
        // A one-element array, because the lambda given to waitUntil may only read effectively
        // final locals, so it stores its find in the holder.
        DiscoveryFragment[] discovery = new DiscoveryFragment[1];
        StandIn.waitUntil("the life tab", () -> {
            // The scan is repeated on every poll, since the tab's fragment need not be added yet
            // when the screen first opens.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscoveryFragment) {
                    discovery[0] = (DiscoveryFragment) f;
                }
            }
            return discovery[0] != null;
        });
        HomeFragment[] home = new HomeFragment[1];
        // Stops on either outcome: the home page in the container, or an AlertDialog asking to
        // switch cities, in which case home[0] can still be null and the caller reads the dialog
        // itself.
        StandIn.waitUntil("the home page", () -> (home[0] = (HomeFragment)
                discovery[0].getChildFragmentManager().findFragmentById(R.id.container)) != null || Screens.dialog(android.support.v7.app.AlertDialog.class) != null);
        return home[0];
    }

    @Test
    public void theLocatedCityLeadsTheHomePageAndAPickedCityIsOfferedNextTime() {
        Backend b = StandIn.fresh();
        // The property holds "北京市" while every assertion expects "北京", so the trailing 市 is gone
        // by the time the city reaches the label and both requests.
        System.setProperty("aiyouma.location.city", "北京市");
        HomeFragment home = lifeHome();
        // Both conditions must hold before the asserts below read the two requests and the city
        // label.
        StandIn.waitUntil("the home list", () -> b.lastRequest("Activity", "activity_list") != null
                && "北京".equals(home.mTvCityName.getText().toString()));
        assertEquals("北京", b.lastRequest("Index", "index").get("cityname"));
        assertEquals("北京", b.lastRequest("Activity", "activity_list").get("cityname"));

        // The city list, opened as the wedding-services page opens it, keeps the picked city.
        Intent pick = Screens.intent(Ac_CityList.class).putExtra("LocationCity", "北京");
        Ac_CityList cities = Screens.open(Ac_CityList.class, pick);
        assertEquals("北京", ((android.widget.TextView) cities.findViewById(R.id.tv_location_city)).getText().toString());
        ListView list = cities.findViewById(R.id.lv_city);
        // Four rows with a fresh backend; position 2 gives 上海 with city id 3 here, and position 1
        // gives 北京 in the second test.
        StandIn.waitUntil("the cities", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // The pick ends the screen with RESULT_OK, the City in the CITY extra and the same City as
        // JSON in the CITY preference, which the next lifeHome compares with the located city.
        list.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("上海", ((CityForm.City) shadowOf(cities).getResultIntent().getParcelableExtra("CITY")).getCity());
        assertEquals("3", new com.google.gson.Gson().fromJson(
                SpUtil.getStringSharedPreferences(RuntimeEnvironment.getApplication(), "CITY"), CityForm.City.class).getCityid());

        // Located in 北京 with 上海 kept: the life tab asks; keeping 上海 loads 上海.
        b.clearRequests();
        // Second visit: the saved 上海 differs from the located 北京, so lifeHome returns on the
        // dialog rather than on a home page.
        lifeHome();
        AlertDialog ask = Screens.dialog(android.support.v7.app.AlertDialog.class);
        assertEquals("您当前所在的城市为北京,是否切换到北京?", ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the saved city, so the next activity_list request carries 上海
        // rather than 北京.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.waitUntil("the 上海 list", () -> b.lastRequest("Activity", "activity_list") != null);
        assertEquals("上海", b.lastRequest("Activity", "activity_list").get("cityname"));
    }

    @Test
    public void aSavedCityThatIsTheLocatedOneOpensItsHomePageWithoutAsking() {
        Backend b = StandIn.fresh();
        Ac_CityList cities = Screens.open(Ac_CityList.class, Screens.intent(Ac_CityList.class).putExtra("LocationCity", "北京"));
        ListView list = cities.findViewById(R.id.lv_city);
        StandIn.waitUntil("the cities", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Row 1 saves 北京 as the kept city before the main screen ever opens.
        list.performItemClick(null, 1, 1);

        // Located in 北京 with 北京 kept: no question, the 北京 home page.
        System.setProperty("aiyouma.location.city", "北京市");
        // Saved and located city match, so no dialog is shown and lifeHome returns a real home
        // page.
        HomeFragment home = lifeHome();
        assertNull(Screens.dialog(AlertDialog.class));
        assertNotNull(home);
        StandIn.waitUntil("the 北京 list", () -> b.lastRequest("Activity", "activity_list") != null);
        assertEquals("北京", b.lastRequest("Activity", "activity_list").get("cityname"));
    }
}
