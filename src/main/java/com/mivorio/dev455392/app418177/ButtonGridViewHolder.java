/*
 * Holds the three child views of a grid row so getView looks them up once per inflated row.
 */
package com.mivorio.dev455392.app418177;

import android.widget.ImageView;
import android.widget.TextView;

final class ButtonGridViewHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;
    int unusedFlags = 0;
}
