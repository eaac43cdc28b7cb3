/*
 * Makes a new WifiScanner2 from the current Context on every get() and passes it through the
 * delegate injector, which the activity component sets to no-op. Nothing is cached, so each
 * ChannelCongestionFragment injection yields a separate scanner with its own broadcast receiver
 * and result list.
 */
package com.velvilin.wifianalyser;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WifiScannerProvider implements Factory<WifiScanner2> {
    private final MembersInjector<WifiScanner2> delegate;
    private final Provider<Context> contextProvider;

    public WifiScannerProvider(MembersInjector<WifiScanner2> delegate, Provider<Context> contextProvider) {
        assert delegate != null;
        this.delegate = delegate;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<WifiScanner2> create(MembersInjector<WifiScanner2> delegate, Provider<Context> contextProvider) {
        return new WifiScannerProvider(delegate, contextProvider);
    }

    @Override
    public WifiScanner2 get() {
        return MembersInjectors.injectMembers(delegate, new WifiScanner2(contextProvider.get()));
    }
}
