/*
 * Reports whether the device is online by asking the system ConnectivityManager for its active
 * network and whether that network is connected.
 */
package com.mivorio.dev455392.app418177;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectivityChecker {
    private ConnectivityChecker() {
    }

    /**
     * Whether the active network is connected.
     */
    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which is read as offline.
        return info != null && info.isConnected();
    }
}
