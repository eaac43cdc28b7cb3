/*
 * Stand-in (stubs/) for Agera (com.google.android.agera), which no registry serves: written from
 * the app's calls, with only the members it calls.
 */
package com.google.android.agera;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observable base: dispatchUpdate() may be called on any thread and tells, on the main thread,
 * every updatable that is still added when the message runs.
 */
public class BaseObservable {
    final List<Updatable> updatables = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addUpdatable(Updatable updatable) {
        updatables.add(updatable);
    }

    public void removeUpdatable(Updatable updatable) {
        updatables.remove(updatable);
    }

    public void dispatchUpdate() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Updatable updatable : updatables) {
                    updatable.update();
                }
            }
        });
    }
}
