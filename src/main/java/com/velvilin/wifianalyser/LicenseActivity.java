/*
 * Shows the app's license page from the bundled assets in a full-screen WebView, with an Up arrow
 * in the action bar. Menu selections flow from onOptionsItemSelected into
 * onNavigationItemSelected, which handles Up itself and hands every other item to the base options
 * handler.
 */
package com.velvilin.wifianalyser;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

public class LicenseActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean result;

        if (item.getItemId() == android.R.id.home) {
            android.support.v4.app.NavUtils.navigateUpFromSameTask(this);

            result = true;
        }
        else {
            // Calls the superclass handler, not this class's override, so the two methods never
            // call each other in a loop.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's Up arrives here, not at the navigation listener.
        return onNavigationItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The action bar is absent when the theme has none, so the Up arrow is set only when one
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        WebView webView = new WebView(this);
        // Overview mode together with a wide viewport zooms the page out so its full width fits
        // the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        this.setContentView(webView);

        webView.loadUrl("file:///android_asset/licenses.html");
    }
}
