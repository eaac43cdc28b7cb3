/*
 * Stand-in (stubs/) for the observable library that the app calls com.google.android.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.google.android.a;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observable base: a() may be called on any thread and tells, on the main thread, every
 * listener that is still added when the message runs.
 */
public class b_2 {
    final List<s> listeners = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void a(s listener) {
        listeners.add(listener);
    }

    public void b(s listener) {
        listeners.remove(listener);
    }

    public void a() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (s listener : listeners) {
                    listener.h_();
                }
            }
        });
    }
}
