/*
 * Stand-in for the video ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class VideoAdHandler extends AdNetworkHandler {
}
