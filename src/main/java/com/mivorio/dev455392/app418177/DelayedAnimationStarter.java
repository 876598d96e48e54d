/*
 * Runnable posted with a delay that starts an animation on a view. The view is held weakly, so a
 * pending post does not keep it alive.
 */
package com.mivorio.dev455392.app418177;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public DelayedAnimationStarter(View view, Animation anim) {
        viewRef = new WeakReference<View>(view);
        animation = anim;
    }

    @Override
    public final void run() {
        View view = viewRef.get();

        if (view == null || animation == null) {
            return;
        }

        // A view that was set to GONE in the meantime is not animated.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        view.startAnimation(animation);
    }
}
