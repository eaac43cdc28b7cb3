/*
 * Checks the first screen MainActivity shows and one drawer switch. The drawer is expected to hold
 * six entries and to open on the networks list titled Networks; choosing channel congestion
 * replaces the fragment in R.id.frame and sets the action bar title.
 */
package com.velvilin.wifianalyser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromLauncherOnNetworksAndSwitchesScreensFromTheDrawer() throws Exception {
        MainActivity activity = App.startWithLocation();

        assertEquals(6, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ScanResultsFragment);
        assertEquals("Networks", activity.getSupportActionBar().getTitle());

        // App.choose selects a drawer entry the way a tap on it would.
        App.choose(activity, R.id.nav_channel_congestion);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ChannelCongestionFragment);
        assertEquals("Channel congestion", activity.getSupportActionBar().getTitle());
    }
}
