package com.velvilin.wifianalyser;

/**
 * Fragments get their injector through createFragmentComponent, while activities are injected
 * directly.
 */
interface AppComponent {
    FragmentComponent createFragmentComponent(com.b.a.a.a.h fragmentModule);
    void inject(MainActivity mainActivity);
    void inject(HelpFeedbackActivity helpFeedbackActivity);
}
