package com.mivorio.dev455392.app418177;

import android.view.View;

final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * The view with that id inside the given one, or null.
     */
    static View findView(View parent, int id) {
        return parent.findViewById(id);
    }
}
