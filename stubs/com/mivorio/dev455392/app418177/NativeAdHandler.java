/*
 * Stand-in for the native ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class NativeAdHandler extends AdNetworkHandler {
}
