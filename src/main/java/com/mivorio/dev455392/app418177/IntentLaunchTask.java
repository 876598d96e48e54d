package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from the activity that it was made for.
 */
final class IntentLaunchTask implements Runnable {
    private final Activity activity;
    private final Intent intent;

    IntentLaunchTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
