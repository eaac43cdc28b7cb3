/*
 * Returns a newly constructed ScanResultsFragment on every get(), already injected with adapter
 * and activity by the held members injector; nothing is cached, so MainActivity receives a
 * distinct fragment each time it is injected.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScanResultsFragmentProvider implements Factory<ScanResultsFragment> {
    private final MembersInjector<ScanResultsFragment> delegate;

    public ScanResultsFragmentProvider(MembersInjector<ScanResultsFragment> delegate) {
        assert delegate != null;
        this.delegate = delegate;
    }

    public static Factory<ScanResultsFragment> create(MembersInjector<ScanResultsFragment> delegate) {
        return new ScanResultsFragmentProvider(delegate);
    }

    @Override
    public ScanResultsFragment get() {
        return MembersInjectors.injectMembers(delegate, new ScanResultsFragment());
    }
}
