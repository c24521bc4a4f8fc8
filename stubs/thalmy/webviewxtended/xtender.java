// Stand-in for the B4A WebViewXtended library (thalmy.webviewxtended.xtender): direct access to a WebView's scroll bar and scroll position.
package thalmy.webviewxtended;

import android.webkit.WebView;

public class xtender {

    public void setVerticalScrollBarEnabled(WebView webView, boolean enabled) {
        webView.setVerticalScrollBarEnabled(enabled);
    }

    public int getScrollY(WebView webView) {
        return webView.getScrollY();
    }
}
