// Stand-in for B4A's WebViewWrapper: a WebView with JavaScript on, whose loads raise x_PageFinished(url).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected WebView createView(Context context) {
        return new WebView(context);
    }

    @Override
    public void wire(final BA ba, final String eventName) {
        super.wire(ba, eventName);
        getObject().getSettings().setJavaScriptEnabled(true);
        getObject().getSettings().setAllowFileAccess(true);
        getObject().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(view, eventName + "_pagefinished", url);
            }
        });
    }

    /** Loads the HTML with the assets as its base, so relative and asset links resolve. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }
}
