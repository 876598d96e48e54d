/*
 * Puts a loaded drawable into an ImageView held by soft reference, but only while the view's tag
 * still equals the row index this target was made for.
 */
package com.mivorio.dev455392.app418177;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class SoftImageTarget implements DrawableTarget {
    private final SoftReference<ImageView> imageRef;
    private final int expectedIconIndex;

    public SoftImageTarget(ImageView view, int iconIndex) {
        imageRef = new SoftReference<ImageView>(view);
        expectedIconIndex = iconIndex;
    }

    @Override
    public final void onDrawableLoaded(Drawable icon) {
        ImageView iv = imageRef.get();
        if (iv == null) {
            return;
        }

        // getView retags a reused view with its new position, so a late load for row 3 is dropped
        // once the view shows row 8.
        Object tagObj = iv.getTag();
        if (tagObj == null) {
            return;
        }
        if (!(tagObj instanceof Integer)) {
            return;
        }
        Integer iconIndex = (Integer)tagObj;
        if (iconIndex.intValue() != expectedIconIndex) {
            return;
        }

        // Clearing the tag makes any later delivery for the same index drop out.
        iv.setTag(null);
        iv.setImageDrawable(icon);
    }
}
