/*
 * Names the four playback states Stopped, Preparing, Playing and Paused.
 */
package com.mivorio.dev455392.app418177;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused;
}
