/*
 * Wires the app's objects together: the application component holds the Context, WifiScanner and
 * WiFiRecordStore providers, each newActivityComponent call yields an activity component with
 * activity-scoped providers and injectors, and each createFragmentComponent call yields a fragment
 * component that reuses those injectors. Providers wrapped in DoubleCheck yield one instance for
 * the life of their component; the others construct a new object on each get(). The inner
 * components are non-static classes, so they read the outer component's provider fields directly.
 */
package com.velvilin.wifianalyser;

import android.content.Context;

import com.velvilin.wifianalyser.util.ScanConfig;
import com.velvilin.wifianalyser.util.ScanConfigFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private MembersInjector<WifiAnalyserApplication> applicationMembersInjector;
    private Provider<Context> contextProvider;
    private Provider<WifiScanner> dataProvider;
    private Provider<com.velvilin.wifianalyser.util.ScanConfig> scanConfigProvider;
    private Provider<WiFiRecordStore> wifiRecordStoreProvider;

    /**
     * Reachable only through Builder.build(), which has already checked that the application
     * module is set.
     */
    private DaggerApplicationComponent(DaggerApplicationComponent.Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static DaggerApplicationComponent.Builder builder() {
        return new DaggerApplicationComponent.Builder();
    }

    private void initialize(final DaggerApplicationComponent.Builder builder) {
        // The Context provider is set up first because the application injector, the scan config
        // factory and the scanner factory capture this field's value when they are created, so
        // reordering would hand them null. DoubleCheck means the Context is obtained once and
        // reused.
        contextProvider = DoubleCheck.provider(com.b.a.a.a.g.a(builder.applicationModule));
        applicationMembersInjector = WifiAnalyserApplication_MembersInjector.create(contextProvider);
        // One WiFiRecordStore per application component: DoubleCheck keeps the first instance, so
        // the connection details, record list and graph dialog fragments of every activity share
        // its records and its single EventBus registration.
        wifiRecordStoreProvider = DoubleCheck.provider(WiFiRecordStoreProvider.create(MembersInjectors.<WiFiRecordStore>noOp()));
        // Not wrapped in DoubleCheck, so whether ScanConfig instances are reused is left to
        // ScanConfigFactory.
        scanConfigProvider = ScanConfigFactory.create(contextProvider);
        // DoubleCheck gives one WifiScanner that both MainActivity and every TimeGraphFragment
        // receive; this line must follow scanConfigProvider, which it captures.
        dataProvider = DoubleCheck.provider(WifiScannerFactory.create(contextProvider, scanConfigProvider));
    }

    @Override
    public AppComponent newActivityComponent(com.b.a.a.a.d activityModule) {
        // Each call builds an independent activity component with its own activity, record list
        // adapter and injectors, while the application-level providers stay shared.
        return new DaggerApplicationComponent.ActivityComponentImpl(activityModule);
    }

    @Override
    public void inject(WifiAnalyserApplication application) {
        applicationMembersInjector.injectMembers(application);
    }

    public static final class Builder {
        private com.b.a.a.a.f applicationModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when applicationModule(...) was never called; a null
         * argument to that setter is rejected earlier by checkNotNull.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(com.b.a.a.a.f.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public DaggerApplicationComponent.Builder applicationModule(com.b.a.a.a.f applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }

    private final class ActivityComponentImpl implements AppComponent {
        private final com.b.a.a.a.d activityModule;
        private MembersInjector<ChannelCongestionFragment> channelCongestionFragmentMembersInjector;
        private MembersInjector<ConnectionDetailsFragment> connectionDetailsFragmentMembersInjector;
        private Provider<ConnectionDetailsFragment> connectionDetailsProvider;
        private Provider<ChannelCongestionFragment> congestionProvider;
        private Provider<android.support.v7.app.AppCompatActivity> activityProvider;
        private MembersInjector<MainActivity> mainActivityMembersInjector;
        private MembersInjector<ScanResultsFragment> scanResultsFragmentMembersInjector;
        private Provider<ScanResultAdapter> scanResultAdapterProvider;
        private Provider<ScanResultsFragment> scanResultsProvider;
        private MembersInjector<WiFiRecordGraphDialogFragment> graphDialogFragmentMembersInjector;
        private Provider<WiFiRecordGraphDialogFragment> graphDialogProvider;
        private MembersInjector<WiFiRecordListFragment> recordListFragmentMembersInjector;
        private Provider<WiFiRecordListAdapter> recordListAdapterProvider;
        private Provider<WiFiRecordListFragment> recordListProvider;
        private Provider<ScanConfig> activityScanConfigProvider;
        private Provider<WifiScanner2> wifiScannerProvider;

        private ActivityComponentImpl(com.b.a.a.a.d activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            this.initialize();
        }

        private void initialize() {
            // Not DoubleCheck-wrapped, so each get() constructs a new ScanResultAdapter.
            scanResultAdapterProvider = ScanResultAdapterProvider.create(MembersInjectors.<ScanResultAdapter>noOp(), contextProvider);
            // Resolved once per activity component and shared by the scan results and connection
            // details fragments and by the record list adapter.
            activityProvider = DoubleCheck.provider(com.b.a.a.a.e.a(activityModule));
            scanResultsFragmentMembersInjector = ScanResultsFragmentMembersInjector.create(scanResultAdapterProvider, activityProvider);
            scanResultsProvider = ScanResultsFragmentProvider.create(scanResultsFragmentMembersInjector);
            connectionDetailsFragmentMembersInjector = ConnectionDetailsFragmentMembersInjector.create(activityProvider, wifiRecordStoreProvider);
            connectionDetailsProvider = ConnectionDetailsFragmentProvider.create(connectionDetailsFragmentMembersInjector);
            // Shared by all record list fragments of this component, unlike the graph dialog, of
            // which each record list injection gets a new one.
            recordListAdapterProvider = DoubleCheck.provider(WiFiRecordListAdapterProvider.create(MembersInjectors.<WiFiRecordListAdapter>noOp(), activityProvider));
            graphDialogFragmentMembersInjector = WiFiRecordGraphDialogFragmentMembersInjector.create(wifiRecordStoreProvider);
            graphDialogProvider = WiFiRecordGraphDialogFragmentProvider.create(graphDialogFragmentMembersInjector);
            recordListFragmentMembersInjector = WiFiRecordListFragmentMembersInjector.create(wifiRecordStoreProvider, recordListAdapterProvider, graphDialogProvider);
            recordListProvider = WiFiRecordListFragmentProvider.create(recordListFragmentMembersInjector);
            // A new WifiScanner2 per get(), separate from the application-wide WifiScanner in
            // dataProvider.
            wifiScannerProvider = WifiScannerProvider.create(MembersInjectors.<WifiScanner2>noOp(), contextProvider);
            // This is separate from the application-level scanConfigProvider and is created
            // per activity component.
            activityScanConfigProvider = ScanConfigFactory.create(contextProvider);
            channelCongestionFragmentMembersInjector = ChannelCongestionFragmentMembersInjector.create(wifiScannerProvider, activityScanConfigProvider);
            congestionProvider = ChannelCongestionFragmentProvider.create(channelCongestionFragmentMembersInjector);
            // Created last because it captures the four fragment providers and dataProvider, which
            // must already be assigned.
            mainActivityMembersInjector = MainActivityMembersInjector.create(scanResultsProvider, connectionDetailsProvider, recordListProvider, congestionProvider, dataProvider);
        }

        @Override
        public FragmentComponent createFragmentComponent(com.b.a.a.a.h fragmentModule) {
            return new DaggerApplicationComponent.ActivityComponentImpl.FragmentComponentImpl(fragmentModule);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            mainActivityMembersInjector.injectMembers(mainActivity);
        }

        @Override
        public void inject(HelpFeedbackActivity helpFeedbackActivity) {
            // HelpFeedbackActivity has no injected members, so its injection does nothing.
            MembersInjectors.<HelpFeedbackActivity>noOp().injectMembers(helpFeedbackActivity);
        }

        /**
         * Each method delegates to the enclosing activity component's injector, so a fragment
         * injected here receives the same providers as one created by that component's fragment
         * providers.
         */
        private final class FragmentComponentImpl implements FragmentComponent {
            private final com.b.a.a.a.h fragmentModule;
            private MembersInjector<TimeGraphFragment> timeGraphInjector;

            private FragmentComponentImpl(com.b.a.a.a.h fragmentModule) {
                this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
                this.initialize();
            }

            private void initialize() {
                // Uses the application-level DoubleCheck WifiScanner, so time graph fragments
                // share the scanner MainActivity holds.
                timeGraphInjector = TimeGraphFragmentMembersInjector.create(dataProvider);
            }

            @Override
            public void injectChannelCongestion(ChannelCongestionFragment fragment) {
                channelCongestionFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void injectConnectionDetails(ConnectionDetailsFragment fragment) {
                connectionDetailsFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void injectGraphDialog(WiFiRecordGraphDialogFragment fragment) {
                graphDialogFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void injectRecordList(WiFiRecordListFragment fragment) {
                recordListFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void injectScanResults(ScanResultsFragment fragment) {
                scanResultsFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void injectTimeGraph(TimeGraphFragment fragment) {
                timeGraphInjector.injectMembers(fragment);
            }
        }
    }
}
