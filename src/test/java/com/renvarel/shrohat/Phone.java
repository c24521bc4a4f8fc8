package com.renvarel.shrohat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone, under Robolectric: starts the app from the launcher, then starts each activity that the one
 * in front asks for, pausing, stopping and destroying the others as Android does. Intents for other apps
 * (a share chooser) are kept in {@link #outside}.
 */
public class Phone {
    static final String[] MODULES = {"main", "menu", "books", "content", "settings", "search", "searchfull",
            "bookmarks", "favorites", "about"};
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Intent> outside = new ArrayList<>();

    /** A new process: every module's statics as on a fresh start, then the launcher's intent. */
    public static Phone start() throws Exception {
        for (String m : MODULES) {
            Class<?> c = Class.forName("com.renvarel.shrohat." + m);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
            set(c, "processGlobalsRun", false);
            set(c, "mostCurrent", null);
            set(c, "processBA", null);
            set(c, "previousOne", null);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Phone phone = new Phone();
        phone.open(new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        return phone;
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // this module does not have it
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null && !previous.get().isFinishing())
            previous.pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settle();
        if (previous != null) {
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
                stack.remove(previous);
            }
        }
        follow();
    }

    /** Runs the main looper, then starts what was asked for, or brings back the one below a finished one. */
    public void follow() throws Exception {
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            if (next.getComponent() == null)
                outside.add(next);
            else
                open(next);
            follow();
            return;
        }
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (top.get().isFinishing() && stack.size() > 1) {
            top.pause().stop().destroy();
            stack.remove(top);
            stack.get(stack.size() - 1).restart().resume();
            follow();
        }
    }

    /** Lets posted and delayed work (layout waits, key presses) run. */
    public static void settle() {
        for (int i = 0; i < 10; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    public Activity front() {
        return stack.get(stack.size() - 1).get();
    }

    /** Taps the menu's first group, then the first book of its list. */
    public void openBook() throws Exception {
        tap(menu.mostCurrent._svgroups.getPanel().getObject().getChildAt(0));
        pick(view("lvbooks"), 0);
    }

    /** Taps item i of the list and follows what it starts. */
    public void pick(ListView lv, int i) throws Exception {
        lv.performItemClick(null, i, i);
        follow();
    }

    /** The first column of the query's first row, as text. */
    public static String value(String sql) {
        android.database.Cursor c = main._dbsql.ExecQuery(sql);
        c.moveToFirst();
        return c.getString(0);
    }

    /** Presses Back on the screen in front. */
    public void back() throws Exception {
        Activity a = front();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        follow();
    }

    /** Taps a view and follows what it starts. */
    public void tap(View v) throws Exception {
        v.performClick();
        follow();
    }

    /** The view with this id name on the screen in front. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String id) {
        Activity a = front();
        int res = a.getResources().getIdentifier(id, "id", a.getPackageName());
        return (T) a.getWindow().getDecorView().findViewById(res);
    }

    /** The texts of the shown views, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(front().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown())
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }
}
