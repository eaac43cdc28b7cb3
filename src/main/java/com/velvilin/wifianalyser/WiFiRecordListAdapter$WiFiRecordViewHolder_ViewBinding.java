/*
 * Finds the five views of a record row and sends clicks on the delete image to the holder's delete
 * method. unbind sets every field back to null and detaches the click listener.
 */
package com.velvilin.wifianalyser;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

public class WiFiRecordListAdapter$WiFiRecordViewHolder_ViewBinding implements Unbinder {
  private WiFiRecordListAdapter.WiFiRecordViewHolder target;

  private View deleteButton;

  public WiFiRecordListAdapter$WiFiRecordViewHolder_ViewBinding(
      final WiFiRecordListAdapter.WiFiRecordViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the row layout or the view has the wrong type,
    // so the layout must contain all five views and the delete image.
    target.rssiIndicatorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rssi_indicator_bar, "field 'rssiIndicatorView'", ProgressBar.class);
    target.ssidView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ssid_txt_vw, "field 'ssidView'", TextView.class);
    target.rssiView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rssi_txt_vw, "field 'rssiView'", TextView.class);
    target.dataView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.data_txt_vw, "field 'dataView'", TextView.class);
    target.dateTimeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date_time_txt_vw, "field 'dateTimeView'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.delete_img, "method 'delete'");
    deleteButton = view;
    // Clicks go through a debouncing listener that calls delete, which posts the row's record on
    // the event bus.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WiFiRecordListAdapter.WiFiRecordViewHolder target = this.target;
    // A second unbind call throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rssiIndicatorView = null;
    target.ssidView = null;
    target.rssiView = null;
    target.dataView = null;
    target.dateTimeView = null;

    // deleteButton is kept only so the click listener can be removed here.
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
