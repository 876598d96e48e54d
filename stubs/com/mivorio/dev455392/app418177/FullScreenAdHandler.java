/*
 * Stand-in for the full-screen ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class FullScreenAdHandler extends AdNetworkHandler {
}
