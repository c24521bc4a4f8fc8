// Stand-in for B4A's LayoutBuilder: loads a layout by name, binds and wires its views, runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int screenWidth, screenHeight;

    /**
     * Holds only the wrapper, unlike B4A's class of this name, which also keeps the view's
     * anchors.
     */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** 1 + rate x ((width + height) / (density x 800) - 1), for the layout being loaded. */
    private static double scale() {
        return 1 + scaleRate * ((screenWidth + screenHeight) / (Common.Density * 800.0) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values())
            scaleView(v);
    }

    public static void scaleView(ViewWrapperAndAnchor v) {
        double s = scale();
        ViewWrapper<?> w = v.vw;
        w.setLeft((int) (w.getLeft() * s));
        w.setTop((int) (w.getTop() * s));
        w.setWidth((int) (w.getWidth() * s));
        w.setHeight((int) (w.getHeight() * s));
        if (w.getObject() instanceof TextView) {
            TextView t = (TextView) w.getObject();
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
        }
    }

    /**
     * Inflates res/layout/(name lowercased).xml into parent, binds each view with id x to the field _x of
     * the loading module, wires its events to the subs x_..., then runs designerscripts.LS_(name).
     */
    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent) {
        String layout = name.toLowerCase(BA.cul);
        // B4A reads a layout from a .bal file in the assets, but this stub looks up an Android XML
        // layout resource under the lowercased name and throws when there is none.
        int id = ba.context.getResources().getIdentifier(layout, "layout", ba.context.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v, v.getLayoutParams());
            collect(v, ba, views);
        }
        int width = size(parent, true), height = size(parent, false);
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class<?> script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + layout);
        } catch (ClassNotFoundException e) {
            return views;
        }
        screenWidth = width;
        screenHeight = height;
        try {
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, Common.Density);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return views;
    }

    private static int size(ViewGroup parent, boolean width) {
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        int s = lp == null ? -1 : width ? lp.width : lp.height;
        return s > 0 ? s : width ? parent.getWidth() : parent.getHeight();
    }

    private static void collect(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (v.getId() != View.NO_ID) {
            String key = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            ViewWrapper<View> w = wrapperFor(v);
            w.setObject(v);
            w.wire(ba, key);
            views.put(key, new ViewWrapperAndAnchor(w));
            bind(ba, key, v);
        }
        if (v instanceof ViewGroup && !(v instanceof ScrollView) && !(v instanceof ListView) && !(v instanceof WebView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                collect(g.getChildAt(i), ba, views);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ViewWrapper<View> wrapperFor(View v) {
        ViewWrapper w;
        if (v instanceof WebView) w = new WebViewWrapper();
        else if (v instanceof ListView) w = new ListViewWrapper();
        else if (v instanceof ScrollView) w = new ScrollViewWrapper();
        else if (v instanceof SeekBar) w = new SeekBarWrapper();
        else if (v instanceof ToggleButton) w = new CompoundButtonWrapper.ToggleButtonWrapper();
        else w = new ConcreteViewWrapper();
        return w;
    }

    /** Puts a new wrapper of the field's type around the view into the module's field _key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, String key, View v) {
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        if (target == null)
            return;
        try {
            Field f = target.getClass().getField("_" + key);
            if (!ViewWrapper.class.isAssignableFrom(f.getType()))
                return;
            ViewWrapper w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(v);
            f.set(Modifier.isStatic(f.getModifiers()) ? null : target, w);
        } catch (NoSuchFieldException e) {
            // the module does not use this view
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
