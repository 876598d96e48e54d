/*
 * Stand-in for the exit ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class ExitAdHandler extends AdNetworkHandler {
}
