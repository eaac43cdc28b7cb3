/*
 * Constructs a WiFiRecordStore, whose constructor registers it on the default EventBus, and runs
 * the delegate injector on it. DaggerApplicationComponent wraps it in DoubleCheck, so one store
 * and one registration exist per application component.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WiFiRecordStoreProvider implements Factory<WiFiRecordStore> {
    private final MembersInjector<WiFiRecordStore> delegate;

    public WiFiRecordStoreProvider(MembersInjector<WiFiRecordStore> delegate) {
        assert delegate != null;
        this.delegate = delegate;
    }

    public static Factory<WiFiRecordStore> create(MembersInjector<WiFiRecordStore> delegate) {
        return new WiFiRecordStoreProvider(delegate);
    }

    @Override
    public WiFiRecordStore get() {
        return MembersInjectors.injectMembers(delegate, new WiFiRecordStore());
    }
}
