/*
 * getInstance wraps a WebView and drops the progress bar. initData puts the HTML fragment inside a
 * full page with a device-width viewport and an img rule, then loads it as UTF-8 with JavaScript
 * on. A null view makes initData do nothing.
 */
package com.zennedor.library.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/** Shows rich-text HTML in a WebView, images fitted to its width. */
public class WebViewUtil {
    private final WebView webView;

    private WebViewUtil(WebView webView) {
        this.webView = webView;
    }

    /** progressBar: every caller passes null. */
    public static WebViewUtil getInstance(WebView webView, ProgressBar progressBar) {
        return new WebViewUtil(webView);
    }

    public void initData(String html) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + html + "</body></html>";
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // html have nothing to resolve against.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
