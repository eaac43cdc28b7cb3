/*
 * Populates a MainActivity with its four fragments and the WifiScanner, taking each from a
 * provider fixed at construction. DaggerApplicationComponent builds one per activity component;
 * the fragment providers there construct new fragments on every get(), so each call to
 * injectMembers replaces all four fragment fields with fresh instances, while scanController
 * always receives the application-wide WifiScanner.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<ChannelCongestionFragment> congestionProvider;
    private final Provider<ConnectionDetailsFragment> connectionDetailsProvider;
    private final Provider<WifiScanner> dataProvider;
    private final Provider<WiFiRecordListFragment> recordListProvider;
    private final Provider<ScanResultsFragment> scanResultsProvider;

    /**
     * The parameter order is scan results, connection details, record list, congestion, data; the
     * call in ActivityComponentImpl.initialize follows it, and the differing generic types make a
     * misordered call fail to compile.
     */
    public MainActivityMembersInjector(Provider<ScanResultsFragment> scanResultsProvider, Provider<ConnectionDetailsFragment> connectionDetailsProvider, Provider<WiFiRecordListFragment> recordListProvider, Provider<ChannelCongestionFragment> congestionProvider, Provider<WifiScanner> dataProvider) {
        assert scanResultsProvider != null;
        this.scanResultsProvider = scanResultsProvider;
        assert connectionDetailsProvider != null;
        this.connectionDetailsProvider = connectionDetailsProvider;
        assert recordListProvider != null;
        this.recordListProvider = recordListProvider;
        assert congestionProvider != null;
        this.congestionProvider = congestionProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<ScanResultsFragment> scanResultsProvider, Provider<ConnectionDetailsFragment> connectionDetailsProvider, Provider<WiFiRecordListFragment> recordListProvider, Provider<ChannelCongestionFragment> congestionProvider, Provider<WifiScanner> dataProvider) {
        return new MainActivityMembersInjector(scanResultsProvider, connectionDetailsProvider, recordListProvider, congestionProvider, dataProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity is rejected before any provider runs, so no fragment is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.scanResultsFragment = scanResultsProvider.get();
            instance.connectionDetailsFragment = connectionDetailsProvider.get();
            instance.wifiRecordListFragment = recordListProvider.get();
            instance.channelCongestionFragment = congestionProvider.get();
            instance.scanController = dataProvider.get();
        }
    }
}
