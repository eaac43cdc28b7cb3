package com.velvilin.wifianalyser;

import android.content.Context;

import com.velvilin.wifianalyser.storage.ScanConfig;

/**
 * Creates a new WifiScanner from the providers' Context and ScanConfig on every call. The asserts
 * only run when Java assertions are enabled.
 */
public final class WifiScannerFactory implements a.a.b_2 {
  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<ScanConfig> storageProvider;

  public WifiScannerFactory(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ScanConfig> storageProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static a.a.b_2<WifiScanner> create(javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ScanConfig> storageProvider) {
    return new WifiScannerFactory(contextProvider, storageProvider);
  }

  @Override
  public Object b() {
    return createScanner();
  }

  public WifiScanner createScanner() {
    return new WifiScanner(
        contextProvider.b(), storageProvider.b());
  }
}
