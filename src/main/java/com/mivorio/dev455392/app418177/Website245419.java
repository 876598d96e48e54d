/*
 * Renders one web page or bundled asset inside a WebView, under an action bar with a refresh item;
 * the back key steps back through pages before leaving. onCreate resolves the theme, configures
 * the bar and WebView, and loads from the Intent extra, saved bundle or a string resource, in that
 * order of preference. Lifecycle stages are passed to ActivityHooks, and onPause and onResume also
 * pause or resume the WebView and cookie syncing. Those cookie calls depend on onCreate's
 * CookieSyncManager.createInstance.
 */
package com.mivorio.dev455392.app418177;

import android.annotation.SuppressLint;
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
import java.lang.reflect.Method;

public class Website245419 extends SherlockActivity {

    /**
     * -1 marks an unresolved theme; onCreate sets it once, and onStart reapplies it whenever the
     * screen starts.
     */
    int themeId = -1;
    /**
     * Static and so shared across instances; its only use here is loading the action bar icon.
     */
    private static ResourceLoader iconProvider = new ResourceLoader();


    /**
     * Null until onCreateOptionsMenu runs, which is why both progress helpers check it before use.
     */
    private MenuItem refreshMenuItem;
    WebView webView;

    private int pendingIndex = -1;
    boolean locked = false;
    /**
     * The constructor sets this to false; if true, the refresh item is swapped for a spinner when
     * the menu is created.
     */
    boolean loadingIndicator;
    boolean geolocationEnabled;
    private boolean zoomEnabled = true;
    /**
     * Calls the named public no-argument WebView method via reflection, so the code runs even
     * where that method does not exist. A null webView or any failure in lookup, access or the
     * call means nothing happens.
     */
    private void invokeWebViewMethod(String methodName){
        if (webView != null){
            try{
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            }catch(NoSuchMethodException ignore){
            }catch(IllegalAccessException ignore){
            }catch(InvocationTargetException ignore) {
            }
        }
    }

    protected final void showProgress() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setActionView(null);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }


    public Website245419() {
        loadingIndicator = false;
        geolocationEnabled = false;

	}
    @SuppressLint("NewApi")
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website245419);
        // Resolution happens only while the field still equals -1; a value already present is
        // kept.
        if (themeId == -1)
            themeId = ActionBarHelper.resolveThemeId(this);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            ActionBarHelper.setupActionBar(actionBar, false, iconProvider.loadIcon(this,"button_grid"));
            ActionBarHelper.applyTheme(this, actionBar, themeId);
        }

        CookieSyncManager.createInstance(this);



		
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website245419ChromeClient());

        if (this.geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);


		webView.setWebViewClient(new Website245419WebClient());
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Stores web databases under the app's private data folder, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState exists only from API 8, one above ECLAIR_MR1, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);


        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Website245419DownloadListener(this));


        String url = "";
        Intent intent = getIntent();
        if (intent != null)
            url = intent.getStringExtra("com.mivorio.dev455392.app418177.NAVIGATION_PAGE");


        // If no page is supplied, a recreated screen restores its WebView history without
        // reloading. A first launch loads the URL from the string resource.
        if (url == null || url.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            }
            else
            {
                webView.loadUrl(getString(R.string.Website245419_webview_content));
            }
        }
        else
        {
            url = "file:///android_asset/Website245419" + url;
            webView.loadUrl(url);
        }

        ActivityHooks.applyLayout(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);

        TrackerHelper.track(this);
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    // Menu------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getSupportMenuInflater();
        // Both menu resources inflate into the same menu, and refresh is looked up after both. The
        // result is null if neither has it.
        menuInflater.inflate(R.menu.webview_options_menu, menu);

        menuInflater.inflate(R.menu.default_options_menu, menu);
        refreshMenuItem = menu.findItem(R.id.refresh);
        if (loadingIndicator) showProgress();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bIsConsumed = true;
        // While the WebView has history, back moves one page back and is consumed. With none left,
        // default handling may close the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else {
            bIsConsumed = super.onKeyDown(keyCode, event);
        }
        return bIsConsumed;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bIsConsumed = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // Other items are handed to ActionBarHelper first and fall to the superclass only
                // when it returns false.
                if (!ActionBarHelper.handleMenuItem(this, item)) {
                    bIsConsumed = super.onOptionsItemSelected(item);
                }
                break;
        }
        return bIsConsumed;
    }

    @Override
    protected void onPause() {
        ActivityHooks.onPause(this);
        super.onPause();

        // Pauses the WebView and stops cookie syncing; onResume restarts both.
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
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The superclass saves the view and dialog state, and the WebView state holds the page
        // history that onCreate's restoreState recovers.
        webView.saveState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onStart(this);
        ActionBarHelper.refreshTheme(getSupportActionBar(),themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onStop(this);
    }

    /**
     * Reports load progress: the spinner shows below 100 and goes at 100.
     */
    final class Website245419ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            loadingIndicator = newProgress < 100;
            if (loadingIndicator) {
                showProgress();
            } else {
                hideProgress();
            }
        }
    }

    final class Website245419WebClient extends WebsiteWebClient {
        Website245419WebClient() {
            super(Website245419.this);
        }
    }

    static final class Website245419DownloadListener extends WebsiteDownloadListener {
        Website245419DownloadListener(Website245419 screen) {
            super(screen);
        }
    }
}
