/*
 * Gives a ScanResultsFragment its adapter and activity from two providers fixed at construction,
 * and rejects a null fragment with NullPointerException.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanResultsFragmentMembersInjector implements MembersInjector<ScanResultsFragment> {
    private final Provider<android.support.v7.app.AppCompatActivity> activityProvider;
    private final Provider<ScanResultAdapter> adapterProvider;

    public ScanResultsFragmentMembersInjector(Provider<ScanResultAdapter> adapterProvider, Provider<android.support.v7.app.AppCompatActivity> activityProvider) {
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<ScanResultsFragment> create(Provider<ScanResultAdapter> adapterProvider, Provider<android.support.v7.app.AppCompatActivity> activityProvider) {
        return new ScanResultsFragmentMembersInjector(adapterProvider, activityProvider);
    }

    @Override
    public void injectMembers(ScanResultsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The adapter is pulled before the activity; since the adapter provider builds a new
            // ScanResultAdapter per call, every injection, including re-injection of the same
            // fragment, replaces the adapter with a fresh one, while the activity stays the
            // component's single instance.
            instance.adapter = adapterProvider.get();
            instance.activity = activityProvider.get();
        }
    }
}
