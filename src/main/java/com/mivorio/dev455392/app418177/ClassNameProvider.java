/*
 * Contract for supplying an array of class names from a given Context.
 */
package com.mivorio.dev455392.app418177;

import android.content.Context;

public interface ClassNameProvider {
    String[] getClassNamesArray(Context context);
}
