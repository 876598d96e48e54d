/*
 * Stand-in for the reward ad network's handler; see AdNetworkHandler.
 */
package com.mivorio.dev455392.app418177;

final class RewardAdHandler extends AdNetworkHandler {
}
