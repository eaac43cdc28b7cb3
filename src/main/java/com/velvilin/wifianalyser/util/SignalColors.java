package com.velvilin.wifianalyser.util;

/**
 * One colour per signal band, used to tint the scan list's signal icons.
 */
public final class SignalColors {
    public static final int EXCELLENT = 0xFF2E7D32;
    public static final int GOOD = 0xFF7CB342;
    public static final int FAIR = 0xFFFB8C00;
    public static final int WEAK = 0xFFE53935;

    private SignalColors() {
    }

    public static int getSignalColor(int dBm) {
        if (dBm >= -50) {
            return EXCELLENT;
        } else if (dBm >= -67) {
            return GOOD;
        } else if (dBm >= -75) {
            return FAIR;
        }
        return WEAK;
    }
}
