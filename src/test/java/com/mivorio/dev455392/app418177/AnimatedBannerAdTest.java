/*
 * Checks AnimatedBannerAd.show through a Banner subclass whose ad availability and fill result the
 * test sets. show returns false and adds nothing when there is no parent, no ad, or the fill
 * fails; otherwise it adds the filled view to the parent. In NONE mode the view stays. In DOWN and
 * UP mode it is gone after twenty seconds while a network is connected, and stays visible without
 * one. Time moves forward by advancing the main looper's clock.
 */
package com.mivorio.dev455392.app418177;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatedBannerAdTest {

    /** A banner that has an ad when available is set, and remembers the view it filled. */
    static class Banner extends AnimatedBannerAd {
        final boolean available;
        /**
         * Set to false to make fillView report failure.
         */
        boolean fills = true;
        /**
         * The view that show passed to fillView, so tests can find it in the parent and read its
         * visibility.
         */
        View filled;

        Banner(boolean available) {
            this.available = available;
        }

        @Override
        protected boolean isAvailable() {
            return available;
        }

        @Override
        protected boolean fillView(Activity act, View view) {
            filled = view;
            return fills;
        }

        @Override
        protected int getLayoutId() {
            // An existing app layout serves as the banner's view; the tests look only at that
            // view's identity and visibility.
            return R.layout.actionbar_indeterminate_progress;
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinearLayout parent = new LinearLayout(activity);

    {
        // Puts the parent in the activity's window, so added banners are attached to a window.
        activity.setContentView(parent);
    }

    private static void waitSeconds(int seconds) {
        // Robolectric's paused main looper runs delayed posts only as its clock moves; idleFor
        // moves the clock forward by the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showAddsNothingWithoutParentOrAd() {
        assertFalse(new Banner(true).show(activity, null, LayoutMode.NONE));
        assertFalse(new Banner(false).show(activity, parent, LayoutMode.NONE));
        Banner unfilled = new Banner(true);
        unfilled.fills = false;
        assertFalse(unfilled.show(activity, parent, LayoutMode.NONE));
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void showAddsFilledViewThatStaysInNoneMode() {
        Banner banner = new Banner(true);
        assertTrue(banner.show(activity, parent, LayoutMode.NONE));
        assertEquals(1, parent.getChildCount());
        assertSame(parent.getChildAt(0), banner.filled);
        waitSeconds(25);
        assertEquals(View.VISIBLE, banner.filled.getVisibility());
    }

    @Test
    public void downAndUpSlideOutAfterTwentySecondsWhenConnected() {
        Banner down = new Banner(true);
        Banner up = new Banner(true);
        down.show(activity, parent, LayoutMode.DOWN);
        up.show(activity, parent, LayoutMode.UP);
        // 19 seconds is short of the twenty-second timer; 2 more seconds pass it, so both banners
        // are gone.
        waitSeconds(19);
        assertEquals(View.VISIBLE, down.filled.getVisibility());
        waitSeconds(2);
        assertEquals(View.GONE, down.filled.getVisibility());
        assertEquals(View.GONE, up.filled.getVisibility());
    }

    @Test
    public void bannerStaysWithoutConnection() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Banner banner = new Banner(true);
        banner.show(activity, parent, LayoutMode.DOWN);
        waitSeconds(25);
        assertEquals(View.VISIBLE, banner.filled.getVisibility());
    }
}
