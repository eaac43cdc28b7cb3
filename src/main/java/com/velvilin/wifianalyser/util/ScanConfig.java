package com.velvilin.wifianalyser.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.velvilin.wifianalyser.R;

/**
 * The scan settings, read from the preferences that SettingsActivity writes.
 */
public class ScanConfig {
    private final Context context;

    public ScanConfig(Context context) {
        this.context = context;
    }

    /**
     * Seconds between scans: the wifi_scan_frequency list preference, or its default while the
     * user has not chosen one.
     */
    public int getScanFrequency() {
        String frequency = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("wifi_scan_frequency", context.getString(R.string.pref_default_scan_frequency));

        return Integer.parseInt(frequency);
    }
}
