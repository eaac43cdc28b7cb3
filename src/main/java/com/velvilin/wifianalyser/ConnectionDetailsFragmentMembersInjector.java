/*
 * Sets the activity and detailsStore fields of a ConnectionDetailsFragment from providers fixed at
 * construction; a null instance is rejected with NullPointerException before either provider is
 * touched.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectionDetailsFragmentMembersInjector implements MembersInjector<ConnectionDetailsFragment> {
    private final Provider<android.support.v7.app.AppCompatActivity> activityProvider;
    private final Provider<WiFiRecordStore> detailsStoreProvider;

    public ConnectionDetailsFragmentMembersInjector(Provider<android.support.v7.app.AppCompatActivity> activityProvider, Provider<WiFiRecordStore> detailsStoreProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert detailsStoreProvider != null;
        this.detailsStoreProvider = detailsStoreProvider;
    }

    public static MembersInjector<ConnectionDetailsFragment> create(Provider<android.support.v7.app.AppCompatActivity> activityProvider, Provider<WiFiRecordStore> detailsStoreProvider) {
        return new ConnectionDetailsFragmentMembersInjector(activityProvider, detailsStoreProvider);
    }

    @Override
    public void injectMembers(ConnectionDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Within one activity component the activity provider is DoubleCheck-wrapped, and the
            // store provider is the application-wide DoubleCheck one, so every fragment injected
            // here shares the same activity and the same WiFiRecordStore.
            instance.activity = activityProvider.get();
            instance.detailsStore = detailsStoreProvider.get();
        }
    }
}
