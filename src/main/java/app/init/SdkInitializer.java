/*
 * Static entry point sharing one CoreInitializer. init passes context.getApplicationContext()
 * rather than the given Context, and isInitialized reports the shared flag.
 */
package app.init;

import android.content.Context;

public abstract class SdkInitializer {
    private static CoreInitializer core = new CoreInitializer();

    public static void init(Context context) {
        core.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return core.isInitialized();
    }
}
