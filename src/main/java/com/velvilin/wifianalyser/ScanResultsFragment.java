/*
 * Shows the scan list: an EasyRecyclerView backed by an injected ScanResultAdapter, with
 * pull-to-refresh, a search box that filters by SSID, and a tap that opens a TimeGraphFragment
 * dialog for the tapped network's BSSID. It listens on EventBus between onStart and onStop. A
 * SpareRecordHolder event swaps in a location-off view whose button opens the system location
 * settings, and an EmptyRecordHolder event starts a new scan. Returning from those settings with
 * request code 101 also starts a scan.
 */
package com.velvilin.wifianalyser;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velvilin.wifianalyser.events.EmptyRecordHolder;
import com.velvilin.wifianalyser.events.SpareRecordHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanResultsFragment extends Fragment
        implements SearchView.OnQueryTextListener {

    AppCompatActivity activity;

    @BindView(R.id.recyclerView)
    EasyRecyclerView easyRecyclerView;

    ScanResultAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_scan_results, container, false);

        ButterKnife.bind(this, view);

        AppComponent component = (AppComponent) com.b.a.a.b_2.a(this);

        // Injection has to run here, before setAdapter and the listeners below, because they all
        // use adapter.
        component.createFragmentComponent(new com.b.a.a.a.h(this)).injectScanResults(this);

        this.easyRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.easyRecyclerView.setAdapter(this.adapter);
        this.easyRecyclerView.showProgress();

        this.easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh only starts a scan; the list changes later, when the scan
                // broadcast reaches the adapter.
                ScanResultsFragment.this.adapter.startScan();
            }
        });


        this.adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the filtered, signal-sorted list that is shown, not the raw
                // scan.
                ScanResult scanResult = ScanResultsFragment.this.adapter.getItem(position);

                FragmentManager supportFragmentManager = ScanResultsFragment.this.getFragmentManager();

                TimeGraphFragment dialogFragment = TimeGraphFragment.newInstance(scanResult.BSSID);

                dialogFragment.show(supportFragmentManager, "Sample Fragment");
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the code onLocationOffEvent uses for the location settings screen. The result
        // code is not checked, because that screen returns no particular result.
        if (requestCode == 101) {
            this.adapter.startScan();

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without this call, onCreateOptionsMenu is never called for the fragment and the search
        // item would not appear.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_fragment_scan_results, menu);

        SearchManager searchManager = (SearchManager)getActivity().getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView)menu.findItem(R.id.menu_search).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        // Query changes come to this fragment, which filters the adapter on every keystroke.
        searchView.setOnQueryTextListener(this);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.adapter.getFilter().filter(newText);

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only the visible lifetime, so events posted while the fragment is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This scan runs once the host activity exists, in addition to the scan the adapter starts
        // when it is attached.
        this.adapter.startScan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationOffEvent(SpareRecordHolder event) {

        // Skips the location-off view when no view is currently bound.
        if (this.easyRecyclerView != null) {

            // The error layout is set again on each event, and its button is wired after that.
            this.easyRecyclerView.setErrorView(R.layout.view_location_off);

            View spareView = this.easyRecyclerView.getErrorView();

            Button turnOnLocationBtn = (Button)spareView.findViewById(R.id.turn_on_location_btn);

            turnOnLocationBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                    startActivityForResult(intent, 101);
                }
            });

            this.easyRecyclerView.showError();
        }
    }

    /**
     * MainActivity posts this event after the location permission has been granted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationPermissionGranted(EmptyRecordHolder event) {
        this.adapter.startScan();
    }
}
