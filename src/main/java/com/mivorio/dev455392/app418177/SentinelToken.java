package com.mivorio.dev455392.app418177;

/**
 * Instances come only from the package-private constructor. Its byte argument is ignored.
 */
public final class SentinelToken {
    private SentinelToken() {
    }

    SentinelToken(byte b) {
        this();
    }
}
