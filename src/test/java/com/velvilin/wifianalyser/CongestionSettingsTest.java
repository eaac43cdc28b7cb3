/*
 * Robolectric tests for the channel congestion graph and the scan-frequency setting. One test
 * drives the fragment with App scans and main-looper time, checking that the graph follows each
 * scan and that rescans stop once another drawer item replaces it. One checks
 * countNetworksPerChannel directly across both bands. Two open SettingsActivity through the
 * drawer, the menu and intents, checking the frequency preference, its summary and which fragments
 * the activity accepts.
 */
package com.velvilin.wifianalyser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.Series;
import com.velvilin.wifianalyser.util.ScanConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CongestionSettingsTest {

    /**
     * Writes the single series as "x=y " pairs with int coordinates, such as "1=2 36=1 "; the
     * -1000..1000 window covers every channel, including -1.
     */
    private static String points(GraphView graph) {
        assertEquals(1, graph.getSeries().size());
        StringBuilder text = new StringBuilder();
        for (Iterator<DataPoint> it = ((Series<DataPoint>) graph.getSeries().get(0)).getValues(-1000, 1000); it.hasNext(); ) {
            DataPoint point = it.next();
            text.append((int) point.getX()).append('=').append((int) point.getY()).append(' ');
        }
        return text.toString();
    }

    @Test
    public void congestionGraphCountsEachScanAndRescansOnlyWhileStarted() throws Exception {
        MainActivity activity = App.startWithLocation();
        App.choose(activity, R.id.nav_channel_congestion);
        // The graph reference stays usable after the fragment is replaced, so the last check can
        // still read it.
        GraphView graph = ((ChannelCongestionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame)).graph;

        // Two networks on 2412 MHz (channel 1) and one on 5180 MHz (channel 36) give bars 1=2 and
        // 36=1.
        App.scan(App.network("a", "1", -40, 2412, ""), App.network("b", "2", -60, 2412, ""), App.network("c", "3", -60, 5180, ""));
        assertEquals("1=2 36=1 ", points(graph));

        // No broadcast is sent here, so the graph can show these results only after the rescan
        // that update() scheduled.
        shadowOf(App.wifi()).setScanResults(Arrays.asList(App.network("a", "1", -40, 2437, "")));
        // With the default 5 seconds, 4 seconds is not enough and the old bars stay; one more
        // second fires the rescan, and 2437 MHz gives channel 6.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals("1=2 36=1 ", points(graph));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("6=1 ", points(graph));

        // Leaving the fragment stops it, and onStop removes the pending scan, so 60 seconds of
        // looper time leaves the graph at 6=1.
        App.choose(activity, R.id.nav_networks);
        shadowOf(App.wifi()).setScanResults(Arrays.asList(App.network("a", "1", -40, 2462, "")));
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("6=1 ", points(graph));
    }

    @Test
    public void channelsAreCountedAcrossBands() {
        // Unordered input across bands: 5745 gives 149, 2484 gives the special-cased 14, 2472
        // gives 13 twice, and 5180 gives 36; the result comes out sorted as 13, 14, 36, 149.
        DataPoint[] points = ChannelCongestionFragment.countNetworksPerChannel(Arrays.asList(
                App.network("a", "1", -40, 5745, ""), App.network("b", "2", -40, 2484, ""),
                App.network("c", "3", -40, 2472, ""), App.network("d", "4", -40, 5180, ""),
                App.network("e", "5", -40, 2472, "")));
        assertEquals(4, points.length);
        // Compared as strings, which carry both coordinates.
        assertEquals(new DataPoint(13, 2).toString(), points[0].toString());
        assertEquals(new DataPoint(14, 1).toString(), points[1].toString());
        assertEquals(new DataPoint(36, 1).toString(), points[2].toString());
        assertEquals(new DataPoint(149, 1).toString(), points[3].toString());
    }

    @Test
    public void settingsOpenFromDrawerAndMenuAndTheChosenFrequencyDrivesTheScanners() throws Exception {
        MainActivity main = App.startWithLocation();
        App.choose(main, R.id.nav_settings);
        // Consumes the drawer's start, so the next call sees only the one made by the menu item.
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());

        // With no stored value, ScanConfig falls back to the resource default, which this expects
        // to be 5.
        assertEquals(5, new ScanConfig(App.context()).getScanFrequency());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // Opened without a fragment extra, the activity lists one header; its fragment name is
        // then put in the intent so the next launch opens that page directly.
        assertEquals(1, settings.getListAdapter().getCount());
        PreferenceActivity.Header header = (PreferenceActivity.Header) settings.getListAdapter().getItem(0);
        open.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, header.fragment);
        settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        PreferenceFragment scan = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        ListPreference frequency = (ListPreference) scan.findPreference("wifi_scan_frequency");
        assertEquals("5 seconds", frequency.getSummary());

        // setValue stores the value but does not call the change listener, so the listener is
        // called by hand to update the summary as a real choice would.
        frequency.getOnPreferenceChangeListener().onPreferenceChange(frequency, "10");
        frequency.setValue("10");
        assertEquals("10 seconds", frequency.getSummary());
        assertEquals(10, new ScanConfig(App.context()).getScanFrequency());

        // A fresh settings screen: Up from the action bar must finish it.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsRefuseOtherFragmentsAndClearAnUnknownSummary() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A fragment class other than a settings page must be refused.
        assertTrue(!settings.isValidFragment(PreferenceActivity.class.getName()));

        Intent open = new Intent(App.context(), SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.WiFiScanPreferenceFragment.class.getName());
        // "7" is stored before the page opens; the test expects the list to have no entry for it,
        // so the summary stays null.
        PreferenceManager.getDefaultSharedPreferences(App.context()).edit().putString("wifi_scan_frequency", "7").commit();
        settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        PreferenceFragment scan = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        assertNull(scan.findPreference("wifi_scan_frequency").getSummary());
    }
}
