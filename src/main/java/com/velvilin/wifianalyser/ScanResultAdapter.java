/*
 * Lists nearby wifi access points in a RecyclerView, filtered by SSID text and ordered strongest
 * first. startScan registers a receiver and asks WifiManager to scan. When results arrive, the
 * receiver unregisters itself, stores them in scanResults and, if any exist, re-runs the filter
 * with the last query. The filter builds the matching list on a worker thread, then publishResults
 * sorts it into results and replaces the adapter's items. query persists across scans, so a fresh
 * scan keeps the current search.
 */
package com.velvilin.wifianalyser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crash.FirebaseCrash;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvilin.wifianalyser.events.SpareRecordHolder;
import com.velvilin.wifianalyser.util.SignalColors;
import com.velvilin.wifianalyser.util.WiFiHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ScanResultAdapter extends RecyclerArrayAdapter<ScanResult> implements Filterable {
    private final Context context;

    private final WifiManager wifiManager;

    /**
     * The filtered and sorted list from the last publish; publishResults replaces it as a whole.
     */
    private List<ScanResult> results = new ArrayList<>();



    /**
     * Raw results of the last completed scan, the list the filter reads from; it stays empty until
     * the first scan arrives.
     */
    private List<ScanResult> scanResults = new ArrayList<ScanResult>();

    /**
     * Lower-cased text of the last filter run; the empty string matches every non-empty SSID
     * because contains("") is always true.
     */
    private String query = "";

    /**
     * Created lazily by getFilter and reused for every later request.
     */
    private Filter filter;



    public static class ScanResultViewHolder extends BaseViewHolder {

        @BindView(R.id.rssi_indicator_bar) ProgressBar rssiIndicatorView;
        @BindView(R.id.ssid_txt_vw) TextView ssidView;
        @BindView(R.id.rssi_txt_vw) TextView rssiView;
        @BindView(R.id.capabilities_txt_vw) TextView capabilitiesView;
        @BindView(R.id.bccid_txt_vw) TextView bssidView;
        @BindView(R.id.frequency_txt_vw) TextView frequencyView;
        @BindView(R.id.signal_strength_img) ImageView signalStrengthImg;

        public ScanResultViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        /**
         * Fills one row from a ScanResult. For level -67 and frequency 2437, the row shows "-67
         * dBm" and "2437 MHz, CH: " followed by the channel from WiFiHelper.frequencyToChannel.
         * The icon is chosen from level and capabilities and tinted with the SignalColors color
         * for the level.
         */
        public void bindResult(ScanResult result) {
            rssiView.setText(result.level + " dBm");
            ssidView.setText(result.SSID);
            bssidView.setText(result.BSSID);

            String sType = WiFiHelper.findSecurityType(result.capabilities);
            capabilitiesView.setText(sType);

            WifiScanHelper.updateRssiIndicator(rssiIndicatorView, result.level);

            int channel = WiFiHelper.frequencyToChannel(result.frequency);
            String sFreq = String.format("%s %s, CH: %s ",
                    result.frequency, "MHz", channel);

            frequencyView.setText(sFreq);

            int resourceId = WiFiHelper.getSignalIconResource(result.level, result.capabilities);

            signalStrengthImg.setImageResource(resourceId);


            signalStrengthImg.setColorFilter(SignalColors.getSignalColor(result.level));
        }

        @Override
        public void setData(Object o) {
            this.bindResult((ScanResult) o);
        }
    }



    ScanResultAdapter(Context context) {
        super(context);

        this.context = context;
        this.wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

    }

    /**
     * Orders results strongest first. For levels -40 and -70, compare returns -70 - (-40) = -30,
     * so the -40 result comes first.
     */
    private void sortBySignal() {

        Collections.sort(this.results, new Comparator<ScanResult>() {
            public int compare(ScanResult result1, ScanResult result2) {


                return result2.level - result1.level;
            }
        });
    }

    /**
     * Starts a scan as soon as a RecyclerView takes this adapter, so the list fills without any
     * user action.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        this.startScan();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_wifi_info, parent, false);

        return new ScanResultViewHolder(view);
    }

    // FILTERS
    @Override
    public Filter getFilter() {
        if (this.filter != null) {
            return this.filter;
        }

        this.filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // We implement here the filter logic
                if (constraint != null) {

                    // Lower-casing both the query and the SSID makes the match ignore case; for
                    // example "home" matches the SSID "MyHOME-5G".
                    ScanResultAdapter.this.query = constraint.toString().toLowerCase();

                } else {
                    // No constraint: every result with a non-empty SSID matches
                    ScanResultAdapter.this.query = "";
                }

                List<ScanResult> newValues = new ArrayList<ScanResult>();

                for (ScanResult v : ScanResultAdapter.this.scanResults) {
                    // Results with an empty SSID are always left out, even when the query is
                    // empty.
                    if (!v.SSID.isEmpty()) {
                        if (v.SSID.toLowerCase().contains(ScanResultAdapter.this.query)) {
                            newValues.add(v);
                        }
                    }

                }

                results.count = newValues.size();
                results.values = newValues;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; the cast holds because performFiltering always stores an
                // ArrayList in values.
                ScanResultAdapter.this.results = (ArrayList<ScanResult>) results.values;


                // Sorting has to happen before addAll, which adds the items in the list's current
                // order.
                sortBySignal();

                // clear followed by addAll replaces every row, rather than appending to the
                // previous scan's rows.
                clear();

                addAll(ScanResultAdapter.this.results);

                notifyDataSetChanged();
            }
        };

        return this.filter;
    }

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver()  {
        @Override
        public void onReceive(Context rcvContext, Intent intent) {

            // Unregistering on the first broadcast means each startScan delivers one result set,
            // and the next startScan registers the receiver again.
            context.unregisterReceiver(scanReceiver);

            scanResults = wifiManager.getScanResults();

            // An empty scan with location mode off posts SpareRecordHolder, which
            // ScanResultsFragment shows as the location-off view. If the setting is missing, the
            // exception goes to FirebaseCrash and the list is left as it is.
            if (scanResults.isEmpty()) {
                try {
                    int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                    if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                        EventBus.getDefault().post(new SpareRecordHolder());
                    }
                } catch (Settings.SettingNotFoundException exception) {
                    FirebaseCrash.report(exception);
                }
            }
            else {
                applyFilter();
            }
        }
    };

    /**
     * Registers the receiver before starting the scan, so a results broadcast that arrives quickly
     * is not missed.
     */
    public void startScan() {

        context.registerReceiver(
                scanReceiver,
                WifiScanHelper.createScanResultsFilter());

        wifiManager.startScan();
    }

    /**
     * Re-filters with the stored query, so new scan results appear under the current search.
     */
    public void applyFilter() {
        this.getFilter().filter(this.query);
    }
}
