package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks of the screens: they forward each stage to the ad handlers that
 * AdFallbackManager holds, and start the ad fallback chain over before a launch or a back press.
 */
final class ActivityHooks {
    private static final FallbackListener fallbackListener = new AdFallbackManager();

    private ActivityHooks() {
    }

    static void onBeforeLaunch() {
        fallbackListener.resetFallbackIndex();
    }

    static void onBackPressed(Activity act) {
        fallbackListener.resetFallbackIndex();
    }

    static void launch(Activity act, Runnable task) {
        act.runOnUiThread(task);
    }

    /**
     * This build configures no ad network, so the banner shown in the layout is a NullBannerAd.
     */
    static void applyLayout(Activity act, LinearLayout layout, LayoutMode layoutMode) {
        AdFallbackManager.dispatchActivityCreate(act);
        new NullBannerAd().show(act, layout, layoutMode);
    }

    static void onStart(Activity act) {
        AdFallbackManager.prepareHandlers();
    }

    static void onResume(Activity act) {
        AdFallbackManager.dispatchActivityResume(act);
    }

    static void onPause(Activity act) {
        AdFallbackManager.dispatchActivityPause(act);
    }

    static void onStop(Activity act) {
        AdFallbackManager.validateHandlers();
    }

    static void onDestroy(Activity act) {
        AdFallbackManager.releaseHandlers();
    }
}
