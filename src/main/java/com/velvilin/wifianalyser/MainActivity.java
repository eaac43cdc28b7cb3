/*
 * Hosts the main screen: a navigation drawer that swaps four fragments into one frame, a toolbar
 * and a banner ad. onCreate binds the views, builds an activity component from the application
 * component and injects this activity through it, all before any fragment or scanner field is
 * used, and then shows the first drawer item on a fresh start. Each onStart checks the
 * fine-location permission and starts a scan once it is held. The result of a permission request
 * comes back through EasyPermissions to onPermissionsGranted or onPermissionsDenied. The activity
 * is an updatable of the scanner only between onStart and onStop.
 */
package com.velvilin.wifianalyser;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvilin.wifianalyser.events.EmptyRecordHolder;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public class MainActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener,
        SearchView.OnQueryTextListener,
        com.b.a.a.a_2,
        com.google.android.agera.Updatable,
        EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate and handed out by both getAppComponent and i_(); it is null until onCreate
     * has run.
     */
    private AppComponent component;


    ScanResultsFragment scanResultsFragment;

    ConnectionDetailsFragment connectionDetailsFragment;

    ChannelCongestionFragment channelCongestionFragment;


    WiFiRecordListFragment wifiRecordListFragment;

    /**
     * Created in onCreate on the main thread; showFragment posts its fragment transactions here.
     */
    private Handler handler;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.adView)
    AdView adView;

    WifiScanner scanController;


    /**
     * Posts the replace instead of committing it at once, so the drawer starts closing and the
     * menu is invalidated first, and the transaction runs on a later pass of the main looper.
     */
    private void showFragment(final Fragment fragment, final String tag) {

        Runnable pendingRunnable = new Runnable() {
            @Override
            public void run() {
                FragmentTransaction fragmentTransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();

                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);


                // The tag is the menu item title, the same string onNavigationItemSelected passes
                // to findFragmentByTag to decide whether to skip the switch.
                fragmentTransaction.replace(R.id.frame, fragment, tag);

                fragmentTransaction.commit();
            }
        };


        if (pendingRunnable != null) {
            handler.post(pendingRunnable);
        }

        drawer.closeDrawers();

        invalidateOptionsMenu();
    }

    /**
     * Request code 100 ties this method to EasyPermissions: when a request with that code ends
     * with the permission granted, the library calls this method again, and it then takes the
     * startScan branch.
     */
    @AfterPermissionGranted(100)
    private void requestLocationPermission() {
        String perm = Manifest.permission.ACCESS_FINE_LOCATION;

        if (EasyPermissions.hasPermissions(this, perm)) {
            scanController.startScan();

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "Location is needed for wifi scanning.",
                    100, perm);
        }
    }

    @Override
    public void update() {
    }

    /**
     * Besides starting this activity's scanner, posting EmptyRecordHolder makes
     * ScanResultsFragment start its adapter's own scan.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        scanController.startScan();

        EventBus.getDefault().post(new EmptyRecordHolder());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        Log.d(null, "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // After a "never ask again" refusal a new request would not show a dialog, so the user is
        // sent to the app's system settings instead; otherwise the request is repeated, which
        // reopens the dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();

        } else {
            requestLocationPermission();
        }
    }



    /**
     * Menu titles double as fragment tags: if a fragment tagged with this item's title is already
     * in the manager, only the drawer closes and no transaction is made. Settings and Help &
     * Feedback start activities instead of swapping fragments. Always returns true, so the tapped
     * item stays checked.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.setChecked(true);

        String tag = item.getTitle().toString();

        if (getSupportFragmentManager().findFragmentByTag(item.getTitle().toString()) != null) {

            drawer.closeDrawers();
        }
        else {


            int id = item.getItemId();

            if (id == R.id.nav_networks) {
                getSupportActionBar().setTitle(R.string.nav_networks);
                this.showFragment(scanResultsFragment, tag);
            }
            else if (id == R.id.nav_connection) {
                getSupportActionBar().setTitle(R.string.nav_connection);

                this.showFragment(connectionDetailsFragment, tag);

            }
            else if (id == R.id.nav_records) {

                getSupportActionBar().setTitle(R.string.nav_records);
                this.showFragment(wifiRecordListFragment, tag);
            }

            else if (id == R.id.nav_channel_congestion) {

                getSupportActionBar().setTitle(R.string.nav_channel_congestion);

                this.showFragment(channelCongestionFragment, tag);
            }

            else if (id == R.id.nav_settings) {

                this.startActivity(new Intent(this, SettingsActivity.class));
            }

            else if (id == R.id.nav_help_feedback) {

                this.startActivity(new Intent(this, HelpFeedbackActivity.class));
            }

            // Runs on every branch of the else, including the two that launch activities.
            drawer.closeDrawer(GravityCompat.START);
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Returns the same component as getAppComponent, typed as Object, for the com.b.a.a.a_2
     * interface.
     */
    @Override
    public Object i_() {
        return this.getAppComponent();
    }

    public AppComponent getAppComponent() {
        return component;
    }

    @Override
    public void onBackPressed() {
        // Looks the drawer up again instead of using the bound field; both refer to
        // R.id.drawer_layout.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Back first closes an open drawer and leaves the activity only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_main);

        // Binding must follow setContentView, because it looks up the toolbar, drawer, navigation
        // view and ad view in the inflated layout; setSupportActionBar then needs the bound
        // toolbar.
        ButterKnife.bind(this);

        this.setSupportActionBar(toolbar);

        this.handler = new Handler();

        // The ApplicationComponent comes from com.b.a.a.b_2.a and the activity component is built
        // around com.b.a.a.a.d wrapping this activity.
        this.component = ((ApplicationComponent) com.b.a.a.b_2.a(this))
                .newActivityComponent(new com.b.a.a.a.d(this));

        this.component.inject(this);

        // The toggle puts the drawer icon on the toolbar and animates it as the drawer opens and
        // closes; syncState makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);

        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);



        // On recreation the fragment manager restores the shown fragment itself, so the first menu
        // item is selected only when there is no saved state.
        if (savedInstanceState == null) {
            this.onNavigationItemSelected(navigationView.getMenu().getItem(0));
        }

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

        org.b.a.a_2.a(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        boolean result;

        // Settings opens SettingsActivity, rate me calls org.b.a.a_2.b, and any other item goes to
        // the superclass.
        if (item.getItemId() == R.id.action_settings) {
            this.startActivity(new Intent(this, SettingsActivity.class));
            result = true;

        }
        else if (item.getItemId() == R.id.action_rate_me) {
            org.b.a.a_2.b(this);
            result = true;
        }
        else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result here is what drives onPermissionsGranted, onPermissionsDenied and
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back from the settings screen checks the permission again
        // and starts another scan.
        this.requestLocationPermission();

        scanController.addUpdatable(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with addUpdatable in onStart, so the scanner holds this activity only while it is
        // visible.
        scanController.removeUpdatable(this);
    }



}
