package com.mivorio.dev455392.app418177;

/**
 * How a banner moves after it is shown: not at all, or sliding out down or up.
 */
public enum LayoutMode {
    NONE,
    DOWN,
    UP;
}
