package com.velvilin.wifianalyser.events;

/**
 * Posted by MainActivity once the location permission is granted, so the scan list scans again.
 */
public class EmptyRecordHolder {
}
