package com.velvilin.wifianalyser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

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

    private static String points(Series<DataPoint> series) {
        StringBuilder text = new StringBuilder();
        for (Iterator<DataPoint> it = series.getValues(Double.MIN_VALUE, Double.MAX_VALUE); it.hasNext(); ) {
            DataPoint point = it.next();
            text.append((int) point.getX()).append('=').append((int) point.getY()).append(' ');
        }
        return text.toString();
    }

    private static boolean congestionScanPending() {
        for (Object receiver : shadowOf(App.context()).getReceiversForIntent(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))) {
            if (receiver.getClass().getName().startsWith(WifiScanner2.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void congestionGraphCountsEachScanAndRescansOnlyWhileStarted() throws Exception {
        MainActivity activity = App.startWithLocation();
        App.choose(activity, R.id.nav_channel_congestion);
        ChannelCongestionFragment congestion = (ChannelCongestionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);

        App.scan(App.network("a", "1", -40, 2412, ""), App.network("b", "2", -60, 2412, ""), App.network("c", "3", -60, 5180, ""));
        assertEquals("1=2 36=1 ", points((Series<DataPoint>) congestion.graph.getSeries().get(0)));
        assertTrue(!congestionScanPending());

        System.out.println("NEXT " + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime() + " now " + android.os.SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        System.out.println("NEXT " + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime() + " now " + android.os.SystemClock.uptimeMillis());
        for (Object r : shadowOf(App.context()).getReceiversForIntent(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))) System.out.println("RCV " + r);
        assertTrue(congestionScanPending());
        App.scan(App.network("a", "1", -40, 2437, ""));
        assertEquals(1, congestion.graph.getSeries().size());
        assertEquals("6=1 ", points((Series<DataPoint>) congestion.graph.getSeries().get(0)));

        App.choose(activity, R.id.nav_networks);
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertTrue(!congestionScanPending());
    }

    @Test
    public void channelsAreCountedAcrossBands() {
        DataPoint[] points = ChannelCongestionFragment.countNetworksPerChannel(Arrays.asList(
                App.network("a", "1", -40, 5745, ""), App.network("b", "2", -40, 2484, ""),
                App.network("c", "3", -40, 2472, ""), App.network("d", "4", -40, 5180, ""),
                App.network("e", "5", -40, 2472, "")));
        assertEquals(4, points.length);
        assertEquals(new DataPoint(13, 2).toString(), points[0].toString());
        assertEquals(new DataPoint(14, 1).toString(), points[1].toString());
        assertEquals(new DataPoint(36, 1).toString(), points[2].toString());
        assertEquals(new DataPoint(149, 1).toString(), points[3].toString());
    }

    @Test
    public void settingsOpenFromDrawerAndMenuAndTheChosenFrequencyDrivesTheScanners() throws Exception {
        MainActivity main = App.startWithLocation();
        App.choose(main, R.id.nav_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());

        assertEquals(5, new ScanConfig(App.context()).getScanFrequency());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        assertEquals(1, settings.getListAdapter().getCount());
        PreferenceActivity.Header header = (PreferenceActivity.Header) settings.getListAdapter().getItem(0);
        open.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, header.fragment);
        settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        PreferenceFragment scan = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        ListPreference frequency = (ListPreference) scan.findPreference("wifi_scan_frequency");
        assertEquals("5 seconds", frequency.getSummary());

        frequency.getOnPreferenceChangeListener().onPreferenceChange(frequency, "10");
        frequency.setValue("10");
        assertEquals("10 seconds", frequency.getSummary());
        assertEquals(10, new ScanConfig(App.context()).getScanFrequency());

        System.out.println("HOME frag " + shadowOf(settings).clickMenuItem(android.R.id.home) + " " + shadowOf(settings).getNextStartedActivity() + " " + shadowOf(App.context()).getNextStartedActivity());
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        System.out.println("HOME head " + shadowOf(settings).clickMenuItem(android.R.id.home) + " " + shadowOf(settings).getNextStartedActivity() + " " + shadowOf(App.context()).getNextStartedActivity() + settings.isFinishing());
    }

    @Test
    public void settingsRefuseOtherFragmentsAndClearAnUnknownSummary() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(!settings.isValidFragment(PreferenceActivity.class.getName()));

        Intent open = new Intent(App.context(), SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.WiFiScanPreferenceFragment.class.getName());
        PreferenceManager.getDefaultSharedPreferences(App.context()).edit().putString("wifi_scan_frequency", "7").commit();
        settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        PreferenceFragment scan = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        assertNull(scan.findPreference("wifi_scan_frequency").getSummary());
    }
}
