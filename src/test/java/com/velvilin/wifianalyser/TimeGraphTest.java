/*
 * Robolectric tests for the scan controller and the per-network time graph. A WifiManager shadow
 * counts startScan calls, so the tests can check that MainActivity schedules scans by the
 * preferred period and cancels them when stopped. The tests then check the 180-entry history, how
 * points are plotted for a tapped network, and the CSV export of plotted rows through a faked
 * document picker.
 */
package com.velvilin.wifianalyser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.support.v4.util.CircularArray;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.Series;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TimeGraphTest.Radio.class)
public class TimeGraphTest {
    /**
     * Replaces WifiManager.startScan so that a scan only bumps a counter and reports success.
     */
    @Implements(WifiManager.class)
    public static class Radio extends ShadowWifiManager {
        /**
         * The field is volatile because waitUntil and the sleeps read it in real time while scans
         * are being scheduled.
         */
        volatile int scans;

        @Implementation
        protected boolean startScan() {
            scans++;
            return true;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The network named Home on 2412 MHz, whose level varies from scan to scan; y gives a fixed
     * second network named Cafe.
     */
    static ScanResult x(int level) {
        return App.network("Home", "aa:bb", level, 2412, "[WPA2]");
    }

    static ScanResult y() {
        return App.network("Cafe", "cc:dd", -40, 5180, "[ESS]");
    }

    static int scans() {
        return ((Radio) Shadow.extract(App.wifi())).scans;
    }

    /**
     * Waits until the networks list has rows, taps the row whose SSID matches, and returns the
     * graph dialog found by its tag.
     */
    static TimeGraphFragment open(MainActivity a, String ssid) throws Exception {
        RecyclerView rv = App.rows(a.findViewById(R.id.recyclerView));
        App.waitUntil(() -> rv.getChildCount() > 0);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((TextView) rv.getChildAt(i).findViewById(R.id.ssid_txt_vw)).getText().toString().equals(ssid))
                rv.getChildAt(i).performClick();
        App.idle();
        return (TimeGraphFragment) a.getSupportFragmentManager().findFragmentByTag("Sample Fragment");
    }

    static Series<DataPoint> series(TimeGraphFragment f) {
        return f.graph.getSeries().get(0);
    }

    static String points(TimeGraphFragment f) {
        StringBuilder s = new StringBuilder();
        // The range -1 to 100 takes in every x these tests plot, and the DataPoint strings are
        // joined, as in "[0.0/-50.0]".
        for (Iterator<DataPoint> i = series(f).getValues(-1, 100); i.hasNext(); ) s.append(i.next());
        return s.toString();
    }

    /**
     * Taps dump and then answers the document request with RESULT_OK and a file URI. This stands
     * in for the system picker, so the fragment writes to the given file.
     */
    static ShadowActivity.IntentForResult dump(MainActivity a, TimeGraphFragment f, File to) {
        f.getView().findViewById(R.id.dump_btn).performClick();
        App.idle();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).callOnActivityResult(r.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(to)));
        App.idle();
        return r;
    }

    @Test
    public void scannerRunsWhileMainActivityIsStarted() throws Exception {
        shadowOf(App.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        App.idle();
        CircularArray<List<ScanResult>> h = c.get().scanController.getScanResults();
        // A scan period of "1" means the next scan is expected between 1 and 4 seconds after a
        // result, as the timing check below shows.
        PreferenceManager.getDefaultSharedPreferences(App.context()).edit().putString("wifi_scan_frequency", "1").commit();
        int before = scans();
        long t = System.nanoTime();
        App.scan(x(-50));
        assertEquals(1, h.size());
        assertEquals(-50, h.getLast().get(0).level);
        App.waitUntil(() -> scans() > before);
        long ms = (System.nanoTime() - t) / 1000000;
        assertTrue(ms + "", ms >= 1000 && ms < 4000);
        // An RSSI change broadcast also adds an entry to the history, which grows to 2 entries.
        App.context().sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        App.idle();
        assertEquals(2, h.size());
        int scanned = scans();
        Thread.sleep(1500);
        assertEquals("a signal change schedules no scan", scanned, scans());
        // This result arrives while started, so the history grows to 3.
        App.scan(x(-55));
        c.stop();
        Thread.sleep(1500);
        assertEquals("stop cancels the scheduled scan", scanned, scans());
        // This result arrives after stop and is not recorded: the history stays at 3.
        App.scan(x(-60));
        assertEquals(3, h.size());
        c.restart();
        App.scan(x(-65));
        // After restart, scanning resumes with at least two more startScan calls.
        App.waitUntil(() -> scans() >= scanned + 2);
    }

    @Test
    public void historyKeepsTheLast180Scans() throws Exception {
        MainActivity a = App.startWithLocation();
        // 181 scans at levels 0 to -180; with room for 180 entries the first (0) is dropped,
        // leaving -1 first and -180 last.
        for (int i = 0; i <= 180; i++) App.scan(x(-i));
        CircularArray<List<ScanResult>> h = a.scanController.getScanResults();
        assertEquals(180, h.size());
        assertEquals(-1, h.getFirst().get(0).level);
        assertEquals(-180, h.getLast().get(0).level);
    }

    @Test
    public void tappedNetworkIsGraphedAsScansArrive() throws Exception {
        MainActivity a = App.startWithLocation();
        App.scan(x(-50), y());
        TimeGraphFragment f = open(a, "Home");
        assertTrue(f.getDialog().isShowing());
        assertEquals("RSSI(dBm)", series(f).getTitle());
        // The x value is the index of the point and the y value is the level in dBm.
        assertEquals("[0.0/-50.0]", points(f));
        App.scan(x(-60), y());
        assertEquals("[0.0/-50.0][1.0/-60.0]", points(f));
        assertEquals("Home", f.graph.getTitle());
    }

    @Test
    public void pointsSkipScansWithoutTheNetworkAndPlotMinus100() throws Exception {
        MainActivity a = App.startWithLocation();
        App.scan(x(-50), y());
        App.scan(y());
        App.scan(x(-60));
        TimeGraphFragment f = open(a, "Home");
        // Opened after three scans, the graph skips the Cafe-only scan: only the two scans holding
        // Home become points 0 and 1.
        assertEquals("[0.0/-50.0][1.0/-60.0]", points(f));
        App.scan(y());
        App.scan(x(-70));
        // While the graph is open, a scan without Home adds -100 at x 2, and the next Home scan
        // also plots at x 2.
        assertEquals("[0.0/-50.0][1.0/-60.0][2.0/-100.0][2.0/-70.0]", points(f));
    }

    @Test
    public void dumpWritesThePlottedRowsAsCsv() throws Exception {
        MainActivity a = App.startWithLocation();
        App.scan(x(-50), y());
        TimeGraphFragment f = open(a, "Home");
        App.scan(y());
        App.scan(x(-60));
        // The folder "no" does not exist, so the write fails and a snackbar in the dialog shows
        // the exception.
        dump(a, f, new File(folder.getRoot(), "no/x.csv"));
        TextView bar = f.getDialog().getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertTrue(bar.getText().toString().startsWith("Failed to dump data, java.io.FileNotFoundException"));
        File csv = folder.newFile("out.csv");
        ShadowActivity.IntentForResult r = dump(a, f, csv);
        // Support fragments pack their own index into the high bits of the request code, so only
        // the low 16 bits are compared with 500.
        assertEquals(500, r.requestCode & 0xffff);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, r.intent.getAction());
        assertEquals("text/csv", r.intent.getType());
        // The suggested file name is the current date and time in the default format, so it must
        // parse and lie within a minute of now.
        long when = DateFormat.getDateTimeInstance().parse(r.intent.getStringExtra(Intent.EXTRA_TITLE)).getTime();
        assertTrue(Math.abs(when - System.currentTimeMillis()) < 60000);
        // The CSV holds one row per plotted scan of Home, with the columns SSID, BSSID, dBm, MHz
        // and timestamp; the timestamp is 0 for these faked results.
        assertEquals("SSID, BSSID, dBm, MHz, timestamp\nHome,aa:bb,-50,2412,0\nHome,aa:bb,-60,2412,0\n",
                new String(Files.readAllBytes(csv.toPath())));
    }
}
