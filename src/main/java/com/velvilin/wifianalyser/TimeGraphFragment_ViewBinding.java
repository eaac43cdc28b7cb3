package com.velvilin.wifianalyser;

import android.view.View;

import butterknife.Unbinder;

import com.jjoe64.graphview.GraphView;

/**
 * Fills the graph field and sends clicks on dump_btn to target.onDump. The quoted field and method
 * names must match the target's members.
 */
public class TimeGraphFragment_ViewBinding implements Unbinder {
  private TimeGraphFragment target;

  private View dumpButton;

  public TimeGraphFragment_ViewBinding(final TimeGraphFragment target, View source) {
    this.target = target;

    View view;
    target.graph = butterknife.a.b_2.a(source, R.id.graph, "field 'graph'", GraphView.class);
    view = butterknife.a.b_2.a(source, R.id.dump_btn, "method 'onDump'");
    dumpButton = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onDump(p0);
      }
    });
  }
}
