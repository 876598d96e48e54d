/*
 * Shows one web page in a WebView under an action bar. onCreate sets up the view and its chrome,
 * page and download clients. It then loads a page named in the intent, or the saved WebView state,
 * or an address from a string resource. The chrome client writes load progress into
 * progressOnStart and toggles a spinner on the refresh item, which exists only once
 * onCreateOptionsMenu has run. Lifecycle callbacks forward to ActivityHooks and pause or resume
 * the WebView and cookie syncing.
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website245551 extends SherlockActivity {

	/**
	 * One loader shared by every instance of this activity; here it only supplies the action bar
	 * icon named button_grid.
	 */
	private static ResourceLoader resourceLoader = new ResourceLoader();

	WebView webView;
	/**
	 * -1 marks the theme as not yet resolved; onCreate resolves it once and onStart reapplies that
	 * same value on each start.
	 */
	int themeId = -1;
	private MenuItem refreshItem;
    private int savedIndex = -1;
    boolean loadingFlag = false;
    /**
     * Written by the chrome client on every progress change, so that onCreateOptionsMenu can show
     * the spinner for a load that began before the menu was built.
     */
    boolean progressOnStart = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    
	
	// calls a no-argument WebView method by name, ignoring it if unavailable
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				// getMethod finds only public methods taking no arguments. A missing method,
				// blocked access or an exception thrown inside the call is caught and dropped, so
				// callers get no signal either way.
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * refreshItem stays null until onCreateOptionsMenu runs, so this and hideProgress do nothing
	 * before then; hideProgress clears the action view so the plain item shows again.
	 */
	protected final void showProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website245551);
		if (themeId == -1)
			themeId = ActionBarHelper.resolveThemeId(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, resourceLoader.loadIcon(this, "button_grid"));
			ActionBarHelper.applyTheme(this, actionBar, themeId);
		}
		
		// Must run before onResume and onPause call CookieSyncManager.getInstance, which throws
		// IllegalStateException if no instance was created.
		CookieSyncManager.createInstance(this);
		
		webView = (WebView)findViewById(R.id.webView1);
		
		//setting up web chrome client
		
		webView.setWebChromeClient(new ChromeClient245551(this));
		
      //initialize geolocationenabled option
        if (geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
		
		//setting up web client
		
		webView.setWebViewClient(new WebClient245551(this));
		
		//setting up webview settings
		
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);
		
		webView.getSettings().setDatabaseEnabled(true);
		
		// The path is built from the package name, so a package named a.b gives
		// /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		
		webView.getSettings().setDomStorageEnabled(true);
				
		// SDK_INT above ECLAIR_MR1 means API level 8 or higher.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			// available starting in Android API level 8
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
	
		webView.setDownloadListener(new DownloadListener245551(this));
		
		//loading url
		
		String urlToLoad = "";
		Intent intent = getIntent();
		if (intent != null)
			urlToLoad = intent.getStringExtra("com.mivorio.dev455392.app418177.NAVIGATION_PAGE");

		if (urlToLoad != null && !urlToLoad.equals("")) {
			urlToLoad = "file:///android_asset/Website245551" + urlToLoad;
			webView.loadUrl(urlToLoad);
		} else {
			if (savedInstanceState != null) {
				// Reached only when no page is named, so a recreated activity gets back the
				// WebView state stored by onSaveInstanceState.
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website245551_webview_content));
			}
		}
		// set up the shared content layout

		ActivityHooks.applyLayout(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
		TrackerHelper.track(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
		{
			dialog = DialogFactory.createDialog(this);
			break;
		}

		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();

			inflater.inflate(R.menu.webview_options_menu, menu);

		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		// Catches up with a load already in progress, since onProgressChanged found refreshItem
		// null and could not show the spinner earlier.
		if (progressOnStart)
		{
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first. Returning true consumes the key, so back only
		// reaches super and onBackPressed once the history is empty.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {

		case R.id.refresh:
		{
			if (webView != null) {
				webView.reload();
			}
			result = true;
			break;
		}

		default:

			result = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	
	@Override
	protected void onPause() {

		// The hooks run before super.onPause, and the WebView and cookie sync pause after it;
		// onResume calls super first and the hooks last.
		ActivityHooks.onPause(this);
		
		super.onPause();
		
		invokeWebViewMethod("onPause");
		
		CookieSyncManager.getInstance().stopSync();
		
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		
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
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The superclass saves the view and dialog state; the WebView state is saved beside
		// it.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		ActivityHooks.onStart(this);

		// Reapplies the theme resolved in onCreate each time the screen comes back into view.
		ActionBarHelper.refreshTheme(getSupportActionBar(), themeId);
	}

	@Override
	protected void onStop() {
		super.onStop();

		ActivityHooks.onStop(this);
	}

	/**
	 * Reports load progress: the spinner shows below 100 and goes at 100.
	 */
	static final class ChromeClient245551 extends WebChromeClient {
		private final Website245551 screen;

		ChromeClient245551(Website245551 screen) {
			this.screen = screen;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Any value under 100 counts as loading: 40 sets the flag and shows the spinner, while
			// 100 clears it and hides the spinner.
			screen.progressOnStart = newProgress < 100;
			if (screen.progressOnStart) {
				screen.showProgress();
			} else {
				screen.hideProgress();
			}
		}
	}

	static final class WebClient245551 extends WebsiteWebClient {
		WebClient245551(Website245551 screen) {
			super(screen);
		}
	}

	static final class DownloadListener245551 extends WebsiteDownloadListener {
		DownloadListener245551(Website245551 screen) {
			super(screen);
		}
	}
}
