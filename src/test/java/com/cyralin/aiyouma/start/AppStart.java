package com.cyralin.aiyouma.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.aiyouma.support.Session;
import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"): runs the app as a phone does, against the backend stand-in.
 * Starts the stand-in on 127.0.0.1 with the server setting pointing at it, starts the activity the
 * manifest names as launcher with an ACTION_MAIN/CATEGORY_LAUNCHER intent, grants what the app
 * asks for, then follows the activities the app starts by itself. For each screen it saves
 * target/start/NN-Screen.png and prints the visible texts (and those of a dialog over it).
 * The guide waits for its user: its button (bt_next) is tapped, as a first-time user does.
 * {@code -Dstart.member=13800000002} stores that member and the version first, as an earlier run
 * that logged in leaves the app; {@code -Dstart.dir} names another picture folder. Not a test:
 * surefire's default includes leave it out of {@code mvn test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in: " + StandIn.fresh().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        String member = System.getProperty("start.member", "");
        if (!member.isEmpty()) {
            Session.logIn(member);
            // the version code the splash of that earlier run stored
            SpUtil.setStringSharedPerference("version", String.valueOf(Tools.getVersionCode(app)));
        }
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String launcher = app.getPackageManager().queryIntentActivities(next, 0).get(0).activityInfo.name;
        next.setClassName(app, launcher);
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        for (int n = 1; next != null && n <= 10; n++) {
            String name = next.getComponent().getClassName();
            System.out.println("\n== " + n + " " + name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next)
                    .setup().get();
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null) {
                System.out.println("permissions asked and granted: " + Arrays.toString(asked.requestedPermissions));
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                shadow.getNextStartedActivity();
            }
            settle(shadow);
            save(activity.getWindow().getDecorView(), new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName())));
            int d = 0;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("-- dialog " + dialog.getClass().getSimpleName());
                    save(dialog.getWindow().getDecorView(), new File(dir, String.format("%02d-%d-%s.png", n, ++d, dialog.getClass().getSimpleName())));
                }
            }
            View guideButton = activity.findViewById(R.id.bt_next);
            if (shadow.peekNextStartedActivity() == null && guideButton != null) {
                System.out.println("-- tapping " + ((TextView) guideButton).getText());
                guideButton.performClick();
                ShadowLooper.idleMainLooper();
            }
            next = null;
            for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                    next = started;
                } else {
                    System.out.println("-- started outside the app: " + started);
                }
            }
        }
    }

    /** Lets the app work for up to 3 s (answers, pictures), or until it starts the next screen. */
    private static void settle(ShadowActivity shadow) throws InterruptedException {
        for (int i = 0; i < 150 && shadow.peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
