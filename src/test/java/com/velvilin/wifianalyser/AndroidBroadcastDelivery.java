package com.velvilin.wifianalyser;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Makes Robolectric deliver broadcasts as a device does: a broadcast queued for a receiver that
 * has been unregistered since is dropped. Robolectric delivers it anyway, so a receiver that was
 * registered twice and unregisters itself on its first delivery would get a second one.
 */
@Implements(BroadcastReceiver.class)
public class AndroidBroadcastDelivery extends ShadowBroadcastReceiver {
    @RealObject
    private BroadcastReceiver realReceiver;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        if (shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent).contains(realReceiver)) {
            super.onReceive(context, intent, abort);
        }
    }
}
