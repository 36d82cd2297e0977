package app.branding;

import app.security.intruder.FacedownActionServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Component of a service; only FacedownActionService is injected.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent,
        FacedownActionServiceInjector {
}
