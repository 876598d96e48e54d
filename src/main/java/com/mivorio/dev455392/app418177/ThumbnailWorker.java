/*
 * Background loop that takes tasks from the loader's shared queue in order, one at a time. A task
 * whose icon is already cached is answered by posting a DrawableRetry. Otherwise the icon is read
 * from the TypedArray, stored in the cache and posted to the loader's handler in a
 * DrawableDelivery. The TypedArray is obtained again from the context when its weak reference has
 * been cleared or dropped by recycleIcons.
 */
package com.mivorio.dev455392.app418177;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class ThumbnailWorker implements Runnable {
    final ThumbnailLoader owner;

    ThumbnailWorker(ThumbnailLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized(this) {
            // The thread exits as soon as the queue is empty, so tasks queued later need a new
            // thread.
            while (owner.queue.size() > 0) {
                LoadTask task = owner.queue.remove(0);

                if (task == null) {
                    continue;
                }

                if (owner.cache.hasDrawable(task.iconIndex) && owner.cache.getDrawable(task.iconIndex) != null) {
                    owner.mainHandler.post(new DrawableRetry(this, task));
                } else {
                    Context ctx = null;
                    if (owner.contextRef != null) {
                        ctx = owner.contextRef.get();
                    }

                    TypedArray iconArray = null;
                    if (owner.arrayRef != null) {
                        iconArray = owner.arrayRef.get();
                    }
                    if (iconArray == null && ctx != null) {
                        owner.reloadIcons(ctx.getResources());
                        if (owner.arrayRef != null) {
                            iconArray = owner.arrayRef.get();
                        }
                    }

                    // The index must lie between 0 and length-1 of the icon array and below
                    // 16777215, and a context is required; for a 12-entry array, indices 0 through
                    // 11 pass.
                    boolean validIndex = false;
                    if (ctx != null && iconArray != null
                            && task != null
                            && task.iconIndex >= 0
                            && task.iconIndex < 16777215
                            && task.iconIndex < iconArray.length()) {
                        validIndex = true;
                    }

                    // A task with an invalid index is dropped without notifying its target.
                    if (!validIndex) {
                        continue;
                    }

                    // If getDrawable throws Resources.NotFoundException, the task is dropped
                    // silently and the cache is left unchanged.
                    try {
                        Drawable icon = iconArray.getDrawable(task.iconIndex);
                        if (icon != null) {
                            owner.cache.putDrawable(task.iconIndex, icon);
                            owner.mainHandler.post(new DrawableDelivery(this, task, icon));
                        }
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }
        }
    }
}
