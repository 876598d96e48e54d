/*
 * Holds the shared state for background thumbnail loading: the drawable cache, the task queue, a
 * Handler, one ThumbnailWorker and the thread that runs it. The icon TypedArray comes from the
 * icons array resource and is held only weakly, like the context, so either one may be collected.
 * recycleIcons recycles the array and drops it, and reloadIcons obtains it again.
 */
package com.mivorio.dev455392.app418177;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ThumbnailLoader {
    final DrawableCache cache;
    final ArrayList<LoadTask> queue;
    final Handler mainHandler;
    final ThumbnailWorker workerRunnable;
    WeakReference<Context> contextRef;
    WeakReference<TypedArray> arrayRef;
    private int iconArrayId;
    Thread workerThread;

    ThumbnailLoader(DrawableCache cache, Context context) {
        // new Handler() binds to the current thread's Looper, so the loader must be built on a
        // Looper thread for its posts to run there.
        mainHandler = new Handler();
        workerRunnable = new ThumbnailWorker(this);
        workerThread = new Thread(workerRunnable);
        this.cache = cache;
        queue = new ArrayList<LoadTask>();
        iconArrayId = R.array.activity_000_icons;
        contextRef = new WeakReference<Context>(context);
        Resources resources = context.getResources();
        if (resources != null) {
            arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayId));
        }
    }

    public final void recycleIcons() {
        if (arrayRef != null) {
            TypedArray iconArray = arrayRef.get();
            if (iconArray != null) {
                iconArray.recycle();
            }
            arrayRef = null;
        }
    }

    public final void reloadIcons(Resources resources) {
        recycleIcons();
        if (resources != null) {
            arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayId));
        }
    }
}
