/*
 * Shows saved connection records in a list that is fed both by WiFiRecordStore and by EventBus
 * events. onStart registers with the store and then calls loadRecords, and each update call
 * rebuilds the whole list from getRecords. The fragment also subscribes to the bus between onStart
 * and onStop. WiFiRecordHolder events append a row, and WiFiRecordWrapper events, posted by the
 * row delete buttons, remove one. A menu item opens the injected graph dialog, and the help button
 * shows a dialog of help text.
 */
package com.velvilin.wifianalyser;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velvilin.wifianalyser.event.WiFiRecordHolder;
import com.velvilin.wifianalyser.event.WiFiRecordWrapper;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that displays the list of connection records.
 */
public class WiFiRecordListFragment extends android.support.v4.app.Fragment implements com.google.android.agera.Updatable {
    @BindView(R.id.recyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * adapter, presenter and graphDialog are not created here and must be set before use.
     */
    WiFiRecordListAdapter adapter;

    WiFiRecordStore presenter;

    WiFiRecordGraphDialogFragment graphDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wi_fi_record_list, container, false);
        ButterKnife.bind(this, view);
        ((AppComponent) com.b.a.a.b_2.a(this))
                .createFragmentComponent(new com.b.a.a.a.h(this))
                .injectRecordList(this);

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The component injection above runs before this line, so adapter is set when it is
        // attached.
        easyRecyclerView.setAdapter(adapter);
        // The progress view stays until update shows either the rows or the empty view.
        easyRecyclerView.showProgress();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the graph item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_wi_fi_record_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_show_graph:
                android.support.v4.app.FragmentManager fm = getFragmentManager();
                // The same dialog instance is shown each time the item is chosen.
                graphDialog.show(fm, "Sample Fragment");
                return true;
        }

        // Returning false for any other item leaves it to be handled elsewhere.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.addUpdatable(this);
        // Registration comes before loadRecords so that the update it triggers reaches this
        // fragment.
        presenter.loadRecords();

        // The @Subscribe methods only receive events while the fragment is registered, and onStop
        // unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.removeUpdatable(this);

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void update() {
        // The list is cleared first and refilled from the store. An empty store shows the empty
        // view and no rows.
        adapter.clear();
        if (presenter.getRecords().isEmpty()) {
            easyRecyclerView.showEmpty();
        } else {
            adapter.addAll(presenter.getRecords());
        }

        adapter.notifyDataSetChanged();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddWiFiRecordEvent(WiFiRecordHolder holder) {
        // Events that carry a null record are ignored.
        if (holder.getRecord() != null) {
            adapter.add(holder.getRecord());
            // After the add the new row is last, so its position is the count minus one. For
            // example, a count of 4 notifies position 3.
            adapter.notifyItemInserted(adapter.getCount() - 1);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteWiFiRecordEvent(WiFiRecordWrapper wrapper) {
        if (wrapper.getRecord() != null) {
            // The position is read before the removal, while the record is still in the list.
            int position = adapter.getPosition(wrapper.getRecord());
            adapter.remove(wrapper.getRecord());
            adapter.notifyItemRemoved(position);
        }

        // Runs even when the event carried no record, so an empty list always ends on the empty
        // view.
        if (adapter.getCount() == 0)
            easyRecyclerView.showEmpty();
    }

    @OnClick(R.id.help_button)
    public void onHelpButtonClick(View view) {
        // Builds a dialog from the help icon, the help text and the records title, with an "Ok"
        // button whose handler dismisses it.
        new com.a.a.a_2.a_3(getActivity())
                .a(R.drawable.ic_help_feedback)
                .b(getString(R.string.connection_records_help))
                .a(getString(R.string.nav_records))
                .a(true, true)
                .a("Ok", new com.a.a.a_2.d() {
                    @Override
                    public void a(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).a();
    }
}
