package com.velvilin.wifianalyser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jjoe64.graphview.GraphView;
import com.velvilin.wifianalyser.model.WiFiRecord;

import java.util.List;

public class WiFiRecordGraphDialogFragment extends android.support.v4.app.DialogFragment implements com.google.android.agera.Updatable {

    @BindView(R.id.graph)
    GraphView graph;

    WiFiRecordStore presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wi_fi_record_graph_dialog, container, false);
        ButterKnife.bind(this, view);
        ((AppComponent) com.b.a.a.b_2.a(this))
                .createFragmentComponent(new com.b.a.a.a.h(this))
                .injectGraphDialog(this);

        graph.getViewport().setScalable(true);
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScalableY(true);
        graph.getViewport().setScrollableY(true);

        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMinX(0.0);
        graph.getViewport().setMaxX(60.0);
        return view;
    }


    @Override
    public void onStart() {
        // The presenter is handed this fragment before loadRecords runs. update then reads
        // getRecords() and draws the graph.
        super.onStart();
        presenter.addUpdatable(this);
        presenter.loadRecords();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.removeUpdatable(this);
    }

    /**
     * Each call replaces the drawn series with one built from all current records, so a restarted
     * dialog shows it once. x is the record's index in
     * getRecords() and y is its rssi in dBm. An empty list produces a series with no points.
     */
    @Override
    public void update() {
        List<WiFiRecord> records = presenter.getRecords();

        // The array is sized exactly to the record count, so every slot is filled by the loop
        // below.
        com.jjoe64.graphview.series.DataPoint[] datapoint = new com.jjoe64.graphview.series.DataPoint[records.size()];

        for (int i = 0; i < records.size(); i++) {
            WiFiRecord wiFiRecord = records.get(i);
            datapoint[i] = new com.jjoe64.graphview.series.DataPoint(i, wiFiRecord.rssi);
        }

        com.jjoe64.graphview.series.LineGraphSeries<com.jjoe64.graphview.series.DataPoint> series =
                new com.jjoe64.graphview.series.LineGraphSeries<>(datapoint);

        graph.removeAllSeries();
        graph.addSeries(series);

        series.setTitle("RSSI(dBm)");
        graph.getLegendRenderer().setVisible(true);
        graph.getLegendRenderer().setAlign(com.jjoe64.graphview.LegendRenderer.LegendAlign.TOP);
    }
}
