// Stand-in for B4A's Common keywords: the built-in subs and constants that generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.Regex Regex = new anywheresoftware.b4a.keywords.Regex();
    private static ProgressDialog progressDialog;
    private static final HashMap<String, android.graphics.Typeface> fonts = new HashMap<String, android.graphics.Typeface>();

    /**
     * Only six named colours are defined in this stub, whereas B4A's Colors also has others such
     * as Green and Gray.
     */
    public static class Colors {
        public static final int Black = android.graphics.Color.BLACK, White = android.graphics.Color.WHITE,
                Red = android.graphics.Color.RED, Blue = android.graphics.Color.BLUE,
                Yellow = android.graphics.Color.YELLOW, Transparent = android.graphics.Color.TRANSPARENT;

        public static int RGB(int r, int g, int b) {
            return ARGB(255, r, g, b);
        }

        public static int ARGB(int a, int r, int g, int b) {
            return (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    public static class Gravity {
        public static final int RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP,
                CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, CENTER = android.view.Gravity.CENTER;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
    }

    /**
     * Only POSITIVE and CANCEL are defined in this stub, whereas B4A's DialogResponse also has
     * NEGATIVE.
     */
    public static class DialogResponse {
        public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE,
                CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
    }

    public static class Typeface {
        /** The font file from the assets; each file is read once. */
        public static android.graphics.Typeface LoadFromAssets(String name) {
            android.graphics.Typeface t = fonts.get(name);
            if (t == null) {
                t = android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
                fonts.put(name, t);
            }
            return t;
        }
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static void Log(String text) {
        BA.LogInfo(text);
    }

    /** Under the stand-in every event already runs to its end, so there is nothing left to process. */
    public static void DoEvents() {
    }

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        int w = ba.vg != null ? ba.vg.getWidth() : 0;
        if (w == 0)
            w = ba.context.getResources().getDisplayMetrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int h = ba.vg != null ? ba.vg.getHeight() : 0;
        if (h == 0)
            h = ba.context.getResources().getDisplayMetrics().heightPixels;
        return (int) (percent / 100 * h);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** Starts an activity given as its module's Class, an Intent or a module name. */
    public static void StartActivity(BA ba, Object activity) {
        Context context = ba.context;
        Intent i;
        if (activity instanceof Intent) {
            i = (Intent) activity;
        } else if (activity instanceof Class) {
            i = new Intent(context, (Class<?>) activity);
        } else {
            String pkg = context.getPackageName();
            i = new Intent().setClassName(pkg, pkg + "." + String.valueOf(activity).toLowerCase(BA.cul));
        }
        if (!(context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows the message box. B4A waits for it to close; nothing here waits, the box stays shown. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        AlertDialog d = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create();
        d.show();
        anywheresoftware.b4a.Msgbox.shown(d);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.context, "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    /** Decodes the bitmap, sampled down by a power of two while it stays above maxWidth x maxHeight. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            if (maxWidth > 0 && maxHeight > 0) {
                o.inJustDecodeBounds = true;
                try (InputStream in = anywheresoftware.b4a.objects.streams.File.openInput(dir, fileName)) {
                    BitmapFactory.decodeStream(in, null, o);
                }
                int sample = 1;
                while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
                    sample *= 2;
                o = new BitmapFactory.Options();
                o.inSampleSize = sample;
            }
            Bitmap b;
            try (InputStream in = anywheresoftware.b4a.objects.streams.File.openInput(dir, fileName)) {
                b = BitmapFactory.decodeStream(in, null, o);
            }
            if (b == null)
                throw new RuntimeException("Error loading bitmap: " + fileName);
            CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
            w.setObject(b);
            return w;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether the module (its Class) or the class instance has the sub. */
    public static boolean SubExists(BA ba, Object component, String sub) {
        return component != null && findSub(component, sub) != null;
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
        return callSub(component, sub, argument);
    }

    private static Method findSub(Object component, String sub) {
        Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equalsIgnoreCase("_" + sub))
                return m;
        }
        return null;
    }

    private static Object callSub(Object component, String sub, Object... args) {
        Method m = findSub(component, sub);
        if (m == null)
            return null;
        try {
            m.setAccessible(true);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : component, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
