/*
 * Checks the launcher under Robolectric. The grid shows sixteen entries whose titles and subtitles
 * match the title and subtitle arrays, and whose thumbnails arrive from ThumbnailLoader's worker
 * thread. A tap starts the screen named for that position with FLAG_ACTIVITY_CLEAR_TOP, and the
 * first screen loads its index page from the assets. Other tests drive LruDrawableCache, the
 * loader's worker and SoftImageTarget directly.
 */
package com.mivorio.dev455392.app418177;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The launcher. Run alone, it also prints what the app shows: the grid's titles, then the URL that
 * the first entry's screen loads.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Waits until the loader's worker thread is done, then delivers its results on the main looper. */
    private static void awaitThumbnails(Dashboard dashboard) throws InterruptedException {
        // The loader is held in a field of the adapter and is read by reflection.
        ButtonGridAdapter adapter = (ButtonGridAdapter) grid(dashboard).getAdapter();
        ThumbnailLoader loader = ReflectionHelpers.getField(adapter, "thumbnailLoader");
        // join waits for the worker thread, and idle then runs the results it posted to the main
        // looper; the loop waits again if the worker is alive after that.
        do {
            loader.workerThread.join();
            shadowOf(Looper.getMainLooper()).idle();
        } while (loader.workerThread.isAlive());
    }

    private static GridView grid(Dashboard dashboard) {
        return (GridView) dashboard.findViewById(R.id.dashboard_grid);
    }

    /** The grid's entries, each bound the way the grid binds it. */
    private static View[] rows(Dashboard dashboard) {
        GridView grid = grid(dashboard);
        // getView with a null convertView builds a new row for each position.
        View[] rows = new View[grid.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = grid.getAdapter().getView(i, null, grid);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEntriesAndOpensTheFirst() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        String[] titles = dashboard.getResources().getStringArray(R.array.activity_000_titles);
        String[] subtitles = dashboard.getResources().getStringArray(R.array.activity_000_subtitles);
        // Rows are bound before the wait, so the loads they request finish before the thumbnails
        // are checked.
        View[] rows = rows(dashboard);
        assertEquals(16, rows.length);
        awaitThumbnails(dashboard);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(titles[i], text(rows[i], R.id.dashboard_title));
            assertEquals(subtitles[i], text(rows[i], R.id.dashboard_subtitle));
            assertNotNull(((ImageView) rows[i].findViewById(R.id.dashboard_thumbnail)).getDrawable());
            System.out.println(text(rows[i], R.id.dashboard_title) + " - " + text(rows[i], R.id.dashboard_subtitle));
        }

        GridView grid = grid(dashboard);
        // performItemClick calls the Dashboard's listener with position 0, the first entry.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Website245404.class.getName(), started.getComponent().getClassName());
        // The started intent is used to build that screen, as the system would pass it on.
        WebView page = (WebView) Robolectric.buildActivity(Website245404.class, started).setup().get()
                .findViewById(R.id.webView1);
        System.out.println("Opened " + started.getComponent().getShortClassName() + ": "
                + shadowOf(page).getLastLoadedUrl());
        // The page is index.html in an asset folder named after the screen class.
        assertEquals("file:///android_asset/Website245404/index.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void tapStartsThatScreenWithClearTop() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // A null view is enough, since onItemClick uses only the position; position 9 names
        // Website245551.
        grid(dashboard).performItemClick(null, 9, 9);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Website245551.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void thumbnailsKeepLoadingAfterStopAndStart() throws Exception {
        // A full stop and restart runs releaseResources and then refreshResources before the rows
        // are bound, so loading must still work after a release.
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class)
                .create().start().resume().pause().stop().restart().start().resume().visible();
        View[] rows = rows(controller.get());
        awaitThumbnails(controller.get());
        for (View row : rows) {
            assertNotNull(((ImageView) row.findViewById(R.id.dashboard_thumbnail)).getDrawable());
        }
    }

    @Test
    public void cacheKeepsOtherDrawablesAsBitmapsOfAtLeastOnePixel() {
        LruDrawableCache cache = new LruDrawableCache(RuntimeEnvironment.getApplication());
        // A ColorDrawable has no size of its own; the cache keeps it as a 1 by 1 pixel bitmap, and
        // key 4 was never put.
        cache.putDrawable(3, new ColorDrawable(0xFF00FF00));
        assertTrue(cache.hasDrawable(3));
        assertFalse(cache.hasDrawable(4));
        Bitmap bitmap = ((BitmapDrawable) cache.getDrawable(3)).getBitmap();
        assertEquals(1, bitmap.getWidth());
        assertEquals(1, bitmap.getHeight());
    }

    @Test
    public void workerSkipsIndexesOutsideTheIconArray() {
        LruDrawableCache cache = new LruDrawableCache(RuntimeEnvironment.getApplication());
        ThumbnailLoader loader = new ThumbnailLoader(cache, RuntimeEnvironment.getApplication());
        // -1 and 16 lie outside the sixteen-entry icon array, and 15 is its last index; all three
        // are queued before the worker runs.
        for (int index : new int[] {-1, 16, 15}) {
            LoadTask task = new LoadTask(loader);
            task.iconIndex = index;
            loader.queue.add(task);
        }
        // Running the worker's runnable on the test thread processes the whole queue and then
        // returns, so no thread needs joining.
        loader.workerRunnable.run();
        assertFalse(cache.hasDrawable(-1));
        assertFalse(cache.hasDrawable(16));
        assertTrue(cache.hasDrawable(15));
    }

    @Test
    public void targetDropsIconForRetaggedRow() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The tag holds the icon index the row now wants; a target for index 2 finds 5 and leaves
        // the image unset.
        view.setTag(Integer.valueOf(5));
        new SoftImageTarget(view, 2).onDrawableLoaded(new ColorDrawable(0xFF0000FF));
        assertNull(view.getDrawable());
        // A target whose index matches the tag sets the image and clears the tag.
        new SoftImageTarget(view, 5).onDrawableLoaded(new ColorDrawable(0xFF0000FF));
        assertNotNull(view.getDrawable());
        assertNull(view.getTag());
    }
}
