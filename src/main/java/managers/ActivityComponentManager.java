package managers;

import android.app.Activity;

// Stands for dagger.hilt.android.internal.managers.ActivityComponentManager.
public class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public ActivityComponentManager(Activity activity) {
        super(activity);
    }
}
