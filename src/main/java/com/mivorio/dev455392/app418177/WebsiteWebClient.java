package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the Website screens. Being set at all keeps links inside the WebView, so the back
 * key walks their history. A page that fails to load shows the screen's dialog 0.
 */
class WebsiteWebClient extends WebViewClient {
    private final Activity activity;

    WebsiteWebClient(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showDialog(0);
    }
}
