/*
 * Robolectric tests of how the wedding-goods page lays out its categories in a ViewPager.
 * Categories go ten to a page. The dot indicator and the full pager height are checked with twelve
 * categories, and a half-height pager without dots with five. A tapped category sends
 * ProductListActivity its index across all pages, plus the whole category list. The count is
 * changed by trimming the backend's seed before the page opens, because the page reads it only on
 * load.
 */
package com.cyralin.aiyouma.goods;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.MarryProductActivity;
import com.cyralin.aiyouma.ui.activity.ProductListActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Backend;
import server.GoodsArea;

import static com.cyralin.aiyouma.support.Screens.next;
import static com.cyralin.aiyouma.support.Screens.open;
import static com.cyralin.aiyouma.support.Screens.shows;
import static com.cyralin.aiyouma.support.Screens.tap;
import static org.junit.Assert.assertEquals;

/** The category pages of the wedding-goods page: ten categories a page, the flat index passed on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoodsRulesTest {

    /**
     * Opens the page with the same city extras the app passes, and returns once the first
     * category, 婚纱, is shown.
     */
    private static MarryProductActivity goodsPage() {
        MarryProductActivity page = open(MarryProductActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MarryProductActivity.class).putExtra("city", new CityForm.City("西安", "1")).putExtra("LocationCity", "西安"));
        StandIn.waitUntil("the categories", () -> shows(page, "婚纱"));
        return page;
    }

    @Test
    public void twelveCategoriesMakeTwoPagesAndTheIndexCountsTenAPage() {
        StandIn.fresh();
        MarryProductActivity page = goodsPage();
        ViewPager pager = page.findViewById(R.id.viewPager);
        // Twelve categories at ten a page need ceil(12 / 10) = 2 pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.indicatorLayout).getVisibility());
        assertEquals(page.getResources().getDimensionPixelSize(R.dimen.dim320), pager.getLayoutParams().height);
        tap(page, "婚纱");
        assertEquals(0, next(page, ProductListActivity.class).getIntExtra("position", -1));
        tap(page, "气球");
        Intent balloons = next(page, ProductListActivity.class);
        // 气球 is first on the second page, so its flat index is 1 × 10 + 0 = 10.
        assertEquals(10, balloons.getIntExtra("position", -1));
        // The whole list of twelve categories is passed on, not just the tapped one.
        assertEquals(12, balloons.getParcelableArrayListExtra("ProductTypes").size());
    }

    @Test
    public void fiveCategoriesMakeOneHalfHighPageWithoutDots() {
        Backend b = StandIn.fresh();
        // The seed lives in the backend state; trimming its types must happen before goodsPage,
        // since the page loads them when it opens.
        GoodsArea.Seed seed = GoodsArea.goods(b.state());
        seed.types = seed.types.subList(0, 5);
        MarryProductActivity page = goodsPage();
        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(R.id.indicatorLayout).getVisibility());
        // Five categories fill one page, so the dots are hidden and the pager is half of dim320
        // high.
        assertEquals(page.getResources().getDimensionPixelSize(R.dimen.dim320) / 2, pager.getLayoutParams().height);
    }
}
