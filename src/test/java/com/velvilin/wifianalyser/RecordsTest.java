/*
 * Robolectric tests for the connection screen, the saved-records list, its help dialog and the
 * records graph. Records sit in the SugarRecord store, and stored() counts them, so each test can
 * check both the UI and the store. New records reach the list as WiFiRecordHolder events on the
 * default EventBus, and the list adds them and saves them. The fragments work off the main thread,
 * so each check waits with App.waitUntil.
 */
package com.velvilin.wifianalyser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.Series;
import com.orm.SugarRecord;
import com.velvilin.wifianalyser.event.WiFiRecordHolder;
import com.velvilin.wifianalyser.event.WiFiRecordWrapper;
import com.velvilin.wifianalyser.model.WiFiRecord;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.text.DateFormat;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RecordsTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static WiFiRecord rec(String ssid, int rssi) {
        WiFiRecord r = new WiFiRecord();
        r.ssid = ssid;
        r.rssi = rssi;
        // The time "t" is not a date, so these records only test the list and the graph, not time
        // parsing.
        r.time = "t";
        return r;
    }

    static long stored() {
        return SugarRecord.count(WiFiRecord.class);
    }

    /**
     * Switches the drawer to Records and returns the fragment that now fills R.id.frame.
     */
    static WiFiRecordListFragment records(MainActivity a) {
        App.choose(a, R.id.nav_records);
        return (WiFiRecordListFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void connectionDetailsShowsAndSavesTheConnection() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setRssi(-45);
        shadowOf(info).setLinkSpeed(54);
        shadowOf(info).setFrequency(5180);
        // The shadow connection info must be set before the activity starts, because the
        // connection screen reads it when shown.
        shadowOf(App.wifi()).setConnectionInfo(info);
        MainActivity activity = App.startWithLocation();
        App.choose(activity, R.id.nav_connection);
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        assertEquals("HomeNet", text(root, R.id.ssid_txt_vw));
        assertEquals("00:11:22:33:44:55", text(root, R.id.bssid_txt_vw));
        assertEquals("-45 dBm", text(root, R.id.rssi_txt_vw));
        // The trailing space in "54 Mbps " is part of the text the screen shows.
        assertEquals("54 Mbps ", text(root, R.id.link_speed_txt_vw));
        assertEquals("5180 MHz, CH: 36 ", text(root, R.id.frequency_txt_vw));
        root.findViewById(R.id.save_record_btn).performClick();
        // The save finishes asynchronously, so the test waits for the row count instead of
        // checking at once.
        App.waitUntil(() -> stored() == 1);
        WiFiRecord r = SugarRecord.first(WiFiRecord.class);
        assertEquals("HomeNet", r.ssid);
        assertEquals(-45, r.rssi);
        assertEquals(54, r.linkSpeed);
        // The record's time must parse with the default date-time format, so saving stamps it with
        // that format.
        assertNotNull(DateFormat.getDateTimeInstance().parse(r.time));
    }

    @Test
    public void recordListLoadsAddsDeletesAndReloads() throws Exception {
        // Both records are saved before the activity starts, so they must be loaded when the list
        // opens, in saved order A then B.
        SugarRecord.save(rec("A", -40));
        SugarRecord.save(rec("B", -60));
        MainActivity activity = App.startWithLocation();
        RecyclerView list = App.rows(records(activity).easyRecyclerView);
        App.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("A", text(list.getChildAt(0), R.id.ssid_txt_vw));
        // One event has to add a row and also save it, which is why the store count also reaches
        // 3.
        EventBus.getDefault().post(new WiFiRecordHolder(rec("C", -70)));
        App.waitUntil(() -> list.getChildCount() == 3 && stored() == 3);
        assertEquals("C", text(list.getChildAt(2), R.id.ssid_txt_vw));
        assertEquals("-70 dBm", text(list.getChildAt(2), R.id.rssi_txt_vw));
        // Deleting row A removes it from both the adapter and the store.
        list.getChildAt(0).findViewById(R.id.delete_img).performClick();
        App.waitUntil(() -> list.getChildCount() == 2 && stored() == 2);
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        assertEquals("B", text(list.getChildAt(0), R.id.ssid_txt_vw));
        App.choose(activity, R.id.nav_connection);
        // Leaving Records and coming back builds a fresh list from the store, in which C is second
        // after B.
        RecyclerView again = App.rows(records(activity).easyRecyclerView);
        App.waitUntil(() -> again.getChildCount() == 2);
        assertEquals("C", text(again.getChildAt(1), R.id.ssid_txt_vw));
    }

    @Test
    public void emptyStateAndRecordsWithoutData() throws Exception {
        MainActivity activity = App.startWithLocation();
        WiFiRecordListFragment f = records(activity);
        // Child 2 of the EasyRecyclerView is taken as its empty view.
        View empty = f.easyRecyclerView.getChildAt(2);
        App.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        EventBus.getDefault().post(new WiFiRecordHolder(null));
        // The holder and the wrapper with null records must add nothing, since only the later
        // record A gives one row.
        EventBus.getDefault().post(new WiFiRecordWrapper(null));
        EventBus.getDefault().post(new WiFiRecordHolder(rec("A", -40)));
        RecyclerView list = App.rows(f.easyRecyclerView);
        App.waitUntil(() -> list.getChildCount() == 1 && stored() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        list.getChildAt(0).findViewById(R.id.delete_img).performClick();
        App.waitUntil(() -> stored() == 0);
        // Removing the last record empties the adapter and brings the empty view back.
        assertEquals(0, f.adapter.getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void helpOpensAndOkCloses() throws Exception {
        MainActivity activity = App.startWithLocation();
        records(activity).getView().findViewById(R.id.help_button).performClick();
        App.idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The title and message views are found in the dialog window's decor by the AppCompat and
        // framework ids.
        assertEquals("Connection records", text(d.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(activity.getString(R.string.connection_records_help), text(d.getWindow().getDecorView(), android.R.id.message));
        ImageView icon = d.findViewById(android.R.id.icon);
        assertEquals(R.drawable.ic_help_feedback, shadowOf(icon.getDrawable()).getCreatedFromResId());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void graphPlotsRssiAgainstIndex() throws Exception {
        SugarRecord.save(rec("A", -40));
        SugarRecord.save(rec("B", -60));
        MainActivity activity = App.startWithLocation();
        records(activity);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_show_graph));
        App.idle();
        // The graph dialog is looked up by the tag "Sample Fragment".
        WiFiRecordGraphDialogFragment g = (WiFiRecordGraphDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Sample Fragment");
        App.waitUntil(() -> !g.graph.getSeries().isEmpty());
        // Each record is plotted with its list index as x and its RSSI as y: A gives (0, -40) and
        // B gives (1, -60).
        Iterator<DataPoint> points = ((Series<DataPoint>) g.graph.getSeries().get(0)).getValues(0, 60);
        DataPoint p = points.next();
        assertEquals(0, p.getX(), 0);
        assertEquals(-40, p.getY(), 0);
        p = points.next();
        assertEquals(1, p.getX(), 0);
        assertEquals(-60, p.getY(), 0);
        assertFalse(points.hasNext());
        SugarRecord.save(rec("C", -50));
        // The third record goes straight to the store, and a pause/stop/restart/resume cycle makes
        // the dialog reload. It ends with a single series whose last x is 2, so the reload
        // replaces the series instead of adding one.
        App.running.pause().stop().restart().resume();
        App.waitUntil(() -> g.graph.getSeries().get(g.graph.getSeries().size() - 1).getHighestValueX() == 2);
        assertEquals(1, g.graph.getSeries().size());
    }
}
