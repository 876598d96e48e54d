/*
 * Runs one set of checks on four Website screens. ParameterizedRobolectricTestRunner makes one
 * test instance per class that screens returns, and each test builds that class with an
 * ActivityController and reads its WebView through ShadowWebView. The checks cover which page
 * loads first, the refresh spinner and refresh item, the back key walking web history, the
 * load-error dialog, downloads, the home item, the action-bar icon and colour, and pause and
 * resume reaching the WebView.
 */
package com.mivorio.dev455392.app418177;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Website screens' jobs, run on one screen of each of the four groups of screen code.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsiteScreenTest {
    /**
     * Intent extra naming a page inside the screen's asset folder; /index.html must give the same
     * URL as no extra at all.
     */
    private static final String NAVIGATION_PAGE = "com.mivorio.dev455392.app418177.NAVIGATION_PAGE";

    /**
     * {0} puts each screen class into its test name.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {Website245404.class}, {Website245422.class}, {Website245547.class}, {Website245556.class}});
    }

    private final Class<? extends SherlockActivity> screen;

    public WebsiteScreenTest(Class<? extends SherlockActivity> screen) {
        this.screen = screen;
    }

    private ActivityController<? extends SherlockActivity> controller(Intent intent) {
        // A null intent builds the screen as if it were opened with no extras.
        return Robolectric.buildActivity(screen, intent);
    }

    private static ShadowWebView webView(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView1));
    }

    /**
     * The default page is index.html in the asset folder named after the screen's simple class
     * name, for example Website245404/index.html under android_asset.
     */
    private String assetPage() {
        return "file:///android_asset/" + screen.getSimpleName() + "/index.html";
    }

    @Test
    public void loadsContentUrlOrNavigationPageOrRestoresHistory() throws Exception {
        ActivityController<? extends SherlockActivity> fresh = controller(null).setup();
        assertEquals(assetPage(), webView(fresh.get()).getLastLoadedUrl());
        // Opening the asset proves the page file exists in the app's assets, not just that its URL
        // was requested.
        fresh.get().getAssets().open(screen.getSimpleName() + "/index.html").close();

        Intent intent = new Intent().putExtra(NAVIGATION_PAGE, "/index.html");
        assertEquals(assetPage(), webView(controller(intent).setup().get()).getLastLoadedUrl());

        String visited = "https://example.com/visited";
        // A visited entry pushed into the shadow history is saved with the instance state; a
        // screen built from that bundle must load it instead of the asset page.
        webView(fresh.get()).pushEntryToHistory(visited);
        Bundle saved = new Bundle();
        fresh.saveInstanceState(saved);
        assertEquals(visited, webView(controller(null).setup(saved).get()).getLastLoadedUrl());
    }

    @Test
    public void refreshItemShowsSpinnerWhileLoading() {
        Activity activity = controller(null).setup().get();
        WebView view = (WebView) activity.findViewById(R.id.webView1);
        // Progress 40 is a load in progress, so the spinner shows; 100 ends the load and the
        // refresh item returns.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertTrue(spinnerShown(activity));
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertFalse(spinnerShown(activity));
    }

    /** Whether the action bar shows a progress spinner in place of the refresh item. */
    private static boolean spinnerShown(Activity activity) {
        // Idling first applies posted menu updates before the views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        return hasShownSpinner(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search for any ProgressBar for which isShown holds, meaning it and all its
     * ancestors are visible and attached to a window.
     */
    private static boolean hasShownSpinner(View view) {
        if (view instanceof ProgressBar && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasShownSpinner(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void loadStartedBeforeMenuShowsSpinnerOnceMenuIsMade() {
        // Only create runs, so the menu does not exist yet when progress 10 arrives; the spinner
        // must appear once the remaining steps make the menu.
        ActivityController<? extends SherlockActivity> controller = controller(null).create();
        WebView view = (WebView) controller.get().findViewById(R.id.webView1);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 10);
        assertFalse(spinnerShown(controller.get()));
        controller.start().postCreate(null).resume().visible();
        assertTrue(spinnerShown(controller.get()));
    }

    @Test
    public void refreshReloads() {
        Activity activity = controller(null).setup().get();
        // clickMenuItem returns whether the screen handled the item; the refresh must call reload
        // exactly once.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
        assertEquals(1, webView(activity).getReloadInvocations());
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        Activity activity = controller(null).setup().get();
        // With history available, back goes back in the WebView and the screen stays open.
        webView(activity).setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, webView(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Without history, back does not call goBack again and finishes the screen.
        webView(activity).setCanGoBack(false);
        pressBack(activity);
        assertEquals(1, webView(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(Activity activity) {
        // Down and up together make one full key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void failedLoadShowsErrorDialog() {
        Activity activity = controller(null).setup().get();
        WebView view = (WebView) activity.findViewById(R.id.webView1);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // false means the WebView follows the link itself instead of handing it elsewhere.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/next"));
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "host not found", "https://example.com/");
        // The error must show an alert whose message is load_error_message.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.load_error_message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void downloadStartsViewerOfItsUrl() {
        Activity activity = controller(null).setup().get();
        String url = "https://example.com/file.pdf";
        // The shadow holds the listener the screen set; it must start an ACTION_VIEW intent for
        // the download's URL.
        webView(activity).getDownloadListener().onDownloadStart(url, "agent", "", "application/pdf", 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(url), started.getData());
    }

    @Test
    public void homeReturnsToLauncherAndOtherItemsAreNotTaken() {
        Activity activity = controller(null).setup().get();
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // android.R.id.copy is an item the screen does not handle, so it must return false and
        // start nothing.
        assertFalse(shadowOf(activity).clickMenuItem(android.R.id.copy));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void actionBarHasIconAndColourAfterCreateAndStart() {
        ActivityController<? extends SherlockActivity> controller = controller(null).setup();
        SherlockActivity activity = controller.get();
        assertActionBarStyled(activity);

        // Red overwrites the colour, so a correctly styled bar after the restart shows that the
        // start path applies the colour again.
        activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFFFF0000));
        controller.pause().stop().restart().start().resume();
        assertActionBarStyled(activity);
    }

    private static void assertActionBarStyled(Activity activity) {
        // The home icon and the action-bar container are found by their ids in the android
        // package.
        ImageView home = (ImageView) activity.findViewById(activity.getResources().getIdentifier("home", "id", "android"));
        assertEquals(R.drawable.button_grid, shadowOf(home.getDrawable()).getCreatedFromResId());
        View container = activity.findViewById(
                activity.getResources().getIdentifier("action_bar_container", "id", "android"));
        // The container's background is read from its mBackground field by reflection.
        Drawable background = ReflectionHelpers.getField(container, "mBackground");
        assertEquals(activity.getResources().getColor(R.color.action_bar_color), ((ColorDrawable) background).getColor());
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        ActivityController<? extends SherlockActivity> controller = controller(null).setup();
        // Pause and resume of the screen must reach the WebView's own onPause and onResume.
        controller.pause();
        assertTrue(webView(controller.get()).wasOnPauseCalled());
        controller.resume();
        assertTrue(webView(controller.get()).wasOnResumeCalled());
    }
}
