package com.velvilin.wifianalyser;

import android.content.Context;

public final class WifiAnalyserApplication_MembersInjector
    implements a.a_2<WifiAnalyserApplication> {
  private final javax.a.a_2<Context> contextProvider;

  public WifiAnalyserApplication_MembersInjector(javax.a.a_2<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static a.a_2<WifiAnalyserApplication> create(javax.a.a_2<Context> contextProvider) {
    return new WifiAnalyserApplication_MembersInjector(contextProvider);
  }

  /**
   * A null instance throws NullPointerException. Otherwise context is taken from the provider
   * again on every call.
   */
  @Override
  public void a(WifiAnalyserApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.b();
  }
}
