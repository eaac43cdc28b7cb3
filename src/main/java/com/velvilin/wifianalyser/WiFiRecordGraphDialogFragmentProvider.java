/*
 * Produces a new WiFiRecordGraphDialogFragment per get() with its presenter already injected.
 * WiFiRecordListFragmentMembersInjector calls it while injecting a record list fragment, so each
 * injection of that fragment receives its own dialog instance rather than a shared one.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WiFiRecordGraphDialogFragmentProvider implements Factory<WiFiRecordGraphDialogFragment> {
    private final MembersInjector<WiFiRecordGraphDialogFragment> delegate;

    public WiFiRecordGraphDialogFragmentProvider(MembersInjector<WiFiRecordGraphDialogFragment> delegate) {
        assert delegate != null;
        this.delegate = delegate;
    }

    public static Factory<WiFiRecordGraphDialogFragment> create(MembersInjector<WiFiRecordGraphDialogFragment> delegate) {
        return new WiFiRecordGraphDialogFragmentProvider(delegate);
    }

    @Override
    public WiFiRecordGraphDialogFragment get() {
        return MembersInjectors.injectMembers(delegate, new WiFiRecordGraphDialogFragment());
    }
}
