/*
 * Banner ad that is never available and never shows: show returns false at once, so no layout is
 * inflated and no animation is scheduled.
 */
package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullBannerAd extends AnimatedBannerAd {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean fillView(Activity act, View layout) {
        return false;
    }

    @Override
    public final boolean show(Activity act, ViewGroup parent, LayoutMode layoutMode) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
