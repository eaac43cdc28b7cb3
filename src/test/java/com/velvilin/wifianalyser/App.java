package com.velvilin.wifianalyser;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.Callable;

/**
 * Drives the app as a device would: the launcher starts it, the Wi-Fi stand-in (Robolectric's
 * shadow WifiManager) reports scans, the user picks drawer items.
 */
final class App {
    private App() {
    }

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static WifiManager wifi() {
        return (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
    }

    static MainActivity startWithLocation() throws Exception {
        shadowOf(context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return start();
    }

    static ActivityController<? extends MainActivity> running;

    static MainActivity start() throws Exception {
        // A device ends the process between runs; here the last run's event bus subscribers and
        // scan timer would go on into this one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (running != null) {
            Field timer = WifiScanner.class.getDeclaredField("scanTimer");
            timer.setAccessible(true);
            ((Timer) timer.get(running.get().scanController)).cancel();
        }
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        running = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(MainActivity.class), launch).setup();
        MainActivity activity = running.get();
        idle();
        return activity;
    }

    static ScanResult network(String ssid, String bssid, int level, int frequency, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.frequency = frequency;
        result.capabilities = capabilities;
        return result;
    }

    /**
     * The radio finishes a scan with these results.
     */
    static void scan(ScanResult... results) {
        shadowOf(wifi()).setScanResults(Arrays.asList(results));
        context().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
    }

    static void choose(MainActivity activity, int drawerItemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItemId, 0);
        idle();
    }

    /**
     * The row list inside an EasyRecyclerView, which nests it in its refresh layout.
     */
    static RecyclerView rows(View list) {
        ViewGroup refresh = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: work handed to other threads comes back
     * through it.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
