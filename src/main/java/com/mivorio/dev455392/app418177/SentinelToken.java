package com.mivorio.dev455392.app418177;

/**
 * Instances come only from the package-private constructor.
 */
public final class SentinelToken {
    SentinelToken() {
    }
}
