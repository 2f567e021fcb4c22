// Stand-in for a Play services binder base class, whose served versions don't fit these callers (see
// README): the proxy side, built around a remote binder and the interface's descriptor.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public class BaseProxy implements IInterface {
    private final IBinder remote;

    /**
     * The descriptor is ignored here, unlike Play services.
     */
    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
