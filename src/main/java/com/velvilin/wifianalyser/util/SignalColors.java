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

    private static final int[] BAND_COLORS = {WEAK, FAIR, GOOD, EXCELLENT};

    /**
     * The signal band of a level in dBm: 3 from -50, 2 from -67, 1 from -75, 0 below.
     */
    public static int getSignalBand(int dBm) {
        return dBm >= -50 ? 3 : dBm >= -67 ? 2 : dBm >= -75 ? 1 : 0;
    }

    public static int getSignalColor(int dBm) {
        return BAND_COLORS[getSignalBand(dBm)];
    }
}
