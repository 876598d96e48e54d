/*
 * Stand-in for the interstitial ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class InterstitialAdHandler extends AdNetworkHandler {
}
