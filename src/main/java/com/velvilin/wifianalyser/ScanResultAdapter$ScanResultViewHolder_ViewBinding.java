/*
 * Connects the seven views of one scan-result row to ScanResultAdapter.ScanResultViewHolder's
 * fields, which ScanResultViewHolder's constructor triggers through ButterKnife.bind. unbind sets
 * every field back to null.
 */
package com.velvilin.wifianalyser;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScanResultAdapter$ScanResultViewHolder_ViewBinding implements Unbinder {
  private ScanResultAdapter.ScanResultViewHolder target;

  /**
   * Each lookup is required, so a row layout that lacks one of these ids, or has a view of another
   * type under it, makes construction fail with the quoted field name.
   */
  public ScanResultAdapter$ScanResultViewHolder_ViewBinding(ScanResultAdapter.ScanResultViewHolder target,
      View source) {
    this.target = target;

    target.rssiIndicatorView = Utils.findRequiredViewAsType(source, R.id.rssi_indicator_bar, "field 'rssiIndicatorView'", ProgressBar.class);
    target.ssidView = Utils.findRequiredViewAsType(source, R.id.ssid_txt_vw, "field 'ssidView'", TextView.class);
    target.rssiView = Utils.findRequiredViewAsType(source, R.id.rssi_txt_vw, "field 'rssiView'", TextView.class);
    target.capabilitiesView = Utils.findRequiredViewAsType(source, R.id.capabilities_txt_vw, "field 'capabilitiesView'", TextView.class);
    target.bssidView = Utils.findRequiredViewAsType(source, R.id.bccid_txt_vw, "field 'bssidView'", TextView.class);
    target.frequencyView = Utils.findRequiredViewAsType(source, R.id.frequency_txt_vw, "field 'frequencyView'", TextView.class);
    target.signalStrengthImg = Utils.findRequiredViewAsType(source, R.id.signal_strength_img, "field 'signalStrengthImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanResultAdapter.ScanResultViewHolder target = this.target;
    // unbind can run only once; after it, target is null and a further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rssiIndicatorView = null;
    target.ssidView = null;
    target.rssiView = null;
    target.capabilitiesView = null;
    target.bssidView = null;
    target.frequencyView = null;
    target.signalStrengthImg = null;
  }
}
