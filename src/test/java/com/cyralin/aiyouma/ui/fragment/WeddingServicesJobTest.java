/*
 * Opens a city's wedding-services page and follows what it starts. openMonster builds the main
 * screen, finds its DiscoveryFragment, calls showMonsterFragment with the city and waits for the
 * page's class data, then measures and lays out its list so rows exist. The test saves 西安 as the
 * CITY preference before opening, since the page writes the city's feast id back into it, then
 * checks each entry's next intent with Screens.next and runs Ac_ShopList with the captured intent
 * to check the shops of one class.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyralin.aiyouma.activity.Ac_FindHotle;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.Ac_SearchList;
import com.cyralin.aiyouma.activity.Ac_ShopDetails;
import com.cyralin.aiyouma.activity.Ac_ShopList;
import com.cyralin.aiyouma.activity.Ac_WeddingParty;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.MarryProductActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_Design;
import com.cyralin.aiyouma.ui.budget.WeddingBudgetActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wedding-services page of a city, shown by the main screen's life tab
 * (DiscoveryFragment.showMonsterFragment, which nothing in the app calls yet), and what it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WeddingServicesJobTest {

    static MonsterFragment openMonster(CityForm.City city) {
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac_MainActivity.class)).setup().get();
        // Idles the looper so the tab fragments added during setup are present for the scan.
        ShadowLooper.idleMainLooper();
        // If no DiscoveryFragment turns up, discovery stays null and the showMonsterFragment call
        // throws.
        DiscoveryFragment discovery = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                discovery = (DiscoveryFragment) f;
            }
        }
        StandIn.settle(); // the life page's answers handled while it is still shown
        discovery.showMonsterFragment(city);
        ShadowLooper.idleMainLooper();
        final MonsterFragment monster = (MonsterFragment) discovery.getChildFragmentManager().findFragmentById(R.id.container);
        // mClassBean being set marks the shop class answer as handled.
        StandIn.waitUntil("the services page", () -> monster.mClassBean != null);
        // Measured and laid out by hand at 1080 by 1920 so the RecyclerView creates its child
        // views before anything reads or clicks them.
        monster.mDragRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        monster.mDragRecyclerView.layout(0, 0, 1080, 1920);
        return monster;
    }

    @Test
    public void theCityPageOpensItsServicesAndAShopListShowsTheClassShops() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        // The CITY preference holds 西安 before the page opens, as the page copies the feast id "2"
        // into it, asserted below.
        SpUtil.setStringSharedPerference("CITY", new Gson().toJson(new CityForm.City("西安", "1")));
        MonsterFragment monster = openMonster(new CityForm.City("西安", "1"));
        View page = monster.getView();

        assertEquals("西安", monster.mTvCityName.getText().toString());
        assertEquals("1", b.lastRequest("ecshop", "get_shopclass").get("cityid"));
        // The city's feast id is copied into the saved city.
        assertEquals("2", new Gson().fromJson(SpUtil.getStringSharedPreferences(monster.getActivity(), "CITY"),
                CityForm.City.class).getFeastid());
        // Two classes have goods in 西安: one card row each below the header.
        assertEquals(3, monster.mDragRecyclerView.getAdapter().getItemCount());

        page.findViewById(R.id.sdv_wedding_party).performClick();
        assertEquals(Ac_FindHotle.class.getName(), next(monster.getActivity()).getComponent().getClassName());
        page.findViewById(R.id.id_monster_wedding_budget).performClick();
        assertEquals(WeddingBudgetActivity.class.getName(), next(monster.getActivity()).getComponent().getClassName());
        page.findViewById(R.id.ll_marry_product).performClick();
        Intent product = next(monster.getActivity());
        assertEquals(MarryProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("西安", ((CityForm.City) product.getParcelableExtra("city")).getCity());
        MarryProductActivity goods = Robolectric.buildActivity(MarryProductActivity.class, product).setup().get();
        assertTrue(goods.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof com.cyralin.aiyouma.ui.activity.MarryProductFragment);
        StandIn.waitUntil("the wedding goods", () -> b.lastRequest("taobaokeindex", "index") != null);
        monster.mBtnSearch.performClick();
        assertEquals(Ac_SearchList.class.getName(), next(monster.getActivity()).getComponent().getClassName());

        // The ViewPager's first child is the grid of service entries; it is laid out by hand at
        // 1080 by 600 so getChildAt returns its cells.
        RecyclerView grid = (RecyclerView) ((ViewPager) page.findViewById(R.id.childViewPager)).getChildAt(0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        grid.getChildAt(0).performClick();
        assertEquals(Ac_WeddingParty.class.getName(), next(monster.getActivity()).getComponent().getClassName());
        // Cell 0 starts Ac_WeddingParty; cell 1 starts Ac_ShopList with class id 11 and the city
        // id 1.
        grid.getChildAt(1).performClick();
        Intent shops = next(monster.getActivity());
        assertEquals(Ac_ShopList.class.getName(), shops.getComponent().getClassName());
        assertEquals("11", shops.getStringExtra("sc_id"));
        assertEquals("1", shops.getStringExtra("CityId"));

        // Started with that intent, the shop list titles itself 婚纱摄影, lists 2 shops, and its first
        // row opens Ac_ShopDetails for store 301.
        Ac_ShopList list = Robolectric.buildActivity(Ac_ShopList.class, shops).setup().get();
        ListView rows = list.findViewById(R.id.lv_list);
        StandIn.waitUntil("the shops", () -> rows.getAdapter() != null);
        assertEquals("婚纱摄影", list.actionBarView.getTitle().getText().toString());
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        Intent shop = shadowOf(list).getNextStartedActivity();
        assertEquals(Ac_ShopDetails.class.getName(), shop.getComponent().getClassName());
        assertEquals("301", shop.getStringExtra("store_id"));
    }
}
