/*
 * Posted when the cache already holds the icon. It reads the icon from the cache again on the
 * handler's thread and delivers it, doing nothing if the target is null or the drawable is gone.
 */
package com.mivorio.dev455392.app418177;

import android.graphics.drawable.Drawable;

final class DrawableRetry implements Runnable {
    final ThumbnailWorker worker;
    final LoadTask task;

    DrawableRetry(ThumbnailWorker worker, LoadTask task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.target != null) {
            Drawable drawable = worker.owner.cache.getDrawable(task.iconIndex);
            if (drawable != null) {
                task.target.onDrawableLoaded(drawable);
            }
        }
    }
}
