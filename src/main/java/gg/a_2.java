package gg;

import android.app.Activity;

// Stands for dagger.hilt.android.internal.managers.ActivityComponentManager; c = generatedComponent.
public class a_2 extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public Object c() {
        return generatedComponent();
    }
}
