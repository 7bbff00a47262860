/*
 * Robolectric tests that walk the hotel-case, booking-success and wedding-goods screens, starting
 * from the intents their entry points use. Screens.open starts an activity, next reads the intent
 * it tried to start, and that intent is opened in turn. This chains one screen into the next. Each
 * test starts from a fresh backend, whose recorded requests are checked for the parameters the
 * screens sent. The 2000dp-high screen qualifier gives long pages enough room to lay out the items
 * the text checks look for.
 */
package com.cyralin.aiyouma.goods;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.MarryProductActivity;
import com.cyralin.aiyouma.ui.activity.ProductDetailActivity;
import com.cyralin.aiyouma.ui.activity.ProductListActivity;
import com.cyralin.aiyouma.ui.activity.SearchListActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNews;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotelCaseList;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotelSuccess;
import com.cyralin.aiyouma.ui.tao.SubjectListActivity;
import com.cyralin.youga.aiyouma.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.intent;
import static com.cyralin.aiyouma.support.Screens.next;
import static com.cyralin.aiyouma.support.Screens.open;
import static com.cyralin.aiyouma.support.Screens.shows;
import static com.cyralin.aiyouma.support.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Hotel cases, booking success and wedding goods, from their entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoodsJobsTest {

    /**
     * Reset before every test, so lastRequest only sees calls made by that test.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = StandIn.fresh();
    }

    @Test
    public void aHotelsCasesAndTheBookingSuccessPage() {
        Ac_HotelCaseList cases = open(Ac_HotelCaseList.class, intent(Ac_HotelCaseList.class).putExtra("hotelid", "1"));
        // Both cases must appear before the absence check runs; otherwise the check could pass
        // only because loading had not finished.
        StandIn.waitUntil("the cases", () -> shows(cases, "森系草坪婚礼") && shows(cases, "水晶大厅婚礼"));
        assertFalse(shows(cases, "小型家宴"));

        Ac_HotelSuccess success = open(Ac_HotelSuccess.class,
                intent(Ac_HotelSuccess.class).putExtra("appintroduce", "预约成功，顾问会尽快联系您"));
        assertTrue(shows(success, "预约成功，顾问会尽快联系您"));
        success.findViewById(R.id.tv_goto_mine).performClick();
        // The default of 0 means a missing POSITION extra would fail the check, not pass it.
        assertEquals(2, next(success, Ac_MainActivity.class).getIntExtra("POSITION", 0));
    }

    /** The goods page of a city, opened as the wedding-services page opens it. */
    private static MarryProductActivity goodsPage() {
        MarryProductActivity page = open(MarryProductActivity.class, intent(MarryProductActivity.class)
                .putExtra("city", new CityForm.City("西安", "1")).putExtra("LocationCity", "西安"));
        // Callers start only after a known item has loaded, so the categories, the subject banner
        // and the search button are all bound.
        StandIn.waitUntil("the goods", () -> shows(page, "法式一字肩婚纱 简约拖尾"));
        return page;
    }

    @Test
    public void goodsByCategoryAnItemsDetailAndTheSubject() {
        MarryProductActivity page = goodsPage();
        // The id of the City parcel, "1", is what the index request sends as cityid.
        assertEquals("1", b.lastRequest("taobaokeindex", "index").get("cityid"));
        tap(page, "相册");
        Intent list = next(page, ProductListActivity.class);
        // Categories are indexed flat across pages at ten a page, so index 11 is the second
        // category on the second page.
        assertEquals(11, list.getIntExtra("position", -1));
        ProductListActivity products = open(ProductListActivity.class, list);
        StandIn.waitUntil("the category's goods", () -> shows(products, "结婚相册 定制 影楼款"));
        // The tapped category's name becomes the search keyword for the list.
        assertEquals("相册", b.lastRequest("taobaokeindex", "searchtaobao").get("keyword"));
        tap(products, "结婚相册 定制 影楼款");
        ProductDetailActivity detail = open(ProductDetailActivity.class, next(products, ProductDetailActivity.class));
        // The price is shown with the ￥ sign and two decimals, next to the source label.
        assertTrue(shows(detail, "￥299.00"));
        assertTrue(shows(detail, "淘宝"));

        page.findViewById(R.id.sdv_subject).performClick();
        SubjectListActivity subject = open(SubjectListActivity.class, next(page, SubjectListActivity.class));
        StandIn.waitUntil("the subject's goods", () -> shows(subject, "喜糖盒成品 含糖 50盒") && shows(subject, "红色婚鞋 中跟 秀禾鞋"));
        // The album item is missing here, which shows the subject page lists its own goods rather
        // than the category results.
        assertFalse(shows(subject, "结婚相册 定制 影楼款"));
    }

    @Test
    public void searchingGoodsAndTheHotArticles() {
        MarryProductActivity page = goodsPage();
        page.findViewById(R.id.btn_search).performClick();
        SearchListActivity search = open(SearchListActivity.class, next(page, SearchListActivity.class));
        // The search box on the search page reuses the id btn_search that the goods page gives its
        // search button.
        EditText box = search.findViewById(R.id.btn_search);
        box.setText("婚纱");
        // Simulates the keyboard's search key, which is what starts the query; setting the text
        // alone does not.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil("the results", () -> shows(search, "法式一字肩婚纱 简约拖尾") && shows(search, "轻婚纱 出门纱 小拖尾"));
        assertFalse(shows(search, "喜糖盒成品 含糖 50盒"));

        Ac_HotNews hot = open(Ac_HotNews.class, intent(Ac_HotNews.class));
        StandIn.waitUntil("the hot articles", () -> shows(hot, "孕早期饮食注意事项"));
        // The hot-article list asks for term_id "-1".
        assertEquals("-1", b.lastRequest("Article", "getArticles").get("term_id"));
        assertFalse(shows(hot, "孕晚期如何数胎动"));
    }
}
