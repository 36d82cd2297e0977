package app.branding;

import android.app.Activity;

/**
 * Builder of an activity's component. Hilt's managers call activity(Activity), the graph sets it
 * through setActivity.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    ActivityComponentBuilder setActivity(Activity activity);

    @Override
    ActivityComponent build();

    @Override
    default ActivityComponentBuilder activity(Activity activity) {
        return setActivity(activity);
    }
}
