/*
 * Drives four list screens through Robolectric and checks the rows their adapters build. Each test
 * starts from StandIn.fresh and waits with StandIn.waitUntil for the asynchronous load. Rows are
 * then inflated straight from the adapter with getView(position, null, parent), so their binding
 * is checked without scrolling. Taps are followed by reading the next started Intent from the
 * shadow activity, and the next screen is built from that Intent, which is how one screen's extras
 * reach the next. Effects on the server side are read back from the Backend's recorded requests.
 */
package com.cyralin.aiyouma.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyralin.aiyouma.activity.Ac_FindHotle;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.Ac_OrderDetalis;
import com.cyralin.aiyouma.activity.Ac_WeddingParty;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotelCaseList;
import com.cyralin.aiyouma.ui.activity.task.Ac_Invitation;
import com.cyralin.aiyouma.ui.fragment.OrderFragment;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

import static com.cyralin.aiyouma.support.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lists whose screen was missing, in the screens that show them now: the banquet menu
 * (DishesGoodsAdapter) in 婚宴, the e-invitations (InvitationAdapter) and their replies
 * (FeedbackAdpater) in 电子请柬, the goods lines of an order (MyGoodsCartListAdpater) in 订单详情, the
 * messages (HybridMessageAdapter) in 消息.
 */
@RunWith(RobolectricTestRunner.class)
public class HostlessListsJobTest {

    @Test
    public void theBanquetMenuAndItsHotels() {
        StandIn.fresh();
        Ac_WeddingParty party = Robolectric.buildActivity(Ac_WeddingParty.class).setup().get();
        ListView menu = party.findViewById(R.id.lv_list);
        // The menu's adapter is set only once the data has arrived, so a non-null adapter is the
        // loaded signal; reading getCount before that would throw.
        StandIn.waitUntil("the menu", () -> menu.getAdapter() != null);
        assertEquals(3, menu.getAdapter().getCount());
        // Passing null as convertView makes the adapter inflate a new row, which tests its binding
        // without the ListView laying anything out.
        View first = menu.getAdapter().getView(0, null, menu);
        assertEquals("冷菜", text(first, R.id.tv_name));
        // The dishes field renders HTML line breaks, so the expected text goes through
        // Html.fromHtml too; comparing against the raw string with its br tags would fail.
        assertEquals(Html.fromHtml("卤水拼盘<br>凉拌木耳<br>蜜汁叉烧").toString(), text(first, R.id.tv_dishes));

        // The action bar's right text opens the hotel finder; the started Intent is only recorded,
        // so the finder is built from it by hand.
        party.actionBarView.getRightText().performClick();
        Intent hotels = shadowOf(party).getNextStartedActivity();
        assertEquals(Ac_FindHotle.class.getName(), hotels.getComponent().getClassName());
        Ac_FindHotle find = Robolectric.buildActivity(Ac_FindHotle.class, hotels).setup().get();
        ListView list = find.findViewById(R.id.lv_list);
        StandIn.waitUntil("the hotels", () -> list.getAdapter() != null);
        assertEquals("曲江国际酒店", text(list.getAdapter().getView(0, null, list), R.id.tv_title));
        // A click on position 0 fires the item listener for the first hotel, whose id then travels
        // to the case list as the hotelid extra, here "1".
        list.performItemClick(null, 0, 0);
        Intent cases = shadowOf(find).getNextStartedActivity();
        assertEquals(Ac_HotelCaseList.class.getName(), cases.getComponent().getClassName());
        assertEquals("1", cases.getStringExtra("hotelid"));
    }

    @Test
    public void theInvitationsTheirRepliesAndDeletingOne() {
        // The Backend is kept so the delete request's id can be checked at the end.
        Backend b = StandIn.fresh();
        Session.logIn("13800000004");
        Ac_Invitation invitations = Robolectric.buildActivity(Ac_Invitation.class).setup().get();
        ListView list = invitations.findViewById(R.id.lv_list);
        // Here the adapter exists from the start, so the wait is on the count: two invitations,
        // the first with a logo and the second without.
        StandIn.waitUntil("the invitations", () -> list.getAdapter().getCount() == 2);
        View withLogo = list.getAdapter().getView(0, null, list);
        View noLogo = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, withLogo.findViewById(R.id.iv_logo).getVisibility());
        assertEquals(View.GONE, noLogo.findViewById(R.id.iv_logo).getVisibility());

        // Tapping the cover opens Ac_Invitation again with the invitation's id, and with that id
        // the same activity lists the replies instead.
        withLogo.findViewById(R.id.iv_cover).performClick();
        Intent opened = shadowOf(invitations).getNextStartedActivity();
        assertEquals("601", opened.getStringExtra("id"));
        Ac_Invitation replies = Robolectric.buildActivity(Ac_Invitation.class, opened).setup().get();
        ListView rows = replies.findViewById(R.id.lv_list);
        StandIn.waitUntil("the replies", () -> rows.getAdapter().getCount() == 3);
        View coming = rows.getAdapter().getView(0, null, rows);
        View quiet = rows.getAdapter().getView(1, null, rows);
        assertEquals("王强", text(coming, R.id.tv_name));
        assertEquals("2人", text(coming, R.id.tv_number));
        assertEquals("一定到场！", text(coming, R.id.tv_content));
        // A reply with no party size and no message hides both views rather than showing them
        // empty.
        assertEquals(View.GONE, quiet.findViewById(R.id.tv_number).getVisibility());
        assertEquals(View.GONE, quiet.findViewById(R.id.tv_content).getVisibility());

        noLogo.findViewById(R.id.iv_delete).performClick();
        // The confirmation is a DialogFragment committed asynchronously; executing pending
        // transactions makes it findable by its tag before the positive button is pressed.
        invitations.getSupportFragmentManager().executePendingTransactions();
        DialogFragment confirm = (DialogFragment) invitations.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the second row leaves one invitation, and the last infocontentdel request
        // carries that row's id 602, not the first row's 601.
        StandIn.waitUntil("the invitation deleted", () -> list.getAdapter().getCount() == 1);
        assertEquals("602", b.lastRequest("information", "infocontentdel").get("id"));
    }

    @Test
    public void theGoodsLinesOfAnOrder() {
        StandIn.fresh();
        Session.logIn("13800000001");
        // The details screen is opened with the extras an order row gives it, with type "0" here
        // where the all-orders tab passes "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_OrderDetalis.class)
                .putExtra("is_virtual", "0").putExtra("pay_sn", "P20240001").putExtra("type", "0");
        Ac_OrderDetalis detail = Robolectric.buildActivity(Ac_OrderDetalis.class, intent).setup().get();
        ListView list = detail.findViewById(R.id.lv_order);
        StandIn.waitUntil("the order", () -> list.getAdapter().getCount() > 0);
        // Each order row nests its goods lines as child views of myorder_goods, so the last child
        // is the order's last line.
        LinearLayout lines = list.getAdapter().getView(0, null, list).findViewById(R.id.myorder_goods);
        View second = lines.getChildAt(lines.getChildCount() - 1);
        assertEquals("x2", text(second, R.id.tv_buy_num));
        // Only the prefix is compared, which leaves the price's formatting after 39.9 open.
        assertEquals(true, text(second, R.id.tv_price).startsWith("￥39.9"));
    }

    @Test
    public void theMessagesFromTheOrdersTabUntilTheyAreRead() {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Ac_MainActivity main = Robolectric.buildActivity(Ac_MainActivity.class).setup().get();
        // The orders tab shows OrderFragment, whose right icon also serves as the unread-messages
        // badge.
        main.findViewById(R.id.ll_order).performClick();
        ImageView badge = Screens.fragment(main, OrderFragment.class).getView().findViewById(R.id.iv_right);
        // The badge's drawable is its only state, so the waits compare resource ids:
        // message_icon_tips while messages are unread, message_icon once cleared.
        StandIn.waitUntil("the badge", () -> Screens.drawable(badge) == R.drawable.message_icon_tips);
        Screens.tap(badge);
        Intent list = Screens.next(main, MessageActivity.class);
        MessageActivity messages = Screens.open(MessageActivity.class, list);
        StandIn.waitUntil("the messages", () -> Screens.shows(messages, "选样时间") && Screens.shows(messages, "乐乐妈 回复了你的话题"));
        View sample = Screens.row(Screens.layout(messages), "选样时间");
        View confirmed = Screens.row(messages.getWindow().getDecorView(), "订单已确认");
        assertEquals(R.drawable.select_sample_time, Screens.drawable(sample.findViewById(R.id.iv_message)));
        // tv_tag marks an unread message: shown on the sample-time row, gone on the
        // confirmed-order row.
        assertEquals(View.VISIBLE, sample.findViewById(R.id.tv_tag).getVisibility());
        assertEquals(R.drawable.pic_order_ok, Screens.drawable(confirmed.findViewById(R.id.iv_message)));
        assertEquals(View.GONE, confirmed.findViewById(R.id.tv_tag).getVisibility());

        // The three unread messages are tapped in turn; the count taken before each tap lets the
        // wait see the new messagexms request that tap caused, and settle lets the list reload
        // before the next one.
        for (String unread : new String[]{"选样时间", "乐乐妈 回复了你的话题", "备孕中 赞了你的话题"}) {
            int asked = b.requests("usermessage", "messagexms").size();
            Screens.tap(Screens.row(messages.getWindow().getDecorView(), unread));
            StandIn.waitUntil(unread + " read", () -> b.requests("usermessage", "messagexms").size() > asked);
            StandIn.settle();
        }
        assertEquals(View.GONE, Screens.row(messages.getWindow().getDecorView(), "选样时间").findViewById(R.id.tv_tag).getVisibility());
        // The main screen updates its badge on the message screen's result, so that result is
        // delivered by hand with the code MessageActivity set.
        shadowOf(main).receiveResult(list, shadowOf(messages).getResultCode(), null);
        StandIn.waitUntil("the badge cleared", () -> Screens.drawable(badge) == R.drawable.message_icon);
    }
}
