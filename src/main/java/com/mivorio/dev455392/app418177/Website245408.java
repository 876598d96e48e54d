/*
 * Displays one web page or packaged asset in a WebView, under an action bar that has a refresh
 * item; the back key moves through page history before it leaves the screen. onCreate resolves the
 * theme, sets up the bar, configures the WebView and chooses the start page from the Intent extra,
 * the saved bundle or a string resource. Each lifecycle callback reports to ActivityHooks, and
 * onPause and onResume also pause and resume the WebView and cookie syncing. Those cookie calls
 * rely on CookieSyncManager.createInstance having run in onCreate.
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

public class Website245408 extends SherlockActivity {

    /**
     * -1 is the unresolved marker; onCreate fills this in once, and onStart applies it again on
     * every start.
     */
    int themeId = -1;
    /**
     * Shared by all instances because it is static; only the action bar icon is loaded through it.
     */
    private static ResourceLoader iconProvider = new ResourceLoader();


    /**
     * Filled by onCreateOptionsMenu; before the menu is built it is null, so the progress helpers
     * do nothing.
     */
    private MenuItem refreshMenuItem;
    WebView webView;

    private int pendingIndex = -1;
    boolean locked = false;
    /**
     * Reset to false by the constructor; if true, the refresh item shows a spinner once the menu
     * is created.
     */
    boolean loadingIndicator;
    boolean geolocationEnabled;
    private boolean zoomEnabled = true;
    /**
     * Invokes a public no-argument WebView method by name using reflection, so the code runs even
     * where that method is absent. A null webView, or a failed lookup, access or call, results in
     * no action.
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


    public Website245408() {
        loadingIndicator = false;
        geolocationEnabled = false;

	}
    @SuppressLint("NewApi")
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website245408);
        // The theme is resolved only while the field still holds -1; an existing value is left
        // alone.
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
		webView.setWebChromeClient(new Website245408ChromeClient());

        if (this.geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);


		webView.setWebViewClient(new Website245408WebClient());
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Points database storage at the app's private data folder, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState appeared in API 8, just above ECLAIR_MR1, so earlier devices skip this
        // call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);


        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Website245408DownloadListener(this));


        String url = "";
        Intent intent = getIntent();
        if (intent != null)
            url = intent.getStringExtra("com.mivorio.dev455392.app418177.NAVIGATION_PAGE");


        // When no page is passed in, a recreated screen gets its old WebView history back without
        // reloading. A first launch loads the string resource URL.
        if (url == null || url.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            }
            else
            {
                webView.loadUrl(getString(R.string.Website245408_webview_content));
            }
        }
        else
        {
            url = "file:///android_asset/Website245408" + url;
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
        // Two menu resources inflate into one menu, and refresh is found after both. findItem
        // returns null if neither contains it.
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
        // A back press with history goes back inside the WebView and is consumed. Without history,
        // default handling runs and may finish the screen.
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
                // Non-refresh items are offered to ActionBarHelper first; the superclass handles
                // them only when the helper returns false.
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

        // Pauses the WebView and halts cookie syncing, which onResume later restarts.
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
        // Beside the superclass's view and dialog state, the WebView history is stored for
        // onCreate to restore.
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
    final class Website245408ChromeClient extends WebChromeClient {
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

    final class Website245408WebClient extends WebsiteWebClient {
        Website245408WebClient() {
            super(Website245408.this);
        }
    }

    static final class Website245408DownloadListener extends WebsiteDownloadListener {
        Website245408DownloadListener(Website245408 screen) {
            super(screen);
        }
    }
}
