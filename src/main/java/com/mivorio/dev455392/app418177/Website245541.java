/*
 * Shows a web page in a WebView inside an action-bar activity, taking the page from a launch
 * extra, saved state or a string resource. onCreate sets up the action bar and the WebView and
 * attaches three nested handlers. The chrome handler records load progress in showProgressOnCreate
 * and toggles a spinner on refreshItem, which exists only after onCreateOptionsMenu runs.
 * Lifecycle callbacks forward to ActivityHooks and pause or resume both the WebView and cookie
 * syncing.
 */
package com.mivorio.dev455392.app418177;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website245541 extends
		com.actionbarsherlock.app.SherlockActivity {

	/**
	 * Static, so it is shared by all instances; onCreate only uses it to load the action bar's
	 * grid icon.
	 */
	private static ResourceLoader iconLoader = new ResourceLoader();

	WebView webView;

	private MenuItem refreshItem;

	/**
	 * -1 means unresolved. onCreate fills it from resolveThemeId and onStart reapplies it through
	 * refreshTheme, so a value set beforehand skips the lookup.
	 */
	int actionBarStyle = -1;

	private int savedIndex = -1;

	boolean pendingFlag = false;

	/**
	 * Set by the chrome handler on every progress change and read when the menu is built, so a
	 * menu created mid-load starts with the spinner already showing.
	 */
	boolean showProgressOnCreate = false;

	boolean geolocationEnabled = false;

	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by name, ignoring it when unavailable.
	private void invokeWebViewMethod(final String methodName) {
		if (webView != null) {
			try {
				// getMethod sees only public methods. An exception thrown by the invoked method
				// itself arrives as InvocationTargetException and is dropped too.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	protected final void showProgress() {
		// refreshItem stays null until onCreateOptionsMenu runs, so earlier calls here do nothing.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website245541);

		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.resolveThemeId(this);
		}

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false,
					iconLoader.loadIcon(this, "button_grid"));
			ActionBarHelper.applyTheme(this, actionBar, actionBarStyle);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance, which needs an
		// existing instance.
		CookieSyncManager.createInstance(this);

		webView = ((WebView) findViewById(R.id.webView1));

		webView.setWebChromeClient(new ChromeHandler245541(this));

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new ViewHandler245541(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// Plugin state is set only above API level 7.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new DownloadHandler245541(this));

		String pageName = "";
		final Intent launchIntent = getIntent();
		if (launchIntent != null) {
			pageName = launchIntent
					.getStringExtra("com.mivorio.dev455392.app418177.NAVIGATION_PAGE");
		}

		if (pageName != null && !pageName.equals("")) {

			String url = "file:///android_asset/"
					+ Website245541.class.getSimpleName() + pageName;

			webView.loadUrl(url);

		} else if (savedInstanceState != null) {
			// Reads back the history that onSaveInstanceState stored with saveState.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website245541_webview_content));
		}

		ActivityHooks.applyLayout(this,
				(LinearLayout) findViewById(R.id.contentLayout),
				LayoutMode.NONE);

		TrackerHelper.track(this);

	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog = null;
		// Only id 0 is built here; other ids use the default.
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;

		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityHooks.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean handled = false;
		// Back walks the WebView history first. Only when there is no page to return to does the
		// key reach the default activity handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Stays true unless neither ActionBarHelper nor the superclass claims the item, so refresh
		// always counts as handled.
		boolean handled = true;

		final int id = item.getItemId();
		switch (id) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				if (!super.onOptionsItemSelected(item)) {
					handled = false;
				}
			}
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		// The order is hook, superclass, the WebView's own onPause by reflection, then stopping
		// cookie sync. onResume runs the same steps in reverse.
		ActivityHooks.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityHooks.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView history in the bundle that onCreate later hands to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onStart(this);
		ActionBarHelper.refreshTheme(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onStop(this);
	}

	/**
	 * Reports load progress: the spinner shows below 100 and goes at 100.
	 */
	static final class ChromeHandler245541 extends WebChromeClient {
		private final Website245541 screen;

		ChromeHandler245541(Website245541 screen) {
			this.screen = screen;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The flag is stored before the spinner changes, so a menu built later matches the
			// load. Progress 40 shows the spinner and 100 hides it.
			screen.showProgressOnCreate = newProgress < 100;
			if (screen.showProgressOnCreate) {
				screen.showProgress();
			} else {
				screen.hideProgress();
			}
		}
	}

	/**
	 * Adds nothing to WebsiteWebClient beyond passing this activity to its constructor.
	 */
	static final class ViewHandler245541 extends WebsiteWebClient {
		ViewHandler245541(Website245541 screen) {
			super(screen);
		}
	}

	static final class DownloadHandler245541 extends WebsiteDownloadListener {
		DownloadHandler245541(Website245541 screen) {
			super(screen);
		}
	}
}
