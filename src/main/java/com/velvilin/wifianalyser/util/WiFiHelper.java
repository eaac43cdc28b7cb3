package com.velvilin.wifianalyser.util;

import com.velvilin.wifianalyser.R;

/**
 * Reads a scan result's capabilities and frequency the way the scan list shows them.
 */
public final class WiFiHelper {
    private static final int[] OPEN_ICONS = {
            R.drawable.ic_signal_wifi_1_bar, R.drawable.ic_signal_wifi_2_bar,
            R.drawable.ic_signal_wifi_3_bar, R.drawable.ic_signal_wifi_4_bar};

    private static final int[] SECURED_ICONS = {
            R.drawable.ic_signal_wifi_1_bar_lock, R.drawable.ic_signal_wifi_2_bar_lock,
            R.drawable.ic_signal_wifi_3_bar_lock, R.drawable.ic_signal_wifi_4_bar_lock};

    private WiFiHelper() {
    }

    /**
     * The strongest protocol named in a capabilities string such as "[WPA2-PSK-CCMP][ESS]".
     */
    public static String findSecurityType(String capabilities) {
        if (capabilities.contains("SAE")) {
            return "WPA3";
        } else if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return "WPA2";
        } else if (capabilities.contains("WPA")) {
            return "WPA";
        } else if (capabilities.contains("WEP")) {
            return "WEP";
        }
        return "Open";
    }

    /**
     * The channel of a 2.4 GHz or 5 GHz frequency in MHz (2412 gives 1, 5180 gives 36); -1 for
     * any other frequency.
     */
    public static int frequencyToChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        } else if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        } else if (frequency >= 5000 && frequency <= 5900) {
            return (frequency - 5000) / 5;
        }
        return -1;
    }

    /**
     * A signal icon for the level in dBm, one bar more than its SignalColors band, with a lock
     * when the network is secured.
     */
    public static int getSignalIconResource(int level, String capabilities) {
        int bars = SignalColors.getSignalBand(level);

        return "Open".equals(findSecurityType(capabilities)) ? OPEN_ICONS[bars] : SECURED_ICONS[bars];
    }
}
