/*
 * Links a GmsClient to its remote service broker. On connect it wraps the binder as a
 * GmsServiceBroker, stores it in the client under the client's lock, and posts result 0 tagged
 * with clientId. On disconnect it clears the stored service and sends message 6, carrying clientId
 * and 1, to the client's handler.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ClientServiceConnection implements ServiceConnection {
    final GmsClient client;
    private final int clientId;

    public ClientServiceConnection(GmsClient client, int clientId) {
        this.client = client;
        this.clientId = clientId;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        GmsClient gmsClient = this.client;
        // A null binder fails the connection with code 16. No service is stored and no result is
        // posted.
        if (binder == null) {
            GmsClient.failConnection(gmsClient, 16);
            return;
        }
        synchronized (GmsClient.getLock(gmsClient)) {
            GmsClient gmsClient2 = this.client;
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns an object only when the binder lives in this process. In
            // that case the broker is used directly; otherwise calls go through a
            // ServiceBrokerProxy around the binder.
            GmsServiceBroker gmsServiceBroker = queryLocalInterface != null && (queryLocalInterface instanceof GmsServiceBroker) ? (GmsServiceBroker) queryLocalInterface : new ServiceBrokerProxy(binder);
            GmsClient.setService(gmsClient2, gmsServiceBroker);
        }
        // Posted after the lock is released, with result 0 and the clientId this connection was
        // created with.
        this.client.postConnectionResult(0, null, clientId);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        GmsClient gmsClient = this.client;
        synchronized (GmsClient.getLock(gmsClient)) {
            // Clearing the service under the same lock used in onServiceConnected keeps the set
            // and the clear from interleaving.
            GmsClient.setService(gmsClient, null);
        }
        GmsClient gmsClient2 = this.client;
        int id = this.clientId;
        Handler handler = gmsClient2.handler;
        // The message is built from the handler itself, so it is delivered on that handler's
        // thread.
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
