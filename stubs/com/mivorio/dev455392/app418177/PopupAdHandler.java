/*
 * Stand-in for the pop-up ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class PopupAdHandler extends AdNetworkHandler {
}
