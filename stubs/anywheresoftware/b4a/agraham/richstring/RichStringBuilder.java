// Stand-in for agraham's B4A RichString library (anywheresoftware.b4a.agraham.richstring): styled text with android's SpannableStringBuilder.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class RichStringBuilder {

    public static class RichString {
        private SpannableStringBuilder text;

        public void Initialize(CharSequence source) {
            text = new SpannableStringBuilder(source);
        }

        /** Colours the characters from start (inclusive) to end (exclusive). */
        public void Color(int color, int start, int end) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public CharSequence getObject() {
            return text;
        }
    }
}
