package com.cyralin.aiyouma.circle;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.aiyouma.support.StandIn;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What group E's tests look at on a screen: texts shown, rows, the next screen started. */
public final class Screens {

    private Screens() {
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(root(activity), text);
    }

    public static TextView text(View view, String text) {
        TextView found = find(view, text);
        assertNotNull("no \"" + text + "\" on screen", found);
        return found;
    }

    /** Taps the view, or the nearest parent that takes taps (a list row for a text in it). */
    public static void tap(View view) {
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(text(root(activity), text));
    }

    /** The list row that holds this view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The next screen of this class the activity (or its fragments) started, once it has. */
    public static Intent next(Activity activity, Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        StandIn.waitUntil(cls.getSimpleName() + " to start", () -> {
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the screen of the intent, as the system does when it is started. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return fragment(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = fragment(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
