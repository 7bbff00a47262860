/*
 * Covers the member's goods orders in two views: Ac_MyBuyInfoActivity's list of shop orders, and
 * the order tab fragments placed into an activity with Screens.host. The tab test follows one
 * order's whole life: the unpaid row leads to Ac_Paying, a WeChat pay response is delivered to
 * WXPayEntryActivity, and then an order is cancelled, receipt is confirmed and the details open.
 * Row counts and states are read after each step, and the ids sent are read from the Backend's
 * recorded requests.
 */
package com.cyralin.aiyouma.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.activity.Ac_MyBuyInfoActivity;
import com.cyralin.aiyouma.activity.Ac_OrderDetalis;
import com.cyralin.aiyouma.activity.Ac_Paying;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.dialog.MessageDialog;
import com.cyralin.youga.aiyouma.R;
import com.cyralin.youga.aiyouma.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.host;
import static com.cyralin.aiyouma.support.Screens.row;
import static com.cyralin.aiyouma.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My goods orders: the order list, the order tabs, paying again, cancel, receipt, details. */
@RunWith(RobolectricTestRunner.class)
public class LifeOrdersJobTest {

    @Test
    public void myOrdersListsEachShopOrderAndBuysAgain() {
        StandIn.fresh();
        Session.logIn("13800000001");
        Ac_MyBuyInfoActivity mine = Screens.open(Ac_MyBuyInfoActivity.class, Screens.intent(Ac_MyBuyInfoActivity.class));
        Screens.waitFor(mine, "订单编号:9003");
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        assertTrue(Screens.shows(mine, "订单编号:9002"));
        assertTrue(Screens.shows(mine, "待付款"));
        // The first row's buy-again button opens the goods page for that row's goods id, here "4".
        row(rows, 0).findViewById(R.id.iv_repeat_buy).performClick();
        Intent again = Screens.next(mine);
        assertEquals(Ac_GoodsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("4", again.getStringExtra("goods_id"));
        // The look button shows the payment number and its state in a MessageDialog rather than on
        // a new screen.
        row(rows, 0).findViewById(R.id.iv_look_buy).performClick();
        assertEquals("订单号：P20240002，待付款", Screens.dialog(MessageDialog.class).getMessageView().getText().toString());
    }

    @Test
    public void theOrderTabsPayAgainCancelConfirmReceiptAndShowDetails() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Frg_PaidOrder paidTab = host(new Frg_PaidOrder());
        StandIn.waitUntil("the paid orders", () -> paidTab.lv_all_order.getAdapter().getCount() == 1);
        // The paid tab asks for order_state "20", and its only row reads 待发货.
        assertEquals("20", b.lastRequest("Cartshop", "myorderlist").get("order_state"));
        assertEquals("待发货", text(row(paidTab.lv_all_order, 0), R.id.myorder_state));

        Frg_AllOrder all = host(new Frg_AllOrder());
        // The unpaid payment is one row, the paid one a row per shop order.
        StandIn.waitUntil("all orders", () -> all.lv_all_order.getAdapter().getCount() == 3);
        View unpaid = row(all.lv_all_order, 0);
        assertEquals("待付款", text(unpaid, R.id.myorder_state));

        unpaid.findViewById(R.id.myorder_pay).performClick();
        Intent payIntent = Screens.next(all.getActivity());
        // The pay button passes the unpaid payment's total and pay_sn to Ac_Paying, which shows
        // the total again.
        assertEquals("128.00", payIntent.getStringExtra("price"));
        assertEquals("P20240002", payIntent.getStringExtra("pay_sn"));
        Ac_Paying paying = Screens.open(Ac_Paying.class, payIntent);
        assertTrue(Screens.shows(paying, "应付金额：￥128.00"));
        paying.findViewById(R.id.tv_pay).performClick();
        // The wait makes sure the payorder request has gone out before the pay response is
        // delivered.
        StandIn.waitUntil("the payment", () -> b.lastRequest("Cartshop", "payorder") != null);
        // Counting list loads before the response lets the wait below tell the reload apart from
        // the earlier loads.
        int loads = b.requests("Cartshop", "myorderlist").size();
        PayResp paid = new PayResp();
        // In the WeChat SDK an errCode of 0 means the payment succeeded.
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        // Idling the main looper runs what onResp posted, which finishes the payment screen.
        ShadowLooper.idleMainLooper();
        assertTrue(paying.isFinishing());
        // The list reloads on "updateOrder".
        StandIn.waitUntil("reloaded", () -> b.requests("Cartshop", "myorderlist").size() > loads
                && all.lv_all_order.getAdapter().getCount() == 3);

        row(all.lv_all_order, 0).findViewById(R.id.myorder_cancel).performClick();
        android.support.v7.app.AlertDialog ask = Screens.dialog(android.support.v7.app.AlertDialog.class);
        // The cancel dialog's negative button carries out the cancel, and the cancelled row drops
        // out: 3 rows to 2.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.waitUntil("cancelled", () -> all.lv_all_order.getAdapter().getCount() == 2);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        View shipped = row(all.lv_all_order, 1);
        assertEquals("待收货", text(shipped, R.id.myorder_state));
        // Confirming receipt keeps order 9002 in the list but turns its state to 已完成.
        shipped.findViewById(R.id.myorder_confirm).performClick();
        StandIn.waitUntil("received", () -> all.lv_all_order.getAdapter().getCount() == 2
                && "已完成".equals(text(row(all.lv_all_order, 1), R.id.myorder_state)));
        assertEquals("9002", b.lastRequest("Cartshop", "confirm_order").get("order_id"));

        row(all.lv_all_order, 0).performClick();
        Intent detail = Screens.next(all.getActivity());
        assertEquals(Ac_OrderDetalis.class.getName(), detail.getComponent().getClassName());
        // A row of the all-orders tab opens the details with type "1".
        assertEquals("1", detail.getStringExtra("type"));
        Ac_OrderDetalis details = Screens.open(Ac_OrderDetalis.class, detail);
        Screens.waitFor(details, "宝宝浴巾两件套");
        // The details screen is ready once a goods name shows, and then its total line is checked.
        assertTrue(Screens.shows(details, "合计：￥378.80"));
    }
}
