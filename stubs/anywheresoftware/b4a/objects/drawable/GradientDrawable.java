// Stand-in for B4A's core GradientDrawable (anywheresoftware.b4a.objects.drawable): wraps android.graphics.drawable.GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

public class GradientDrawable {
    private android.graphics.drawable.GradientDrawable drawable;

    /**
     * B4A's Initialize takes the orientation as a string, not this enum.
     */
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
        drawable = new android.graphics.drawable.GradientDrawable(orientation, colors);
    }

    public android.graphics.drawable.GradientDrawable getObject() {
        return drawable;
    }
}
