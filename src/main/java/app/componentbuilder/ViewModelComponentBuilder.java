/*
 * Builder for a Hilt view-model component: set the lifecycle module and saved-state handle, each
 * setter returning the builder for chaining, then call build.
 */
package app.componentbuilder;

import androidx.lifecycle.SavedStateHandle;

public interface ViewModelComponentBuilder {
    dagger.hilt.android.components.ViewModelComponent build();

    ViewModelComponentBuilder setModule(dagger.hilt.android.ViewModelLifecycle module);

    ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle savedStateHandle);
}
