/*
 * Adapter for WiFiRecord rows in an EasyRecyclerView list. The library calls OnCreateViewHolder,
 * which creates a holder that inflates the item layout and binds its views. setData casts each
 * item and fills the row through bindRecord. The delete image posts the bound record as a
 * WiFiRecordWrapper on the default EventBus, and WiFiRecordListFragment removes the row when it
 * receives that event.
 */
package com.velvilin.wifianalyser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvilin.wifianalyser.event.WiFiRecordWrapper;
import com.velvilin.wifianalyser.model.WiFiRecord;

public class WiFiRecordListAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<WiFiRecord> {

    public WiFiRecordListAdapter(android.support.v7.app.AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    /**
     * Every view type gets the same holder class.
     */
    public WiFiRecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        return new WiFiRecordViewHolder(parent);
    }

    public static class WiFiRecordViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {

        @BindView(R.id.rssi_indicator_bar)
        ProgressBar rssiIndicatorView;
        @BindView(R.id.ssid_txt_vw)
        TextView ssidView;
        @BindView(R.id.rssi_txt_vw)
        TextView rssiView;
        @BindView(R.id.data_txt_vw)
        TextView dataView;
        @BindView(R.id.date_time_txt_vw)
        TextView dateTimeView;

        /**
         * The record last shown by this row, which delete posts. It stays null until the row is
         * bound.
         */
        private WiFiRecord record;

        public WiFiRecordViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_wi_fi_record_item);
            ButterKnife.bind(this, itemView);
        }

        public void bindRecord(WiFiRecord record) {
            this.record = record;
            // String.valueOf turns a null SSID into the text "null" instead of failing.
            ssidView.setText(String.valueOf(record.ssid));
            rssiView.setText(String.valueOf(record.rssi) + " dBm");
            // A link speed of 54, for example, is shown as "54 Mbps " with a trailing space.
            dataView.setText(String.format("%s %s ", record.linkSpeed, "Mbps"));
            dateTimeView.setText(record.time);
            // The progress bar is set by WifiScanHelper from the rssi value.
            WifiScanHelper.updateRssiIndicator(rssiIndicatorView, record.rssi);
        }

        @Override
        public void setData(Object data) {
            // A data object that is not a WiFiRecord makes the cast throw ClassCastException.
            this.bindRecord((WiFiRecord) data);
        }

        @OnClick(R.id.delete_img)
        public void delete(View view) {
            // The row does not remove itself. It posts the record, and the list fragment's
            // subscriber removes the row.
            org.greenrobot.eventbus.EventBus.getDefault().post(new WiFiRecordWrapper(record));
        }
    }
}
