/*
 * One long purchase journey for member 3, who sees the full 399 price here. It covers the goods
 * page with following and a shop picked from a popup, then the confirmation screen: no address at
 * first, two added, then one picked from the address list. It ends with the order request, a
 * successful WeChat result and the pay-success page. Results between screens are handed over with
 * receiveResult. Payment comes in by calling WXPayEntryActivity.onResp directly. confirmation is
 * also used by the rules test.
 */
package com.cyralin.aiyouma.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.model.AddressBean;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.youga.aiyouma.R;
import com.cyralin.youga.aiyouma.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A goods page, the order confirmation with its addresses, paying and the result page. */
@RunWith(RobolectricTestRunner.class)
public class LifeGoodsJobTest {

    /**
     * Opens the confirmation screen and returns once the goods name is filled in, so its prices
     * can be read at once.
     */
    static Ac_Order_AffrimActivity confirmation(Intent intent) {
        Ac_Order_AffrimActivity order = Screens.open(Ac_Order_AffrimActivity.class, intent);
        StandIn.waitUntil("the order", () -> order.tvGoodName.getText().length() > 0);
        return order;
    }

    /**
     * Adds an address through its own screen and waits until that screen finishes. The street
     * number is the phone's last two digits, so "13800000003" gives "南大街03号".
     */
    static void addAddress(Activity from, String name, String phone) {
        Ac_AddShippingAddress add = Screens.open(Ac_AddShippingAddress.class, Screens.intent(Ac_AddShippingAddress.class));
        add.mEtName.setText(name);
        add.mEtPhone.setText(phone);
        add.mEtArea.setText("陕西省西安市碑林区");
        add.mEtAddress.setText("南大街" + phone.substring(9) + "号");
        add.mTvSave.performClick();
        StandIn.waitUntil("the address", add::isFinishing);
    }

    @Test
    public void buyingPicksAShopAndAnAddressThenPaysAndShowsTheResult() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000003");
        Ac_GoodsActivity goods = Screens.open(Ac_GoodsActivity.class, Screens.intent(Ac_GoodsActivity.class).putExtra("goods_id", "1"));
        // The goods page shows both prices: 299.00 for members and 399.00 in full.
        Screens.waitFor(goods, "会员价￥299.00");
        assertTrue(Screens.shows(goods, "￥399.00"));
        // Following the shop works from the goods page too.
        Screens.layout(goods).findViewById(R.id.iv_watch).performClick();
        StandIn.waitUntil("followed", () -> Screens.shows(goods, "121"));

        goods.rlGotoJoin.performClick();
        // Buying first asks for a shop in a popup; tapping 曲江店 passes shop_id "12" on to the
        // order.
        PopupWindow shops = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(Screens.layout(shops.getContentView()), "曲江店");
        Intent buy = Screens.next(goods);
        assertEquals("12", buy.getStringExtra("shop_id"));

        Ac_Order_AffrimActivity order = confirmation(buy);
        assertEquals("爱优妈亲子摄影（曲江店）", order.mTvSelectShop.getText().toString());
        // 399.0 for the one item and 409.0 to pay, which leaves 10.0 for postage.
        assertEquals("399.0", order.tvGoodOnePrice.getText().toString());
        assertEquals("409.0", order.mTvReallyPrice.getText().toString());
        // No address yet: paying asks for one; a new one is loaded at once.
        assertEquals(View.VISIBLE, order.rlLocation.getVisibility());
        order.tvSubmit.performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        order.rlLocation.performClick();
        // The tap is only checked for its target. The address itself is added by addAddress, and
        // the confirmation shows it without any result being delivered.
        assertEquals(Ac_AddShippingAddress.class.getName(), Screens.nextScreen(order));
        addAddress(order, "乐乐妈", "13800000003");
        // With an address, rlHeader shows it. After a second address the header shows 乐乐爸, the
        // newer one.
        StandIn.waitUntil("the new address", () -> order.rlHeader.getVisibility() == View.VISIBLE);
        assertEquals("乐乐妈", order.tvName.getText().toString());
        addAddress(order, "乐乐爸", "13900000003");
        StandIn.waitUntil("the newer address", () -> "乐乐爸".equals(order.tvName.getText().toString()));

        // Another address picked from the list is the one the order goes to.
        order.rlHeader.performClick();
        Intent pick = Screens.next(order);
        // The address list is opened with flag "1". Tapping a row there sets a result holding the
        // AddressBean under "address".
        assertEquals("1", pick.getStringExtra("flag"));
        Ac_ShippingAddress list = Screens.open(Ac_ShippingAddress.class, pick);
        ListView rows = list.findViewById(R.id.lv_address);
        StandIn.waitUntil("the addresses", () -> rows.getAdapter().getCount() == 2);
        // Position 1 is the second row, which here is the first address added, 乐乐妈.
        rows.performItemClick(null, 1, 1);
        AddressBean picked = (AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("乐乐妈", picked.getTrue_name());
        // receiveResult passes the list's result intent to the confirmation, which then shows the
        // picked address.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("乐乐妈", order.tvName.getText().toString());

        // Two items; the request sends the picked address, goods_num "2" and the shop from the
        // popup.
        order.ivAdd.performClick();
        order.tvSubmit.performClick();
        StandIn.waitUntil("the order", () -> b.lastRequest("OrderGoods", "ask_pay") != null);
        assertEquals(picked.getAddress_id(), b.lastRequest("OrderGoods", "ask_pay").get("address_id"));
        assertEquals("2", b.lastRequest("OrderGoods", "ask_pay").get("goods_num"));
        assertEquals("12", b.lastRequest("OrderGoods", "ask_pay").get("shop_id"));
        // WeChat is not here: the order waits unpaid in "my orders".
        Life.Payment placed = Life.of(b.state()).payments.get(Life.of(b.state()).payments.size() - 1);
        assertFalse(placed.paid);
        assertEquals("3", placed.member_id);

        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        ShadowLooper.idleMainLooper();
        // Success closes the confirmation and opens the result page with 808.0, that is 2 × 399
        // plus 10 postage.
        Intent result = Screens.next(order);
        assertEquals(Ac_PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("808.0", result.getStringExtra("price"));
        assertTrue(order.isFinishing());

        Ac_PaySuccessActivity done = Screens.open(Ac_PaySuccessActivity.class, result);
        assertEquals("808.0", done.tvPayNumber.getText().toString());
        // The result page must show 宝宝浴巾两件套 once loaded, and its look-order button opens
        // Ac_MyBuyInfoActivity.
        Screens.waitFor(done, "宝宝浴巾两件套");
        done.ivLookOrder.performClick();
        assertEquals(Ac_MyBuyInfoActivity.class.getName(), Screens.nextScreen(done));
    }
}
