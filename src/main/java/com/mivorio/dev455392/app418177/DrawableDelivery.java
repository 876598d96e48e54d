/*
 * ThumbnailWorker posts this to the loader's handler so that a freshly loaded drawable reaches the
 * task's target on that handler's thread; a task with no target is skipped.
 */
package com.mivorio.dev455392.app418177;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
    final ThumbnailWorker worker;
    final LoadTask task;
    final Drawable drawable;

    DrawableDelivery(ThumbnailWorker worker, LoadTask task, Drawable drawable) {
        this.worker = worker;
        this.task = task;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (task.target != null) {
            task.target.onDrawableLoaded(drawable);
        }
    }
}
