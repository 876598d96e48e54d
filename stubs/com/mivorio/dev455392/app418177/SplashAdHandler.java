/*
 * Stand-in for the splash ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class SplashAdHandler extends AdNetworkHandler {
}
