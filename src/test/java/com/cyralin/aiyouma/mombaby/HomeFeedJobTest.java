package com.cyralin.aiyouma.mombaby;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.MyWebViewActivity;
import com.cyralin.aiyouma.support.Screens;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.ui.fragment.BabyHomeFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.HavaBabyFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.NoBabyFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.NoLoginFragment;
import com.cyralin.aiyouma.ui.fragment.babyhome.YesBabyFragment;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Main tab 0 shows the panel of the member's stage and the feed; promoted items open by type. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    @Test
    public void aPregnantMemberSeesHerPanelAndTheBannerOpensEachKindOfItem() throws Exception {
        Backend b = StandIn.fresh();
        Session.logIn("13800000001");
        Ac_MainActivity main = Screens.home();
        Screens.waitFor(main, "孕早期饮食注意事项");
        assertNotNull(Screens.fragment(main, YesBabyFragment.class));
        // Member 13800000001 is sent as uid "1" in the Index/foot feed request.
        assertEquals("1", b.lastRequest("Index", "foot").get("uid"));

        BabyHomeFragment home = Screens.fragment(main, BabyHomeFragment.class);
        ConvenientBanner<?> banner = home.getView().findViewById(R.id.convenientBanner);
        // The banner's click listener is read from its private field by reflection, so a click can
        // be fired by position without driving the carousel.
        Field listener = ConvenientBanner.class.getDeclaredField("onItemClickListener");
        listener.setAccessible(true);
        // Banner positions 0 to 4 map, in order, to these screens, one per item type; the array
        // order must follow the banner's items.
        Class<?>[] opened = {Ac_HotNewsDetail.class, AC_ActDetailsActivity.class, TopicActivity.class,
                MyWebViewActivity.class, Ac_GoodsActivity.class};
        for (int i = 0; i < opened.length; i++) {
            ((OnItemClickListener) listener.get(banner)).onItemClick(i);
            Screens.next(main, opened[i]);
        }
        Screens.tap(home.getView().findViewById(R.id.iv_hai_pic));
        assertEquals("104", Screens.next(main, Ac_HotNewsDetail.class).getStringExtra("id"));
    }

    @Test
    public void eachStageHasItsPanel() {
        Backend b = StandIn.fresh();
        // The guest case has to run first: the helper logs in but never logs out, so each later
        // call only switches the account.
        assertNotNull(Screens.fragment(home(b, null), NoLoginFragment.class));
        assertNotNull(Screens.fragment(home(b, "13800000003"), HavaBabyFragment.class));
        assertNotNull(Screens.fragment(home(b, "13800000004"), NoBabyFragment.class));
    }

    private static Ac_MainActivity home(Backend b, String phone) {
        if (phone != null) {
            Session.logIn(phone);
        }
        // Clearing the request log keeps an earlier screen's feed request from satisfying the wait
        // below.
        b.clearRequests();
        Ac_MainActivity main = Screens.home();
        Screens.waitFor(main, "妈妈必读");
        StandIn.waitUntil("the stage feed", () -> !b.requests("Index", "foot").isEmpty());
        return main;
    }
}
