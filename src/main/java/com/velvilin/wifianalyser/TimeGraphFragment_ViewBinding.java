/*
 * Finds the graph view and the dump button in the inflated fragment layout, sends button clicks to
 * onDump, and clears both in unbind.
 */
package com.velvilin.wifianalyser;

import android.view.View;

import butterknife.Unbinder;

import com.jjoe64.graphview.GraphView;

public class TimeGraphFragment_ViewBinding implements Unbinder {
  private TimeGraphFragment target;

  private View dumpButton;

  public TimeGraphFragment_ViewBinding(final TimeGraphFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a GraphView.
    target.graph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", GraphView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.dump_btn, "method 'onDump'");
    dumpButton = view;
    // The debouncing listener forwards a click to onDump.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDump(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeGraphFragment target = this.target;
    // unbind may run only once, and a second call throws. The button reference is kept only so its
    // listener can be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graph = null;

    dumpButton.setOnClickListener(null);
    dumpButton = null;
  }
}
