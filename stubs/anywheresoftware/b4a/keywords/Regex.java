// Stand-in for B4A's core Regex keyword (anywheresoftware.b4a.keywords.Regex): java.util.regex behind B4A's names.
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
    public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;

    /** A matcher of pattern (compiled with the given Pattern flags) over text. */
    public MatcherWrapper Matcher2(String pattern, int options, String text) {
        MatcherWrapper mw = new MatcherWrapper();
        mw.matcher = Pattern.compile(pattern, options).matcher(text);
        return mw;
    }

    public static class MatcherWrapper {
        private Matcher matcher;

        public Matcher getObject() {
            return matcher;
        }
    }
}
