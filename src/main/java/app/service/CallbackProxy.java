/*
 * Hands one result to a listener for a GmsClient and then removes itself from the client's
 * callback collection. deliver reads the listener under the proxy's lock, calls onResult outside
 * that lock, marks the proxy delivered, and then unregisters. clearListener nulls the listener, so
 * a later deliver skips onResult and does only the bookkeeping.
 */
package app.service;

import android.util.Log;

public abstract class CallbackProxy {
    final GmsClient client;

    private Object listener;
    private boolean delivered;

    public CallbackProxy(GmsClient client, Object listener) {
        this.client = client;
        this.listener = listener;
        delivered = false;
    }

    public final void deliver() {
        Object obj;
        synchronized (this) {
            obj = listener;
            if (delivered) {
                Log.w("GmsClient", "Callback proxy " + toString() + " being reused. This is not safe.");
            }
        }
        // onResult runs outside the proxy's lock. When clearListener has already run, obj is null
        // and the call is skipped.
        if (obj != null) {
            onResult(obj);
        }
        synchronized (this) {
            delivered = true;
        }
        unregister();
    }

    public final void clearListener() {
        synchronized (this) {
            listener = null;
        }
    }

    public final void unregister() {
        clearListener();
        // Removal is synchronized on the callbacks collection itself, not on the proxy.
        synchronized (GmsClient.getCallbacks(client)) {
            GmsClient.getCallbacks(client).remove(this);
        }
    }

    protected abstract void onAbort();

    protected abstract void onResult(Object object);
}
