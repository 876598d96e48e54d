/*
 * Index-keyed store of drawables shared by the thumbnail loader, its worker and the grid adapter.
 */
package com.mivorio.dev455392.app418177;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    Drawable getDrawable(final int index);

    void putDrawable(final int index, Drawable drawable);

    boolean hasDrawable(final int index);
}
