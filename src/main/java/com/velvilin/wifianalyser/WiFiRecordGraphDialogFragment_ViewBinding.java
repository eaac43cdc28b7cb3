/*
 * Finds the dialog's GraphView in the inflated layout, and unbind clears that field again.
 */
package com.velvilin.wifianalyser;

import android.view.View;

import butterknife.Unbinder;

import com.jjoe64.graphview.GraphView;

public class WiFiRecordGraphDialogFragment_ViewBinding implements Unbinder {
  private WiFiRecordGraphDialogFragment target;

  public WiFiRecordGraphDialogFragment_ViewBinding(WiFiRecordGraphDialogFragment target,
      View source) {
    this.target = target;

    target.graph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", GraphView.class);
  }

  @Override
  public void unbind() {
    WiFiRecordGraphDialogFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graph = null;
  }
}
