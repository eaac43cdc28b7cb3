package com.velvilin.wifianalyser;

import android.view.View;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds the recycler view and forwards help_button clicks to onHelpButtonClick. The quoted names
 * must match the target's members.
 */
public class WiFiRecordListFragment_ViewBinding implements Unbinder {
  private WiFiRecordListFragment target;

  private View helpButton;

  public WiFiRecordListFragment_ViewBinding(final WiFiRecordListFragment target, View source) {
    this.target = target;

    View view;
    target.easyRecyclerView = butterknife.a.b_2.a(source, R.id.recyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = butterknife.a.b_2.a(source, R.id.help_button, "method 'onHelpButtonClick'");
    helpButton = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onHelpButtonClick(p0);
      }
    });
  }
}
