package com.velvilin.wifianalyser;

import android.content.Context;

import com.velvilin.wifianalyser.util.ScanConfig;

/**
 * Creates a new WifiScanner from the providers' Context and ScanConfig on every call. The asserts
 * only run when Java assertions are enabled.
 */
public final class WifiScannerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ScanConfig> storageProvider;

  public WifiScannerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ScanConfig> storageProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static dagger.internal.Factory<WifiScanner> create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ScanConfig> storageProvider) {
    return new WifiScannerFactory(contextProvider, storageProvider);
  }

  @Override
  public Object get() {
    return createScanner();
  }

  public WifiScanner createScanner() {
    return new WifiScanner(
        contextProvider.get(), storageProvider.get());
  }
}
