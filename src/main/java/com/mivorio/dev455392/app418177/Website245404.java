/*
 * Shows one web page or bundled asset in a WebView, with an action bar, a refresh item and a back
 * key that steps through the page history. onCreate resolves the theme, sets up the action bar,
 * configures the WebView, and picks what to load from the launching Intent or from saved state.
 * The lifecycle callbacks forward each stage to ActivityHooks, and pause or resume the WebView and
 * cookie syncing. CookieSyncManager.createInstance in onCreate must run before onPause or onResume
 * call getInstance.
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

public class Website245404 extends SherlockActivity {

    /**
     * -1 means no theme is chosen yet; onCreate resolves it once, and onStart reapplies it each
     * time the screen becomes visible.
     */
    int themeId = -1;
    /**
     * Static, so every instance of this screen shares one loader; it is used only to fetch the
     * action bar icon.
     */
    private static ResourceLoader iconProvider = new ResourceLoader();


    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which is why showProgress and
     * hideProgress check it.
     */
    private MenuItem refreshMenuItem;
    WebView webView;

    private int pendingIndex = -1;
    boolean locked = false;
    /**
     * The constructor forces this to false; when it is true, onCreateOptionsMenu swaps the refresh
     * item for a spinner as soon as the item exists.
     */
    boolean loadingIndicator;
    boolean geolocationEnabled;
    private boolean zoomEnabled = true;
    /**
     * Calls a public no-argument WebView method by name through reflection, so the call still runs
     * where WebView lacks that method. Lookup, access and invocation exceptions are swallowed, and
     * nothing happens while webView is null.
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


    public Website245404() {
        loadingIndicator = false;
        geolocationEnabled = false;

	}
    @SuppressLint("NewApi")
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website245404);
        // A theme already set is kept, so the lookup happens only when the field still holds -1.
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
		webView.setWebChromeClient(new Website245404ChromeClient());

        if (this.geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);


		webView.setWebViewClient(new Website245404WebClient());
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's private data folder, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState exists from API 8, one level above ECLAIR_MR1, so older devices skip it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);


        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Website245404DownloadListener(this));


        String url = "";
        Intent intent = getIntent();
        if (intent != null)
            url = intent.getStringExtra("com.mivorio.dev455392.app418177.NAVIGATION_PAGE");


        // With no page given, a recreated screen restores its WebView history instead of
        // reloading. A fresh start loads the URL held in the string resource.
        if (url == null || url.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            }
            else
            {
                webView.loadUrl(getString(R.string.Website245404_webview_content));
            }
        }
        else
        {
            url = "file:///android_asset/Website245404" + url;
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
        // Both menus inflate into the same menu, and refresh is looked up after both. If neither
        // defines it, the item stays null.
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
        // Back first walks the WebView history and is consumed there. Only when no history is left
        // does the key reach the default handling, which can close the screen.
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
                // Items other than refresh go to ActionBarHelper first and reach the superclass
                // only when it declines them.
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

        // Pauses the WebView and stops the cookie syncing that onResume starts. This needs the
        // instance created in onCreate.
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
        // The superclass saves the view and dialog state; the WebView history that onCreate's
        // restoreState call recovers is added to the same bundle.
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
    final class Website245404ChromeClient extends WebChromeClient {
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

    final class Website245404WebClient extends WebsiteWebClient {
        Website245404WebClient() {
            super(Website245404.this);
        }
    }

    static final class Website245404DownloadListener extends WebsiteDownloadListener {
        Website245404DownloadListener(Website245404 screen) {
            super(screen);
        }
    }
}
