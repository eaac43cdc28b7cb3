/*
 * Builds a new ConnectionDetailsFragment on each get() and injects its activity and store through
 * the held members injector; MainActivityMembersInjector calls it once per MainActivity injection,
 * so each activity instance gets a fresh fragment.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConnectionDetailsFragmentProvider implements Factory<ConnectionDetailsFragment> {
    private final MembersInjector<ConnectionDetailsFragment> delegate;

    public ConnectionDetailsFragmentProvider(MembersInjector<ConnectionDetailsFragment> delegate) {
        assert delegate != null;
        this.delegate = delegate;
    }

    public static Factory<ConnectionDetailsFragment> create(MembersInjector<ConnectionDetailsFragment> delegate) {
        return new ConnectionDetailsFragmentProvider(delegate);
    }

    @Override
    public ConnectionDetailsFragment get() {
        return MembersInjectors.injectMembers(delegate, new ConnectionDetailsFragment());
    }
}
