package com.velvilin.wifianalyser;

/**
 * Application-level component; injects the application and creates activity components.
 */
public interface ApplicationComponent {

    void inject(WifiAnalyserApplication application);

    /**
     * Each call builds a separate activity-level component from the given module.
     */
    AppComponent newActivityComponent(com.b.a.a.a.d activityModule);
}
