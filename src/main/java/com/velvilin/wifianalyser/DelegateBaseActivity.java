/*
 * Lets a preference screen host an AppCompat action bar: the content-view, menu and title calls,
 * plus the create, post-create, post-resume, configuration, stop and destroy callbacks, are all
 * passed to one lazily created AppCompatDelegate. Content views go through the delegate so that
 * they sit inside its decor alongside the action bar that getSupportActionBar() exposes.
 */
package com.velvilin.wifianalyser;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PreferenceActivity that forwards its lifecycle and content view calls to an AppCompatDelegate,
 * so that it can use the support action bar.
 */
public abstract class DelegateBaseActivity extends PreferenceActivity {
    private AppCompatDelegate delegate;
    /**
     * Creates the delegate on first use with a null callback and returns the same one afterwards,
     * so every forwarding method, even one called before onCreate, talks to the same delegate.
     */
    private AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this, null);
        }

        return this.delegate;
    }
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().addContentView(view, params);
    }

    public ActionBar getSupportActionBar() {
        return this.getDelegate().getSupportActionBar();
    }
    @Override
    public MenuInflater getMenuInflater() {
        return this.getDelegate().getMenuInflater();
    }
    @Override
    public void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The view factory is installed before the delegate and the framework handle onCreate,
        // because a LayoutInflater factory has to be set before any view is inflated and can be
        // set only once.
        this.getDelegate().installViewFactory();
        this.getDelegate().onCreate(bundle);
        super.onCreate(bundle);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.getDelegate().onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.getDelegate().onPostCreate(savedInstanceState);
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        this.getDelegate().onPostResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        this.getDelegate().onStop();
    }


    @Override
    public void setContentView(int layoutResId) {
        this.getDelegate().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        this.getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().setContentView(view, params);
    }
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Pushes the new title to the delegate so the support action bar shows it.
        this.getDelegate().setTitle(title);
    }
}
