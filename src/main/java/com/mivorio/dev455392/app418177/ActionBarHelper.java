package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the screens' action bar: its home icon, its colour and the home item.
 */
final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /**
     * The theme id is the app's action-bar colour resource.
     */
    static int resolveThemeId(Context context) {
        return R.color.action_bar_color;
    }

    static void applyTheme(Activity act, ActionBar actionBar, int themeId) {
        actionBar.setBackgroundDrawable(new ColorDrawable(act.getResources().getColor(themeId)));
    }

    static void refreshTheme(ActionBar actionBar, int themeId) {
        Context context = actionBar.getThemedContext();
        actionBar.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(themeId)));
    }

    static void setupActionBar(ActionBar actionBar, boolean homeAsUp, int iconId) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setHomeButtonEnabled(true);
        if (iconId != 0) {
            actionBar.setIcon(iconId);
        }
    }

    /**
     * The home item returns to the launcher; any other item is left to the caller.
     */
    static boolean handleMenuItem(Activity act, MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        Intent in = new Intent(act, Dashboard.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityLauncher.startActivityWithIntent(act, in);
        return true;
    }
}
