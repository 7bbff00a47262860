package com.cyralin.aiyouma.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.Ac_ShopList;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.mall.Ac_Design;
import com.cyralin.aiyouma.ui.activity.mall.Ac_WeddingPlanner;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules: category pages, the planner count, the closed class, a planner request, a free design
 * leading to the shops.
 */
@RunWith(RobolectricTestRunner.class)
public class WeddingServicesRulesTest {

    @Test
    public void classesArePagedByEightAndAClosedClassOnlySaysSo() {
        StandIn.fresh();
        Session.logIn("13800000004");
        MonsterFragment monster = WeddingServicesJobTest.openMonster(new CityForm.City("西安", "1"));
        View page = monster.getView();
        ViewPager pager = page.findViewById(R.id.childViewPager);
        // 9 classes: a page of 8 and a page of 1, so the page dots show.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.indicatorLayout).getVisibility());
        // 4 shops in 西安.
        assertEquals("4位资深统筹顾问可提供结婚服务", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());

        // The pager's first child is the first page's grid; it is measured and laid out at 1080 by
        // 600 because a RecyclerView creates no child views until a layout pass, and getChildAt
        // would otherwise return null.
        RecyclerView grid = (RecyclerView) pager.getChildAt(0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        // The first page holds 8 of the 9 classes, which shows the paging by eight.
        assertEquals(8, grid.getAdapter().getItemCount());
        // The item at index 5 is the closed class in the seed data; clicking it only shows the
        // toast.
        grid.getChildAt(5).performClick();
        assertEquals("暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        // No intent was recorded, so the closed class opened no screen.
        assertNull(shadowOf(monster.getActivity()).getNextStartedActivity());
    }

    @Test
    public void aPlannerRequestGoesWithThePickedServicesOnly() {
        Backend b = StandIn.fresh();
        // No login here; setup() takes the planner through create, start and resume, and its
        // service list gets an adapter only after the answer is handled.
        Ac_WeddingPlanner planner = Robolectric.buildActivity(Ac_WeddingPlanner.class).setup().get();
        ListView services = planner.findViewById(R.id.lv_service);
        StandIn.waitUntil("the services", () -> services.getAdapter() != null);
        // Every open class but the banquet.
        assertEquals(7, services.getAdapter().getCount());
        ((EditText) planner.findViewById(R.id.et_name)).setText("李娜");
        ((EditText) planner.findViewById(R.id.et_phone)).setText("13800000004");
        // A submit with no service picked is refused with a toast.
        planner.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择需要的服务", ShadowToast.getTextOfLatestToast());
        // Two items, at positions 0 and 1, are picked by passing their position and id with a null
        // view.
        services.performItemClick(null, 0, 0);
        services.performItemClick(null, 1, 1);
        planner.findViewById(R.id.btn_submit).performClick();
        StandIn.waitUntil("the request taken", planner::isFinishing);
        // lastRequest gives the parameters of the last recorded call to that module and action;
        // only the two picked ids are sent.
        assertEquals("11,12", b.lastRequest("ecshop", "postweddingservice").get("sc_ids"));
    }

    @Test
    public void aFreeDesignTheServerTakesOpensTheFirstClassShops() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        MonsterFragment monster = WeddingServicesJobTest.openMonster(new CityForm.City("西安", "1"));
        monster.getView().findViewById(R.id.ll_marry_plan).performClick();
        // Robolectric records the started intent but does not launch it, so the design screen is
        // built from it by hand.
        Intent asked = shadowOf(monster.getActivity()).getNextStartedActivity();
        Ac_Design design = Robolectric.buildActivity(Ac_Design.class, asked).setup().get();

        design.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写称呼和手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) design.findViewById(R.id.et_name)).setText("李娜");
        ((EditText) design.findViewById(R.id.et_phone)).setText("1380000");
        design.findViewById(R.id.btn_submit).performClick();
        StandIn.waitUntil("the refusal", () -> "请填写称呼和正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!design.isFinishing());

        ((EditText) design.findViewById(R.id.et_phone)).setText("13800000004");
        design.findViewById(R.id.btn_submit).performClick();
        // Finishing, with RESULT_OK, marks the request as taken.
        StandIn.waitUntil("the request taken", design::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(design).getResultCode());
        assertEquals("李娜", b.lastRequest("ecshop", "freedesign_post").get("name"));

        // The design screen's result is not routed back on its own, so the fragment's
        // onActivityResult is called directly with code 333.
        monster.onActivityResult(333, Activity.RESULT_OK, null);
        Intent shops = shadowOf(monster.getActivity()).getNextStartedActivity();
        assertEquals(Ac_ShopList.class.getName(), shops.getComponent().getClassName());
        // The first class opens, sc_id 10, the banquet; the planner's list of 7 left this class
        // out.
        assertEquals("10", shops.getStringExtra("sc_id"));
        assertEquals("婚宴", shops.getStringExtra("name"));
    }
}
