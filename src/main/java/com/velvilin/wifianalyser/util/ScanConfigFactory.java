package com.velvilin.wifianalyser.util;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory is unscoped: each get() builds a new ScanConfig from the provider's Context.
 */
public final class ScanConfigFactory implements Factory<ScanConfig> {
    private final Provider<Context> contextProvider;

    public ScanConfigFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<ScanConfig> create(Provider<Context> contextProvider) {
        return new ScanConfigFactory(contextProvider);
    }

    @Override
    public ScanConfig get() {
        return new ScanConfig(contextProvider.get());
    }
}
