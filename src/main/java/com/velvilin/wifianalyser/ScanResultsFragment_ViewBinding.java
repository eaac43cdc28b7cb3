/*
 * Fills ScanResultsFragment's recycler view from its layout, failing when R.id.recyclerView is
 * missing or is not an EasyRecyclerView, and clears it on unbind.
 */
package com.velvilin.wifianalyser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class ScanResultsFragment_ViewBinding implements Unbinder {
  private ScanResultsFragment target;

  public ScanResultsFragment_ViewBinding(ScanResultsFragment target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanResultsFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
