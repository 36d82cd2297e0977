package app.componentbuilder;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builder for the view model component, taking a module and a SavedStateHandle.
 */
public interface ViewModelComponentBuilder {
    bg.e_2 build();

    ViewModelComponentBuilder setModule(ag.c_2 module);

    ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle savedStateHandle);
}
