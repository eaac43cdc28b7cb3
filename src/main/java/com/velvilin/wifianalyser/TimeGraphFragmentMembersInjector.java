/*
 * Sets TimeGraphFragment.wifiScanner from the given provider, throwing NullPointerException for a
 * null fragment. FragmentComponentImpl builds it with the application-level DoubleCheck
 * WifiScanner provider, so every time graph fragment shares the single WifiScanner that
 * MainActivity also receives as scanController.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimeGraphFragmentMembersInjector implements MembersInjector<TimeGraphFragment> {
    private final Provider<WifiScanner> dataProvider;

    public TimeGraphFragmentMembersInjector(Provider<WifiScanner> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<TimeGraphFragment> create(Provider<WifiScanner> dataProvider) {
        return new TimeGraphFragmentMembersInjector(dataProvider);
    }

    @Override
    public void injectMembers(TimeGraphFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.wifiScanner = dataProvider.get();
        }
    }
}
