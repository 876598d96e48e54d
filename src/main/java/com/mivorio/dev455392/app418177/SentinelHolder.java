/*
 * Holds one shared SentinelToken, created when this class is initialized.
 */
package com.mivorio.dev455392.app418177;

final class SentinelHolder {
    public static final SentinelToken sentinel = new SentinelToken();
}
