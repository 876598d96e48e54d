/*
 * Base class for banner ads that inflate their own layout into a parent view and can slide it away
 * later. Subclasses supply availability, the layout id and the code that fills the inflated view.
 * show ties these together and, in DOWN or UP mode with a network connection, schedules a
 * slide-out animation. The lifecycle hooks are empty defaults for subclasses to override.
 */
package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedBannerAd {
    /**
     * Set by AdFallbackManager when it picks this ad as a fallback, along with fallbackListener.
     */
    boolean shown = false;
    FallbackListener fallbackListener = null;
    private boolean loadFailed = false;

    protected abstract boolean isAvailable();

    protected abstract boolean fillView(Activity act, View view);

    public boolean show(Activity act, ViewGroup parent, LayoutMode layoutMode) {
        // Returns false, and adds nothing, when act or parent is null, the ad is unavailable, or
        // inflation or filling fails. Otherwise it adds the view and returns true.
        if (act == null || parent == null) {
            return false;
        }

        LayoutInflater inflater = act.getLayoutInflater();
        int layoutId = getLayoutId();

        View contentView = null;
        if (isAvailable() && inflater != null) {
            // Inflating with a null root returns an unattached view; parent.addView below attaches
            // it.
            contentView = inflater.inflate(layoutId, null);
            if (contentView != null && !fillView(act, contentView)) {
                contentView = null;
            }
        }

        if (contentView == null) {
            return false;
        }

        parent.addView(contentView);

        // layoutMode must not be null, because switching on a null enum throws a
        // NullPointerException.
        switch (layoutMode) {
            case DOWN:
                if (!ConnectivityChecker.isConnected(act)) {
                    break;
                }

                // Over 500 ms, accelerating, this moves the view down by its own full height (1.0
                // relative to self). It starts 20000 ms, or 20 s, after show returns. With no
                // connection the view stays where it is.
                TranslateAnimation animSlideDown = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f);

                animSlideDown.setDuration(500);
                animSlideDown.setInterpolator(new AccelerateInterpolator(1.0f));
                animSlideDown.setAnimationListener(new ViewAnimationListener(contentView));
                new Handler().postDelayed(new DelayedAnimationStarter(contentView, animSlideDown), 20000);
                break;
            case UP:
                if (!ConnectivityChecker.isConnected(act)) {
                    break;
                }

                // The same slide as DOWN, but to -1.0, which moves the view one full height
                // upward.
                TranslateAnimation animSlideUp = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f);

                animSlideUp.setDuration(500);
                animSlideUp.setInterpolator(new AccelerateInterpolator(1.0f));
                animSlideUp.setAnimationListener(new ViewAnimationListener(contentView));
                new Handler().postDelayed(new DelayedAnimationStarter(contentView, animSlideUp), 20000);
                break;
            default:
                break;
        }

        return true;
    }

    protected abstract int getLayoutId();

    protected void onActivityCreated(Activity act) {
    }

    protected void onActivityResumed(Activity act) {
    }

    protected void onActivityPaused(Activity act) {
    }
}
