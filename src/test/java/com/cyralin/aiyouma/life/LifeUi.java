package com.cyralin.aiyouma.life;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.aiyouma.support.StandIn;
import com.cyralin.aiyouma.ui.activity.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What group D's tests do on a screen: open it as its caller does, read its texts, tap rows. */
public final class LifeUi {

    private LifeUi() {
    }

    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A fragment shown in a plain screen, for fragments no screen of the app hosts. */
    public static <T extends Fragment> T host(T fragment) {
        BaseActivity host = open(BaseActivity.class, intent(BaseActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lays the screen out on a 1080 × 1920 window, so lists make their rows. */
    public static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    public static View layout(Activity activity) {
        return layout(activity.getWindow().getDecorView());
    }

    /** The shown TextViews whose text contains part. */
    public static List<TextView> texts(View view, String part) {
        List<TextView> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A list's row on its way out (removed, still animating) shows nothing any more.
                if (!(view instanceof RecyclerView)
                        || ((RecyclerView) view).getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    found.addAll(texts(child, part));
                }
            }
        }
        return found;
    }

    public static boolean shows(View view, String part) {
        return !texts(view, part).isEmpty();
    }

    public static boolean shows(Activity activity, String part) {
        return shows(layout(activity), part);
    }

    /** Taps the first shown text containing part (or the view around it that takes the tap). */
    public static void tap(View view, String part) {
        List<TextView> found = texts(view, part);
        assertNotNull("no \"" + part + "\" shown", found.isEmpty() ? null : found);
        View target = found.get(0);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View && target != view) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** Waits until the screen shows part (after laying it out). */
    public static void awaitText(Activity activity, String part) {
        StandIn.waitUntil("\"" + part + "\" on " + activity.getClass().getSimpleName(), () -> shows(activity, part));
    }

    /** The row view at an adapter position (the list laid out first). */
    public static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first ImageView in a view (e.g. the image of an action bar's right menu). */
    public static View image(View view) {
        if (view instanceof android.widget.ImageView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = image(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String nextScreen(Activity activity) {
        Intent next = next(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The newest AlertDialog (support library) still showing, or null. */
    public static android.support.v7.app.AlertDialog alert() {
        android.support.v7.app.AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.support.v7.app.AlertDialog && d.isShowing()) {
                found = (android.support.v7.app.AlertDialog) d;
            }
        }
        return found;
    }
}
