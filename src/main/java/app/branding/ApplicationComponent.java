/*
 * Singleton component that injects App and serves Hilt's managers: the two concrete entry-point
 * methods forward to abstract getters that a concrete subclass implements, so Hilt's method names
 * and the graph's method names reach the same objects.
 */
package app.branding;

import com.rallevex.gallery.App;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The app-wide component: injects App and hands out the retained and service component builders
 * that Hilt's managers ask for.
 */
public abstract class ApplicationComponent implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Writes App's injected members in one call.
     */
    public abstract void inject(App app);

    /**
     * Boolean set that getDisableFragmentGetContextFix passes on unchanged.
     */
    public abstract Set<Boolean> getOptionalModules();

    public abstract ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

    /**
     * The covariant return gives service callers this package's builder.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Hilt's retained component manager asks under this name; the call forwards to
     * activityRetainedComponentBuilder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return activityRetainedComponentBuilder();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return getOptionalModules();
    }
}
