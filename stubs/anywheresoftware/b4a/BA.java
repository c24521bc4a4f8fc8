// Stand-in for B4A's core runtime class BA: raises a module's subs by name through reflection.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static final Locale cul = Locale.US;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final String className;
    /** The instance whose subs are raised: null for activities and code modules (static subs). */
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    private Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A process BA (processBA == null) or an activity BA that shares its process BA's subs. */
    public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.className = className;
        this.eventsTarget = null;
        if (processBA == null) {
            applicationContext = context.getApplicationContext();
            handler = new Handler(Looper.getMainLooper());
            sharedProcessBA = new SharedProcessBA();
        } else {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        }
    }

    /** The BA of a class module instance: its subs are raised on target. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = target;
        this.htSubs = htSubs;
        this.className = className;
    }

    /** Maps each method _name of the module to the key name. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is never read and setActivityPaused below does nothing, so events are
     * raised even while an activity is paused. This differs from B4A, which skips such events
     * unless allowDuringPause is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
        LogInfo(String.valueOf(e));
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    /** The index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null ? o == null : values[i].equals(o))
                return i;
            if (o instanceof Number && values[i] instanceof Number
                    && ((Number) o).doubleValue() == ((Number) values[i]).doubleValue())
                return i;
        }
        return -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
