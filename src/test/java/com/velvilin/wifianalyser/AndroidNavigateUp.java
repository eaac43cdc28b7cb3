package com.velvilin.wifianalyser;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Makes Up work in Robolectric as on a device whose task holds the parent: navigateUpTo finishes
 * the activity and goes back to the parent, kept here as upIntent. Robolectric does nothing.
 */
@Implements(Activity.class)
public class AndroidNavigateUp extends ShadowActivity {
    @RealObject
    private Activity activity;

    Intent upIntent;

    @Implementation
    protected boolean navigateUpTo(Intent upIntent) {
        this.upIntent = upIntent;
        activity.finish();
        return true;
    }
}
