/*
 * ButterKnife binding for ConnectionDetailsFragment. The constructor finds each view by id and
 * fails if the layout lacks any of them. It routes save_record_btn clicks through a debouncing
 * listener to onSaveRecord. unbind drops the fragment, clears its five views and detaches the
 * listener, and may run only once.
 */
package com.velvilin.wifianalyser;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills the five connection fields and sends clicks on save_record_btn to onSaveRecord.
 */
public class ConnectionDetailsFragment_ViewBinding implements Unbinder {
  private ConnectionDetailsFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View saveButton;

  public ConnectionDetailsFragment_ViewBinding(final ConnectionDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.ssidView = Utils.findRequiredViewAsType(source, R.id.ssid_txt_vw, "field 'ssidView'", TextView.class);
    target.bssidView = Utils.findRequiredViewAsType(source, R.id.bssid_txt_vw, "field 'bssidView'", TextView.class);
    target.rssiView = Utils.findRequiredViewAsType(source, R.id.rssi_txt_vw, "field 'rssiView'", TextView.class);
    target.linkSpeedView = Utils.findRequiredViewAsType(source, R.id.link_speed_txt_vw, "field 'linkSpeedView'", TextView.class);
    target.frequencyView = Utils.findRequiredViewAsType(source, R.id.frequency_txt_vw, "field 'frequencyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_record_btn, "method 'onSaveRecord'");
    saveButton = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap posts one record rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveRecord(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectionDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssidView = null;
    target.bssidView = null;
    target.rssiView = null;
    target.linkSpeedView = null;
    target.frequencyView = null;

    // Clearing the listener means the button stops calling into the fragment once the bindings are
    // gone.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
