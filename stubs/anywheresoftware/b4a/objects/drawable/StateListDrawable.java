// Stand-in for B4A's core StateListDrawable (anywheresoftware.b4a.objects.drawable): wraps android.graphics.drawable.StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
    private android.graphics.drawable.StateListDrawable drawable;

    public void Initialize() {
        drawable = new android.graphics.drawable.StateListDrawable();
    }

    /** Adds a drawable for one state; a negative state id means "not in that state". */
    public void AddState(int state, Drawable d) {
        drawable.addState(new int[] {state}, d);
    }

    public android.graphics.drawable.StateListDrawable getObject() {
        return drawable;
    }
}
