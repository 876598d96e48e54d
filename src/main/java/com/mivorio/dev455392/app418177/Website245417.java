/*
 * Presents one web page or bundled asset in a WebView, with an action bar refresh item and a back
 * key that first goes back through page history. onCreate chooses the theme, prepares the action
 * bar, sets the WebView options, and loads a page from the Intent extra, saved state or a string
 * resource. Lifecycle callbacks forward to ActivityHooks, while onPause and onResume also pause or
 * resume the WebView and cookie syncing. Cookie syncing uses getInstance, which depends on the
 * createInstance call in onCreate.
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

public class Website245417 extends SherlockActivity {

    /**
     * -1 stands for no theme yet; it is resolved in onCreate and reapplied in onStart.
     */
    int themeId = -1;
    /**
     * Static, so one loader serves all instances of the screen; it is used only for the action bar
     * icon.
     */
    private static ResourceLoader iconProvider = new ResourceLoader();


    /**
     * Assigned when the options menu is built; while it is null, showProgress and hideProgress
     * have no effect.
     */
    private MenuItem refreshMenuItem;
    WebView webView;

    private int pendingIndex = -1;
    boolean locked = false;
    /**
     * Set to false in the constructor; when true, onCreateOptionsMenu puts a spinner on the
     * refresh item.
     */
    boolean loadingIndicator;
    boolean geolocationEnabled;
    private boolean zoomEnabled = true;
    /**
     * Looks up a public no-argument WebView method by name and calls it through reflection, so the
     * code works even where the method is missing. It quietly does nothing if webView is null or
     * any reflective step fails.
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


    public Website245417() {
        loadingIndicator = false;
        geolocationEnabled = false;

	}
    @SuppressLint("NewApi")
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website245417);
        // The resolve runs only while the field is still -1, so a theme set earlier survives.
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
		webView.setWebChromeClient(new Website245417ChromeClient());

        if (this.geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);


		webView.setWebViewClient(new Website245417WebClient());
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are stored in the app's private data directory, built from the package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState arrived in API 8, one level past ECLAIR_MR1, so older devices skip it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);


        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Website245417DownloadListener(this));


        String url = "";
        Intent intent = getIntent();
        if (intent != null)
            url = intent.getStringExtra("com.mivorio.dev455392.app418177.NAVIGATION_PAGE");


        // With no page requested, a recreated screen restores its WebView history and does not
        // reload. A new screen loads the URL from the string resource.
        if (url == null || url.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            }
            else
            {
                webView.loadUrl(getString(R.string.Website245417_webview_content));
            }
        }
        else
        {
            url = "file:///android_asset/Website245417" + url;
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
        // Both menu files go into one menu, and refresh is searched for after both. The lookup
        // gives null if neither defines it.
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
        // Back goes one page back in the WebView while history exists, and the key is consumed.
        // Otherwise default handling runs, which can finish the screen.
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
                // ActionBarHelper gets the first chance at other items; the superclass sees them
                // only if the helper returns false.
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

        // Pauses the WebView and stops cookie syncing, which onResume starts again.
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
        // The bundle receives the superclass's state and the WebView state, which onCreate
        // restores.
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
    final class Website245417ChromeClient extends WebChromeClient {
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

    final class Website245417WebClient extends WebsiteWebClient {
        Website245417WebClient() {
            super(Website245417.this);
        }
    }

    static final class Website245417DownloadListener extends WebsiteDownloadListener {
        Website245417DownloadListener(Website245417 screen) {
            super(screen);
        }
    }
}
