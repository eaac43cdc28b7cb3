/*
 * Graphs how many networks the injected scanner's latest results hold on each channel, and keeps
 * scanning while the fragment is started. onStart registers the fragment as an Agera Updatable on
 * the scanner and starts a scan. Each update() rebuilds the bar series from
 * countNetworksPerChannel and posts the next scan on the main-thread handler. onStop removes the
 * pending scan and the registration, so a stopped fragment neither redraws nor rescans.
 */
package com.velvilin.wifianalyser;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.velvilin.wifianalyser.util.ScanConfig;
import com.velvilin.wifianalyser.util.WiFiHelper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Fragment that shows how many networks the latest scan heard on each channel. While it is
 * started, it scans again scanConfig.getScanFrequency() seconds after each scan.
 */
public class ChannelCongestionFragment extends Fragment implements com.google.android.agera.Updatable {
    @BindView(R.id.graph)
    GraphView graph;

    /**
     * Set by the injection in onCreateView, which runs before onStart first uses it; the same
     * holds for scanConfig.
     */
    WifiScanner2 wifiScanner;

    ScanConfig scanConfig;

    private final Handler handler = new Handler();

    /**
     * One shared Runnable, so removeCallbacks in onStop cancels exactly the scan that update()
     * posted.
     */
    private final Runnable nextScan = new Runnable() {
        @Override
        public void run() {
            wifiScanner.startScan();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_congestion, container, false);
        ButterKnife.bind(this, view);
        ((AppComponent) com.b.a.a.b_2.a(this))
                .createFragmentComponent(new com.b.a.a.a.h(this))
                .injectChannelCongestion(this);

        // From 0, so that a channel with one network shows a bar.
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinX(0.0);
        graph.getViewport().setMinY(0.0);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        wifiScanner.addUpdatable(this);
        wifiScanner.startScan();
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(nextScan);
        wifiScanner.removeUpdatable(this);
    }

    @Override
    public void update() {
        BarGraphSeries<DataPoint> series = new BarGraphSeries<>(countNetworksPerChannel(wifiScanner.getScanResults()));
        // One past the highest channel leaves room for the last bar; channels 1 and 36 give an x
        // range of 0 to 37.
        graph.getViewport().setMaxX(series.getHighestValueX() + 1);
        // Kept at least 1 so the y range never collapses to 0..0 when the scan is empty.
        graph.getViewport().setMaxY(Math.max(series.getHighestValueY(), 1));
        // The old series goes first, so the graph holds only the latest scan's bars.
        graph.removeAllSeries();
        graph.addSeries(series);

        // Each result set schedules the next scan, so scans chain for as long as updates arrive; a
        // setting of 5 seconds posts it 5000 ms later.
        handler.postDelayed(nextScan, TimeUnit.SECONDS.toMillis(scanConfig.getScanFrequency()));
    }

    /**
     * One point per channel heard, in channel order: x is the channel, y the number of networks
     * on it.
     */
    static DataPoint[] countNetworksPerChannel(List<ScanResult> scanResults) {
        // The TreeMap sorts channels, so the points come out in ascending x; a frequency outside
        // both bands counts under channel -1.
        Map<Integer, Integer> counts = new TreeMap<>();
        for (ScanResult scanResult : scanResults) {
            int channel = WiFiHelper.frequencyToChannel(scanResult.frequency);
            Integer count = counts.get(channel);
            // The first network on a channel stores 1 and later ones add to it; two results at
            // 2412 MHz leave channel 1 at 2.
            counts.put(channel, count == null ? 1 : count + 1);
        }

        DataPoint[] dataPoints = new DataPoint[counts.size()];
        int idx = 0;
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            dataPoints[idx++] = new DataPoint(entry.getKey(), entry.getValue());
        }

        return dataPoints;
    }
}
