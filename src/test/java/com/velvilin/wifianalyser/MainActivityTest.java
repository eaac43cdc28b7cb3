package com.velvilin.wifianalyser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromLauncherOnNetworksAndSwitchesScreensFromTheDrawer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        MainActivity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(MainActivity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(6, drawer.size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ScanResultsFragment);
        assertEquals("Networks", activity.getSupportActionBar().getTitle());

        drawer.performIdentifierAction(R.id.nav_channel_congestion, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ChannelCongestionFragment);
        assertEquals("Channel congestion", activity.getSupportActionBar().getTitle());
    }
}
