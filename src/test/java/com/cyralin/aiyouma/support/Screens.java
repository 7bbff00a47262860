package com.cyralin.aiyouma.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.model.DateModel;
import com.cyralin.aiyouma.ui.activity.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do on screens, as a person would: open a screen as its caller does, read the texts
 * it shows, tap, type, answer the pickers, and see which screen it starts next.
 * <p>
 * Texts are matched by part: a text "shows" when a shown TextView's text contains it. A tap goes to
 * the view that takes it (the nearest one with a click listener or clickable, or the list row) and
 * then runs what the tap posted on the main looper.
 */
public final class Screens {

    /** The window size screens are laid out at when a test lays them out itself. */
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;

    private Screens() {
    }

    // ---- opening screens ----

    /** An intent for the screen cls. */
    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Opens (creates, starts, resumes, shows) the screen cls with the intent, as the system does. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return start(cls, intent).get();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** Like {@link #open(Class, Intent)}, keeping the controller to drive the screen's life further. */
    public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        if (intent.getComponent() == null) {
            intent.setClass(RuntimeEnvironment.getApplication(), cls);
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The main screen on tab 0, as Ac_Welcome opens it for a stored member. */
    public static Ac_MainActivity home() {
        return homeController().get();
    }

    public static ActivityController<Ac_MainActivity> homeController() {
        return start(Ac_MainActivity.class, intent(Ac_MainActivity.class).putExtra("EXTRA_FRAGMENT_INDEX", 0));
    }

    /** A fragment shown in a plain screen, for fragments no screen of the app hosts. */
    public static <T extends Fragment> T host(T fragment) {
        BaseActivity host = open(BaseActivity.class, intent(BaseActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The fragment of cls anywhere in the screen (also in other fragments), or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return fragment(activity.getSupportFragmentManager(), cls);
    }

    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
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

    // ---- reading screens ----

    /** Lays the view out on a 1080 × 1920 window, so lists make their rows. */
    public static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
        return view;
    }

    public static View layout(Activity activity) {
        return layout(activity.getWindow().getDecorView());
    }

    /** The shown TextViews under view whose text contains part (rows leaving a list are not shown). */
    public static List<TextView> texts(View view, String part) {
        List<TextView> found = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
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

    /** The first shown TextView under view whose text contains part, or null. */
    public static TextView find(View view, String part) {
        List<TextView> found = texts(view, part);
        return found.isEmpty() ? null : found.get(0);
    }

    public static boolean shows(View view, String part) {
        return find(view, part) != null;
    }

    /**
     * Whether the screen shows a text containing part: as it is laid out now, or else once laid out
     * on a 1080 × 1920 window (where lists make rows for more of their items).
     */
    public static boolean shows(Activity activity, String part) {
        return shows(activity.getWindow().getDecorView(), part) || shows(layout(activity), part);
    }

    /**
     * Whether the view is shown whole as laid out now: visible, not empty, and no parent up to the
     * window cuts any of it off (a view below its parent's bottom is not seen, though it is VISIBLE).
     */
    public static boolean whole(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            seen.offset(v.getLeft() - parent.getScrollX(), v.getTop() - parent.getScrollY());
            if (seen.isEmpty() || !new Rect(0, 0, parent.getWidth(), parent.getHeight()).contains(seen)) {
                return false;
            }
        }
        return true;
    }

    /** Runs the main looper until the screen shows a text containing part; fails after about 10 s. */
    public static void waitFor(Activity activity, String part) {
        StandIn.waitUntil("\"" + part + "\" on " + activity.getClass().getSimpleName(), () -> shows(activity, part));
    }

    /** The first view of type under view (view itself included), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with this id. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    /** The list row (a RecyclerView's child) that holds the shown text part under root. */
    public static View row(View root, String part) {
        View view = find(root, part);
        assertNotNull("no \"" + part + "\" on screen", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row view at an adapter position (the screen laid out first). */
    public static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row view the list's adapter makes for position. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The calendar's cell (CalenderActivity's grid of DateModel) for the day (yyyy-MM-dd) of the shown month. */
    public static View cell(GridView grid, String day) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            DateModel model = (DateModel) grid.getItemAtPosition(grid.getFirstVisiblePosition() + i);
            if (model.getMonthState() == 0 && model.getDate().equals(day)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell for " + day);
    }

    /** The drawable resource an ImageView shows. */
    public static int drawable(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", window);
        return window.getContentView();
    }

    /** The newest dialog of type shown so far (it may have closed since), or null. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** The text of the newest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- acting on screens ----

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view (or the nearest view around it that takes taps) and runs what the tap posted. */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        while (!takesTaps(view) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the shown text containing part: the view around it that takes taps, or its list row. */
    public static void tap(Activity activity, String part) {
        tap(activity.getWindow().getDecorView(), part);
    }

    /** Taps the shown text containing part under root: the view around it that takes taps, or its list row. */
    public static void tap(View root, String part) {
        View view = find(root, part);
        assertNotNull("no \"" + part + "\" on screen", view);
        while (!takesTaps(view) && view != root) {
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

    private static boolean takesTaps(View view) {
        return view.hasOnClickListeners() || view.isClickable();
    }

    /** Picks the date (yyyy-MM-dd) in the open date picker and confirms. */
    public static void pickDate(String yyyyMMdd) {
        // The newest picker: a loading dialog may have been shown after it.
        AlertDialog dialog = dialog(AlertDialog.class);
        assertNotNull("no date picker open", dialog);
        DatePicker picker = first(dialog.getWindow().getDecorView(), DatePicker.class);
        String[] p = yyyyMMdd.split("-");
        picker.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The dates the open date picker allows, as {min, max} millis. */
    public static long[] dateRange() {
        DatePicker picker = first(dialog(AlertDialog.class).getWindow().getDecorView(), DatePicker.class);
        return new long[]{picker.getMinDate(), picker.getMaxDate()};
    }

    /** Checks the option at index in the open options picker and confirms. */
    public static void pickOption(int index) {
        AlertDialog dialog = dialog(AlertDialog.class);
        dialog.getListView().setItemChecked(index, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    // ---- the screens started ----
    // Robolectric keeps one list of started screens for the whole app; "next" takes them off it.

    /** The intent of the next screen started (taken off the list), or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the next screen started (taken off the list), or null. */
    public static String nextScreen(Activity activity) {
        return className(next(activity));
    }

    /**
     * Runs the main looper until a screen of cls is started and gives its intent (taken off the
     * list with the ones started before it); fails after about 10 s.
     */
    public static Intent next(Activity activity, Class<?> cls) {
        Intent[] found = new Intent[1];
        StandIn.waitUntil(cls.getSimpleName() + " started", () -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (cls.getName().equals(className(intent))) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The intent of the next screen started, left on the list, or null. */
    public static Intent peekNext(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    public static String peekNextScreen(Activity activity) {
        return className(peekNext(activity));
    }

    /** The class names of every screen started and not taken yet, all taken off the list. */
    public static List<String> takeStarted() {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(className(intent));
        }
        return names;
    }

    private static String className(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
