/*
 * Fills the wifiScanner and scanConfig fields of a ChannelCongestionFragment from two providers
 * fixed at construction. DaggerApplicationComponent builds one per activity component and uses it
 * both for fragments made by ChannelCongestionFragmentProvider and for fragments passed to
 * FragmentComponentImpl.injectChannelCongestion.
 */
package com.velvilin.wifianalyser;

import com.velvilin.wifianalyser.util.ScanConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChannelCongestionFragmentMembersInjector implements MembersInjector<ChannelCongestionFragment> {
    private final Provider<WifiScanner2> wifiScannerProvider;
    private final Provider<ScanConfig> scanConfigProvider;

    public ChannelCongestionFragmentMembersInjector(Provider<WifiScanner2> wifiScannerProvider, Provider<ScanConfig> scanConfigProvider) {
        assert wifiScannerProvider != null;
        this.wifiScannerProvider = wifiScannerProvider;
        assert scanConfigProvider != null;
        this.scanConfigProvider = scanConfigProvider;
    }

    public static MembersInjector<ChannelCongestionFragment> create(Provider<WifiScanner2> wifiScannerProvider, Provider<ScanConfig> scanConfigProvider) {
        return new ChannelCongestionFragmentMembersInjector(wifiScannerProvider, scanConfigProvider);
    }

    @Override
    public void injectMembers(ChannelCongestionFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call pulls from the providers again; in the activity component the scanner
            // provider is not DoubleCheck-wrapped, so every injected fragment receives its own
            // WifiScanner2 instance.
            instance.wifiScanner = wifiScannerProvider.get();
            instance.scanConfig = scanConfigProvider.get();
        }
    }
}
