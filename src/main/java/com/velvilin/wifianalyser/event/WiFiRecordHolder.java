package com.velvilin.wifianalyser.event;

import com.velvilin.wifianalyser.model.WiFiRecord;

/**
 * Posted when a connection record is saved; WiFiRecordStore stores it and WiFiRecordListFragment shows it.
 */
public class WiFiRecordHolder {
    private final WiFiRecord record;

    public WiFiRecordHolder(WiFiRecord record) {
        this.record = record;
    }

    public WiFiRecord getRecord() {
        return record;
    }
}
