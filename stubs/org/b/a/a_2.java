/*
 * Stand-in (stubs/) for the app-rating helper that the app calls org.b.a: an app-store stand-in.
 * It counts and prompts nothing; asked to rate, it opens the app's store listing.
 */
package org.b.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class a_2 {
    private a_2() {
    }

    /**
     * Called at start: the store's rating prompt is not rebuilt.
     */
    public static void a(Context context) {
    }

    /**
     * Opens the app's listing in the store.
     */
    public static void b(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
