package com.cyralin.aiyouma.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyralin.aiyouma.activity.Ac_Task;
import com.cyralin.aiyouma.activity.Ac_WeddingParty;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.AuspiciousCalendarActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_WeddingPlanner;
import com.cyralin.aiyouma.ui.activity.task.Ac_Invitation;
import com.cyralin.aiyouma.ui.budget.WeddingBudgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GLookTmpTest {
    static void shot(Activity a, String name) throws Exception {
        for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        View v = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("/tmp/g/" + name + ".png")) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void look() throws Exception {
        StandIn.fresh();
        Session.logIn("13800000004");
        MonsterFragment m = WeddingServicesJobTest.openMonster(new CityForm.City("西安", "1"));
        shot(m.getActivity(), "monster");
        shot(Robolectric.buildActivity(Ac_WeddingParty.class).setup().get(), "party");
        shot(Robolectric.buildActivity(WeddingBudgetActivity.class).setup().get(), "budget");
        shot(Robolectric.buildActivity(Ac_Invitation.class).setup().get(), "invitation");
        shot(Robolectric.buildActivity(Ac_Invitation.class, new Intent(RuntimeEnvironment.getApplication(), Ac_Invitation.class).putExtra("id", "601")).setup().get(), "replies");
        shot(Robolectric.buildActivity(AuspiciousCalendarActivity.class).setup().get(), "calendar");
        shot(Robolectric.buildActivity(Ac_Task.class).setup().get(), "task");
        shot(Robolectric.buildActivity(Ac_WeddingPlanner.class).setup().get(), "planner");
    }
}
