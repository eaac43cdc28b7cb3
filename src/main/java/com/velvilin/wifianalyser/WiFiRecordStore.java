package com.velvilin.wifianalyser;

import com.velvilin.wifianalyser.event.WiFiRecordHolder;
import com.velvilin.wifianalyser.event.WiFiRecordWrapper;
import com.velvilin.wifianalyser.model.WiFiRecord;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getRecords returns the held list itself, not a copy.
 */
public class WiFiRecordStore extends com.google.android.agera.BaseObservable implements com.google.android.agera.Repository<List<WiFiRecord>> {
    private List<WiFiRecord> records;

    WiFiRecordStore(){
        records = new ArrayList<>();
        // Registering on construction means every instance receives add and delete events for as
        // long as the bus holds it.
        EventBus.getDefault().register(this);

    }

    public List<WiFiRecord> getRecords(){
        return records;
    }

    public void loadRecords() {
        // Loading runs off the calling thread. records is replaced as a whole, and dispatchUpdate() runs only
        // after the new list is assigned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                records = com.orm.SugarRecord.listAll(WiFiRecord.class);
                dispatchUpdate();
            }
        }).start();
    }

    @Override
    public List<WiFiRecord> get() {
        return getRecords();
    }

    // runs on a background thread as it writes to the database
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAddWiFiRecordEvent(WiFiRecordHolder holder){
        // Events without a record are ignored.
        if (holder.getRecord() != null)
            com.orm.SugarRecord.save(holder.getRecord());
    }

    // runs on a background thread as it deletes from the database
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeleteWiFiRecordEvent(WiFiRecordWrapper wrapper){
        // Events without a record are ignored.
        if (wrapper.getRecord() != null)
            com.orm.SugarRecord.delete(wrapper.getRecord());
    }

}
