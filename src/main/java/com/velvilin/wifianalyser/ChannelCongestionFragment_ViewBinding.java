/*
 * ButterKnife binding for the congestion fragment: it finds R.id.graph in the inflated view,
 * failing if it is missing, and sets the graph field; unbind clears that field.
 */
package com.velvilin.wifianalyser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jjoe64.graphview.GraphView;

/**
 * Binds only the graph field.
 */
public class ChannelCongestionFragment_ViewBinding implements Unbinder {
  private ChannelCongestionFragment target;

  public ChannelCongestionFragment_ViewBinding(ChannelCongestionFragment target, View source) {
    this.target = target;

    target.graph = Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", GraphView.class);
  }

  @Override
  public void unbind() {
    ChannelCongestionFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graph = null;
  }
}
