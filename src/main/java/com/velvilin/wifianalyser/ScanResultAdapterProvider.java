/*
 * Creates a ScanResultAdapter from the current Context on every get(), then passes it through the
 * delegate injector. The activity component wires it with a no-op delegate and without
 * DoubleCheck, so each ScanResultsFragment injection constructs a new adapter, while the Context
 * itself comes from the application-level DoubleCheck provider and is shared.
 */
package com.velvilin.wifianalyser;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ScanResultAdapterProvider implements Factory<ScanResultAdapter> {
    private final MembersInjector<ScanResultAdapter> delegate;
    private final Provider<Context> contextProvider;

    public ScanResultAdapterProvider(MembersInjector<ScanResultAdapter> delegate, Provider<Context> contextProvider) {
        assert delegate != null;
        this.delegate = delegate;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<ScanResultAdapter> create(MembersInjector<ScanResultAdapter> delegate, Provider<Context> contextProvider) {
        return new ScanResultAdapterProvider(delegate, contextProvider);
    }

    @Override
    public ScanResultAdapter get() {
        return MembersInjectors.injectMembers(delegate, new ScanResultAdapter(contextProvider.get()));
    }
}
