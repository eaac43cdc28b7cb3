/*
 * Hands out a freshly constructed WiFiRecordListFragment on each get(), injected through the held
 * members injector, which in turn creates a new graph dialog for it; MainActivity receives one
 * such fragment per injection.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WiFiRecordListFragmentProvider implements Factory<WiFiRecordListFragment> {
    private final MembersInjector<WiFiRecordListFragment> delegate;

    public WiFiRecordListFragmentProvider(MembersInjector<WiFiRecordListFragment> delegate) {
        assert delegate != null;
        this.delegate = delegate;
    }

    public static Factory<WiFiRecordListFragment> create(MembersInjector<WiFiRecordListFragment> delegate) {
        return new WiFiRecordListFragmentProvider(delegate);
    }

    @Override
    public WiFiRecordListFragment get() {
        return MembersInjectors.injectMembers(delegate, new WiFiRecordListFragment());
    }
}
