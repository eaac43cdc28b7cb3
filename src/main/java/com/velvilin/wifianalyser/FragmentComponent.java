/*
 * Declares one injection method per fragment type; FragmentComponentImpl implements each by
 * reusing the activity component's members injectors, or its own time graph injector.
 */
package com.velvilin.wifianalyser;

public interface FragmentComponent {
    void injectChannelCongestion(ChannelCongestionFragment fragment);

    void injectConnectionDetails(ConnectionDetailsFragment fragment);

    void injectGraphDialog(WiFiRecordGraphDialogFragment fragment);

    void injectRecordList(WiFiRecordListFragment fragment);

    void injectScanResults(ScanResultsFragment fragment);

    void injectTimeGraph(TimeGraphFragment fragment);
}
