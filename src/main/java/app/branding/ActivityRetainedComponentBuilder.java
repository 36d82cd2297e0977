package app.branding;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the retained component. The graph binds nothing from the saved-state holder that
 * Hilt hands in, so it is not kept.
 */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedComponent build();

    @Override
    default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }
}
