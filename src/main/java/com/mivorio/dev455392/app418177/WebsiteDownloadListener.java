package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Download listener of the Website screens: hands the download's URL to a viewer.
 */
class WebsiteDownloadListener implements DownloadListener {
    private final Activity activity;

    WebsiteDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        ActivityLauncher.startActivityWithIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
