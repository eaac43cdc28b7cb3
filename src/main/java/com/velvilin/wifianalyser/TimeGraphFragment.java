/*
 * Plots the signal level of one access point, chosen by the "bssid" argument, as a line graph and
 * can save the matching scan results as CSV. newInstance stores the BSSID in the arguments and
 * onCreate reads it back. onCreateView injects the WifiScanner and seeds the series from the
 * scanner's stored history through getDataPoints. Between onStart and onStop the fragment is
 * registered with the scanner, whose dispatcher calls update after each stored scan so a point is
 * appended. The dump button opens a document picker with request code 500, and onActivityResult
 * writes buildCsv's output to the chosen Uri.
 */
package com.velvilin.wifianalyser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jjoe64.graphview.GraphView;

import org.aspectj.lang.JoinPoint;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment that shows the signal strength of one access point over time.
 */
public class TimeGraphFragment extends android.support.v4.app.DialogFragment implements com.google.android.agera.Updatable {

    /**
     * Compared with each result's BSSID in findResultByBssid, so it must be set through
     * newInstance before any scan data is read.
     */
    private String bssid;
    @BindView(R.id.graph)
    GraphView graph;

    ProgressDialog progressDialog;

    /**
     * The one series on the graph: built in onCreateView from history and extended by update.
     */
    private com.jjoe64.graphview.series.LineGraphSeries<com.jjoe64.graphview.series.DataPoint> series;

    /**
     * Set by the injectTimeGraph call in onCreateView, which runs before onStart registers with
     * it.
     */
    WifiScanner wifiScanner;

    /**
     * Every matching result in plotted order; it is what buildCsv writes. Its size is the x value
     * for the next point, and a scan without the access point does not grow it.
     */
    private List<ScanResult> scanResults = new ArrayList<>();

    /**
     * Walks the scanner's history from oldest to newest and keeps the first matching result of
     * each scan. x counts only the kept scans. For example, if the access point is in scans 0 and
     * 2 of three, the points are (0, level of scan 0) and (1, level of scan 2). Each kept result
     * is also added to the field list, which the local variable of the same name hides here.
     */
    private com.jjoe64.graphview.series.DataPoint[] getDataPoints() {
        android.support.v4.util.CircularArray<List<ScanResult>> scanResults = wifiScanner.getScanResults();
        List<com.jjoe64.graphview.series.DataPoint> pointTmpList = new ArrayList<>();
        for (int i = 0, count = scanResults.size(); i < count; i++) {

            ScanResult scanResult = findResultByBssid(scanResults.get(i));

            if (scanResult != null) {
                pointTmpList
                        .add(new com.jjoe64.graphview.series.DataPoint(pointTmpList.size(), scanResult.level));
                this.scanResults.add(scanResult);
            }
        }

        // LineGraphSeries takes an array, so the list is copied into one in the same order.
        com.jjoe64.graphview.series.DataPoint[] dataPoint = new com.jjoe64.graphview.series.DataPoint[pointTmpList.size()];

        int idx = 0;
        for (com.jjoe64.graphview.series.DataPoint dp : pointTmpList) {
            dataPoint[idx++] = dp;
        }

        return dataPoint;
    }

    //Easy csv generator, does the trick!
    private String buildCsv() {
        // The header row is followed by one row per collected result. Only the SSID is escaped, so
        // a comma inside any other value would shift the columns.
        StringBuilder stringBuilder = new StringBuilder(
                String.format("SSID, BSSID, dBm, %s, timestamp\n", "MHz"));

        for (ScanResult scanResult : scanResults) {
            stringBuilder.append(
                    String.format(
                            "%s,%s,%s,%s,%s\n",
                            // An SSID with a comma, quote or line break is quoted, its quotes doubled.
                            scanResult.SSID != null && scanResult.SSID.matches("(?s).*[,\"\r\n].*")
                                    ? "\"" + scanResult.SSID.replace("\"", "\"\"") + "\"" : scanResult.SSID,
                            scanResult.BSSID,
                            scanResult.level,
                            scanResult.frequency,
                            scanResult.timestamp
                    )
            );
        }

        return stringBuilder.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        // getDataPoints fills the list again from the full history, so without this clear a
        // recreated view would repeat rows in the CSV.
        scanResults.clear();
        View view = inflater.inflate(R.layout.fragment_time_graph, container, false);
        // Binding has to come first, because the graph field is only set by it and is used a few
        // lines below.
        ButterKnife.bind(this, view);
        ((AppComponent) com.b.a.a.b_2.a(this))
                .createFragmentComponent(new com.b.a.a.a.h(this))
                .injectTimeGraph(this);

        graph.getViewport().setScalable(true);
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScalableY(true);
        graph.getViewport().setScrollableY(true);
        // The visible x range is 0 to 30, which is the same count at which update starts scrolling
        // to the newest point.
        graph.getViewport().setMinX(0.0);
        graph.getViewport().setMaxX(30.0);

        series = new com.jjoe64.graphview.series.LineGraphSeries<>(getDataPoints());
        series.setTitle("RSSI(dBm)");
        graph.getLegendRenderer().setVisible(true);
        graph.getLegendRenderer().setAlign(com.jjoe64.graphview.LegendRenderer.LegendAlign.TOP);

        graph.addSeries(series);

        progressDialog = new ProgressDialog(getActivity());

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a result with no data writes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        switch (requestCode) {
            // 500 is the request code that saveFile passes to startActivityForResult.
            case 500:
                writeToUrl(data.getData(), buildCsv());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            bssid = getArguments().getString("bssid");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // While registered the fragment receives update calls, and WifiScanner.addUpdatable also
        // starts a scan each time.
        wifiScanner.addUpdatable(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means update never runs while the fragment is stopped.
        wifiScanner.removeUpdatable(this);
    }

    @b.a.a_2
    void showSnackbar(String message) {
        new TimeGraphStaticInvocation(new Object[]{this, message, null}).run(new Object[0]);
    }

    /**
     * Snackbar.make needs a view, so this requires the fragment's view to exist.
     */
    static void showSnackbarImpl(TimeGraphFragment fragment, String message, JoinPoint joinPoint) {
        Snackbar.make(fragment.getView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Asks the system to create an openable text/csv document, with fileName as the suggested
     * title. The chosen Uri arrives in onActivityResult with code 500.
     */
    public void saveFile(String fileName) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/csv");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        startActivityForResult(intent, 500);
    }

    private void writeToUrl(Uri destUri, String data) {
        new TimeGraphUriInvocation(new Object[]{this, destUri, data, null}).run(new Object[0]);
    }

    /**
     * Opens the Uri for writing and writes the CSV bytes in the platform default charset.
     * Try-with-resources closes the stream and then the descriptor. An IOException is reported in
     * a snackbar instead of being thrown.
     */
    static void writeToUrlImpl(TimeGraphFragment fragment, Uri destUri, String data, JoinPoint joinPoint) {
        try (ParcelFileDescriptor pfd =
                    fragment.getActivity()
                            .getContentResolver()
                            .openFileDescriptor(destUri, "w");
             FileOutputStream fileOutputStream =
                    new FileOutputStream(pfd.getFileDescriptor())) {
            fileOutputStream.write(data.getBytes());
        } catch (IOException ioException) {
            fragment.showSnackbar("Failed to dump data, " + ioException.toString());
        }
    }

    @Override
    public void update() {
        // Runs after the scanner has stored a new list, so getLast is the newest scan.
        ScanResult scanResult = findResultByBssid(wifiScanner.getScanResults().getLast());

        if (scanResult == null) {
            // When the access point is missing, a -100 dBm point is drawn at the current size,
            // which the next real reading reuses. The true flag scrolls to the end once more than
            // 30 results are stored, and at most 40 points are kept.
            series.appendData(new com.jjoe64.graphview.series.DataPoint(scanResults.size(), -100.0), scanResults.size() > 30, 40);
        } else {
            graph.setTitle(scanResult.SSID);
            series.appendData(
                    new com.jjoe64.graphview.series.DataPoint(scanResults.size(), scanResult.level),
                    scanResults.size() > 30,
                    40
            );

            scanResults.add(scanResult);
        }
    }

    /**
     * Returns the first result in list order whose BSSID equals bssid, or null when none matches
     * or the list is empty.
     */
    private ScanResult findResultByBssid(List<ScanResult> scanResults) {
        for (ScanResult scanResult : scanResults) {
            if (bssid.equals(scanResult.BSSID))
                return scanResult;
        }

        return null;
    }

    /**
     * The suggested file name is the current date and time in the default locale format.
     */
    @OnClick(R.id.dump_btn)
    void onDump(View view) {
        saveFile(
                DateFormat
                        .getDateTimeInstance()
                        .format(new Date())
        );
    }

    public static TimeGraphFragment newInstance(String bssid) {
        TimeGraphFragment timeGraph = new TimeGraphFragment();

        Bundle args = new Bundle();
        args.putString("bssid", bssid);
        timeGraph.setArguments(args);

        return timeGraph;
    }
}
