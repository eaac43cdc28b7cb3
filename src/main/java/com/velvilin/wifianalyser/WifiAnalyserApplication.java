/*
 * Creates the Dagger ApplicationComponent in onCreate from a module built with this application,
 * then injects the application itself. getAppComponent and i_ return that component, which stays
 * null until onCreate has run.
 */
package com.velvilin.wifianalyser;

import android.content.Context;

public class WifiAnalyserApplication extends com.orm.SugarApp implements com.b.a.a.a_2 {

    private ApplicationComponent appComponent;

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public Object i_() {
        return getAppComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new com.b.a.a.a.f(this))
                .build();

        appComponent.inject(this);

        // Runs after injection, so context is already set.
        b.b_2.b();
    }

    /**
     * Set by appComponent.inject in onCreate through the members injector, not in a constructor.
     */
    Context context;
}
