package com.cyralin.aiyouma.mombaby;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.support.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What group C's tests do on screens: open them, find texts and fragments, tap, pick dates. */
final class Ui {

    private Ui() {
    }

    /** The main screen on tab 0, as Ac_Welcome opens it for a stored member. */
    static Ac_MainActivity home() {
        return homeController().get();
    }

    static ActivityController<Ac_MainActivity> homeController() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_MainActivity.class)
                .putExtra("EXTRA_FRAGMENT_INDEX", 0);
        return Robolectric.buildActivity(Ac_MainActivity.class, intent).setup();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", window);
        return window.getContentView();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return start(cls, intent).get();
    }

    static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** The first shown TextView whose text holds part, or null. */
    static TextView find(View view, String part) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String part) {
        return find(activity.getWindow().getDecorView(), part) != null;
    }

    /** Waits until the screen shows a text holding part. */
    static void waitFor(Activity activity, String part) {
        StandIn.waitUntil("\"" + part + "\" on " + activity.getClass().getSimpleName(), () -> shows(activity, part));
    }

    /** Taps the shown text holding part, or the nearest parent that takes taps. */
    static void tap(Activity activity, String part) {
        tap(activity.getWindow().getDecorView(), part);
    }

    /** Taps the shown text holding part under root: its list row, or the nearest parent that takes taps. */
    static void tap(View root, String part) {
        View view = find(root, part);
        assertNotNull("no \"" + part + "\" on screen", view);
        while (!view.hasOnClickListeners()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list row (a RecyclerView's child) holding the shown text part under root. */
    static View row(View root, String part) {
        View view = find(root, part);
        assertNotNull("no \"" + part + "\" on screen", view);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void tap(View view) {
        assertNotNull("no view to tap", view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The drawable resource an ImageView shows. */
    static int drawable(View image) {
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class name of the next screen the activity started (taken off the list), or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The class names of every screen started since the last look (taken off the list). */
    static java.util.List<String> started(Activity activity) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String name = next(activity); name != null; name = next(activity)) {
            names.add(name);
        }
        return names;
    }

    /** The intent of the next screen of cls started (the ones before it are passed over). */
    static Intent next(Activity activity, Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Waits until a screen of cls is started (after an answer) and gives its intent. */
    static Intent waitNext(Activity activity, Class<?> cls) {
        Intent[] found = new Intent[1];
        StandIn.waitUntil(cls.getSimpleName() + " started", () -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The fragment of cls anywhere under the manager, or null. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f.isAdded()) {
                T child = fragment(f.getChildFragmentManager(), cls);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> cls) {
        return fragment(activity.getSupportFragmentManager(), cls);
    }

    /** Picks the date in the open date picker and confirms. */
    static void pickDate(String yyyyMMdd) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no date picker open", dialog);
        DatePicker picker = first(dialog.getWindow().getDecorView(), DatePicker.class);
        String[] p = yyyyMMdd.split("-");
        picker.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Checks the option at index in the open options picker and confirms. */
    static void pickOption(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(index, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static <T extends View> T first(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
