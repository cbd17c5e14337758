package com.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open screens (BaseActivity adds and removes itself) so that screens can be closed by
 * class.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager get() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every open screen of class cls.
     */
    public void finishActivity(Class<?> cls) {
        finish(cls, true);
    }

    /**
     * Closes every open screen of another class than cls.
     */
    public void finishActivitiesWithoutTarget(Class<?> cls) {
        finish(cls, false);
    }

    /**
     * Closes only the screens of class cls, as finishActivity does; the others stay.
     */
    public void finishActivityOnlyWithClsActivity(Class<?> cls) {
        finish(cls, true);
    }

    private void finish(Class<?> cls, boolean ofCls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if ((activity.getClass() == cls) == ofCls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
