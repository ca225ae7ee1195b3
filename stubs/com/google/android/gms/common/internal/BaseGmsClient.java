// Stand-in for the Play services base client (outside code): hands out the service it is connected to.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public final Object service;

    protected BaseGmsClient(Object service) {
        this.service = service;
    }

    /**
     * Always returns the given service in this stub; the Play services client throws when it is
     * not connected.
     */
    public Object getService() {
        return service;
    }
}
