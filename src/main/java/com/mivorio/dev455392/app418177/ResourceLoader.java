package com.mivorio.dev455392.app418177;

import android.content.Context;

/**
 * Looks up the app's drawables by name.
 */
final class ResourceLoader {
    /**
     * Returns 0 when the app has no drawable of that name.
     */
    int loadIcon(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
