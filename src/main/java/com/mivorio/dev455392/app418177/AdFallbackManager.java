/*
 * Keeps a set of static ad handlers and forwards Activity create, resume and pause events to each
 * one that is non-null, always in the same order. As a FallbackListener it steps through numbered
 * fallback slots. resetFallbackIndex puts the position back at 0, and each tryNextFallback call
 * advances it by one and scans up to maxFallbackIndex for the slot given to leadBoltAd, which it
 * creates lazily. The chosen ad is linked back to this manager, marked shown and filled into the
 * matching view under the given ad view. All state is static, so every instance shares one
 * position and one set of handlers.
 */
package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements FallbackListener {
    private static final boolean debugEnabled = false;
    private static final boolean trackingEnabled = false;
    /**
     * Slot number at which tryNextFallback picks leadBoltAd; each scanned slot is compared against
     * it.
     */
    private static int leadBoltIndex = 0;
    /**
     * Handlers are static and start null; the dispatch methods skip any handler that is still
     * null.
     */
    private static InterstitialAdHandler interstitialAdHandler;
    private static BannerAdHandler bannerAdHandler;
    private static NativeAdHandler nativeAdHandler;
    private static VideoAdHandler videoAdHandler;
    private static PopupAdHandler popupAdHandler;
    private static LeadBoltAd leadBoltAd;
    private static OfferWallHandler offerWallHandler;
    private static FullScreenAdHandler fullScreenAdHandler;
    private static ExitAdHandler exitAdHandler;
    private static NullBannerAd nullBannerAd;
    private static SplashAdHandler splashAdHandler;
    private static AppWallHandler appWallHandler;
    private static RewardAdHandler rewardAdHandler;
    private static NotificationAdHandler notificationAdHandler;
    private static boolean fallbackActive = false;
    /**
     * Last slot tried by tryNextFallback. It starts at 0 and, being static, is shared by all
     * instances.
     */
    private static int currentFallbackIndex;
    private static int interstitialIndex = -1;
    private static int bannerIndex = -1;
    private static int nativeIndex = -1;
    private static int videoIndex = -1;
    private static int popupIndex = -1;
    private static int offerWallIndex = -1;
    private static int fullScreenIndex = -1;
    private static int exitIndex = -1;
    private static int nullBannerIndex = -1;
    private static int splashIndex = -1;
    private static int appWallIndex = -1;
    private static int rewardIndex = -1;
    private static int notificationIndex = -1;

    private static int spareIndex0 = -1;
    private static int spareIndex1 = -1;
    private static int spareIndex2 = -1;
    private static int spareIndex3 = -1;
    private static int spareIndex4 = -1;
    private static int spareIndex5 = -1;
    private static int spareIndex6 = -1;
    private static int spareIndex7 = -1;
    private static int spareIndex8 = -1;
    private static int spareIndex9 = -1;
    private static int spareIndex10 = -1;
    private static int spareIndex11 = -1;
    private static int spareIndex12 = -1;
    private static int spareIndex13 = -1;

    /**
     * Highest slot that tryNextFallback scans; it is fixed once in the static initializer.
     */
    private static final int maxFallbackIndex;

    static {
        // With debugEnabled false startIndex is 0, so maxFallbackIndex = max(0, 9) = 9; with it
        // true, max(1, 9) still gives 9.
        int startIndex = debugEnabled ? 1 : 0;
        int endIndex = 9;
        maxFallbackIndex = Math.max(startIndex, endIndex);
    }

    /**
     * Passes creation of the activity to each non-null handler in a fixed order; with no handlers
     * set, the call does nothing.
     */
    static void dispatchActivityCreate(Activity activity) {
        if (interstitialAdHandler != null) {
            interstitialAdHandler.onActivityCreated(activity);
        }
        if (bannerAdHandler != null) {
            bannerAdHandler.onActivityCreated(activity);
        }
        if (nativeAdHandler != null) {
            nativeAdHandler.onActivityCreated(activity);
        }
        if (videoAdHandler != null) {
            videoAdHandler.onActivityCreated(activity);
        }
        if (popupAdHandler != null) {
            popupAdHandler.onActivityCreated(activity);
        }
        if (leadBoltAd != null) {
            leadBoltAd.onActivityCreated(activity);
        }
        if (offerWallHandler != null) {
            offerWallHandler.onActivityCreated(activity);
        }
        if (fullScreenAdHandler != null) {
            fullScreenAdHandler.onActivityCreated(activity);
        }
        if (exitAdHandler != null) {
            exitAdHandler.onActivityCreated(activity);
        }
        if (nullBannerAd != null) {
            nullBannerAd.onActivityCreated(activity);
        }
        if (splashAdHandler != null) {
            splashAdHandler.onActivityCreated(activity);
        }
        if (appWallHandler != null) {
            appWallHandler.onActivityCreated(activity);
        }
        if (rewardAdHandler != null) {
            rewardAdHandler.onActivityCreated(activity);
        }
        if (notificationAdHandler != null) {
            notificationAdHandler.onActivityCreated(activity);
        }
    }

    /**
     * Has no body, so calling it does nothing.
     */
    static void prepareHandlers() {
    }

    /**
     * Passes resume to the non-null handlers in the same order used for creation.
     */
    static void dispatchActivityResume(Activity activity) {
        if (interstitialAdHandler != null) {
            interstitialAdHandler.onActivityResumed(activity);
        }
        if (bannerAdHandler != null) {
            bannerAdHandler.onActivityResumed(activity);
        }
        if (nativeAdHandler != null) {
            nativeAdHandler.onActivityResumed(activity);
        }
        if (videoAdHandler != null) {
            videoAdHandler.onActivityResumed(activity);
        }
        if (popupAdHandler != null) {
            popupAdHandler.onActivityResumed(activity);
        }
        if (leadBoltAd != null) {
            leadBoltAd.onActivityResumed(activity);
        }
        if (offerWallHandler != null) {
            offerWallHandler.onActivityResumed(activity);
        }
        if (fullScreenAdHandler != null) {
            fullScreenAdHandler.onActivityResumed(activity);
        }
        if (exitAdHandler != null) {
            exitAdHandler.onActivityResumed(activity);
        }
        if (nullBannerAd != null) {
            nullBannerAd.onActivityResumed(activity);
        }
        if (splashAdHandler != null) {
            splashAdHandler.onActivityResumed(activity);
        }
        if (appWallHandler != null) {
            appWallHandler.onActivityResumed(activity);
        }
        if (rewardAdHandler != null) {
            rewardAdHandler.onActivityResumed(activity);
        }
        if (notificationAdHandler != null) {
            notificationAdHandler.onActivityResumed(activity);
        }
    }

    /**
     * Has no body, so calling it does nothing.
     */
    static void validateHandlers() {
    }

    /**
     * Passes pause to the non-null handlers in the same order used for creation and resume.
     */
    static void dispatchActivityPause(Activity activity) {
        if (interstitialAdHandler != null) {
            interstitialAdHandler.onActivityPaused(activity);
        }
        if (bannerAdHandler != null) {
            bannerAdHandler.onActivityPaused(activity);
        }
        if (nativeAdHandler != null) {
            nativeAdHandler.onActivityPaused(activity);
        }
        if (videoAdHandler != null) {
            videoAdHandler.onActivityPaused(activity);
        }
        if (popupAdHandler != null) {
            popupAdHandler.onActivityPaused(activity);
        }
        if (leadBoltAd != null) {
            leadBoltAd.onActivityPaused(activity);
        }
        if (offerWallHandler != null) {
            offerWallHandler.onActivityPaused(activity);
        }
        if (fullScreenAdHandler != null) {
            fullScreenAdHandler.onActivityPaused(activity);
        }
        if (exitAdHandler != null) {
            exitAdHandler.onActivityPaused(activity);
        }
        if (nullBannerAd != null) {
            nullBannerAd.onActivityPaused(activity);
        }
        if (splashAdHandler != null) {
            splashAdHandler.onActivityPaused(activity);
        }
        if (appWallHandler != null) {
            appWallHandler.onActivityPaused(activity);
        }
        if (rewardAdHandler != null) {
            rewardAdHandler.onActivityPaused(activity);
        }
        if (notificationAdHandler != null) {
            notificationAdHandler.onActivityPaused(activity);
        }
    }

    /**
     * Has an empty body, like prepareHandlers and validateHandlers.
     */
    static void releaseHandlers() {
    }


    @Override
    public final void resetFallbackIndex() {
        // After this reset, the next tryNextFallback call increments first and begins its scan at
        // slot 1.
        currentFallbackIndex = 0;
    }

    @Override
    public final void tryNextFallback(final Activity act, final View adView) {
        // A null adView returns before the index is advanced, so the position stays where it was.
        if (adView == null) {
            return;
        }

        AnimatedBannerAd nextAd = null;

        // The index is bumped before the scan, so each call starts one slot past the previous one,
        // and the loop stops at the first slot equal to leadBoltIndex; once the index passes
        // maxFallbackIndex the loop does not run.
        currentFallbackIndex = currentFallbackIndex + 1;
        for (int i = currentFallbackIndex; i <= maxFallbackIndex; ++i) {
            if (i == leadBoltIndex) {
                if (leadBoltAd == null) {
                    leadBoltAd = new LeadBoltAd();
                }
                nextAd = leadBoltAd;
                break;
            }
        }

        // The chosen ad gets this manager as its fallbackListener and is marked shown before any
        // view is filled, even if no matching view is found below.
        if (nextAd != null) {
            nextAd.fallbackListener = this;
            nextAd.shown = true;
        }

        if (nextAd == null) {
            return;
        }

        // The ad's layout id is looked up under adView; a null result skips filling, and the
        // boolean from fillView is not used.
        final View layout = ViewLookup.findView(adView, nextAd.getLayoutId());
        if (layout != null) {
            nextAd.fillView(act, layout);
        }
    }
}
