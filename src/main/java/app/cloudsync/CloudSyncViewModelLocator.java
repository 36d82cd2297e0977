package app.cloudsync;

import jg.b_2;

import tg.a_2;

public abstract class CloudSyncViewModelLocator implements a_2 {
    public static String resolveName() {
        // Throws ClassCastException if b_2.c returns anything but a String.
        return (String) b_2.c(CloudSyncViewModelNames.getClassName());
    }
}
