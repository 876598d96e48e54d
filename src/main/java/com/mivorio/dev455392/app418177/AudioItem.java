package com.mivorio.dev455392.app418177;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio entry with no state of its own, so nothing is written to the Parcel.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
    }
}
