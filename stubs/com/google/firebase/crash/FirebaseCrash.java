/*
 * Stand-in (stubs/) for the crash-reporting service, which is not rebuilt: a report goes to the
 * log.
 */
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    private FirebaseCrash() {
    }

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "Reported", throwable);
    }
}
