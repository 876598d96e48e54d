/*
 * Callback that receives a drawable once its load has finished.
 */
package com.mivorio.dev455392.app418177;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onDrawableLoaded(Drawable drawable);
}
