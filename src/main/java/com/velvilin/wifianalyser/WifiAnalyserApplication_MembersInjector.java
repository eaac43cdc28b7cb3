/*
 * Dagger members injector that fills WifiAnalyserApplication's context field from a Context
 * provider.
 */
package com.velvilin.wifianalyser;

import android.content.Context;

public final class WifiAnalyserApplication_MembersInjector
    implements dagger.MembersInjector<WifiAnalyserApplication> {
  private final javax.inject.Provider<Context> contextProvider;

  public WifiAnalyserApplication_MembersInjector(javax.inject.Provider<Context> contextProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<WifiAnalyserApplication> create(javax.inject.Provider<Context> contextProvider) {
    return new WifiAnalyserApplication_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(WifiAnalyserApplication instance) {
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on every injection.
    instance.context = contextProvider.get();
  }
}
