// Stand-in for B4A's Msgbox: keeps the message box shown last, so a pause can dismiss it.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
    public static boolean isDismissing;
    private static WeakReference<Dialog> visible;

    public static void shown(Dialog dialog) {
        visible = new WeakReference<Dialog>(dialog);
    }

    public static void dismiss(boolean includeProgress) {
        Dialog d = visible == null ? null : visible.get();
        if (d != null && d.isShowing()) {
            isDismissing = true;
            d.dismiss();
        }
        visible = null;
    }
}
