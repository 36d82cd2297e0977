package app.componentbuilder;

import androidx.lifecycle.x0_2;

/**
 * Builder for the view model component, taking a module and a SavedStateHandle.
 */
public interface ViewModelComponentBuilder {
    bg.e_2 build();

    ViewModelComponentBuilder setModule(ag.c_2 module);

    ViewModelComponentBuilder setSavedStateHandle(x0_2 savedStateHandle);
}
