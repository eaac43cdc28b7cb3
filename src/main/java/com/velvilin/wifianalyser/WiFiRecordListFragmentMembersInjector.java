/*
 * Wires a WiFiRecordListFragment with its store as presenter, its list adapter and its graph
 * dialog, each drawn from a provider fixed at construction; a null fragment raises
 * NullPointerException.
 */
package com.velvilin.wifianalyser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WiFiRecordListFragmentMembersInjector implements MembersInjector<WiFiRecordListFragment> {
    private final Provider<WiFiRecordListAdapter> adapterProvider;
    private final Provider<WiFiRecordGraphDialogFragment> graphDialogProvider;
    private final Provider<WiFiRecordStore> recordStoreProvider;

    public WiFiRecordListFragmentMembersInjector(Provider<WiFiRecordStore> recordStoreProvider, Provider<WiFiRecordListAdapter> adapterProvider, Provider<WiFiRecordGraphDialogFragment> graphDialogProvider) {
        assert recordStoreProvider != null;
        this.recordStoreProvider = recordStoreProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert graphDialogProvider != null;
        this.graphDialogProvider = graphDialogProvider;
    }

    public static MembersInjector<WiFiRecordListFragment> create(Provider<WiFiRecordStore> recordStoreProvider, Provider<WiFiRecordListAdapter> adapterProvider, Provider<WiFiRecordGraphDialogFragment> graphDialogProvider) {
        return new WiFiRecordListFragmentMembersInjector(recordStoreProvider, adapterProvider, graphDialogProvider);
    }

    @Override
    public void injectMembers(WiFiRecordListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // In the component wiring the store and adapter providers are DoubleCheck-wrapped, so
            // these two values are shared, while the graph dialog provider constructs and injects
            // a new WiFiRecordGraphDialogFragment on each call; injecting the same fragment twice
            // therefore replaces graphDialog with a different instance.
            instance.presenter = recordStoreProvider.get();
            instance.adapter = adapterProvider.get();
            instance.graphDialog = graphDialogProvider.get();
        }
    }
}
