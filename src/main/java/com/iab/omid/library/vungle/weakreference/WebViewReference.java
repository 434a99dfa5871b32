/*
 * A weak reference to a WebView, so holding it does not stop the WebView being garbage-collected.
 */
package com.iab.omid.library.vungle.weakreference;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewReference extends WeakReference<WebView> {

    public WebViewReference(WebView webView) {
        super(webView);
    }
}
