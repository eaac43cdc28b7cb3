/*
 * Shows the current Wi-Fi connection and lets the user save it as a record. Each onStart reads
 * WifiManager's connection info again and fills the five text views. The save button builds a
 * WiFiRecord from a fresh read and posts it on the default EventBus in a WiFiRecordHolder, leaving
 * storage to the subscribers.
 */
package com.velvilin.wifianalyser;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvilin.wifianalyser.event.WiFiRecordHolder;
import com.velvilin.wifianalyser.model.WiFiRecord;
import com.velvilin.wifianalyser.util.WiFiHelper;

import org.greenrobot.eventbus.EventBus;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows the current connection and saves it as a connection record.
 */
public class ConnectionDetailsFragment extends Fragment {
    @BindView(R.id.ssid_txt_vw)
    TextView ssidView;
    @BindView(R.id.bssid_txt_vw)
    TextView bssidView;
    @BindView(R.id.rssi_txt_vw)
    TextView rssiView;
    @BindView(R.id.link_speed_txt_vw)
    TextView linkSpeedView;
    @BindView(R.id.frequency_txt_vw)
    TextView frequencyView;

    /**
     * Injected in onCreateView; getConnection needs it, so injection must happen before onStart
     * and before any click.
     */
    AppCompatActivity activity;

    /**
     * Injected so the store exists, and listens for the record posted by onSaveRecord, even when
     * the records list has not been opened yet.
     */
    WiFiRecordStore detailsStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connection_details, container, false);
        ButterKnife.bind(this, view);
        ((AppComponent) com.b.a.a.b_2.a(this))
                .createFragmentComponent(new com.b.a.a.a.h(this))
                .injectConnectionDetails(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Read on every start, so the details refresh whenever the fragment becomes visible again.
        WifiInfo connection = getConnection();
        ssidView.setText(getSsid(connection));
        bssidView.setText(connection.getBSSID());
        rssiView.setText(connection.getRssi() + " dBm");
        linkSpeedView.setText(String.format("%s %s ", connection.getLinkSpeed(), "Mbps"));
        // 2437 MHz shows as "2437 MHz, CH: 6 "; a frequency outside the 2.4 and 5 GHz bands shows
        // CH: -1.
        frequencyView.setText(String.format("%s %s, CH: %s ",
                connection.getFrequency(), "MHz", WiFiHelper.frequencyToChannel(connection.getFrequency())));
    }

    @OnClick(R.id.save_record_btn)
    void onSaveRecord(View view) {
        // Reads the connection again instead of the text on screen, so the record holds the state
        // at the moment of the click.
        WifiInfo connection = getConnection();

        WiFiRecord record = new WiFiRecord();
        record.ssid = getSsid(connection);
        record.rssi = connection.getRssi();
        record.linkSpeed = connection.getLinkSpeed();
        // Stored as text in the default locale's date-time style, not as a timestamp.
        record.time = DateFormat.getDateTimeInstance().format(new Date());

        EventBus.getDefault().post(new WiFiRecordHolder(record));
    }

    private WifiInfo getConnection() {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        return wifiManager.getConnectionInfo();
    }

    /**
     * WifiInfo quotes an SSID that decodes as UTF-8; the quotes are not part of the name.
     */
    private static String getSsid(WifiInfo connection) {
        // "\"HomeNet\"" becomes HomeNet; every quote character is removed, wherever it sits in the
        // string.
        return connection.getSSID().replace("\"", "");
    }
}
