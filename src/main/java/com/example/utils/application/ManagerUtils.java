package com.example.utils.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stack of the open screens of one flow (pay, QR code, video...), closed together by exit().
 */
public class ManagerUtils {
    private static ManagerUtils instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ManagerUtils getInstance() {
        if (instance == null) {
            instance = new ManagerUtils();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Removes (and finishes, if still open) the screens whose getLocalClassName() is the given one. */
    public synchronized void destroy(String localClassName) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getLocalClassName().equals(localClassName)) {
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /** Finishes every registered screen. */
    public synchronized void exit() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
