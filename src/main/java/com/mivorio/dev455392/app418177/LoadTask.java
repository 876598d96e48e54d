/*
 * One queued thumbnail request: the icon index to load and the target that receives the result.
 */
package com.mivorio.dev455392.app418177;

final class LoadTask {
    public int iconIndex;
    public DrawableTarget target;
    final ThumbnailLoader owner;

    LoadTask(ThumbnailLoader owner) {
        this.owner = owner;
    }
}
