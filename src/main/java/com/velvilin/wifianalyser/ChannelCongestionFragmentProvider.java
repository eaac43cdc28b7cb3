/*
 * Supplies ChannelCongestionFragment instances by constructing a new fragment on every get() and
 * running the held members injector on it before returning it, so callers never receive a fragment
 * whose wifiScanner or scanConfig is still unset.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChannelCongestionFragmentProvider implements Factory<ChannelCongestionFragment> {
    private final MembersInjector<ChannelCongestionFragment> delegate;

    public ChannelCongestionFragmentProvider(MembersInjector<ChannelCongestionFragment> delegate) {
        assert delegate != null;
        this.delegate = delegate;
    }

    public static Factory<ChannelCongestionFragment> create(MembersInjector<ChannelCongestionFragment> delegate) {
        return new ChannelCongestionFragmentProvider(delegate);
    }

    @Override
    public ChannelCongestionFragment get() {
        return MembersInjectors.injectMembers(delegate, new ChannelCongestionFragment());
    }
}
