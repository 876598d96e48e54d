/*
 * Hosts one WebView screen: onCreate configures the view, then loads a bundled asset page named by
 * an intent extra, else the state saved by onSaveInstanceState, else a default address from a
 * string resource. The nested chrome client records load progress in showProgressOnCreate and
 * swaps a spinner into the refresh menu item. onCreateOptionsMenu reads that flag, so a load begun
 * before the menu existed still shows the spinner. Lifecycle callbacks forward to ActivityHooks
 * and pause or resume the WebView and cookie syncing.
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website245563 extends SherlockActivity {
	private static ResourceLoader iconFactory = new ResourceLoader();
	WebView webView;
    /**
     * -1 means not yet resolved; onCreate fills it in and onStart reapplies it to the action bar.
     */
    int themeIndex = -1;
    private int savedThemeIndex = -1;
    boolean unusedFlag = false;
    /**
     * Set by the chrome client on each progress change, true while a load is below 100, and read
     * by onCreateOptionsMenu.
     */
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    /**
     * Null until onCreateOptionsMenu runs, and still null if neither menu resource has a refresh
     * item; both progress methods check for this.
     */
    private MenuItem refreshItem;

    /**
     * Drives four zoom and viewport settings in onCreate together.
     */
    private boolean zoomEnabled = true;
    
    /**
     * Calls a public no-argument WebView method found by name; a missing method, access failure or
     * exception inside it is swallowed, and nothing happens while webView is null.
     */
    private void invokeWebViewMethod(String name) {
    	if (this.webView != null) {
    		try {
				WebView.class.getMethod( name ).invoke( this.webView );
			} catch (NoSuchMethodException e) {
				// ignore
			} catch (IllegalAccessException e) {
				// ignore
			} catch (InvocationTargetException e) {
				// ignore
			}
    	}
    }
    
    protected final void showProgress() {
    	if ( refreshItem != null ) {
    		// install an indeterminate progress bar as the action item view
    		refreshItem.setActionView( R.layout.actionbar_indeterminate_progress );
    	}
    }    
    
    protected final void hideProgress() {
    	if ( refreshItem != null ) {
    		refreshItem.setActionView(null);
    	}    	
    }
    
	@Override 
	public void onBackPressed() {
		// Runs before super, which finishes the activity by default; onKeyDown takes Back first
		// while the WebView has history.
		ActivityHooks.onBackPressed( this );
		super.onBackPressed(); 
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.website245563);
        
        // initialize the theme index
		if (themeIndex == -1) {
			themeIndex = ActionBarHelper.resolveThemeId( this );
		}
        
        // setup the actionbar
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			// set up the home button with the grid icon
			ActionBarHelper.setupActionBar( bar, false, iconFactory.loadIcon( this, "button_grid" ) );
			ActionBarHelper.applyTheme( this, bar, themeIndex );
		}

		
		// activate cookies
		CookieSyncManager.createInstance(this);
		
		// get the webview from the layout
    	webView = (WebView) findViewById(R.id.webView1);
    	      
    	// setup the webchromeclient
    	webView.setWebChromeClient( new Website245563ChromeClient( this ) );
    	
    	// enable geolocation if requested
    	if ( geolocationEnabled ) {
    		webView.getSettings().setGeolocationEnabled(true);
    	}
    	
    	// setup the webviewclient
    	webView.setWebViewClient( new Website245563WebViewClient( this ) );
    	        
		// setup various other settings for the webview
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/"+this.getPackageName()+"/databases/");
		webView.getSettings().setDomStorageEnabled(true);		
		// ECLAIR_MR1 is API 7, so plugins are turned on only from API 8, where setPluginState
		// exists.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
        webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        webView.getSettings().setSupportZoom(this.zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        webView.getSettings().setUseWideViewPort(this.zoomEnabled);

		// setup the download listener
		webView.setDownloadListener( new Website245563DownloadListener( this ) );
		        
        // getStringExtra returns null when the extra is absent, so the page can be null as well as
        // empty.
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
        	navigationPage = intent.getStringExtra( "com.mivorio.dev455392.app418177.NAVIGATION_PAGE" ); 
        }
        
		// An extra wins over saved state, so a recreated activity started with a page reloads that
		// page instead of restoring history.
		if (navigationPage != null && !navigationPage.equals("") ) {
			String url = ( "file:///android_asset/Website245563" + navigationPage );
			webView.loadUrl( url );
		} else if (savedInstanceState != null) {
			webView.restoreState( savedInstanceState );
		} else {
			webView.loadUrl( getString(R.string.Website245563_webview_content) );
		}
        
		ActivityHooks.applyLayout( this, (LinearLayout) findViewById( R.id.contentLayout ), LayoutMode.NONE );
		TrackerHelper.track( this );
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 0 is built here; other ids go to the base class.
		switch( id ) {
		case 0:
			dialog = DialogFactory.createDialog( this );
			break;
		default:
			dialog = super.onCreateDialog( id );
		}
		return dialog;	
	}
	
	@Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate( R.menu.webview_options_menu, menu );
		inflater.inflate( R.menu.default_options_menu, menu );
		refreshItem = menu.findItem( R.id.refresh );
		// Restores the spinner when a load began before the menu existed.
		if ( showProgressOnCreate ) {
			showProgress();
		}  	
    	return super.onCreateOptionsMenu(menu);
    }	
	
	@Override
	protected void onDestroy() {
		ActivityHooks.onDestroy( this );
		super.onDestroy();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Returning true consumes Back while there is page history, so it steps back a page
    	// instead of leaving.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack()) ) {
    		webView.goBack();
    		return true;
    	}
    	return super.onKeyDown( keyCode, event );
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		
		switch ( item.getItemId() ) {
		// handle the refresh menu item
		case ( R.id.refresh ):
			if (webView!= null) {
				webView.reload();
			}
			break;		
		default:
			// Helper first, then the base class; handled turns false only when neither claims the
			// item.
			if ( ActionBarHelper.handleMenuItem( this, item ) ) {
				// action bar helper has handled the event, do nothing else
			} else if ( super.onOptionsItemSelected( item ) ) {
				// android base has handled the event, do nothing
			} else {
				handled = false;
			}
		}
		
		return handled;
	}

	@Override
	protected void onPause() {
		ActivityHooks.onPause( this );
		super.onPause();
	    // Goes through reflection, so a platform without WebView.onPause simply skips it.
	    invokeWebViewMethod("onPause");
		// Stops cookie syncing until onResume restarts it; getInstance depends on createInstance
		// having run in onCreate.
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog( int id, Dialog dialog ) {
		super.onPrepareDialog( id, dialog );
	}	

	@Override
	protected void onResume() {
		super.onResume();		
	    invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityHooks.onResume( this );
	}

	@Override 
	protected void onSaveInstanceState( Bundle outState ) {
		super.onSaveInstanceState( outState );
		// Writes the WebView history into the bundle that onCreate passes to restoreState when no
		// page extra is given.
		webView.saveState( outState );
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onStart( this );
		ActionBarHelper.refreshTheme( getSupportActionBar(), themeIndex );
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onStop( this );
	}

	/**
	 * Reports load progress: the spinner shows below 100 and goes at 100.
	 */
	static final class Website245563ChromeClient extends WebChromeClient {
		private final Website245563 screen;

		Website245563ChromeClient(Website245563 screen) {
			this.screen = screen;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Example: progress 40 stores true and installs the spinner, 100 stores false and
			// removes it; the stored value lets onCreateOptionsMenu replay the spinner.
			screen.showProgressOnCreate = newProgress < 100;
			if (screen.showProgressOnCreate) {
				screen.showProgress();
			} else {
				screen.hideProgress();
			}
		}
	}

	/**
	 * Ties the shared WebsiteWebClient to this activity and adds nothing of its own.
	 */
	static final class Website245563WebViewClient extends WebsiteWebClient {
		Website245563WebViewClient(Website245563 screen) {
			super(screen);
		}
	}

	/**
	 * Likewise ties the shared WebsiteDownloadListener to this activity.
	 */
	static final class Website245563DownloadListener extends WebsiteDownloadListener {
		Website245563DownloadListener(Website245563 screen) {
			super(screen);
		}
	}
}
