// Stand-in for B4A's core ColorDrawable (anywheresoftware.b4a.objects.drawable): a solid colour with rounded corners, as an android GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class ColorDrawable {
    private android.graphics.drawable.GradientDrawable drawable;

    public void Initialize(int color, int cornerRadius) {
        drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
    }

    public Drawable getObject() {
        return drawable;
    }
}
