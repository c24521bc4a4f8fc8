// Stand-in for B4A's ServiceHelper: this app has no starter service, so activities start at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: the caller goes on to lay out the activity now. */
        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean fromActivity) {
            return true;
        }
    }
}
