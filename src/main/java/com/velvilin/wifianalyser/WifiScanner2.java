package com.velvilin.wifianalyser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This holds only the latest scan: each completed scan replaces the list rather than merging into
 * it.
 */
public class WifiScanner2 extends com.google.android.agera.BaseObservable implements com.google.android.agera.Repository<List<ScanResult>> {
    private final Context context;
    private final WifiManager wifiManager;
    // hold the results of the current scan
    private List<ScanResult> scanResults;
    private final BroadcastReceiver scanReceiver;

    public WifiScanner2(Context context) {
        // The list starts empty, so getScanResults returns a list even before the first scan
        // completes.
        scanResults = new ArrayList<>();
        this.context = context;

        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // unregister the scanReceiver as not necessary to be invoked by further scans
                WifiScanner2.this.context.unregisterReceiver(scanReceiver);
                // update current results
                scanResults = wifiManager.getScanResults();
                // This runs only after scanResults is replaced, so anything it triggers reads the
                // new list.
                WifiScanner2.this.dispatchUpdate();
            }
        };

    }

    // return the results of the current scan
    public List<ScanResult> getScanResults() {
        return scanResults;
    }


    // order a Wifi scan by registering scanReceiver with an intent ready to pick up the scan results
    // (i.e. when a scan is complete), then ordering a scan.
    public void startScan() {
        // The receiver unregisters itself on its first broadcast, so each scan needs its own
        // startScan call. Registering before starting the scan avoids missing the completion
        // broadcast.
        context.registerReceiver(scanReceiver, WifiScanHelper.createScanResultsFilter());
        wifiManager.startScan();
    }

    @Override
    public List<ScanResult> get() {
        return getScanResults();
    }
}
