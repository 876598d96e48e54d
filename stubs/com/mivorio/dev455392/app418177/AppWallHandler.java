/*
 * Stand-in for the app-wall ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class AppWallHandler extends AdNetworkHandler {
}
