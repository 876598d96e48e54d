/*
 * Parcelable creator that builds a new AudioItem without reading from the parcel, and makes
 * AudioItem arrays of the requested size.
 */
package com.mivorio.dev455392.app418177;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
