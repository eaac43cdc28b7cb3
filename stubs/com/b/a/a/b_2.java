/*
 * Stand-in (stubs/) for the component-lookup library that the app calls com.b.a.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.b.a.a;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Finds the component an activity or a fragment is injected from.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * The component of the activity's application.
     */
    public static Object a(Activity activity) {
        return ((a_2) activity.getApplication()).i_();
    }

    /**
     * The component of the fragment's activity.
     */
    public static Object a(Fragment fragment) {
        return ((a_2) fragment.getActivity()).i_();
    }
}
