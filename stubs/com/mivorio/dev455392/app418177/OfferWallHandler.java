/*
 * Stand-in for the offer-wall ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class OfferWallHandler extends AdNetworkHandler {
}
