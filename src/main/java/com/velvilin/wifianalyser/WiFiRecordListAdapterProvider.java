/*
 * Constructs a WiFiRecordListAdapter around the current activity and runs the delegate injector on
 * it. In the activity component it is wrapped in DoubleCheck, so get() here runs at most once per
 * activity component and every record list fragment in that component shares one adapter; the
 * activity comes from the component's DoubleCheck activity provider.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WiFiRecordListAdapterProvider implements Factory<WiFiRecordListAdapter> {
    private final Provider<android.support.v7.app.AppCompatActivity> activityProvider;
    private final MembersInjector<WiFiRecordListAdapter> delegate;

    public WiFiRecordListAdapterProvider(MembersInjector<WiFiRecordListAdapter> delegate, Provider<android.support.v7.app.AppCompatActivity> activityProvider) {
        assert delegate != null;
        this.delegate = delegate;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static Factory<WiFiRecordListAdapter> create(MembersInjector<WiFiRecordListAdapter> delegate, Provider<android.support.v7.app.AppCompatActivity> activityProvider) {
        return new WiFiRecordListAdapterProvider(delegate, activityProvider);
    }

    @Override
    public WiFiRecordListAdapter get() {
        return MembersInjectors.injectMembers(delegate, new WiFiRecordListAdapter(activityProvider.get()));
    }
}
