/*
 * Shows the launcher: a ButtonGridAdapter fills the grid, and a tap looks up that position's class
 * name in the activity_000_classes array and hands it, with the position as a string, to
 * ActivityLauncher. The adapter's resources are refreshed in onStart and released in onStop before
 * the superclass call, so they are held only between those two calls.
 */
package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The launcher: a grid of the screens, each opened by its class name.
 */
public class Dashboard extends Activity implements ClassNameProvider, AdapterView.OnItemClickListener {
    private ButtonGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mivorio_dashboard);
        adapter = new ButtonGridAdapter(this);
        GridView grid = (GridView) findViewById(R.id.dashboard_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the array directly, so the array's order must match the grid's
        // order.
        ActivityLauncher.launchActivityByName(this, getClassNamesArray(this)[position], String.valueOf(position));
    }

    @Override
    protected void onStart() {
        super.onStart();
        adapter.refreshResources(this);
    }

    @Override
    protected void onStop() {
        adapter.releaseResources();
        super.onStop();
    }
}
