package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the alert that a screen shows when a page fails to load.
 */
final class DialogFactory {
    private DialogFactory() {
    }

    static Dialog createDialog(Activity act) {
        return new AlertDialog.Builder(act)
                .setMessage(R.string.load_error_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
