/*
 * Finds the recycler view and the help button in the fragment's layout, sends help clicks to
 * onHelpButtonClick, and clears both in unbind.
 */
package com.velvilin.wifianalyser;

import android.view.View;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class WiFiRecordListFragment_ViewBinding implements Unbinder {
  private WiFiRecordListFragment target;

  private View helpButton;

  public WiFiRecordListFragment_ViewBinding(final WiFiRecordListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the recyclerView id is missing or is not an EasyRecyclerView.
    target.easyRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.help_button, "method 'onHelpButtonClick'");
    helpButton = view;
    // A debouncing listener forwards each help click to the fragment.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WiFiRecordListFragment target = this.target;
    // Only the first unbind succeeds, and a second call throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;

    // The listener is removed so the button keeps no reference to the fragment.
    helpButton.setOnClickListener(null);
    helpButton = null;
  }
}
