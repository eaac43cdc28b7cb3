/*
 * Assigns the WiFiRecordStore from its provider to the presenter field of a
 * WiFiRecordGraphDialogFragment, throwing NullPointerException for a null fragment. The provider
 * it receives is the application-level DoubleCheck one, so every graph dialog reads the same store
 * that the record list and connection details fragments use.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WiFiRecordGraphDialogFragmentMembersInjector implements MembersInjector<WiFiRecordGraphDialogFragment> {
    private final Provider<WiFiRecordStore> dataProvider;

    public WiFiRecordGraphDialogFragmentMembersInjector(Provider<WiFiRecordStore> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<WiFiRecordGraphDialogFragment> create(Provider<WiFiRecordStore> dataProvider) {
        return new WiFiRecordGraphDialogFragmentMembersInjector(dataProvider);
    }

    @Override
    public void injectMembers(WiFiRecordGraphDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = dataProvider.get();
        }
    }
}
