/*
 * An Agera repository of the last 180 scan-result lists. The first addUpdatable activates the
 * dispatcher, which calls observableActivated: that registers a receiver for scan-result and RSSI
 * broadcasts and starts a scan. Each broadcast stores the current results, drops the oldest list
 * when full, notifies the updatables, and schedules the next scan when the broadcast carries scan
 * results. When the last updatable is removed, observableDeactivated unregisters the receiver and
 * cancels the pending scan.
 */
package com.velvilin.wifianalyser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.velvilin.wifianalyser.util.ScanConfig;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Keeps a rolling history of scan result lists. It schedules the next scan after each scan's
 * results, so scanning repeats for as long as the receiver stays registered.
 */
public class WifiScanner implements com.google.android.agera.ActivationHandler,
        com.google.android.agera.Repository<android.support.v4.util.CircularArray<List<ScanResult>>> {

    /**
     * Created with this as activation handler, so adding the first updatable and removing the last
     * one call the observableActivated and observableDeactivated methods below.
     */
    private final com.google.android.agera.UpdateDispatcher listenerHelper;

    private final BroadcastReceiver scanReceiver;

    private final Context context;
    private final WifiManager wifiManager;

    /**
     * getScanResults and get return this live array, not a copy.
     */
    private final android.support.v4.util.CircularArray<List<ScanResult>> scanResults;
    private final ScanConfig scanConfig;

    /**
     * A single timer thread runs the delayed startScan tasks.
     */
    private final Timer scanTimer;

    /**
     * Holds only the most recently scheduled scan, which is the one cancelled on deactivation.
     */
    private TimerTask nextScan;

    public WifiScanner(Context context, ScanConfig scanConfig) {
        this.context = context;
        this.scanConfig = scanConfig;

        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // With 180 entries at one per 5-second scan, the history covers about 15 minutes, though
        // RSSI broadcasts also add entries.
        scanResults = new android.support.v4.util.CircularArray<>(180);
        scanTimer = new Timer();

        listenerHelper = com.google.android.agera.Observables.updateDispatcher(this);

        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The oldest list is removed before the add, so the size never goes above 180.
                if (scanResults.size() >= 180)
                    scanResults.removeFromStart(1);

                scanResults.addLast(wifiManager.getScanResults());

                // Updatables are notified after the add, so getLast in their update returns this
                // broadcast's results.
                listenerHelper.update();

                // The next scan starts scanConfig.getScanFrequency() seconds after a scan's results.
                // For example, 5 gives a 5000 ms delay.
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                    scanTimer.schedule(
                            nextScan = new TimerTask() {
                                @Override
                                public void run() {
                                    wifiManager.startScan();
                                }
                            },
                            TimeUnit.SECONDS.toMillis(scanConfig.getScanFrequency())
                    );
                }
            }
        };
    }

    public android.support.v4.util.CircularArray<List<ScanResult>> getScanResults() {
        return scanResults;
    }

    @Override
    public void addUpdatable(com.google.android.agera.Updatable updatable) {
        this.listenerHelper.addUpdatable(updatable);
        // Every registration starts a scan, even when already active. The first registration
        // therefore starts two scans, one here and one in observableActivated.
        this.startScan();
    }

    @Override
    public void observableActivated(com.google.android.agera.UpdateDispatcher caller) {
        IntentFilter filter = new IntentFilter();
        // RSSI_CHANGED broadcasts run the same receiver, so they also store the current results,
        // but schedule no scan of their own.
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        context.registerReceiver(scanReceiver, filter);
        // The first scan starts the cycle, because later scans are only scheduled when results
        // arrive.
        wifiManager.startScan();
    }

    public void startScan() {
        wifiManager.startScan();
    }

    @Override
    public void removeUpdatable(com.google.android.agera.Updatable updatable) {
        this.listenerHelper.removeUpdatable(updatable);
    }

    @Override
    public void observableDeactivated(com.google.android.agera.UpdateDispatcher caller) {
        // Unregistering the receiver stops both storing results and scheduling new scans.
        context.unregisterReceiver(scanReceiver);
        if (nextScan != null) nextScan.cancel();
    }

    @Override
    public android.support.v4.util.CircularArray<List<ScanResult>> get() {
        return getScanResults();
    }
}
