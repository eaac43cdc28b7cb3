/*
 * Dagger factory that builds a new WifiScanner from the Context and ScanConfig providers each time
 * get or createScanner is called.
 */
package com.velvilin.wifianalyser;

import android.content.Context;

import com.velvilin.wifianalyser.util.ScanConfig;

public final class WifiScannerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ScanConfig> scanConfigProvider;

  public WifiScannerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ScanConfig> scanConfigProvider) {
    // The asserts only run when assertions are enabled, so a null provider may instead fail later,
    // on get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert scanConfigProvider != null;
    this.scanConfigProvider = scanConfigProvider;
  }

  public static dagger.internal.Factory<WifiScanner> create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ScanConfig> scanConfigProvider) {
    return new WifiScannerFactory(contextProvider, scanConfigProvider);
  }

  @Override
  public Object get() {
    // get keeps no instance, so each call returns a new scanner.
    return createScanner();
  }

  public WifiScanner createScanner() {
    return new WifiScanner(
        contextProvider.get(), scanConfigProvider.get());
  }
}
