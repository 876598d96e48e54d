package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.view.View;

/**
 * Steps through fallback ad networks.
 */
public interface FallbackListener {
    void resetFallbackIndex();

    void tryNextFallback(Activity act, View adView);
}
