/*
 * Stand-in for the analytics service, which is not reached here: a screen view is written to the
 * log instead of being sent.
 */
package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.util.Log;

final class TrackerHelper {
    private TrackerHelper() {
    }

    static void track(Activity act) {
        Log.i("TrackerHelper", "screen view: " + act.getClass().getSimpleName());
    }
}
