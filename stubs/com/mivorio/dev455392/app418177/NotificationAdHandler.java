/*
 * Stand-in for the notification ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class NotificationAdHandler extends AdNetworkHandler {
}
