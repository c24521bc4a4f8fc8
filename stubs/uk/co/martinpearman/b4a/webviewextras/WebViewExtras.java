// Stand-in for Martin Pearman's B4A WebViewExtras library (uk.co.martinpearman.b4a.webviewextras): a JavaScript bridge that raises subs, a chrome client, and running JavaScript in a WebView.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;

import java.util.Locale;

public class WebViewExtras {

    /** Makes window[name].CallSub(sub, callUIThread, arg) available to the page's JavaScript. */
    public void addJavascriptInterface(BA ba, WebView webView, String name) {
        webView.addJavascriptInterface(new SubCaller(ba, webView), name);
    }

    public void addWebChromeClient(BA ba, WebView webView, String eventName) {
        webView.setWebChromeClient(new WebChromeClient());
    }

    public void executeJavascript(WebView webView, String javascript) {
        webView.evaluateJavascript(javascript, null);
    }

    /** The object that JavaScript sees: raises a sub of the BA with one string argument. */
    public static class SubCaller {
        private final BA ba;
        private final WebView webView;

        SubCaller(BA ba, WebView webView) {
            this.ba = ba;
            this.webView = webView;
        }

        /**
         * Raises sub (lowercased) with arg. With callUIThread the call is posted to the main thread and null is
         * returned; otherwise it runs on the calling thread and its result is returned as a string.
         */
        @android.webkit.JavascriptInterface
        public String CallSub(String sub, boolean callUIThread, String arg) {
            String event = sub.toLowerCase(Locale.ROOT);
            if (callUIThread) {
                BA.handler.post(() -> ba.raiseEvent(webView, event, arg));
                return null;
            }
            Object result = ba.raiseEvent(webView, event, arg);
            return result == null ? null : String.valueOf(result);
        }
    }
}
