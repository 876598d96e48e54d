/*
 * Stand-in for the LeadBolt banner network, which this build does not reach: it has no ad to
 * offer, so show adds nothing.
 */
package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.view.View;

final class LeadBoltAd extends AnimatedBannerAd {
    @Override
    protected boolean isAvailable() {
        return false;
    }

    @Override
    protected boolean fillView(Activity act, View view) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
