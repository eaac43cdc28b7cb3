package com.velvilin.wifianalyser.event;

import com.velvilin.wifianalyser.model.WiFiRecord;

/**
 * Posted when a connection record is deleted; WiFiRecordStore deletes it and WiFiRecordListFragment removes its row.
 */
public class WiFiRecordWrapper {
    private final WiFiRecord record;

    public WiFiRecordWrapper(WiFiRecord record) {
        this.record = record;
    }

    public WiFiRecord getRecord() {
        return record;
    }
}
