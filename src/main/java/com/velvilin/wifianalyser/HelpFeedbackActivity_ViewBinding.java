/*
 * ButterKnife binding for HelpFeedbackActivity. The constructor finds both buttons, failing if
 * either is missing. It gives each button a debouncing listener that calls the matching handler on
 * the activity. unbind detaches both listeners and throws if called again.
 */
package com.velvilin.wifianalyser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sends clicks on feedback_btn to onFeedback and on licenses_btn to onLicenses.
 */
public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  /**
   * The button references are kept only so unbind can detach their listeners.
   */
  private View feedbackButton;

  private View licensesButton;

  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.feedback_btn, "method 'onFeedback'");
    feedbackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.licenses_btn, "method 'onLicenses'");
    licensesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenses(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields are bound here, so target serves only to refuse a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    feedbackButton.setOnClickListener(null);
    feedbackButton = null;
    licensesButton.setOnClickListener(null);
    licensesButton = null;
  }
}
