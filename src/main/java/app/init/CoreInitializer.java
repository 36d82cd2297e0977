/*
 * Runs one-time startup of the SDK services against a Context, guarded by the initialized flag.
 * initialize validates the context and returns early if already done. Otherwise it sets the flag
 * and starts, in a fixed order, the scheduler, config, components, view factory, device info,
 * event bus, log manager and crash reporter.
 */
package app.init;

import android.content.Context;

import app.sdk.ConfigManager;
import app.sdk.CrashReporter;
import app.sdk.EventBus;
import app.sdk.LogManager;
import app.sdk.TaskScheduler;

import app.sdk.util.Checks;
import app.sdk.util.ComponentStarter;
import app.sdk.util.DeviceInfo;
import app.sdk.util.ViewJsonFactory;

public class CoreInitializer {
    private boolean initialized;

    private void checkContext(Context context) {
        Checks.require(context, "Application Context cannot be null");
    }

    void initialize(Context context) {
        // The context check comes before the flag test, so it runs on every call, including calls
        // made after startup.
        checkContext(context);
        if (isInitialized()) {
            return;
        }
        // The flag is set before any service starts. A second call during startup therefore
        // returns early, and if a later step throws, the flag stays true and startup is not
        // repeated.
        setInitialized(true);
        TaskScheduler.getInstance().init(context);
        ConfigManager.getInstance().init(context);
        ComponentStarter.start(context);
        ViewJsonFactory.register(context);
        DeviceInfo.collect(context);
        EventBus.getInstance().init(context);
        LogManager.getInstance().init(context);
        CrashReporter.getInstance().init(context);
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return this.initialized;
    }
}
