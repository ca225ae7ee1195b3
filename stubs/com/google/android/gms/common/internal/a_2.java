// Stand-in for the Play services base client (outside code): hands out the service it is connected to.
package com.google.android.gms.common.internal;

public abstract class a_2 {
    public final Object service;

    protected a_2(Object service) {
        this.service = service;
    }

    public Object i() {
        return service;
    }
}
