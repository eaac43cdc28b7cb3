package com.velvilin.wifianalyser.model;

import com.orm.SugarRecord;

/**
 * A saved connection: what WifiManager reported and when it was saved.
 */
public class WiFiRecord extends SugarRecord {
    public String ssid;
    public int rssi;
    public int linkSpeed;
    public String time;
}
