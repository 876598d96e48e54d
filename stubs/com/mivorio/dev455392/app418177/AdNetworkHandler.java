/*
 * Stand-in for an ad network's SDK handler: this build reaches no ad network, so the lifecycle
 * calls that AdFallbackManager forwards do nothing.
 */
package com.mivorio.dev455392.app418177;

import android.app.Activity;

class AdNetworkHandler {
    void onActivityCreated(Activity act) {
    }

    void onActivityResumed(Activity act) {
    }

    void onActivityPaused(Activity act) {
    }
}
