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

public class WiFiRecordGraphDialogFragment extends android.support.v4.b.l implements com.google.android.a.s {

    @BindView(R.id.graph)
    GraphView graph;

    WiFiRecordStore presenter;

    @Override
    public View a(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wi_fi_record_graph_dialog, container, false);
        ButterKnife.a(this, view);
        ((AppComponent) com.b.a.a.b_2.a(this))
                .createActivityComponent(new com.b.a.a.a.h(this))
                .injectGraphDialog(this);

        graph.getViewport().f(true);
        graph.getViewport().a(true);
        graph.getViewport().i(true);
        graph.getViewport().h(true);

        graph.getViewport().g(true);
        graph.getViewport().d(0.0);
        graph.getViewport().c(60.0);
        return view;
    }


    @Override
    public void c() {
        // The presenter is handed this fragment before loadRecords runs. h_ then reads
        // getRecords() and draws the graph.
        super.c();
        presenter.a(this);
        presenter.loadRecords();
    }

    @Override
    public void d() {
        super.d();
        presenter.b(this);
    }

    /**
     * Each call builds a new series from all current records. x is the record's index in
     * getRecords() and y is its rssi in dBm. An empty list produces a series with no points.
     */
    @Override
    public void h_() {
        List<WiFiRecord> records = presenter.getRecords();

        if (records.isEmpty()) {
            // an empty list still draws an empty series
        }

        // The array is sized exactly to the record count, so every slot is filled by the loop
        // below.
        com.jjoe64.graphview.a.b_2[] datapoint = new com.jjoe64.graphview.a.b_2[records.size()];

        for (int i = 0; i < records.size(); i++) {
            WiFiRecord wiFiRecord = records.get(i);
            datapoint[i] = new com.jjoe64.graphview.a.b_2(i, wiFiRecord.rssi);
        }

        com.jjoe64.graphview.a.d<com.jjoe64.graphview.a.b_2> series =
                new com.jjoe64.graphview.a.d<>(datapoint);

        graph.a(series);

        series.a("RSSI(dBm)");
        graph.getLegendRenderer().a(true);
        graph.getLegendRenderer().a(com.jjoe64.graphview.d.a_2.TOP);
    }
}
