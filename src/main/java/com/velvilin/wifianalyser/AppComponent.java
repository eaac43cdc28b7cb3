package com.velvilin.wifianalyser;

/**
 * Fragments get their injector through createActivityComponent, while activities are injected
 * directly.
 */
interface AppComponent {
    FragmentComponent createActivityComponent(com.b.a.a.a.h activityModule);
    void inject(MainActivity mainActivity);
    void inject(HelpFeedbackActivity helpFeedbackActivity);
}
