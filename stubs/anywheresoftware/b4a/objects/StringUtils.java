// Stand-in for B4A's StringUtils library (anywheresoftware.b4a.objects.StringUtils): text measuring with android.text.StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {

    /** Height in pixels of text laid out with the TextView's paint, spacing and width. */
    public int MeasureMultilineTextHeight(TextView tv, String text) {
        if (text == null) {
            text = "";
        }
        int width = 0;
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        if (lp != null && lp.width > 0) {
            width = lp.width;
        } else if (tv.getWidth() > 0) {
            width = tv.getWidth();
        } else if (tv.getMeasuredWidth() > 0) {
            width = tv.getMeasuredWidth();
        }
        if (width <= 0) {
            // Not laid out and no fixed width: measure against the screen width.
            width = tv.getResources().getDisplayMetrics().widthPixels;
        }
        width = Math.max(1, width - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        return layout.getHeight();
    }
}
