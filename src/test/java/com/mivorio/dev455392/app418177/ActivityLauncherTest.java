/*
 * Checks ActivityLauncher and AudioItem under Robolectric. An intent passed to
 * startActivityWithIntent is started unchanged. launchActivityByName, given a class that is no
 * Activity, calls each of that class's runIntent methods and starts nothing, and it starts nothing
 * for an unknown name. An AudioItem written to a Parcel reads back as an AudioItem.
 */
package com.mivorio.dev455392.app418177;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {
    /**
     * Static so that Runner, which is created apart from the test instance, can record its calls;
     * the test clears it first.
     */
    static final List<String> runs = new ArrayList<>();

    /** A class that is no Activity: launchActivityByName calls each of its runIntent methods. */
    static class Runner {
        public void runIntent(Activity act) {
            runs.add("activity");
        }

        public void runIntent(Context context) {
            runs.add("context");
            // The throw shows that one failing runIntent neither stops the other call nor escapes
            // to the caller.
            throw new IllegalStateException("fails inside runIntent");
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void startActivityWithIntentStartsIt() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        ActivityLauncher.startActivityWithIntent(activity, intent);
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchByNameCallsEveryRunIntentAndStartsNothingForUnknownNames() {
        runs.clear();
        ActivityLauncher.launchActivityByName(activity, "ActivityLauncherTest$Runner", "0");
        // Reflection gives no fixed method order, so the list is sorted before it is compared.
        runs.sort(null);
        assertEquals(List.of("activity", "context"), runs);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ActivityLauncher.launchActivityByName(activity, "NoSuchScreen", "1");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void audioItemComesBackFromParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem(), 0);
        parcel.setDataPosition(0);
        // Only the class is compared, since AudioItem writes no fields.
        assertEquals(AudioItem.class, parcel.readParcelable(AudioItem.class.getClassLoader()).getClass());
        parcel.recycle();
    }
}
