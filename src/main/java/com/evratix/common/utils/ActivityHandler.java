/*
 * Process-wide registry of live activities, held in one static instance. addActivity appends an
 * activity unless it is already listed, and removeActivityNotFinish drops an entry but leaves the
 * activity running.
 */
package com.evratix.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in creation order.
 */
public class ActivityHandler {
    private static final ActivityHandler INSTANCE = new ActivityHandler();
    /**
     * An unsynchronized ArrayList in insertion order, so the oldest activity added comes first.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityHandler() {
    }

    public static ActivityHandler getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * Forgets the activity without finishing it.
     */
    public void removeActivityNotFinish(Activity activity) {
        mActivities.remove(activity);
    }
}
