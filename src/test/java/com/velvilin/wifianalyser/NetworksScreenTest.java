/*
 * Robolectric tests for the networks list. Each test fakes scans through App.scan and reads the
 * list back from the ScanResultsFragment adapter in R.id.frame. They cover the sort order, hidden
 * names, search, pull to refresh, the location-permission answers and the location-off error view.
 * A last test checks the pure helpers behind each row: the security label, the
 * frequency-to-channel mapping and the signal bands.
 */
package com.velvilin.wifianalyser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.ScanResult;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvilin.wifianalyser.util.SignalColors;
import com.velvilin.wifianalyser.util.WiFiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NetworksScreenTest {
    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    static ScanResult net(String ssid, int level) {
        // Builds an open network on 2437 MHz whose BSSID is "0:" plus the SSID, so each name also
        // gives a distinct BSSID.
        return App.network(ssid, "0:" + ssid, level, 2437, "[ESS]");
    }

    static ScanResultsFragment fr(MainActivity a) {
        return (ScanResultsFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Joins the adapter's SSIDs in display order, each prefixed with "/": Home then b gives
     * "/Home/b", and an empty list gives "".
     */
    static String ssids(MainActivity a) {
        String s = "";
        for (int i = 0; i < fr(a).adapter.getItemCount(); i++) s += "/" + fr(a).adapter.getItem(i).SSID;
        return s;
    }

    /**
     * Waits for the list to match. If the wait gives up, it asserts again so the failure shows the
     * expected and actual SSID strings.
     */
    static void shows(MainActivity a, String s) throws Exception {
        try {
            App.waitUntil(() -> s.equals(ssids(a)));
        } catch (AssertionError e) {
            assertEquals(s, ssids(a));
        }
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Feeds the activity a permission answer on request code 100 for fine location; the result -1
     * is PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
     */
    static void answer(MainActivity a, int result) {
        a.onRequestPermissionsResult(100, new String[]{FINE}, new int[]{result});
    }

    @Test
    public void listShowsNamedNetworksStrongestFirstWithTheirDetails() throws Exception {
        MainActivity a = App.startWithLocation();
        // The network with the empty SSID has the strongest signal at -30 dBm, yet it is dropped;
        // the rest sort by level, so Home at -60 comes before b at -70.
        App.scan(App.network("b", "0:b", -70, 2412, "[WPA-PSK-TKIP][ESS]"), net("", -30),
                App.network("Home", "00:11:22:33:44:55", -60, 5180, "[WPA2-PSK-CCMP][ESS]"));
        shows(a, "/Home/b");
        App.idle();
        // These lookups hit the first row that is laid out, which is Home.
        assertEquals("Home", text(a, R.id.ssid_txt_vw));
        assertEquals("00:11:22:33:44:55", text(a, R.id.bccid_txt_vw));
        assertEquals("-60 dBm", text(a, R.id.rssi_txt_vw));
        // The capability string "[WPA2-PSK-CCMP][ESS]" is shown as the short label WPA2.
        assertEquals("WPA2", text(a, R.id.capabilities_txt_vw));
        assertEquals("5180 MHz, CH: 36 ", text(a, R.id.frequency_txt_vw));
        ImageView icon = a.findViewById(R.id.signal_strength_img);
        assertEquals(R.drawable.ic_signal_wifi_3_bar_lock, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(new PorterDuffColorFilter(SignalColors.GOOD, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        assertEquals(88, ((ProgressBar) a.findViewById(R.id.rssi_indicator_bar)).getProgress());
    }

    @Test
    public void searchFiltersBySsidIgnoringCaseAndHoldsForTheNextScan() throws Exception {
        MainActivity a = App.startWithLocation();
        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_search).getActionView();
        // The query is set before any scan arrives, so the filter must also apply to results that
        // come later. "HOME" matches home and MyHome without regard to case, and it does not match
        // Office.
        search.setQuery("HOME", false);
        App.scan(net("Office", -50), net("home", -60), net("MyHome", -40));
        shows(a, "/MyHome/home");
        search.setQuery("fF", false);
        shows(a, "/Office");
        // A null constraint clears the filter, so every network comes back, strongest first:
        // MyHome -40, Office -50, home -60.
        fr(a).adapter.getFilter().filter(null);
        shows(a, "/MyHome/Office/home");
    }

    @Test
    public void pullToRefreshScansAgainAndShowsTheNewResults() throws Exception {
        MainActivity a = App.startWithLocation();
        App.scan(net("Old", -50));
        shows(a, "/Old");
        // A pull ends in the listener the fragment gave the EasyRecyclerView's SwipeRefreshLayout.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field, so reflection is the only way to reach the listener and
        // fire onRefresh as a finished pull would.
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(fr(a).easyRecyclerView.getChildAt(0))).onRefresh();
        // Only the scan after the refresh holds New and Newer, so "/Newer/New" proves the old list
        // was replaced.
        App.scan(net("New", -60), net("Newer", -40));
        shows(a, "/Newer/New");
    }

    @Test
    public void locationPermissionAskedAgainThenSettingsDialogAndRescanWhenGranted() throws Exception {
        MainActivity a = App.start();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(new String[]{FINE}, asked.requestedPermissions);
        App.scan(net("Before", -50));
        shows(a, "/Before");
        // When the rationale should be shown, a denial leads to a new permission request and no
        // dialog opens.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        answer(a, -1);
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
        // Without a rationale, a second denial opens the settings dialog instead of asking again.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, false);
        answer(a, -1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(App.context()).grantPermissions(FINE);
        // Once the permission is granted, the next scan replaces the list that was shown before
        // the answers.
        answer(a, 0);
        App.scan(net("After", -50));
        shows(a, "/After");
    }

    @Test
    public void emptyScanWithLocationOffOffersTheSettingsAndScansOnReturn() throws Exception {
        MainActivity a = App.startWithLocation();
        // LOCATION_MODE 0 means location is off, which together with an empty scan brings up the
        // error view.
        Settings.Secure.putInt(a.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        App.scan();
        View off = fr(a).easyRecyclerView.getErrorView();
        assertEquals(View.VISIBLE, off.getVisibility());
        off.findViewById(R.id.turn_on_location_btn).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Mode 3 is high accuracy. The result comes back RESULT_CANCELED, yet the next scan still
        // fills the list and hides the error view.
        Settings.Secure.putInt(a.getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        App.scan(net("Back", -50));
        shows(a, "/Back");
        assertEquals(View.GONE, off.getVisibility());
    }

    @Test
    public void securityChannelAndSignalBands() {
        // Pairs of capability string and expected label; "[RSN-PSK-CCMP]" counts as WPA2, and
        // "[ESS]" with no cipher counts as Open.
        String[] sec = {"[RSN-SAE-CCMP]", "WPA3", "[WPA-PSK-TKIP][WPA2-PSK-CCMP]", "WPA2", "[RSN-PSK-CCMP]", "WPA2",
                "[WPA-PSK-TKIP]", "WPA", "[WEP]", "WEP", "[ESS]", "Open"};
        for (int i = 0; i < sec.length; i += 2) assertEquals(sec[i + 1], WiFiHelper.findSecurityType(sec[i]));
        // Pairs of frequency and channel: 2484 MHz is channel 14, while 2400 and 6115 MHz, which
        // lie outside the mapped bands, give -1.
        int[] ch = {2412, 1, 2472, 13, 2484, 14, 5180, 36, 5825, 165, 2400, -1, 6115, -1};
        for (int i = 0; i < ch.length; i += 2) assertEquals(ch[i + 1], WiFiHelper.frequencyToChannel(ch[i]));
        // Triples of RSSI, color and icon, placed on each side of the band edges: -50/-51, -67/-68
        // and -75/-76 each move down one band.
        int[] bands = {-50, SignalColors.EXCELLENT, R.drawable.ic_signal_wifi_4_bar, -51, SignalColors.GOOD,
                R.drawable.ic_signal_wifi_3_bar, -67, SignalColors.GOOD, R.drawable.ic_signal_wifi_3_bar,
                -68, SignalColors.FAIR, R.drawable.ic_signal_wifi_2_bar, -75, SignalColors.FAIR,
                R.drawable.ic_signal_wifi_2_bar, -76, SignalColors.WEAK, R.drawable.ic_signal_wifi_1_bar};
        for (int i = 0; i < bands.length; i += 3) {
            assertEquals(bands[i + 1], SignalColors.getSignalColor(bands[i]));
            assertEquals(bands[i + 2], WiFiHelper.getSignalIconResource(bands[i], "[ESS]"));
        }
        // A WEP network gets the lock variant of the one-bar icon.
        assertEquals(R.drawable.ic_signal_wifi_1_bar_lock, WiFiHelper.getSignalIconResource(-90, "[WEP]"));
    }
}
