/*
 * Stores drawables as bitmaps in a Picasso LruCache under the decimal string of their index, so
 * index 7 is stored under the key "7". Reads wrap the bitmap in a new BitmapDrawable using the
 * resources of a weakly held context, so nothing comes back once that context has been collected.
 */
package com.mivorio.dev455392.app418177;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private WeakReference<Context> contextRef;
    private final LruCache iconCache;

    public LruDrawableCache(Context context) {
        iconCache = new LruCache(context);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final Drawable getDrawable(int itemIndex) {
        String key = Integer.toString(itemIndex);
        // A missing key and a collected context both lead to a null result.
        Bitmap bitmap = iconCache.get(key);

        Resources res = null;
        Context ctx = null;
        if (contextRef != null) {
            ctx = contextRef.get();
            if (ctx != null) {
                res = ctx.getResources();
            }
        }

        Drawable icon = null;
        if (bitmap != null && res != null) {
            icon = new BitmapDrawable(res, bitmap);
        }

        return icon;
    }

    @Override
    public final void putDrawable(int itemIndex, Drawable icon) {
        Bitmap bitmap = null;

        // A BitmapDrawable's own bitmap is stored as it is; any other drawable is drawn into a new
        // bitmap.
        if (icon instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)icon;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            // Draw other drawables into a new bitmap of at least 1x1 pixels.
            int width = icon.getIntrinsicWidth();
            int height = icon.getIntrinsicHeight();
            // A drawable without an intrinsic size, such as a color, reports -1, which becomes 1
            // so createBitmap gets a positive size; a 24 by -1 drawable becomes 24x1.
            int bitmapWidth = (width > 0) ? width : 1;
            int bitmapHeight = (height > 0) ? height : 1;
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        }

        if (bitmap != null) {
            String key = Integer.toString(itemIndex);
            iconCache.set(key, bitmap);
        }
    }

    @Override
    public final boolean hasDrawable(int itemIndex) {
        // Only the bitmap is checked, so this can return true while getDrawable returns null after
        // the context is gone.
        String key = Integer.toString(itemIndex);
        Bitmap bitmap = iconCache.get(key);
        return bitmap != null;
    }
}
