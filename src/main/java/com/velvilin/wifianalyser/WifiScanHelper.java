package com.velvilin.wifianalyser;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.widget.ProgressBar;

/**
 * What the scanners and the list rows share.
 */
public final class WifiScanHelper {
    private WifiScanHelper() {
    }

    public static IntentFilter createScanResultsFilter() {
        return new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
    }

    /**
     * Fills the bar in proportion to the signal: empty at -100 dBm or below, full at -55 dBm or
     * above.
     */
    public static void updateRssiIndicator(ProgressBar indicator, int rssi) {
        indicator.setProgress(indicator.getMax() * Math.min(Math.max(rssi + 100, 0), 45) / 45);
    }
}
