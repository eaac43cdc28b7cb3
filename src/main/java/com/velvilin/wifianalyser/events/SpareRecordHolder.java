package com.velvilin.wifianalyser.events;

/**
 * Posted by ScanResultAdapter when a scan comes back empty with location off.
 */
public class SpareRecordHolder {
}
