/*
 * Empty final class with no members and no behaviour.
 */
package com.mivorio.dev455392.app418177;

public final class PlaceholderHolder {
}
