/*
 * Stand-in for the banner ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class BannerAdHandler extends AdNetworkHandler {
}
